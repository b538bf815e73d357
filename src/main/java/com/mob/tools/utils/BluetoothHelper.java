/*
 * Wraps Android Bluetooth access behind one application-wide instance. It looks up the adapter,
 * runs timed device scans, lists bonded devices, and relays adapter and connection broadcasts to
 * listeners stored under keys. A scan takes one of three paths by API level: the pre-Lollipop LE
 * callback, the LE scanner, or classic discovery through a receiver registered at run time. Each
 * path collects devices as maps built by deviceToMap and hands the list to the callback when the
 * timeout fires or discovery finishes. The shared scanning flag makes a second request get an
 * empty list while a scan runs, and receivers are registered and unregistered by reflection on the
 * application context.
 */
package com.mob.tools.utils;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.ParcelUuid;

import com.mob.tools.ErrorLogger;
import com.mob.tools.MainHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unused"})
public class BluetoothHelper {

    private static final String TAG = "BHelper";

    // Each list element is a device map from deviceToMap, usually with an added rssi entry;
    // refusal and error paths pass a new empty list rather than null.
    public interface DeviceScanCallback {
        void onResult(ArrayList<HashMap<String, Object>> result);
    }

    // Volatile so that the double-checked lock in getInstance publishes a fully built object to
    // other threads.
    private static volatile BluetoothHelper instance;
    // Shared by scanDevices, startDiscovery and their delayed or broadcast callbacks; it stays
    // true from the start of a scan until its results are delivered, and both entry points refuse
    // a new scan while it is set.
    private boolean scanning = false;

    // Holds the application context, so the singleton does not keep an Activity alive.
    private Context context;
    // Created lazily by the first addListener and shared by every listener; cleared again when
    // removeListener empties the map.
    private BroadcastReceiver stateReceiver;
    // Lets removeListener unregister the state receiver only while it is actually registered.
    private boolean stateReceiverRegistered = false;
    // Keyed by the caller's key, so adding under an existing key replaces the earlier listener;
    // created lazily on the first addListener.
    private Map<String, BluetoothStateListener> listeners;
    // Holds the receiver of the most recent startDiscovery call; each call overwrites it and
    // unregisterDiscoveryReceiver clears it.
    private BroadcastReceiver discoveryReceiver;
    private boolean discoveryReceiverRegistered = false;

