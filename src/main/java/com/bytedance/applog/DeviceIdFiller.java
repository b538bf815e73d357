/*
 * Header filler that adds device identifiers to a JSON header: build serial, a UUID from config,
 * an optional MAC address, udid and udid list, serial number and, when enabled, SIM serials. Ids
 * are read through headerParams.deviceInfoProvider cast to DeviceInfoProvider, so that field must
 * hold that type. fill returns true whenever it finishes, and a JSONException from put propagates
 * to the caller.
 */
package com.bytedance.applog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeviceIdFiller extends BaseHeaderFiller {
    public final Context context;
    public final AppInfo appInfo;
    public final HeaderParams headerParams;

    public DeviceIdFiller(Context context, AppInfo appInfo, HeaderParams headerParams) {
        super(true, false);
        this.context = context;
        this.appInfo = appInfo;
        this.headerParams = headerParams;
    }

    @SuppressLint({"HardwareIds"})
    @Override
    public boolean fill(JSONObject header) throws JSONException {

        header.put("build_serial", DeviceUtils.getBuildSerial(this.context));

        HeaderParams.put(header, "aliyun_uuid", this.appInfo.configInfo.getAliyunUuid());
        // With MAC collection on, a fresh non-empty MAC is written to prefs only when it differs
        // from the cached one, which avoids a redundant write. When the read yields nothing, the
        // cached value is used, so the header keeps a MAC across failed reads.
        if (this.appInfo.configInfo.isMacAddressEnabled()) {
            String s = DeviceUtils.getMacAddress(this.context);
            SharedPreferences prefs = appInfo.prefs;
            String cacheMAC = prefs.getString("mac_address", null);
            if (!TextUtils.isEmpty(s)) {
                if (!TextUtils.equals(cacheMAC, s)) {
                    PrefUtils.putString(prefs, "mac_address", s);
                }
                header.put("mc", s);
            } else if (!TextUtils.isEmpty(cacheMAC)) {
                header.put("mc", cacheMAC);
            }
        }
        HeaderParams.put(header, "udid", ((DeviceInfoProvider) this.headerParams.deviceInfoProvider).getUdid());
        final JSONArray list = ((DeviceInfoProvider) this.headerParams.deviceInfoProvider).getUdidList();
        // The udid list is added only when DeviceUtils.isNotEmpty accepts it, so an empty list
        // leaves the key out.
        if (DeviceUtils.isNotEmpty(list)) {
            header.put("udid_list", list);
        }

        HeaderParams.put(header, "serial_number", ((DeviceInfoProvider) this.headerParams.deviceInfoProvider).getSerialNumber());
        if (this.headerParams.isSimSerialEnabled()) {

            String[] ss = ((DeviceInfoProvider) this.headerParams.deviceInfoProvider).getSimSerialNumbers();
            // A null array leaves the key out. Each serial becomes its own object, e.g. serials
            // "A" and "B" give [{"sim_serial_number":"A"},{"sim_serial_number":"B"}].
            if (ss != null) {
                JSONArray ja = new JSONArray();
                for (String s : ss) {
                    JSONObject j = new JSONObject();
                    j.put("sim_serial_number", s);
                    ja.put(j);
                }

                header.put("sim_serial_number", ja);
            }
        }

        if (EmulatorCheck.isEmulator(this.context)) {
            ((DeviceInfoProvider) this.headerParams.deviceInfoProvider).getImei();
        }

        return true;
    }
}
