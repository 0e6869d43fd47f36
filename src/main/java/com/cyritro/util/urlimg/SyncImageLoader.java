/*
 * Loads images on background threads, keeps each decoded Drawable in a URL-keyed map of soft
 * references, and hands results to listeners on the Handler's thread. The Handler is created
 * without arguments, so it binds to the Looper of the thread that builds the loader. The public
 * loadImage is gated by lock(), unlock(), restore() and an inclusive index window set with
 * setLoadLimit. loadTopImage skips that gating. Both paths reach the listener only while
 * mAllowLoad is true. On an IOException, both delete a cache file and always report onError.
 */
package com.cyritro.util.urlimg;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Handler;
import android.widget.ImageView;

import com.cyritro.util.MD5;

import java.io.File;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 图片加载工具类
 * 
 */
public class SyncImageLoader {

	/**
	 * Monitor for worker threads of the public loadImage: they wait on it while mAllowLoad is
	 * false, and unlock() wakes all of them at once.
	 */
	private Object lock = new Object();

	private boolean mAllowLoad = true;

	/**
	 * While true, loadImage ignores the index window. lock() clears it and restore() sets it
	 * again.
	 */
	private boolean firstLoad = true;

	/**
	 * Inclusive window bounds. For example, after setLoadLimit(3, 8), only t values from 3 to 8
	 * load once firstLoad is false.
	 */
	private int mStartLoadLimit = 0;

	private int mStopLoadLimit = 0;

	final Handler handler = new Handler();

	/**
	 * A map entry can outlive its Drawable after the garbage collector clears the referent. The
	 * loaders treat that as a miss and download again.
	 */
	private Map<String, SoftReference<Drawable>> imageCache = Collections.synchronizedMap(new HashMap<String, SoftReference<Drawable>>());

	private Context context;

	public SyncImageLoader(Context context) {
		super();
		this.context = context;
	}
	
	public interface OnImageLoadListener {

		public void onImageLoad(Integer t, Drawable drawable);

		public void onError(Integer t);
	}

	/**
	 * 加载单个图片(topic列表)
	 * 
	 * @param mImageUrl
	 * @param mt
	 * @param mListener
	 * @param simSize 图片大小
	 */
	public void loadTopImage(final String mImageUrl, final ImageView mt,
			final ImageLoadListener mListener, final int simSize) {
		// Every call starts its own new thread.
		new Thread(new Runnable() {
			@Override
			public void run() {
				if (imageCache.containsKey(mImageUrl)) {
					SoftReference<Drawable> softReference = imageCache
							.get(mImageUrl);
					// This is null if the Drawable was collected. In that case control falls
					// through to a fresh download.
					final Drawable d = softReference.get();
					if (d != null) {
						handler.post(new Runnable() {
							@Override
							public void run() {
								if (mAllowLoad) {
									mListener.onImageLoad(mt, d);
								}
							}
						});
						return;
					}
				}
				try {
					final Drawable d = PicUtil.loadImageFromUrl(context,
							mImageUrl, simSize);
					if (d != null) {
						// A null result is not cached, but the listener below still receives the
						// null.
						imageCache.put(mImageUrl, new SoftReference<Drawable>(d));
					}
					handler.post(new Runnable() {
						@Override
						public void run() {
							if (mAllowLoad) {
								mListener.onImageLoad(mt, d);
							}
						}
					});
				} catch (IOException e) {
					// Deletes the file under external storage /wbNews/cache/ whose name is the MD5
					// of the URL.
					File f = new File(
							Environment.getExternalStorageDirectory()
									+ "/wbNews/cache/" + MD5.getMD5(mImageUrl));
					if (f.exists()) {
						f.delete();
					}
					handler.post(new Runnable() {
						@Override
						public void run() {
							// Errors are delivered even while mAllowLoad is false, unlike
							// successes.
							mListener.onError(mt);
						}

					});
					e.printStackTrace();
				}
			}

		}).start();
	}

	/**
	 * 设置开始加载和结束加载的序号
	 * 
	 * @param start
	 * @param end
	 */
	public void setLoadLimit(int start, int end) {
		// An inverted range is ignored and the previous window stays. start == end selects a
		// single index.
		if (start > end) {
			return;
		}
		mStartLoadLimit = start;
		mStopLoadLimit = end;
	}

	/**
	 * Re-enables delivery and the first-load bypass of the index window.
	 */
	public void restore() {
		mAllowLoad = true;
		firstLoad = true;
	}

	/**
	 * New loadImage threads block and pending success callbacks are dropped until unlock() or
	 * restore().
	 */
	public void lock() {
		mAllowLoad = false;
		firstLoad = false;
	}

	/**
	 * firstLoad stays false here, so woken threads are filtered by the load window.
	 */
	public void unlock() {
		mAllowLoad = true;
		synchronized (lock) {
			lock.notifyAll();
		}
	}

	/**
	 * 加载单个图片
	 * 
	 * @param t
	 * @param imageUrl
	 *            图片url
	 * @param listener
	 * @param simSize イメージサイズ
	 */
	public void loadImage(final Integer t, final String imageUrl,
			final OnImageLoadListener listener, final int simSize) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				// While loading is disabled the thread blocks here until unlock() calls
				// notifyAll(). The flag is read under the lock, so an unlock() in between is not
				// missed.
				synchronized (lock) {
					if (!mAllowLoad) {
						try {
							lock.wait();
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
				}
				// Example: lock(), setLoadLimit(3, 8), unlock(). A waiting request with t = 5
				// loads, while t = 10 ends with no callback at all.
				if (mAllowLoad && firstLoad) {
					loadImage(imageUrl, t, listener, simSize);
				} else if (mAllowLoad && t <= mStopLoadLimit
						&& t >= mStartLoadLimit) {
					loadImage(imageUrl, t, listener, simSize);
				}
			}

		}).start();

	}

	/** 
	 * @param mImageUrl 
	 * @param mt
	 * @param mListener
	 * @param simSize イメージサイズ 
	 */
	private void loadImage(final String mImageUrl, final Integer mt,
			final OnImageLoadListener mListener, final int simSize) {
		// Runs on the caller's worker thread and repeats the cache, download and error steps of
		// loadTopImage with an Integer key.
		if (imageCache.containsKey(mImageUrl)) {
			SoftReference<Drawable> softReference = imageCache.get(mImageUrl);
			final Drawable d = softReference.get();
			if (d != null) {
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (mAllowLoad) {
							mListener.onImageLoad(mt, d);
						}
					}
				});
				return;
			}
		}

		try {
			final Drawable d = PicUtil.loadImageFromUrl(context, mImageUrl,
					simSize);
			if (d != null) {
				imageCache.put(mImageUrl, new SoftReference<Drawable>(d));
			}
			handler.post(new Runnable() {
				@Override
				public void run() {
					if (mAllowLoad) {
						mListener.onImageLoad(mt, d);
					}
				}
			});
		} catch (IOException e) {
			File f = new File(Environment.getExternalStorageDirectory()
					+ "/wbNews/cache/" + MD5.getMD5(mImageUrl));
			if (f.exists()) {
				f.delete();
			}
			handler.post(new Runnable() {
				@Override
				public void run() {
					mListener.onError(mt);
				}

			});
			e.printStackTrace();
		}
	}

	/**
	 * Empties only the in-memory map. Files on disk are left alone.
	 */
	public void clear() {
		imageCache.clear();
	}

	/**
	 * 功能描述: 用于topic列表 
	 */
	public interface ImageLoadListener {

		public void onImageLoad(ImageView t, Drawable drawable);

		public void onError(ImageView t);
	}

	

}
