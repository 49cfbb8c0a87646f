package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Typed wrappers over yb that keep TranscodeType through chained calls. Each method delegates to
 * the superclass and casts the result back.
 */
public class AppRequestBuilder<TranscodeType> extends yb implements Cloneable {
    /**
     * Package-private. AppRequestManager.requestFor passes itself as requestManager.
     */
    AppRequestBuilder(xw glide, yc requestManager, Class transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    public AppRequestBuilder<TranscodeType> withSizeMultiplier(float sizeMultiplier) {
        // The cast is unchecked for TranscodeType. It fails with ClassCastException only if the
        // returned object is not an AppRequestBuilder at all.
        return (AppRequestBuilder<TranscodeType>) super.b(sizeMultiplier);
    }

    public AppRequestBuilder<TranscodeType> withSkipCache(boolean skipCache) {
        return (AppRequestBuilder<TranscodeType>) super.d(skipCache);
    }

    public AppRequestBuilder<TranscodeType> withTheme(zz theme) {
        return (AppRequestBuilder<TranscodeType>) super.b(theme);
    }

    public AppRequestBuilder<TranscodeType> withDiskCacheStrategy(ya diskCacheStrategy) {
        return (AppRequestBuilder<TranscodeType>) super.b(diskCacheStrategy);
    }

    public AppRequestBuilder<TranscodeType> withUseAnimation(boolean useAnimation) {
        return (AppRequestBuilder<TranscodeType>) super.c(useAnimation);
    }

    public AppRequestBuilder<TranscodeType> withOverrideSize(int width, int height) {
        return (AppRequestBuilder<TranscodeType>) super.b(width, height);
    }

    public AppRequestBuilder<TranscodeType> withPriority(yr priority) {
        return (AppRequestBuilder<TranscodeType>) super.b(priority);
    }


    public <Y> AppRequestBuilder<TranscodeType> withOptionValue(ys<Y> option, Y value) {
        return (AppRequestBuilder<TranscodeType>) super.b(option, value);
    }

    public AppRequestBuilder<TranscodeType> withResourceClass(Class<?> resourceClass) {
        return (AppRequestBuilder<TranscodeType>) super.b(resourceClass);
    }


    public AppRequestBuilder<TranscodeType> withDecodeOption(ade decodeOption) {
        return (AppRequestBuilder<TranscodeType>) super.b(decodeOption);
    }


    public AppRequestBuilder<TranscodeType> withCenterCrop() {
        return (AppRequestBuilder<TranscodeType>) super.m();
    }

    public AppRequestBuilder<TranscodeType> withFitCenter() {
        return (AppRequestBuilder<TranscodeType>) super.l();
    }


    public AppRequestBuilder<TranscodeType> withCircleCrop() {
        return (AppRequestBuilder<TranscodeType>) super.k();
    }

    public AppRequestBuilder<TranscodeType> withNoAnimation() {
        return (AppRequestBuilder<TranscodeType>) super.j();
    }

    public AppRequestBuilder<TranscodeType> withTransformation(yw<Bitmap> transformation) {
        return (AppRequestBuilder<TranscodeType>) super.b(transformation);
    }

    public AppRequestBuilder<TranscodeType> withOptions(afu<?> options) {
        return (AppRequestBuilder<TranscodeType>) super.c(options);
    }

    public AppRequestBuilder<TranscodeType> withThumbnailBuilder(afy<TranscodeType> thumbnailBuilder) {
        return (AppRequestBuilder<TranscodeType>) super.d(thumbnailBuilder);
    }

    /**
     * withThumbnail and withThumbnailBuilder take the same type but delegate to different
     * superclass methods, c and d.
     */
    public AppRequestBuilder<TranscodeType> withThumbnail(afy<TranscodeType> thumbnail) {
        return (AppRequestBuilder<TranscodeType>) super.c(thumbnail);
    }

    public AppRequestBuilder<TranscodeType> withLoad(Object model) {
        return (AppRequestBuilder<TranscodeType>) super.b(model);
    }


    /**
     * A String argument binds to the most specific b overload the superclass declares, which may
     * differ from the one withLoad(Object) reaches.
     */
    public AppRequestBuilder<TranscodeType> withLoadString(String model) {
        return (AppRequestBuilder<TranscodeType>) super.b(model);
    }

    public AppRequestBuilder<TranscodeType> withCrossFade() {
        return (AppRequestBuilder<TranscodeType>) super.f();
    }
}
