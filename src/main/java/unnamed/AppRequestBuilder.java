/*
 * Wraps Glide's RequestBuilder so that every option call in a chain returns AppRequestBuilder
 * rather than the base type. Each method forwards to exactly one superclass method and casts what
 * it returns back to this class, so the chain keeps access to these with* names. The casts hold
 * only while the superclass hands back an object of this runtime class. Instances come from
 * AppRequestManager.requestFor, which passes itself in as the owning request manager.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.BaseRequestOptions;

public class AppRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    /**
     * Package-private, so code outside the package gets builders through AppRequestManager rather
     * than constructing them directly.
     */
    AppRequestBuilder(Glide glide, RequestManager requestManager, Class transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    public AppRequestBuilder<TranscodeType> withSizeMultiplier(float sizeMultiplier) {
        return (AppRequestBuilder<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
    }

    public AppRequestBuilder<TranscodeType> withSkipCache(boolean skipCache) {
        // Glide's skipMemoryCache(true) bypasses only the in-memory cache; disk caching is still
        // governed by withDiskCacheStrategy.
        return (AppRequestBuilder<TranscodeType>) super.skipMemoryCache(skipCache);
    }

    public AppRequestBuilder<TranscodeType> withTheme(Resources.Theme theme) {
        return (AppRequestBuilder<TranscodeType>) super.theme(theme);
    }

    public AppRequestBuilder<TranscodeType> withDiskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        return (AppRequestBuilder<TranscodeType>) super.diskCacheStrategy(diskCacheStrategy);
    }

    public AppRequestBuilder<TranscodeType> withUseAnimation(boolean useAnimation) {
        // Despite the name, this forwards to useAnimationPool, which picks Glide's animation
        // executor pool; it does not switch animations on or off, which is what withNoAnimation
        // does.
        return (AppRequestBuilder<TranscodeType>) super.useAnimationPool(useAnimation);
    }

    public AppRequestBuilder<TranscodeType> withOverrideSize(int width, int height) {
        // Width and height are the target size in pixels that Glide loads at, replacing the size
        // it would otherwise take from the view or target.
        return (AppRequestBuilder<TranscodeType>) super.override(width, height);
    }

    public AppRequestBuilder<TranscodeType> withPriority(Priority priority) {
        return (AppRequestBuilder<TranscodeType>) super.priority(priority);
    }


    public <Y> AppRequestBuilder<TranscodeType> withOptionValue(Option<Y> option, Y value) {
        // The generic Y ties the value's type to the Option's type, so a mismatched value fails at
        // compile time instead of at decode time.
        return (AppRequestBuilder<TranscodeType>) super.set(option, value);
    }

    public AppRequestBuilder<TranscodeType> withResourceClass(Class<?> resourceClass) {
        // Forwards to decode, which records the resource class Glide should decode into; it does
        // not start a load.
        return (AppRequestBuilder<TranscodeType>) super.decode(resourceClass);
    }


    public AppRequestBuilder<TranscodeType> withDecodeOption(DownsampleStrategy decodeOption) {
        // The DownsampleStrategy decides how the source is scaled down to the requested size while
        // it is decoded.
        return (AppRequestBuilder<TranscodeType>) super.downsample(decodeOption);
    }


    public AppRequestBuilder<TranscodeType> withCenterCrop() {
        return (AppRequestBuilder<TranscodeType>) super.centerCrop();
    }

    public AppRequestBuilder<TranscodeType> withFitCenter() {
        return (AppRequestBuilder<TranscodeType>) super.fitCenter();
    }


    public AppRequestBuilder<TranscodeType> withCircleCrop() {
        return (AppRequestBuilder<TranscodeType>) super.circleCrop();
    }

    public AppRequestBuilder<TranscodeType> withNoAnimation() {
        return (AppRequestBuilder<TranscodeType>) super.dontAnimate();
    }

    public AppRequestBuilder<TranscodeType> withTransformation(Transformation<Bitmap> transformation) {
        return (AppRequestBuilder<TranscodeType>) super.transform(transformation);
    }

    public AppRequestBuilder<TranscodeType> withOptions(BaseRequestOptions<?> options) {
        return (AppRequestBuilder<TranscodeType>) super.apply(options);
    }

    public AppRequestBuilder<TranscodeType> withThumbnailBuilder(RequestBuilder<TranscodeType> thumbnailBuilder) {
        return (AppRequestBuilder<TranscodeType>) super.thumbnail(thumbnailBuilder);
    }

    /**
     * withThumbnail and withThumbnailBuilder take the same type but delegate to different
     * superclass methods, error and thumbnail.
     */
    public AppRequestBuilder<TranscodeType> withThumbnail(RequestBuilder<TranscodeType> thumbnail) {
        // Because error is used, the given builder runs only after the main request fails; it is
        // not shown while the main request is still loading.
        return (AppRequestBuilder<TranscodeType>) super.error(thumbnail);
    }

    public AppRequestBuilder<TranscodeType> withLoad(Object model) {
        return (AppRequestBuilder<TranscodeType>) super.load(model);
    }


    public AppRequestBuilder<TranscodeType> withLoadString(String model) {
        // Calls the load(String) overload, whereas withLoad goes through load(Object).
        return (AppRequestBuilder<TranscodeType>) super.load(model);
    }

    public AppRequestBuilder<TranscodeType> withCrossFade() {
        // Casting to the raw TransitionOptions type lets the drawable cross-fade pass the
        // compiler's check whatever TranscodeType this builder has.
        return (AppRequestBuilder<TranscodeType>) super.transition((TransitionOptions) DrawableTransitionOptions.withCrossFade());
    }
}
