/*
 * Gathers device and app attributes for reporting, reading them from the Android context,
 * DeviceInfoUtils, InfocClient and InfocConfigHolder. toContentValues packs sixteen of them into
 * one ContentValues under underscore-prefixed keys. It builds that map on the first call and
 * returns the same object until reset() drops it, so values that change later, such as the default
 * time zone, are only picked up after a reset. getAppKey and getTimestamp are read live and are
 * not part of that map.
 */
package com.cm.base.infoc.report;

import android.content.ContentValues;
import android.content.Context;

import java.util.TimeZone;

import com.cm.base.infoc.base.InfocClient;
import unnamed.DeviceInfoUtils;
import unnamed.InfocConfigHolder;

public class DeviceInfo {

    private Context context;


    public DeviceInfo(Context context) {
        this.context = context;
    }

    private String uid;
    private String channel;

    public String getUid() {
        return uid;
    }

    public String getAppKey() {
        return InfocClient.getInstance().sessionId;
    }

    public String getBrand() {
        return DeviceInfoUtils.getDeviceBrand();
    }

    /**
     * Clears the cached map; the next toContentValues call rebuilds it from fresh getter values.
     */
    public void reset() {
        cachedValues = null;
    }

    public String getLanguage() {
        return DeviceInfoUtils.getDeviceLanguage(context);
    }

    public byte getOs() {
        return 1;
    }

    public String getXaid() {
        return DeviceInfoUtils.getAndroidId(context);
    }

    public short getMnc() {
        return DeviceInfoUtils.getMobileNetworkCode(context);
    }

    public String getCmid() {
        return "";
    }

    public String getOsVersion() {
        return DeviceInfoUtils.getOsVersion();
    }

    private ContentValues cachedValues;

    public ContentValues toContentValues() {
        // Built once; later calls return the same instance, so a caller that mutates it changes
        // what every later caller sees.
        if (cachedValues == null) {
            cachedValues = new ContentValues();
            cachedValues.put("_cmid", getCmid());
            cachedValues.put("_xaid", getXaid());
            cachedValues.put("_mcc", getMcc());
            cachedValues.put("_mnc", getMnc());
            cachedValues.put("_version_sdk", getSdkVersion());
            cachedValues.put("_version_app", getAppVersion());
            cachedValues.put("_channel", getChannel());
            cachedValues.put("_language", getLanguage());
            cachedValues.put("_brand", getBrand());
            cachedValues.put("_model", getModel());
            cachedValues.put("_timezone", getTimeZone());
            cachedValues.put("_package", getPackageName());
            cachedValues.put("_osver", getOsVersion());
            cachedValues.put("_os", getOs());
            cachedValues.put("_api_level", getApiLevel());
            cachedValues.put("_uid", getUid());
        }
        return cachedValues;
    }

    public String getModel() {
        return DeviceInfoUtils.getDeviceModel();
    }

    public int getTimestamp() {
        // Whole seconds since the epoch; the division truncates, so 1,700,000,000,999 ms gives
        // 1,700,000,000.
        return (int) (System.currentTimeMillis() / 1000);
    }

    public String getPackageName() {
        return context.getPackageName();
    }

    public short getMcc() {
        return DeviceInfoUtils.getMobileCountryCode(context);
    }

    public short getApiLevel() {
        // Narrowed to short before it is stored under _api_level.
        return (short) DeviceInfoUtils.getApiLevel();
    }

    public String getTimeZone() {
        return TimeZone.getDefault().getID();
    }

    public String getChannel() {
        return channel;
    }

    public String getSdkVersion() {
        return InfocConfigHolder.getSdkVersion();
    }

    public int getAppVersion() {
        return DeviceInfoUtils.getAppVersionCode(context);
    }
}
