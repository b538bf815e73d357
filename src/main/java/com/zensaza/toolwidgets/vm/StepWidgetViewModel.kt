package com.zensaza.toolwidgets.vm

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.zensaza.toolwidgets.data.GeneralWeatherBean
import com.zensaza.toolwidgets.utils.WidgetDataStore
import com.obraren.step_obraren.StringCipher
import com.obraren.tool.network.NetworkInitializer
import com.obraren.tool.network.RequestBuilder
import com.obraren.tool.network.response.IResponse
import com.obraren.tool.utils.LogUtils2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StepWidgetViewModel(application: Application):AndroidViewModel(application) {

    /***
     * 获取城市网络请求
     */
    suspend fun getCityByIp():Boolean{

        withContext(Dispatchers.IO){
            val request = RequestBuilder
                .build<JSONObject>(StringCipher
                    .decode("Rl9fWB9WUkVeRVtESRlBUkNHXlBXH1FEWxhGVFZHWlVCG1VSRXJeR0tySX1C"))

            NetworkInitializer.execute(request).enqueue(object
                : IResponse<JSONObject>{
                override fun onSuccess(t: JSONObject?) {

                    if (t == null) return

                    val city = t.getString(StringCipher.decode(""))

                    WidgetDataStore.saveCity(city)

                    LogUtils2.log(StringCipher.decode(""), StringCipher.decode("")+ city)

                }

                override fun onFailure(code: String?, msg: String?) {

                }

            })

        }

        return true
    }


    /***
     * 获取天气网络请求
     */
    suspend fun getWeatherInfo(
        city:String? = "",
        province:String? = "",
        district:String? = "",
    ):Boolean{

        withContext(Dispatchers.IO) {

            val request = RequestBuilder
                .build<GeneralWeatherBean>(StringCipher
                    .decode("Rl9fWB9WUkVeRVtESRlBUkNHXlBXH1FEWxhGVFZHWlVCG1VSRXZSXVdCUVhlUlBFX1ZA"))
            NetworkInitializer.execute(request)
                .enqueue(object : IResponse<GeneralWeatherBean> {
                    override fun onSuccess(t: GeneralWeatherBean?) {

                        if (t == null) return

                        WidgetDataStore.saveWeatherInfo(JSON.toJSONString(t))
                        LogUtils2.log(StringCipher.decode(""), StringCipher.decode(""))

                    }

                    override fun onFailure(code: String?, msg: String?) {

                        LogUtils2.log(StringCipher.decode(""), StringCipher.decode(""))

                    }

                })

        }

        return true
    }



    /***
     * 获取微件数据
     */
    fun getWidgetData(block:(Boolean) -> Unit){
        GlobalScope.launch(Dispatchers.Main) {

            val fecthCity = async { getCityByIp() }

            val fecthWeather = async { getWeatherInfo() }

            if (fecthCity.await()){

                if (fecthWeather.await()){
                    block(true)
                }

            }

        }
    }




}
