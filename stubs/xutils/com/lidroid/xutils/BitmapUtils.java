package com.lidroid.xutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for xUtils 2's BitmapUtils, which no registry serves: only the members the app calls.
 * display shows the loading bitmap, fetches and decodes the URL off the main thread, then shows the
 * image on the main thread, or the failed bitmap when fetching or decoding fails.
 */
public class BitmapUtils {

	private static final ExecutorService EXECUTOR_SERVICE = Executors.newCachedThreadPool();

	private final Handler mHandler = new Handler(Looper.getMainLooper());

	public static BitmapUtils create(Context context) {
		return new BitmapUtils();
	}

	public void display(final ImageView view, final String url, Bitmap loading, final Bitmap failed) {
		view.setImageBitmap(loading);
		// A recycled row may be asked for another URL before this one arrives: the tag keeps the
		// newest.
		view.setTag(url);
		EXECUTOR_SERVICE.execute(new Runnable() {
			@Override
			public void run() {
				Bitmap bitmap = null;
				try {
					// Each call fetches the URL again here, while xUtils BitmapUtils serves
					// repeats from its memory and disk caches.
					InputStream in = new URL(url).openStream();
					bitmap = BitmapFactory.decodeStream(in);
					in.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
				final Bitmap result = bitmap != null ? bitmap : failed;
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						if (url.equals(view.getTag())) {
							view.setImageBitmap(result);
						}
					}
				});
			}
		});
	}
}
