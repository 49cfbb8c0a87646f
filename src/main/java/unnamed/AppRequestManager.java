/*
 * Glide RequestManager subclass that hands out AppRequestBuilder instances and keeps its stored
 * default options typed as AppRequestOptions. requestFor constructs builders directly, and
 * requestBitmap, requestDrawable and requestString cast what the superclass methods return.
 * setRequestOptions runs whenever the base class stores options.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class AppRequestManager extends RequestManager {

    public AppRequestManager(Glide glide, RequestManagerTreeNode treeNode,
                             Lifecycle lifecycle, Context context) {
        // The parameter order differs from the super call: treeNode comes before lifecycle here,
        // and the two are swapped when passed on.
        super(glide, lifecycle, treeNode, context);
    }

    public <ResourceType> AppRequestBuilder<ResourceType> requestFor(
            Class<ResourceType> resourceClass) {
        return new AppRequestBuilder<>(glide, this, resourceClass, context);
    }

    public AppRequestBuilder<Bitmap> requestBitmap() {
        return (AppRequestBuilder<Bitmap>) super.asBitmap();
    }

    public AppRequestBuilder<Drawable> requestDrawable() {
        return (AppRequestBuilder<Drawable>) super.asDrawable();
    }

    public AppRequestBuilder<Drawable> requestString(String model) {
        return (AppRequestBuilder<Drawable>) super.load(model);
    }

    // Options that are not AppRequestOptions yet are wrapped into one first.
    @Override
    protected void setRequestOptions(RequestOptions requestOptions) {
        // Options already of the subclass type are stored as they are; any other options are
        // applied onto a fresh AppRequestOptions, so what gets stored is always that subclass.
        if (requestOptions instanceof AppRequestOptions) {
            super.setRequestOptions(requestOptions);
        } else {
            super.setRequestOptions(new AppRequestOptions().withOptions(requestOptions));
        }
    }
}
