/*
 * Fetches one device location for callers and blocks the calling thread while a handler thread
 * asks the location service for updates. getFreshLocation first returns a copy of a fix cached in
 * the last five seconds. Otherwise fetchLocation posts MSG_START and waits on this object until
 * fetchDone is set. The handler callback then tries GPS, moves to the network provider on
 * MSG_NETWORK and gives up on MSG_TIMEOUT, while locationListener stores the first fix it gets.
 * The fetch ends when notifyWaiters wakes the caller, which then reads latestLocation.
 */
package com.mob.tools.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.mob.tools.ErrorLogger;
import com.mob.tools.MainHandler;

@SuppressLint("MissingPermission")
public class LocationHelper {

	/**
	 * Age limit for reusing cachedLocation: a fix stored at time t is returned up to and including
	 * t+5000 ms.
	 */
	private static final int CACHE_DURATION_MS = 5000;
	/**
	 * Message codes for timeoutHandler: MSG_START picks a provider, MSG_NETWORK leaves GPS for the
	 * network provider, MSG_TIMEOUT ends the fetch.
	 */
	private static final int MSG_START = 0;
	private static final int MSG_NETWORK = 1;
	private static final int MSG_TIMEOUT = 2;

	/**
	 * Fetched from the context on the first fetch and kept for later calls.
	 */
	private LocationManager locationManager;
	private Location cachedLocation;
	private long cacheTime;
	/**
	 * Seconds to wait per provider: 0 turns the provider off, a positive value schedules the next
	 * step after value*1000 ms, and a negative value turns it on with no timer, so the wait lasts
	 * until a fix arrives.
	 */
	private int gpsTimeout;
	private int networkTimeout;
	/**
	 * Fix handed from locationListener to the waiting caller, cleared once returned so it is not
	 * returned twice.
	 */
	private Location latestLocation;
	/**
	 * Guarded by this object's monitor; the caller loops in wait() until notifyWaiters sets it.
	 */
	private boolean fetchDone;

	private Handler timeoutHandler;
	private static volatile LocationHelper instance;

	private LocationHelper() {
		// Provider selection and the timeout steps run on this handler, away from the caller that
		// is blocked in wait().
		timeoutHandler = MainHandler.createHandler("T-lct", new Handler.Callback() {
			@Override
			public boolean handleMessage(Message msg) {
				try {
					switch (msg.what) {
						case MSG_START: chooseProvider(); break;
						case MSG_NETWORK: switchToNetwork(); break;
						case MSG_TIMEOUT: onTimeout(); break;
					}
				} catch (Throwable e) {
					// A failure in any step still wakes the caller; otherwise fetchLocation would
					// wait forever.
					ErrorLogger.getInstance().log(e);
					notifyWaiters();
				}
				return false;
			}
		});
	}

	private Location getCachedLocation(boolean ignoreCache) {
		// Returns a copy, so the cache is never handed out directly. Example: a fix cached at
		// 10000 ms is returned at 15000 ms and gives null at 15001 ms. ignoreCache true always
		// gives null.
		return !ignoreCache && this.cachedLocation != null && System.currentTimeMillis() - this.cacheTime <= CACHE_DURATION_MS? new Location(this.cachedLocation): null;
	}

	/**
	 * Double-checked lazy singleton; instance is volatile so other threads see a fully built
	 * helper.
	 */
	public static LocationHelper getInstance() {
		if(instance == null) {
			synchronized(LocationHelper.class) {
				if(instance == null) {
					instance = new LocationHelper();
				}
			}
		}

		return instance;
	}

	private Location getLastKnownLocation() {
		Location location = null;

		try {
			// Reads a field of the location manager by reflection using StringTable entries and
			// tries a second entry if the first gives null; this is used only as a fallback when
			// no live fix arrived.
			location = (Location)ReflectHelper.getFieldValue(this.locationManager, StringTable.get(121), StringTable.get(122));
			if(location == null) {
				location = (Location)ReflectHelper.getFieldValue(this.locationManager, StringTable.get(121), StringTable.get(123));
			}
		} catch (Throwable e) {
			ErrorLogger.getInstance().logError(e);
		}

		return location;
	}

