// Stand-in for snowdream's SmartImageView library (com.github.snowdream.android.widget): the cache of
// loaded images. SmartImageView hands its loading to Glide here, so the cache is Glide's.
package com.github.snowdream.android.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.Glide;

public class WebImageCache {

    private final Context context;

    public WebImageCache(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Empties the memory cache (on the main thread) and the disk cache (on a thread of its own). */
    public void clear() {
        // This clears Glide's caches for the whole app, not just a cache of its own as the
        // library's WebImageCache does.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Glide.get(context).clearMemory();
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.get(context).clearDiskCache();
            }
        }).start();
    }
}
