package unnamed;

import android.graphics.Bitmap;

/**
 * Typed wrappers over afz. Each method delegates to the superclass and casts the result back, so
 * calls can be chained as AppRequestOptions.
 */
public final class AppRequestOptions extends afz implements Cloneable{
    public AppRequestOptions withSizeMultiplier(float sizeMultiplier) {
        // The cast holds only if the superclass returns this object or another AppRequestOptions;
        // otherwise it throws ClassCastException.
        return (AppRequestOptions) super.b(sizeMultiplier);
    }

    public AppRequestOptions withSkipCache(boolean skipCache) {
        return (AppRequestOptions) super.d(skipCache);
    }

    public AppRequestOptions withTheme(zz theme) {
        return (AppRequestOptions) super.b(theme);
    }

    public AppRequestOptions withDiskCacheStrategy(ya diskCacheStrategy) {
        return (AppRequestOptions) super.b(diskCacheStrategy);
    }

    public AppRequestOptions withUseAnimation(boolean useAnimation) {
        return (AppRequestOptions) super.c(useAnimation);
    }

    public AppRequestOptions withOverrideSize(int width, int height) {
        return (AppRequestOptions) super.b(width, height);
    }

    public AppRequestOptions withPriority(yr priority) {
        return (AppRequestOptions) super.b(priority);
    }

    /**
     * Delegates to super.n() and casts the result. This does not override clone().
     */
    public AppRequestOptions clone2() {
        return (AppRequestOptions) super.n();
    }

    public <Y> AppRequestOptions withOptionValue(ys<Y> option, Y value) {
        return (AppRequestOptions) super.b(option, value);
    }

    public AppRequestOptions withResourceClass(Class<?> resourceClass) {
        return (AppRequestOptions) super.b(resourceClass);
    }


    public AppRequestOptions withDecodeOption(ade decodeOption) {
        return (AppRequestOptions) super.b(decodeOption);
    }


    public AppRequestOptions withCenterCrop() {
        return (AppRequestOptions) super.m();
    }

    public AppRequestOptions withFitCenter() {
        return (AppRequestOptions) super.l();
    }

    public AppRequestOptions withCircleCrop() {
        return (AppRequestOptions) super.k();
    }

    public AppRequestOptions withCenterInside() {
        return (AppRequestOptions) super.j();
    }

    public AppRequestOptions withTransformation(yw<Bitmap> transformation) {
        return (AppRequestOptions) super.b(transformation);
    }

    /**
     * Accepts any afu, but the result is still cast to AppRequestOptions.
     */
    public AppRequestOptions withOptions(afu<?> options) {
        return (AppRequestOptions) super.b(options);
    }

    public AppRequestOptions withNoTransform() {
        return (AppRequestOptions) super.i();
    }

    public AppRequestOptions withNoAnimation() {
        return (AppRequestOptions) super.h();
    }
}
