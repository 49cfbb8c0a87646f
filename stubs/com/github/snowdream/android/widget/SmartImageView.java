// Stand-in for snowdream's SmartImageView (com.github.snowdream.android.widget): an ImageView that
// loads its image from a URL; the loading is handed to Glide.
package com.github.snowdream.android.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

public class SmartImageView extends ImageView {

    public SmartImageView(Context context) {
        super(context);
    }

    public SmartImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setImageUrl(String url, Integer fallbackResource) {
        setImageUrl(url, fallbackResource, null);
    }

    /**
     * Shows the image at url; if it cannot be loaded, fallbackResource (when given) is shown. The
     * listener runs after either, once the view holds its new drawable.
     */
    public void setImageUrl(String url, Integer fallbackResource,
                            final SmartImageTask.OnCompleteListener completeListener) {
        RequestBuilder<Drawable> request = Glide.with(this).load(url);
        if (fallbackResource != null) {
            request = request.error(fallbackResource.intValue());
        }
        request.into(new DrawableImageViewTarget(this) {
            @Override
            public void onResourceReady(Drawable resource, @Nullable Transition<? super Drawable> transition) {
                super.onResourceReady(resource, transition);
                if (completeListener != null) {
                    completeListener.onComplete();
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                if (completeListener != null) {
                    completeListener.onComplete();
                }
            }
        });
    }
}
