/*
 * Application subclass that, in onCreate, configures logging, the Universal Image Loader
 * singleton, the map SDK and a Volley request queue. It exposes the application context, the queue
 * and itself through static getters.
 */
package com.example.netsports.browser;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import cn.com.pcgroup.common.android.utils.Logs;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.baidu.mapapi.SDKInitializer;
import com.example.netsports.R;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.L;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.util.ArrayList;
import java.util.List;

public class NetSportApp extends android.app.Application {

	private static NetSportApp instance;
	private static final String TAG = NetSportApp.class.getSimpleName();
	public static List<Activity> ActivityList = new ArrayList<Activity>();
	private static Context mAppContext = null;
	public static RequestQueue mRequestQueue;
	private ImageLoader mImageLoader;

	/**
	 * Sets `instance` at construction, so `getInstance` is non-null even before onCreate runs.
	 */
	public NetSportApp() {
		instance = this;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		Log.i(TAG, "--onCreate--");
		Logs.setLogsDebug(true);
		mAppContext = getApplicationContext();
		initImageLoader(this.getApplicationContext());
		SDKInitializer.initialize(this.getApplicationContext());
		// The queue is static and null until onCreate runs, so `getRequestQueue` returns null
		// before then.
		mRequestQueue = Volley.newRequestQueue(getApplicationContext());
		instance = this;
	}

	public static synchronized Application getInstance() {
		return instance;
	}

	public static RequestQueue getRequestQueue() {
		return mRequestQueue;
	}

	public static Context getContext() {
		return mAppContext;
	}

	public ImageLoader getImageLoader() {
		return mImageLoader;
	}

	private void initImageLoader(Context context) {
		StorageUtils.getOwnCacheDirectory(context, "td/image/");
		// Every display without its own options shows `default_image` while loading, on an empty
		// address and on failure. Images are decoded as RGB_565 and cached in memory and on disk.
		DisplayImageOptions.Builder oBuilder = new DisplayImageOptions.Builder()
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT).cacheInMemory(true).cacheOnDisc(true)
				.showImageOnLoading(R.drawable.default_image)
				.showImageForEmptyUri(R.drawable.default_image)
				.showImageOnFail(R.drawable.default_image)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.considerExifParams(true);
		DisplayImageOptions options = oBuilder.build();
		ImageLoaderConfiguration.Builder cBuilder = new ImageLoaderConfiguration.Builder(
				context).defaultDisplayImageOptions(options);

		// Memory copies are capped at 400x400 pixels and held in a weak cache that the GC may
		// clear. Five threads run below normal priority, and LIFO order loads the most recently
		// requested images first.
		ImageLoaderConfiguration config = cBuilder
				.memoryCacheExtraOptions(400, 400)
				// max width, max height
				.threadPoolSize(5)
				.threadPriority(Thread.NORM_PRIORITY - 2)
				.memoryCache(new WeakMemoryCache())
				.denyCacheImageMultipleSizesInMemory()
				.tasksProcessingOrder(QueueProcessingType.LIFO).build();
		// Initialize ImageLoader with configuration.
		mImageLoader = ImageLoader.getInstance();
		L.disableLogging();
		// ImageLoader must be initialized before any `displayImage` call, such as those in
		// BaseDataAdapter.
		mImageLoader.init(config);
	}

	/**
	 * Converts dp to px with rounding; at density 1.5, 3dp gives 4.5+0.5 = 5px, and at density
	 * 2.0, 10.2dp gives 20.9, truncated to 20px.
	 */
	public static int dipTopx(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}

}
