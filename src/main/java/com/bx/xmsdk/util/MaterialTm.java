/*
 * Fetches ad material for an app key and ad id over HTTP and turns the response's data string into
 * MaterialBean objects with Gson. loadMaterialData expects a single JSON object and hands back one
 * bean. loadMaterialDatas expects a JSON array and hands back a list, skipping entries Gson maps
 * to null. Both pass transport failures through unchanged and report empty or unusable payloads
 * through the caller's onFailure with their own code and message; the two share no state, so each
 * call stands alone.
 */
package com.bx.xmsdk.util;

import android.text.TextUtils;

import com.bx.xmsdk.ApiConstants;
import com.bx.xmsdk.HttpCallback;
import com.bx.xmsdk.HttpClient;
import com.bx.xmsdk.Logger;
import com.bx.xmsdk.RequestParams;
import com.bx.xmsdk.bean.MaterialBean;
import com.bx.xmsdk.bean.ResponsBean;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MaterialTm {

    /**
     * Builds parameters with buildParams and requests MATERIAL_PATH; the result reaches the caller
     * only through callback, as the method returns nothing.
     */
    public void loadMaterialData(String appKey,String adId, Callback callback){
        try {
            HttpClient.request(ApiConstants.BASE_URL, ApiConstants.MATERIAL_PATH, RequestParams.buildParams(appKey,adId), new HttpCallback() {
                @Override
                public void onFailure(String code, String desc) {
                    // Transport failures keep the server's own code and description; with a null
                    // callback they are dropped.
                    if (callback != null){
                        callback.onFailure(code,desc);
                    }
                }
                @Override
                public void onSuccess(ResponsBean responsBean) {
                    // An empty response, empty data and data that Gson maps to null all fail with
                    // code "200", so the caller can tell them apart only by desc.
                    if (responsBean == null){
                        callback.onFailure("200","请求数据为空");
                        return;
                    }
                    String data = responsBean.data;
                    Logger.log("MaterialTm",data);
                    if (TextUtils.isEmpty(data)){
                        callback.onFailure("200","请求数据json为空");
                        return;
                    }
                    Gson gson = new Gson();
                    // data has to be one JSON object whose fields match MaterialBean.
                    MaterialBean bean = gson.fromJson(data,MaterialBean.class);
                    if (bean == null){
                        callback.onFailure("200","素材为空，联系运营配置");
                        return;
                    }
                    if (callback != null){
                        callback.onSuccess(bean);
                    } else {
                        Logger.log("MaterialTm","回调未实现");
                    }
                }
            });

        }catch (Exception e){
            // Only exceptions thrown synchronously by the parameter builder or HttpClient.request
            // end up here; they are printed and the callback hears nothing of them.
            e.printStackTrace();
        }
    }

    /**
     * List variant: uses MATERIALS_PATH and buildListParams, and expects data to be a JSON array.
     */
    public void loadMaterialDatas(String appKey,String adId, Callbacks callback){
        try {
            HttpClient.request(ApiConstants.BASE_URL, ApiConstants.MATERIALS_PATH, RequestParams.buildListParams(appKey,adId), new HttpCallback() {
                @Override
                public void onFailure(String code, String desc) {
                    if (callback != null){
                        callback.onFailure(code,desc);
                    }
                }
                @Override
                public void onSuccess(ResponsBean responsBean) {
                    Logger.log("这里是responsBean" + responsBean);
                    if (responsBean == null){
                        callback.onFailure("200","请求数据为空");
                        return;
                    }
                    String data = responsBean.data;
                    Logger.log("MaterialTm",data);
                    if (TextUtils.isEmpty(data)){
                        callback.onFailure("200","请求数据json为空");
                        return;
                    }
                    JSONArray array;
                    try {
                        // A string that is not a valid JSON array throws JSONException here and
                        // fails with code "201".
                        array = new JSONArray(data);
                        ArrayList<MaterialBean> list = new ArrayList<>();
                        Gson gson = new Gson();
                        // Each element is turned back into a string so Gson can map it; an array
                        // of three objects where one maps to null yields a list of two.
                        for (int i = 0;i<array.length();i++){
                            JSONObject bean = (JSONObject) array.get(i);
                            MaterialBean materialBean = gson.fromJson(bean.toString(),MaterialBean.class);
                            if (materialBean != null){
                                list.add(materialBean);
                            }
                        }
                        // An empty array, or one whose entries all map to null, counts as missing
                        // material rather than success.
                        if (list.size() > 0){
                            callback.onSuccess(list);
                        } else {
                            callback.onFailure("200","素材为空，联系运营配置");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        callback.onFailure("201","数据解析错误");
                    }


                }
            });

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Receives the single MaterialBean from loadMaterialData, or a code and description on
     * failure.
     */
    public  interface Callback {
        void onSuccess(MaterialBean video);

        void onFailure(String code, String desc);
    }

    /**
     * Receives the non-empty list from loadMaterialDatas, or a code and description on failure.
     */
    public interface Callbacks{
        void onSuccess(ArrayList<com.bx.xmsdk.bean.MaterialBean> list);
        void onFailure(String code, String desc);
    }
}
