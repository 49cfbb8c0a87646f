/*
 * Final RequestOptions subclass that mirrors AppRequestBuilder's with* methods for reusable option
 * sets. Each method forwards to one RequestOptions call and casts the result back to this class so
 * chains keep the subclass type. AppRequestManager.setRequestOptions relies on withOptions to turn
 * plain RequestOptions into this type.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class AppRequestOptions extends RequestOptions implements Cloneable{
    public AppRequestOptions withSizeMultiplier(float sizeMultiplier) {
        // Glide accepts a multiplier only from 0 to 1 and throws IllegalArgumentException
        // otherwise; for example, 0.5 loads at half the target width and height.
        return (AppRequestOptions) super.sizeMultiplier(sizeMultiplier);
    }

    public AppRequestOptions withSkipCache(boolean skipCache) {
        return (AppRequestOptions) super.skipMemoryCache(skipCache);
    }

    public AppRequestOptions withTheme(Resources.Theme theme) {
        return (AppRequestOptions) super.theme(theme);
    }

    public AppRequestOptions withDiskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        return (AppRequestOptions) super.diskCacheStrategy(diskCacheStrategy);
    }

    public AppRequestOptions withUseAnimation(boolean useAnimation) {
        return (AppRequestOptions) super.useAnimationPool(useAnimation);
    }

    public AppRequestOptions withOverrideSize(int width, int height) {
        return (AppRequestOptions) super.override(width, height);
    }

    public AppRequestOptions withPriority(Priority priority) {
        return (AppRequestOptions) super.priority(priority);
    }

    /**
     * Delegates to super.clone() and casts the result. This does not override clone().
     */
    public AppRequestOptions clone2() {
        // The cast holds because Object.clone, which the RequestOptions clone chain ends in, keeps
        // the runtime class.
        return (AppRequestOptions) super.clone();
    }

    public <Y> AppRequestOptions withOptionValue(Option<Y> option, Y value) {
        return (AppRequestOptions) super.set(option, value);
    }

    public AppRequestOptions withResourceClass(Class<?> resourceClass) {
        // This records only the resource class to decode into; nothing is loaded until the options
        // are applied to a request.
        return (AppRequestOptions) super.decode(resourceClass);
    }


    public AppRequestOptions withDecodeOption(DownsampleStrategy decodeOption) {
        return (AppRequestOptions) super.downsample(decodeOption);
    }


    public AppRequestOptions withCenterCrop() {
        return (AppRequestOptions) super.centerCrop();
    }

    public AppRequestOptions withFitCenter() {
        return (AppRequestOptions) super.fitCenter();
    }

    public AppRequestOptions withCircleCrop() {
        return (AppRequestOptions) super.circleCrop();
    }

    public AppRequestOptions withCenterInside() {
        return (AppRequestOptions) super.centerInside();
    }

    public AppRequestOptions withTransformation(Transformation<Bitmap> transformation) {
        // The transformation is applied to the decoded Bitmap and takes the place of any crop or
        // fit transformation set earlier in the chain.
        return (AppRequestOptions) super.transform(transformation);
    }

    public AppRequestOptions withOptions(BaseRequestOptions<?> options) {
        // Fields that are set in options overwrite the current values, while fields left unset
        // keep theirs, so the order of calls decides which value wins.
        return (AppRequestOptions) super.apply(options);
    }

    public AppRequestOptions withNoTransform() {
        // Clears transformations set earlier in the chain, such as withCenterCrop, so it must come
        // after them to take effect.
        return (AppRequestOptions) super.dontTransform();
    }

    public AppRequestOptions withNoAnimation() {
        // Turns off transition animations for requests using these options; it does not change the
        // animation executor that withUseAnimation selects.
        return (AppRequestOptions) super.dontAnimate();
    }
}
