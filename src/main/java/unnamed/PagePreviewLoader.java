/*
 * Loads one page image into a zoomable preview inside a given container and switches the container
 * between loading, shown and error states. loadImage finds the three child views by id and shows
 * only the spinner. It then starts a Glide request whose listener reveals either the image or the
 * error text when the request ends.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torberio.eperpuswl.id.btpn.R;
import com.torberio.scoop.application.AppDelegate;
import com.torberio.scoop.customview.ZoomImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

public class PagePreviewLoader implements PageLoader {

    @Override
    public void loadImage(String imageUrl, ViewGroup parent) {
        // parent must contain all three ids; a missing view is null, and the setVisibility calls
        // below then throw.
        final ZoomImageView image = parent.findViewById(R.id.img_preview);
        final ProgressBar progressBar = parent.findViewById(R.id.progress_bar);
        final TextView errorText = parent.findViewById(R.id.txt_error_message);

        progressBar.setVisibility(View.VISIBLE);
        image.setVisibility(View.GONE);
        errorText.setVisibility(View.GONE);

        // The request is tied to the current activity's lifecycle and caches both source and
        // decoded images on disk. It loads the image at its original size instead of scaling it to
        // the view.
        Glide.with(AppDelegate.getCurrentActivity())
                .load(imageUrl)
                .apply(((RequestOptions) new RequestOptions().centerInside().diskCacheStrategy(DiskCacheStrategy.ALL)).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model,
                                                Target<Drawable> target, boolean
                                                        isFirstResource) {
                        progressBar.setVisibility(View.GONE);
                        image.setVisibility(View.GONE);
                        errorText.setVisibility(View.VISIBLE);
                        // Returning false lets Glide go on with its own failure handling for the
                        // target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model,
                                                   Target<Drawable> target, DataSource
                                                           dataSource, boolean isFirstResource) {
                        progressBar.setVisibility(View.GONE);
                        image.setVisibility(View.VISIBLE);
                        errorText.setVisibility(View.GONE);
                        // Returning false lets Glide put the drawable into the image view.
                        return false;
                    }
                })
                .into(image);
    }
}
