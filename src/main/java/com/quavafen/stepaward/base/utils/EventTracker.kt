package com.quavafen.stepaward.base.utils

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.obraren.step_obraren.StringCipher
import com.obraren.tool.utils.LogUtils2
import org.json.JSONObject

/**
 * 事件跟踪工具类（包装神策分析SDK）
 */
object EventTracker {
    @JvmField
    val SOURCE_TAG: String = StringCipher.decode("")
    private var currentSource: String = StringCipher.decode("")

    /**
     * 带键值对参数的事件跟踪
     * @param eventCode 事件码
     * @param keyValues 可变长键值对参数 (key1, value1, key2, value2, ...)
     */
    @JvmStatic
    fun trackPairs(eventCode: String, vararg keyValues: String?) {
        val keyValueList = keyValues.toMutableList()

        // 补全不完整的键值对
        if (keyValueList.size % 2 != 0) {
            keyValueList.add("")
        }

        try {
            val params = JSONObject()
            for (i in 0..<keyValueList.size step 2) {
                params.put(keyValueList[i], keyValueList[i + 1])
            }
            trackEvent(eventCode, params)
        } catch (_: Exception) {
        }
    }

    /**
     * 事件跟踪
     * @param eventCode 事件码
     * @param params 参数对象（可为null）
     */
    @JvmStatic
    fun trackEvent(eventCode: String, params: JSONObject?) {
        LogUtils2.logInfo(StringCipher.decode(""), eventCode + StringCipher.decode("") + (params?.toString()))
        if (params == null) {
            SensorsDataAPI.sharedInstance().track(eventCode)
        } else {
            SensorsDataAPI.sharedInstance().track(eventCode, params)
        }
    }

    /**
     * 获取当前来源
     * @return 来源字符串
     */
    @JvmStatic
    val source: String?
        get() = currentSource

    /**
     * 设置当前来源
     * @param source 来源字符串
     */
    @JvmStatic
    fun setCurrentSource(source: String) {
        currentSource = source
    }

    interface EventNames {
        companion object EventNamesHolder {
            @JvmField
            val EVENT_NAME_A: String = StringCipher.decode("")

            @JvmField
            val EVENT_NAME_B: String = StringCipher.decode("")

            @JvmField
            val EVENT_NAME_C: String = StringCipher.decode("")

            @JvmField
            val EVENT_NAME_D: String = StringCipher.decode("")

            @JvmField
            val EVENT_NAME_E: String = StringCipher.decode("")

            @JvmField
            val EVENT_NAME_F: String = StringCipher.decode("")
        }
    }

    interface ParamNames {
        companion object ParamNamesHolder {
            @JvmField
            val PARAM_A: String = StringCipher.decode("")

            @JvmField
            val PARAM_B: String = StringCipher.decode("")
        }
    }
}
