/* Stand-in for the Baidu location SDK's LocationClient (a device): hands this machine's position, from location.properties, to the listeners on the main thread. */
package com.baidu.location;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * The position comes from the classpath resource location.properties (UTF-8; keys latitude,
 * longitude, city, addr, and optionally radius in metres), else from the defaults below. It is
 * a network fix in bd09ll. With a scan span of 1000 ms or more, a fix follows every span while
 * started.
 */
public class LocationClient {

	private static final String DEFAULT_LATITUDE = "39.9042";
	private static final String DEFAULT_LONGITUDE = "116.4074";
	private static final String DEFAULT_CITY = "北京市";
	private static final String DEFAULT_ADDR = "北京市东城区";

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private LocationClientOption option = new LocationClientOption();
	private boolean started;

	private final Runnable deliver = new Runnable() {
		@Override
		public void run() {
			if (!started) {
				return;
			}
			BDLocation location = readFix();
			for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
				listener.onReceiveLocation(location);
			}
			if (started && option.scanSpan >= 1000) {
				handler.postDelayed(this, option.scanSpan);
			}
		}
	};

	public LocationClient(Context context) {
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void unRegisterLocationListener(BDLocationListener listener) {
		listeners.remove(listener);
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public void start() {
		if (started) {
			return;
		}
		started = true;
		handler.post(deliver);
	}

	public void stop() {
		started = false;
		handler.removeCallbacks(deliver);
	}

	public boolean isStarted() {
		return started;
	}

	/** Another fix, when started. */
	public void requestLocation() {
		if (started) {
			handler.removeCallbacks(deliver);
			handler.post(deliver);
		}
	}

	private static BDLocation readFix() {
		Properties p = new Properties();
		InputStream in = LocationClient.class.getClassLoader().getResourceAsStream("location.properties");
		if (in != null) {
			try {
				p.load(new InputStreamReader(in, "UTF-8"));
			} catch (IOException e) {
				throw new IllegalStateException("cannot read location.properties", e);
			} finally {
				try {
					in.close();
				} catch (IOException e) {
				}
			}
		}
		// The option fields are ignored, so every fix here is a network fix with city and address.
		// The SDK can also report GPS, offline or error types, and fills in the address only when
		// isNeedAddress is set.
		return new BDLocation(BDLocation.TypeNetWorkLocation,
				Double.parseDouble(p.getProperty("latitude", DEFAULT_LATITUDE).trim()),
				Double.parseDouble(p.getProperty("longitude", DEFAULT_LONGITUDE).trim()),
				Float.parseFloat(p.getProperty("radius", "0").trim()),
				p.getProperty("city", DEFAULT_CITY),
				p.getProperty("addr", DEFAULT_ADDR));
	}
}