    // Only the first call's context is used; later calls return the same instance whatever context
    // they pass.
    public static BluetoothHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (BluetoothHelper.class) {
                if (instance == null) {
                    instance = new BluetoothHelper(context);
                }
            }
        }
        return instance;
    }

    private BluetoothHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    // Returns null when the lookup throws; isBluetoothEnabled checks for that, while the other
    // callers rely on their surrounding catch blocks.
    private BluetoothAdapter getAdapter2() {
        BluetoothAdapter mAdapter2 = null;

        try {
            // API 18 and up get the adapter through BluetoothManager; older versions use the
            // static default adapter.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                BluetoothManager manager = (BluetoothManager) ContextHelper.getInstance(context).getSystemService(Context.BLUETOOTH_SERVICE);
                mAdapter2 = manager.getAdapter();
            } else {
                mAdapter2 = BluetoothAdapter.getDefaultAdapter();
            }
        } catch (Throwable t) {
            ErrorLogger.getInstance().record(t, "" + t.getMessage());
        }

        return mAdapter2;
    }

    @SuppressLint("MissingPermission")
    public void scanDevices(int timeout, final BluetoothAdapter adapter, final DeviceScanCallback callback) {
        try {
            if (!ContextHelper.getInstance(context).checkPermission("android.permission.BLUETOOTH")
                    || !ContextHelper.getInstance(context).checkPermission("android.permission.BLUETOOTH_ADMIN")) {
                callback.onResult(new ArrayList<HashMap<String, Object>>());
                return;
            }
            if (!adapter.isEnabled()) {
                callback.onResult(new ArrayList<HashMap<String, Object>>());
                return;
            }
            // A refused concurrent request gets its own empty list and never shares the running
            // scan's results.
            if (scanning) {
                callback.onResult(new ArrayList<HashMap<String, Object>>());
                return;
            }

            // A non-positive timeout falls back to 6 seconds; for example, a timeout of 0
            // schedules the stop after 6 * 1000 = 6000 ms.
            timeout = timeout <= 0 ? 6 : timeout;
            // API 18 to 20 use the adapter's LE callback, API 21 and up use BluetoothLeScanner,
            // and anything older falls back to classic discovery with the timeout already
            // normalized.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    // Filled by the scan callback and handed over whole when the timer fires;
                    // nothing is deduplicated, so a device reported several times appears several
                    // times.
                    final ArrayList<HashMap<String, Object>> results = new ArrayList<HashMap<String, Object>>();
                    final BluetoothAdapter.LeScanCallback devicesDiscovered = new BluetoothAdapter.LeScanCallback() {
                        @Override
                        public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
                            try {
                                HashMap<String, Object> po = deviceToMap(device);
                                po.put("rssi", rssi);
                                results.add(po);
                            } catch (Throwable t) {
                                ErrorLogger.getInstance().record(t, "" + t.getMessage());
                            }
                        }
                    };

                    scanning = true;
                    adapter.startLeScan(devicesDiscovered);
                    // The delayed message runs on the handler MainHandler supplies after timeout
                    // seconds; it clears the flag, stops the scan and delivers whatever was
                    // collected.
                    MainHandler.obtain(new Handler.Callback() {
                        @Override
                        public boolean handleMessage(Message msg) {
                            scanning = false;
                            adapter.stopLeScan(devicesDiscovered);

                            // The scan is stopped just before delivery, so the callback stops
                            // appending to the list it receives.
                            callback.onResult(results);
                            return false;
                        }
                    }).sendEmptyMessageDelayed(0, timeout * 1000);
                } else {
                    final ArrayList<HashMap<String, Object>> results = new ArrayList<HashMap<String, Object>>();
                    final ScanCallback devicesDiscovered = new ScanCallback() {

                        @Override
                        public void onBatchScanResults(List<ScanResult> results) {
                            super.onBatchScanResults(results);
                        }

                        @Override
                        public void onScanFailed(int errorCode) {
                            super.onScanFailed(errorCode);
                        }

                        @Override
                        public void onScanResult(int callbackType, ScanResult result) {
                            super.onScanResult(callbackType, result);
                            if (result != null) {
                                // Starts as an empty map, so a result without a device still
                                // yields an entry that holds only rssi.
                                HashMap<String, Object> po = new HashMap<String, Object>();
                                BluetoothDevice device = result.getDevice();
                                if (device != null) {
                                    po = deviceToMap(device);
                                }
                                po.put("rssi", result.getRssi());
                                result.getScanRecord();
                                results.add(po);
                            }
                        }
                    };
                    final BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
                    scanner.startScan(devicesDiscovered);
                    // Set only after startScan returns, so an exception from startScan leaves the
                    // flag clear and lands in the outer catch, which delivers an empty list.
                    scanning = true;
                    MainHandler.obtain(new Handler.Callback() {
                        @Override
                        public boolean handleMessage(Message msg) {
                            scanning = false;
                            scanner.stopScan(devicesDiscovered);

                            callback.onResult(results);
                            return false;
                        }
                    }).sendEmptyMessageDelayed(0, timeout * 1000);
                }
            } else {
                // Below API 18; startDiscovery repeats the permission, enabled and scanning checks
                // using its own adapter lookup and ignores the adapter passed here.
                startDiscovery(timeout, callback);
            }
        } catch (Throwable t) {
            // Any failure, including a null adapter or scanner, ends with an empty list for the
            // caller.
            ErrorLogger.getInstance().record(t, "" + t.getMessage());
            callback.onResult(new ArrayList<HashMap<String, Object>>());
        }
    }

    @SuppressLint("MissingPermission")
    public ArrayList<HashMap<String, Object>> getBondedDevices2() {
        ArrayList<HashMap<String, Object>> result = new ArrayList<HashMap<String, Object>>();
        try {
            if (ContextHelper.getInstance(context).checkPermission("android.permission.BLUETOOTH")) {
                BluetoothAdapter mAdapter2 = getAdapter2();
                Set<BluetoothDevice> devices = mAdapter2.getBondedDevices();
                if (devices.size() > 0) {
                    for (BluetoothDevice bd : devices) {
                        HashMap<String, Object> po = deviceToMap(bd);
                        po.put("__currConnected", isDeviceConnected(bd) ? 1 : 0);
                        result.add(po);
                    }
                }
            }
        } catch (Throwable t) {
            ErrorLogger.getInstance().record(t, "" + t.getMessage());
        }

        return result;
    }

    // Every hook has an empty body, so a subclass overrides only the events it needs; the hooks
    // are called from stateReceiver's onReceive.
    public static class BluetoothStateListener {
        protected void onBluetoothOn() {

        }

        protected void onBluetoothOff() {

        }

        protected void onAclConnected(HashMap<String, Object> device) {

        }

        protected void onAclDisconnected(HashMap<String, Object> device) {

        }

        protected void onConnectionStateChanged(boolean connected, HashMap<String, Object> device) {

        }
    }

    @SuppressLint("MissingPermission")
    private HashMap<String, Object> deviceToMap(BluetoothDevice device) {
        HashMap<String, Object> po = new HashMap<String, Object>();
        try {
            if (device != null) {
                po.put("name", device.getName());
                po.put("address", device.getAddress());
                po.put("bondState", device.getBondState());

                BluetoothClass clz = device.getBluetoothClass();
                int majorClz = clz.getMajorDeviceClass();
                int deviceClz = clz.getDeviceClass();
                po.put("majorClass", majorClz);
                po.put("deviceClass", deviceClz);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    int deviceType = device.getType();
                    po.put("type", deviceType);
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1 && device.getBondState() == BluetoothDevice.BOND_BONDED) {
                    ArrayList<String> uuids = new ArrayList<String>();
                    ParcelUuid[] arr = device.getUuids();
                    // Null arrays and null entries are skipped, so uuids can be an empty list but
                    // is never null when the key is present.
                    if (arr != null && arr.length > 0) {
                        for (ParcelUuid uuid : arr) {
                            if (uuid != null && uuid.getUuid() != null) {
                                uuids.add(uuid.getUuid().toString());
                            }
                        }
                    }
                    po.put("uuids", uuids);
                }
            }
        } catch (Throwable t) {
            ErrorLogger.getInstance().record(t);
        }
        return po;
    }

    @SuppressLint("MissingPermission")
    public void startDiscovery(int timeout, final DeviceScanCallback callback) {
        try {
            if (!ContextHelper.getInstance(context).checkPermission("android.permission.BLUETOOTH")
                    || !ContextHelper.getInstance(context).checkPermission("android.permission.BLUETOOTH_ADMIN")) {
                callback.onResult(new ArrayList<HashMap<String, Object>>());
                return;
            }

            final BluetoothAdapter adapter = getAdapter2();
            if (!adapter.isEnabled()) {
                callback.onResult(new ArrayList<HashMap<String, Object>>());
                return;
            }
            if (scanning) {
                callback.onResult(new ArrayList<HashMap<String, Object>>());
                return;
            }

            // A non-positive timeout becomes 6 seconds; for example, -1 gives a cancel after 6000
            // ms.
            int delayTime = timeout <= 0 ? 6 : timeout;
            // cancels the discovery once the timeout has passed
            final Handler timeoutHandler = MainHandler.obtain(new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    adapter.cancelDiscovery();

                    return false;
                }
            });
            // Scheduled before the receiver is registered; if discovery fails to start, the
            // finally block below removes this message.
            timeoutHandler.sendEmptyMessageDelayed(0, delayTime * 1000);

            final ArrayList<HashMap<String, Object>> results = new ArrayList<HashMap<String, Object>>();
            // Each call overwrites the field, so unregisterDiscoveryReceiver can only reach the
            // latest receiver.
            discoveryReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    try {
                        String action = intent.getAction();
                        if (action.equals(BluetoothDevice.ACTION_FOUND)) {
                            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                            HashMap<String, Object> po = deviceToMap(device);
                            // RSSI defaults to 0 when the broadcast carries no such extra.
                            po.put("rssi", intent.getShortExtra(BluetoothDevice.EXTRA_RSSI, (short) 0));
                            results.add(po);
                        } else if (action.equals(BluetoothAdapter.ACTION_DISCOVERY_STARTED)) {
                            ErrorLogger.getInstance().log("started");
                        } else if (action.equals(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)) {
                            ErrorLogger.getInstance().log("done");
                            scanning = false;
                            callback.onResult(results);
                            timeoutHandler.removeMessages(0);
                            unregisterDiscoveryReceiver();
                        }
                    } catch (Throwable t) {
                        ErrorLogger.getInstance().record(t, "" + t.getMessage());
                    }
                }
            };
            IntentFilter filter = new IntentFilter();
            filter.addAction(BluetoothDevice.ACTION_FOUND);
            filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
            filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
            // registerReceiver is called reflectively on the application context; the explicit
            // parameter types pick the two-argument overload.
            Object[] args = {discoveryReceiver, filter};
            Class<?>[] paramsTypes = {BroadcastReceiver.class, IntentFilter.class};
            ReflectHelper.invokeMethod(this.context, "registerReceiver", args, paramsTypes);
            discoveryReceiverRegistered = true;

            // The flag is set before startDiscovery so the finally block can roll it back; on a
            // false result or an exception, the timer and receiver are undone too.
            scanning = true;
            boolean started = false;
            try {
                started = adapter.startDiscovery();
            } finally {
                if (!started) {
                    scanning = false;
                    timeoutHandler.removeMessages(0);
                    unregisterDiscoveryReceiver();
                }
            }
            // A false result delivers the empty list here; an exception skips this and is answered
            // by the outer catch instead.
            if (!started) {
                callback.onResult(new ArrayList<HashMap<String, Object>>());
            }
        } catch (Throwable t) {
            ErrorLogger.getInstance().record(t, "" + t.getMessage());
            callback.onResult(new ArrayList<HashMap<String, Object>>());
        }
    }

    @SuppressLint("MissingPermission")
    public boolean isBluetoothEnabled() {
        boolean enabled = false;
        try {
            if (ContextHelper.getInstance(context).checkPermission("android.permission.BLUETOOTH")) {
                BluetoothAdapter adapter = getAdapter2();
                if (adapter != null && adapter.isEnabled()) {
                    enabled = true;
                }
            }
        } catch (Throwable t) {
            ErrorLogger.getInstance().record(t, "" + t.getMessage());
        }

        return enabled;
    }

    // A null listener is ignored. The first call builds and registers the shared receiver; later
    // calls only add to the map, since the receiver reads the map at each broadcast.
    public void addListener(String key, BluetoothStateListener listener) {
        if (listener == null) {
            return;
        }
        if (listeners == null) {
            listeners = new HashMap<String, BluetoothStateListener>();
        }
        listeners.put(key, listener);

        if (stateReceiver == null) {
            try {
                stateReceiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        try {
                            String action = intent.getAction();

                            // Only STATE_ON and STATE_OFF are forwarded; transitional states such
                            // as turning on or off fall through to default.
                            if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                                int previousState = intent.getIntExtra(BluetoothAdapter.EXTRA_PREVIOUS_STATE, 0);
                                switch (state) {
                                    case BluetoothAdapter.STATE_ON: {
                                        if (listeners != null && !listeners.isEmpty()) {
                                            for (Map.Entry<String, BluetoothStateListener> e : listeners.entrySet()) {
                                                BluetoothStateListener l = e.getValue();
                                                if (l != null) {
                                                    l.onBluetoothOn();
                                                }
                                            }
                                        }
                                        break;
                                    }
                                    case BluetoothAdapter.STATE_OFF: {
                                        if (listeners != null && !listeners.isEmpty()) {
                                            for (Map.Entry<String, BluetoothStateListener> e : listeners.entrySet()) {
                                                BluetoothStateListener l = e.getValue();
                                                if (l != null) {
                                                    l.onBluetoothOff();
                                                }
                                            }
                                        }
                                        break;
                                    }
                                    default:
                                        break;
                                }
                            } else if (action.equals(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED)) {
                                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_CONNECTION_STATE, 0);
                                int previous = intent.getIntExtra(BluetoothAdapter.EXTRA_PREVIOUS_CONNECTION_STATE, 0);
                                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                                HashMap<String, Object> po = deviceToMap(device);
                                switch (state) {
                                    case BluetoothAdapter.STATE_CONNECTED: {
                                        if (listeners != null && !listeners.isEmpty()) {
                                            for (Map.Entry<String, BluetoothStateListener> e : listeners.entrySet()) {
                                                BluetoothStateListener l = e.getValue();
                                                if (l != null) {
                                                    l.onConnectionStateChanged(true, po);
                                                }
                                            }
                                        }
                                        break;
                                    }
                                    case BluetoothAdapter.STATE_DISCONNECTED: {
                                        if (listeners != null && !listeners.isEmpty()) {
                                            for (Map.Entry<String, BluetoothStateListener> e : listeners.entrySet()) {
                                                BluetoothStateListener l = e.getValue();
                                                if (l != null) {
                                                    l.onConnectionStateChanged(false, po);
                                                }
                                            }
                                        }
                                        break;
                                    }
                                    default:
                                        break;
                                }
                            } else if (action.equals(BluetoothDevice.ACTION_ACL_CONNECTED)) {
                                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                                HashMap<String, Object> po = deviceToMap(device);

                                if (listeners != null && !listeners.isEmpty()) {
                                    for (Map.Entry<String, BluetoothStateListener> e : listeners.entrySet()) {
                                        BluetoothStateListener l = e.getValue();
                                        if (l != null) {
                                            l.onAclConnected(po);
                                        }
                                    }
                                }
                            } else if (action.equals(BluetoothDevice.ACTION_ACL_DISCONNECTED)) {
                                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                                HashMap<String, Object> po = deviceToMap(device);

                                if (listeners != null && !listeners.isEmpty()) {
                                    for (Map.Entry<String, BluetoothStateListener> e : listeners.entrySet()) {
                                        BluetoothStateListener l = e.getValue();
                                        if (l != null) {
                                            l.onAclDisconnected(po);
                                        }
                                    }
                                }
                            }
                        } catch (Throwable t) {
                            ErrorLogger.getInstance().record(t, "" + t.getMessage());
                        }
                    }
                };
                // Matches the four actions handled in onReceive above.
                IntentFilter filter = new IntentFilter();
                filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
                filter.addAction(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED);
                filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
                filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
                Object[] args = {stateReceiver, filter};
                Class<?>[] paramsTypes = {BroadcastReceiver.class, IntentFilter.class};
                ReflectHelper.invokeMethod(this.context, "registerReceiver", args, paramsTypes);
                stateReceiverRegistered = true;
            } catch (Throwable t) {
                ErrorLogger.getInstance().record(t, "" + t.getMessage());
            }
        }
    }

    // Unregisters the shared receiver once the map becomes empty and nulls it, so a later
    // addListener builds and registers a new one.
    public void removeListener(String key) {
        try {
            if (listeners != null && listeners.containsKey(key)) {
                listeners.remove(key);
            }
            if (listeners.isEmpty()) {
                if (stateReceiver != null && stateReceiverRegistered) {
                    Object[] args = {stateReceiver};
                    Class<?>[] paramsTypes = {BroadcastReceiver.class};
                    ReflectHelper.invokeMethod(this.context, "unregisterReceiver", args, paramsTypes);
                    stateReceiverRegistered = false;
                    stateReceiver = null;
                }
            }
        } catch (Throwable t) {
            ErrorLogger.getInstance().record(t, "" + t.getMessage());
        }
    }

    // Guarded by the flag and cleared afterwards, so repeated calls are no-ops after the first
    // unregisters.
    public void unregisterDiscoveryReceiver() {
        try {
            if (discoveryReceiver != null && discoveryReceiverRegistered) {
                Object[] args = {discoveryReceiver};
                Class<?>[] paramsTypes = {BroadcastReceiver.class};
                ReflectHelper.invokeMethod(this.context, "unregisterReceiver", args, paramsTypes);
                discoveryReceiverRegistered = false;
                discoveryReceiver = null;
            }
        } catch (Throwable t) {
            ErrorLogger.getInstance().record(t, "" + t.getMessage());
        }
    }

    @SuppressLint("MissingPermission")
    public void enableBluetooth() {
        try {
            if (ContextHelper.getInstance(context).checkPermission("android.permission.BLUETOOTH")
                    && ContextHelper.getInstance(context).checkPermission("android.permission.BLUETOOTH_ADMIN")) {
                getAdapter2().enable();
            }
        } catch (Throwable t) {
            ErrorLogger.getInstance().record(t, "" + t.getMessage());
        }
    }

    // Reads a field of the device reflectively, by the name StringTable supplies; returns false
    // for a null device, missing permission, a null field value or any error.
    public boolean isDeviceConnected(BluetoothDevice device) {
        boolean isConnected = false;
        if (device != null) {
            try {
                if (ContextHelper.getInstance(context).checkPermission("android.permission.BLUETOOTH")) {
                    Boolean ic = (Boolean) ReflectHelper.getField(device, StringTable.get(115));
                    if (ic != null) {
                        isConnected = ic;
                    }
                }
            } catch (Throwable t) {
                ErrorLogger.getInstance().record(t);
            }
        }

        return isConnected;
    }
}
