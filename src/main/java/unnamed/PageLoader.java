/*
 * One-method contract for drawing a page image from a URL into a parent view.
 */
package unnamed;

import android.view.ViewGroup;

/**
 * Loads one page image into the page view that holds the image, progress and error views.
 */
public interface PageLoader {
    void loadImage(String imageUrl, ViewGroup parent);
}