	/**
	 * Tries GPS, then the network provider, each only if its timeout is non-zero and the provider
	 * is enabled; if neither applies, the caller is woken with no fix.
	 */
	private void chooseProvider() {
		boolean supportGps = this.gpsTimeout != 0;
		boolean supportNetwork = this.networkTimeout != 0;
		if(this.locationManager != null) {
			if(supportGps && this.locationManager.isProviderEnabled("gps")) {
				this.requestGpsUpdates();
			} else if(supportNetwork && this.locationManager.isProviderEnabled("network")) {
				this.requestNetworkUpdates();
			} else {
				this.notifyWaiters();
			}
		} else {
			this.notifyWaiters();
		}

	}

	private void notifyWaiters() {
		try {
			// Sets the flag under the same monitor the caller waits on, so the wakeup cannot fall
			// between the caller's check and its wait().
			synchronized(this) {
				this.fetchDone = true;
				this.notifyAll();
			}
		} catch (Throwable e) {
			ErrorLogger.getInstance().log(e);
		}

	}

	private void switchToNetwork() {
		if(this.locationManager != null) {
			// Stops the GPS request before the network request starts, so the listener is not left
			// on both providers.
			this.locationManager.removeUpdates(this.locationListener);
			boolean prefNetwork = this.networkTimeout != 0;
			if(prefNetwork && this.locationManager.isProviderEnabled("network")) {
				this.requestNetworkUpdates();
			} else {
				this.notifyWaiters();
			}
		}

	}

	private void requestNetworkUpdates() {
		try {
			// Registers locationListener reflectively; if this fails, MSG_TIMEOUT is sent at once
			// so the caller is still woken.
			ReflectHelper.invokeMethod(this.locationManager, StringTable.get(124), new Object[]{StringTable.get(123), Integer.valueOf(1000), Integer.valueOf(0), this.locationListener}, new Class[]{String.class, Long.TYPE, Float.TYPE, LocationListener.class});
			if(this.networkTimeout > 0) {
				// Seconds to ms, e.g. networkTimeout 15 posts MSG_TIMEOUT after 15000 ms.
				this.timeoutHandler.sendEmptyMessageDelayed(MSG_TIMEOUT, (long)(this.networkTimeout * 1000));
			}
		} catch (Throwable e) {
			ErrorLogger.getInstance().logError(e);
			this.timeoutHandler.sendEmptyMessage(MSG_TIMEOUT);
		}

	}

	/**
	 * getFreshLocation calls this while holding LocationHelper.class, so only one fetch at a time
	 * uses the shared fields. Returns null without the fine-location permission, without a
	 * location manager, or when there is neither a fix nor a last-known location.
	 */
	private Location fetchLocation(Context context, int gpsTimeout, int networkTimeout, boolean waitLastKnownLocation) {
		Location location = null;

		try {
			ContextHelper helper = ContextHelper.getInstance(context);
			if(!helper.checkPermission("android.permission.ACCESS_FINE_LOCATION")) {
				return location;
			}

			this.gpsTimeout = gpsTimeout;
			this.networkTimeout = networkTimeout;
			if(this.locationManager == null) {
				this.locationManager = (LocationManager)helper.getSystemService("location");
			}

			if(this.locationManager == null) {
				return null;
			}

			synchronized(this) {
				// 由处理线程发起定位，定位成功或超时后唤醒
				this.fetchDone = false;
				// Posting while holding the monitor is harmless: notifyWaiters blocks until wait()
				// releases it.
				this.timeoutHandler.sendEmptyMessageDelayed(MSG_START, 50L);
				// The loop also absorbs spurious wakeups.
				while(!this.fetchDone) {
					this.wait();
				}
			}

			// Only when waitLastKnownLocation is set does a fetch with no fix fall back to the
			// reflected last-known location.
			if(this.latestLocation == null && waitLastKnownLocation) {
				this.latestLocation = this.getLastKnownLocation();
			}

			if(this.latestLocation != null) {
				// A fallback location is cached too; the cache and the returned value are separate
				// copies.
				this.cachedLocation = new Location(this.latestLocation);
				this.cacheTime = System.currentTimeMillis();
				location = new Location(this.latestLocation);
				this.latestLocation = null;
				return location;
			}
		} catch (Throwable e) {
			ErrorLogger.getInstance().log(e);
		}

		return location;
	}

