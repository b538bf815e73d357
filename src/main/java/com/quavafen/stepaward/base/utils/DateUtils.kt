package com.quavafen.stepaward.base.utils

import com.obraren.step_obraren.StringCipher
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtils {
    /** 一秒的毫秒数 */
    const val SECOND_MILLIS: Long = 1000

    /** 一分钟的毫秒数 */
    const val MINUTE_MILLIS: Long = 60 * SECOND_MILLIS

    /** 一小时的毫秒数 */
    const val HOUR_MILLIS: Long = 60 * MINUTE_MILLIS

    /** 一天的毫秒数 */
    const val DAY_MILLIS: Long = 24 * HOUR_MILLIS

    /**
     * 将时间戳格式化为指定格式的字符串
     * @param milliseconds 毫秒时间戳
     * @param format 日期格式模板（如 "yyyy-MM-dd HH:mm:ss"）
     * @return 格式化后的日期字符串，失败返回空字符串
     */
    fun formatDate(milliseconds: Long, format: String): String {
        return try {
            SimpleDateFormat(format, Locale.US).format(Date(milliseconds))
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * 将日期字符串解析为时间戳
     * @param dateStr 日期字符串
     * @param format 日期格式模板（需与字符串格式匹配）
     * @return 解析后的毫秒时间戳，解析失败返回0
     */
    fun parseDate(dateStr: String, format: String): Long {
        return try {
            SimpleDateFormat(format, Locale.US).parse(dateStr).time
        } catch (e: Exception) {
            0
        }
    }

    /**
     * 检查两个时间戳是否在同一天
     * @param date1 第一个时间戳（毫秒）
     * @param date2 第二个时间戳（毫秒）
     * @return 如果在同一天返回true，否则返回false
     */
    @JvmStatic
    fun isSameDay(date1: Long, date2: Long = System.currentTimeMillis()): Boolean {
        try {
            // 将两个时间戳按同一日期格式格式化后比较
            val format = StringCipher.decode("")
            val day1: String = formatDate(date1, format)
            val day2: String = formatDate(date2, format)
            // 检查两个日期是否非空且相等
            if (day1.isNotEmpty() && day2.isNotEmpty()) {
                return day1 == day2
            }
            return false
        } catch (e: Exception) {
            return false
        }
    }
}
