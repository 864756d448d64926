/*
 * A generic list adapter that keeps its items in an ArrayList, offers helpers to change them, and
 * loads row images through the shared ImageLoader. Every constructor chains to the one-argument
 * constructor, so the list and inflater exist before any initial items are copied in. Image
 * options are built only by constructors that request them. Otherwise `options` stays null when
 * `displayImage` passes it on. The base `getView` returns null, so subclasses supply the rows.
 * None of the data methods call `notifyDataSetChanged`, so callers must refresh the view after
 * changing data.
 */
package com.example.netsports.browser;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import cn.com.pcgroup.common.android.utils.Logs;

import com.example.netsports.browser.utils.ImageLoaderUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class BaseDataAdapter<T> extends BaseAdapter {
	protected List<T> mDatas = null;
	protected ListView mListView = null;
	protected GridView mGridView = null;
	protected DisplayImageOptions options;
	protected LayoutInflater mInflater = null;
	public Context mContext;
	public static final int IMAGE_SIZE_SMALL = 1;
	public static final int IMAGE_SIZE_DEFAULT = 2;
	public static final int IMAGE_SIZE_BIG = 3;
	private int imageSize = IMAGE_SIZE_DEFAULT;
	
	/**
	 * Logs the start, failure and cancellation of each load under TAG; a completed load does
	 * nothing extra.
	 */
	protected SimpleImageLoadingListener imageLoadingListener = new SimpleImageLoadingListener(){
		@Override
		public void onLoadingCancelled(String imageUri, View view) {
			super.onLoadingCancelled(imageUri, view);
			Logs.i(TAG, "load cancelled === " + imageUri);
		}
		@Override
		public void onLoadingComplete(String imageUri, View view,
				Bitmap loadedImage) {
		     
		}
		@Override
		public void onLoadingFailed(String imageUri, View view,
				FailReason failReason) {
			super.onLoadingFailed(imageUri, view, failReason);
			Logs.i(TAG, "load failed === " + imageUri);
		}
		@Override
		public void onLoadingStarted(String imageUri, View view) {
			super.onLoadingStarted(imageUri, view);
			Logs.i(TAG, "load start === " + imageUri);
		}
	};
	
	/**
	 * Runs `init()` first, so `mDatas` is never null for the other constructors or helpers.
	 */
	public BaseDataAdapter(Context mCtx) {
		this.mContext = mCtx;
		init();
	}

	public BaseDataAdapter(Context mCtx, ListView listView) {
		this(mCtx);
		this.mListView = listView;
	}

	public BaseDataAdapter(Context mCtx, GridView gridView) {
		this(mCtx);
		this.mGridView = gridView;
	}

	/**
	 * The list's items are copied into the adapter's own ArrayList, so later changes to the
	 * caller's list do not show up. A null list leaves the adapter empty.
	 */
	public BaseDataAdapter(Context mCtx, List<T> list) {
		this(mCtx);
		if (list != null) {
			clearData();
			addAll(list);
		}
	}
	
	public BaseDataAdapter(Context mCtx, boolean initOption) {
		this(mCtx);
		if(initOption){
			initOption();
		}
	}
	
	/**
	 * Builds the default image options whatever size is passed.
	 */
	public BaseDataAdapter(Context mCtx,int defaultImageSize) {
		this(mCtx);
		initOption();
	}
	
	public BaseDataAdapter(Context mCtx, boolean initOption,List<T> list) {
		this(mCtx,initOption);
		if(list != null){
		    clearData();
		    addAll(list);
		}
	}
	
	public BaseDataAdapter(Context mCtx,boolean initOption,int drawableId){
		this(mCtx);
		if(initOption){
			initOption(drawableId);
		}
	}
	
	/**
	 * Options are built from `drawableId` only when `initOption` is true; the initial items are
	 * copied either way.
	 */
	public BaseDataAdapter(Context mCtx,boolean initOption,int drawableId,List<T> list){
		this(mCtx);
		if(initOption){
			initOption(drawableId);
		}
		if (list != null) {
		    clearData();
		    addAll(list);
		}
	}
	
	protected void initOption(){
		options = ImageLoaderUtils.newOptionInstance();
	}
	
	protected void initOption(int ResId){
		options = ImageLoaderUtils.newOptionInstance(ResId);
	}

	/**
	 * Runs the list constructor first, then stores the view reference.
	 */
	public BaseDataAdapter(Context mCtx, List<T> list, ListView listView) {
		this(mCtx, list);
		this.mListView = listView;
	}

	public BaseDataAdapter(Context mCtx, List<T> list, GridView gridView) {
		this(mCtx, list);
		this.mGridView = gridView;
	}

	private void init() {
		mDatas = new ArrayList<T>();
		mInflater = LayoutInflater.from(mContext);
	}

	@Override
	public int getCount() {
		return mDatas != null ? mDatas.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns null past the end rather than throwing, e.g. position 5 with three items.
		return mDatas != null && position < mDatas.size() ? mDatas
				.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		// The id is the position, so ids shift when items are inserted or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Base rows are null; subclasses must override this method.
		return null;
	}
	
	/**
	 * With a null list, the adapter ends up empty, because `addAll` ignores null.
	 */
	public void resetData(List<T> list) {
		clearData();
		addAll(list);
	}

	public void addData(T data) {
		mDatas.add(data);
	}

	/**
	 * Follows ArrayList rules: a position greater than `size()` throws IndexOutOfBoundsException.
	 */
	public void addData(int position, T data) {
		mDatas.add(position, data);
	}
	
	public void clearData() {
		mDatas.clear();
	}

	public void addAll(List<T> data) {
		if (data != null) {
			mDatas.addAll(data);
		}
	}

	public T getData(int position) {
		return position < mDatas.size() ? mDatas.get(position) : null;
	}
	
	public List<T> getDatas() {
		return mDatas;
	}

	public void remove(T item) {
		mDatas.remove(item);
	}
	
	/**
	 * Matching uses `equals` through `indexOf`. With items [a, b] and `update(b2)` where
	 * `b2.equals(b)`, index 1 is replaced; with no match the item is appended at the end.
	 */
	public void update(T item) {
		if(item != null){
			int index = mDatas.indexOf(item);
			if( index == -1 ) {
				mDatas.add( item );
			} else {
				mDatas.set(index, item);
			}
		}
	}

	public Context getContext() {
		return mContext;
	}

	/**
	 * True only for 0 to size-1; with three items, positions 0, 1 and 2 pass and -1 and 3 fail.
	 */
	public boolean isPositionVisiable(int position) {
		return position < mDatas.size() && position >= 0;
	}
	
	/**
	 * A null item or an out-of-range position is silently ignored.
	 */
	public void set(int position, T data){
		if(data != null && isPositionVisiable(position)){
			mDatas.set(position, data);
		}
	}
	private static final String TAG = "BaseDataAdapter";
	/**
	 * Flips to true once and is never reset, so the delay applies only until the first success.
	 */
	private boolean firstLoaded = false;
	private static final int FIRST_LOADED_DELAY = 500;
	// The latest address asked for each view, so that a delayed load for a reused row is dropped.
	private final Map<ImageView, String> lastUrls = new WeakHashMap<ImageView, String>();
	
	public void displayImage(final String imageUrl,final ImageView imageView){
		displayImage(imageUrl, imageView , null);
	}
	
	/**
	 * Until one image completes, each call is posted to run 500 ms later. Failed or cancelled
	 * loads never set firstLoaded, so later calls keep waiting. A delayed load is dropped when a
	 * later call has asked the same view for another image.
	 */
	public void displayImage(final String imageUrl,final ImageView imageView ,final ImageLoadingListener listener){
		// Recorded before branching, so the newest call wins. If A and then B are asked for one
		// view within 500 ms, A's delayed run sees B and returns.
		lastUrls.put(imageView, imageUrl);
		if (!firstLoaded) {
			// Delay loads until the first image has finished loading
			new Handler().postDelayed(new Runnable() {
				public void run() {
					// Skips the load if a later call has asked this view for a different address.
					if (!TextUtils.equals(imageUrl, lastUrls.get(imageView))) {
						return;
					}
					// Wraps the caller's listener so a completed load can set `firstLoaded`; every
					// callback is forwarded only when a listener was given.
					ImageLoader.getInstance().displayImage(imageUrl, imageView, options,new ImageLoadingListener() {
						@Override									
						public void onLoadingStarted(String imageUri,View view) {
							if(listener != null){
								listener.onLoadingStarted(imageUri, view);
							}
						}
						
						@Override
						public void onLoadingFailed(String imageUri,View view,FailReason failReason) {
							if(listener != null){
								listener.onLoadingFailed(imageUri, view, failReason);
							}
						}
						
						@Override
						public void onLoadingComplete(String imageUri, View view,Bitmap loadedImage) {
							// From now on, calls take the immediate branch below.
							firstLoaded = true;
							if(listener != null){
								listener.onLoadingComplete(imageUri, view, loadedImage);
							}
						}
						
						@Override
						public void onLoadingCancelled(String imageUri, View view) {
							if(listener  != null){
								listener.onLoadingCancelled(imageUri, view);
							}
						}
					});
				}
			}, FIRST_LOADED_DELAY);
		} else { 
			// Loads at once. Addresses are still recorded in `lastUrls` but are not checked on
			// this path.
			if( listener != null){
				ImageLoader.getInstance().displayImage(imageUrl, imageView, options,listener);
			} else {
				ImageLoader.getInstance().displayImage(imageUrl, imageView, options);
			}
		}
	}
}
