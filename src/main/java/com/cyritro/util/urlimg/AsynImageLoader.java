/*
 * Loads a network image off the main thread through PicUtil and shows it in an ImageView, with the
 * progress bar visible meanwhile. Each call starts its own thread, and the result returns to the
 * UI through a handler bound to the main looper.
 */
package com.cyritro.util.urlimg;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.cyritro.util.L;

import java.io.IOException;

/**
 * 异步加载网络图片，加载时显示进度条
 */
public class AsynImageLoader {

	/**
	 * Bound to the main looper, so work posted from the loader thread can update views.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * 在后台线程取图片，取到后在主线程用 setImageBitmap 显示；失败时只隐藏进度条
	 * 
	 * @param imageView
	 * @param url 图片地址
	 * @param progressBar
	 */
	public void showImageAsyn(final ImageView imageView, final String url, final ProgressBar progressBar) {
		progressBar.setVisibility(View.VISIBLE);
		new Thread(new Runnable() {
			@Override
			public void run() {
				Drawable d = null;
				try {
					// Sample size 1 decodes at full resolution.
					d = PicUtil.loadImageFromUrl(imageView.getContext(), url, 1);
				} catch (IOException e) {
					L.e("img", "load failed: " + url + " " + e);
				}
				final Drawable drawable = d;
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (drawable != null) {
							// The cast holds because PicUtil returns a BitmapDrawable.
							imageView.setImageBitmap(((BitmapDrawable) drawable).getBitmap());
						}
						progressBar.setVisibility(View.GONE);
					}
				});
			}
		}).start();
	}
}
