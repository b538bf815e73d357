package com.mob.tools.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BluetoothHelperTest {

    @Test
    public void answersTheAdaptersStateAndBondedDevicesWithThePermissionOnly() {
        Application app = RuntimeEnvironment.getApplication();
        BluetoothAdapter adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        shadowOf(adapter).setBondedDevices(Collections.singleton(adapter.getRemoteDevice("00:11:22:33:44:55")));
        BluetoothHelper helper = BluetoothHelper.getInstance(app);

        assertFalse(helper.isBluetoothEnabled());
        assertTrue(helper.getBondedDevices2().isEmpty());

        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH);
        assertTrue(helper.isBluetoothEnabled());
        List<HashMap<String, Object>> bonded = helper.getBondedDevices2();
        assertEquals(1, bonded.size());
        assertEquals("00:11:22:33:44:55", bonded.get(0).get("address"));
    }
}