	private void requestGpsUpdates() {
		try {
			ReflectHelper.invokeMethod(this.locationManager, StringTable.get(124), new Object[]{StringTable.get(122), Integer.valueOf(1000), Integer.valueOf(0), this.locationListener}, new Class[]{String.class, Long.TYPE, Float.TYPE, LocationListener.class});
			if(this.gpsTimeout > 0) {
				// e.g. gpsTimeout 10 posts MSG_NETWORK after 10000 ms, so the network provider
				// gets a turn.
				this.timeoutHandler.sendEmptyMessageDelayed(MSG_NETWORK, (long)(this.gpsTimeout * 1000));
			}
		} catch (Throwable e) {
			ErrorLogger.getInstance().logError(e);
			this.timeoutHandler.sendEmptyMessage(MSG_NETWORK);
		}

	}

	/**
	 * Stops updates and wakes the caller; latestLocation stays null unless a fix already came in.
	 */
	private void onTimeout() {
		if(this.locationManager != null) {
			this.locationManager.removeUpdates(this.locationListener);
		}

		this.notifyWaiters();
	}

	public Location getLocation(Context context, int gpsTimeout, int networkTimeout, boolean waitLastKnownLocation) {
		return this.getFreshLocation(context, gpsTimeout, networkTimeout, waitLastKnownLocation, false);
	}

	/**
	 * Checks the cache once without a lock and again under LocationHelper.class, so callers queued
	 * behind a fetch reuse its fix instead of starting another fetch.
	 */
	public Location getFreshLocation(Context context, int gpsTimeout, int networkTimeout, boolean waitLastKnownLocation, boolean forceFreshLocation) {
		Location location = this.getCachedLocation(forceFreshLocation);
		if(location == null) {
			synchronized(LocationHelper.class) {
				location = this.getCachedLocation(forceFreshLocation);
				if(location == null) {
					location = this.fetchLocation(context, gpsTimeout, networkTimeout, waitLastKnownLocation );
				}
			}
		}

		return location;
	}

	/**
	 * Both timeouts are 0 here, so chooseProvider wakes the caller at once and the result comes
	 * from the cache or the last-known location.
	 */
	public Location getLocation(Context context) {
		return this.getLocation(context, 0);
	}

	public Location getLocation(Context context, int waitGps) {
		return this.getLocation(context, waitGps, 0);
	}

	public Location getLocation(Context context, int waitGps, int waitNetwork) {
		return this.getLocation(context, waitGps, waitNetwork, true);
	}

	private LocationListener locationListener = new LocationListener() {
		public void onStatusChanged(String provider, int status, Bundle extras) {
		}

		public void onProviderEnabled(String provider) {
		}

		public void onProviderDisabled(String provider) {
		}

		public void onLocationChanged(Location location) {
			try {
				// Cancels pending switch and timeout messages first, so they cannot move providers
				// or end a fetch after this fix.
				LocationHelper.this.timeoutHandler.removeMessages(MSG_NETWORK);
				LocationHelper.this.timeoutHandler.removeMessages(MSG_TIMEOUT);
				LocationHelper.this.locationManager.removeUpdates(this);
				LocationHelper.this.latestLocation = new Location(location);
				LocationHelper.this.cachedLocation = new Location(location);
				LocationHelper.this.cacheTime = System.currentTimeMillis();
			} catch (Throwable e) {
				try {
					ErrorLogger.getInstance().log(e);
				} catch (Throwable e1) {
					// If logging itself fails, the caller is still woken before the error is
					// rethrown.
					LocationHelper.this.notifyWaiters();
					throw e1;
				}
			}

			LocationHelper.this.notifyWaiters();
		}
	};
}
