package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public class AppRequestManager extends yc {

    public AppRequestManager(xw glide, aez treeNode,
                             afe lifecycle, Context context) {
        super(glide, treeNode, lifecycle, context);
    }

    /**
     * Passes this manager as the requestManager of a new builder.
     */
    public <ResourceType> AppRequestBuilder<ResourceType> requestFor(
            Class<ResourceType> resourceClass) {
        return new AppRequestBuilder<>(a, this, resourceClass, b);
    }

    public AppRequestBuilder<Bitmap> requestBitmap() {
        return (AppRequestBuilder<Bitmap>) super.d();
    }

    public AppRequestBuilder<Drawable> requestDrawable() {
        return (AppRequestBuilder<Drawable>) super.c();
    }

    public AppRequestBuilder<Drawable> requestString(String model) {
        return (AppRequestBuilder<Drawable>) super.b(model);
    }

    // Options that are not AppRequestOptions yet are wrapped into one first.
    @Override
    protected void a(afz requestOptions) {
        // Options already of this type pass through unchanged, so they are not wrapped twice.
        if (requestOptions instanceof AppRequestOptions) {
            super.a(requestOptions);
        } else {
            // A fresh AppRequestOptions receives the given options, so this override always hands
            // the superclass an AppRequestOptions.
            super.a(new AppRequestOptions().withOptions(requestOptions));
        }
    }
}
