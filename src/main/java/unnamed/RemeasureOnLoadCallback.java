/*
 * Measures the SmartImageView again once its image load completes, passing the current measured
 * width and height as measure specs.
 */
package unnamed;

import com.github.snowdream.android.widget.SmartImageTask;
import com.github.snowdream.android.widget.SmartImageView;

public final class RemeasureOnLoadCallback extends SmartImageTask.OnCompleteListener {
   // Re-measures the image view with its current measured size.
   @Override
   public void onComplete() {
    // A plain size carries no mode bits, so each is read as an UNSPECIFIED spec of that size.
    this.imageView.measure(this.imageView.getMeasuredWidth(), this.imageView.getMeasuredHeight());
   }

   RemeasureOnLoadCallback(SmartImageView imageView) {
    super();
    this.imageView = imageView;
   }

    final SmartImageView imageView;
}
