/*
 * Draws its image through one combined matrix. baseMatrix fits and centres the drawable, and
 * zoomMatrix adds the user's pinch scale and drag offset on top of it. Touches go first to a
 * ScaleGestureDetector; at 1x they fall through to ImageView, and otherwise single-finger moves
 * become translations. Every change goes through applyMatrix, which clamps the offset. A new
 * drawable or a new size resets both matrices to 1x.
 */
package com.torberio.scoop.customview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * Preview page image that the user can pinch to zoom (1x to 4x) and drag while zoomed. At 1x it
 * shows the whole image centred, and a tap reaches the click listener as usual.
 */
public class ZoomImageView extends ImageView {

    /**
     * Upper bound of scale; onScale holds the lower bound at 1.
     */
    private static final float MAX_SCALE = 4f;

    private final Matrix baseMatrix = new Matrix();
    private final Matrix zoomMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    /**
     * The total zoom held in zoomMatrix relative to the fitted image; changed only by onScale and
     * resetZoom.
     */
    private float scale = 1f;
    private float lastX;
    private float lastY;
    private boolean dragging;

    public ZoomImageView(Context context) {
        this(context, null);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // MATRIX scale type is required for setImageMatrix to take effect.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                // Example: scale 3.5 and factor 1.5 would give 5.25, which is clamped to 4; factor
                // then becomes 4/3.5, about 1.143, so the matrix reaches exactly 4.
                float newScale = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
                factor = newScale / scale;
                scale = newScale;
                // Scaling around the focus point keeps the spot between the fingers still.
                zoomMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        resetZoom();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetZoom();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // At 1x with no pinch under way, the event gets ImageView's normal handling, so clicks
        // still work.
        if (scale <= 1f && !scaleDetector.isInProgress()) {
            dragging = false;
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                dragging = true;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only one finger and no pinch move the image, so lifting out of a pinch causes no
                // jump.
                if (dragging && event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
                    zoomMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    applyMatrix();
                }
                // Updated even when nothing moved, so the next move measures from the current
                // finger position.
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger left on screen goes on dragging from where it is.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(remaining);
                lastY = event.getY(remaining);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
            default:
                break;
        }
        return true;
    }

    private void resetZoom() {
        scale = 1f;
        zoomMatrix.reset();
        baseMatrix.reset();
        Drawable drawable = getDrawable();
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        // Before layout, or with no drawable or no intrinsic size, baseMatrix stays identity;
        // onSizeChanged recomputes it once the view has a size.
        if (drawable != null && viewWidth > 0 && viewHeight > 0
                && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            float imageWidth = drawable.getIntrinsicWidth();
            float imageHeight = drawable.getIntrinsicHeight();
            // Example: a 1000x800 view and a 500x500 image give fit = min(2, 1.6) = 1.6, so the
            // image is 800x800 and is shifted by (100, 0).
            float fit = Math.min(viewWidth / imageWidth, viewHeight / imageHeight);
            baseMatrix.postScale(fit, fit);
            baseMatrix.postTranslate((viewWidth - imageWidth * fit) / 2f, (viewHeight - imageHeight * fit) / 2f);
        }
        applyMatrix();
    }

    /**
     * Keeps the zoomed image covering the view: it cannot be dragged past its own edges.
     */
    private void applyMatrix() {
        Matrix matrix = new Matrix(baseMatrix);
        // postConcat applies the zoom after the fit, so the zoom works in view coordinates.
        matrix.postConcat(zoomMatrix);
        Drawable drawable = getDrawable();
        if (drawable != null && scale > 1f) {
            float[] values = new float[9];
            matrix.getValues(values);
            // The matrix scale already includes the fit, so these are the on-screen sizes.
            float width = drawable.getIntrinsicWidth() * values[Matrix.MSCALE_X];
            float height = drawable.getIntrinsicHeight() * values[Matrix.MSCALE_Y];
            float dx = clampShift(values[Matrix.MTRANS_X], width, getWidth());
            float dy = clampShift(values[Matrix.MTRANS_Y], height, getHeight());
            // The correction is written into zoomMatrix too, so it persists into the next gesture.
            zoomMatrix.postTranslate(dx, dy);
            matrix.postTranslate(dx, dy);
        } else if (scale <= 1f) {
            zoomMatrix.reset();
            matrix.set(baseMatrix);
        }
        setImageMatrix(matrix);
    }

    /**
     * Returns the shift to add to offset. Content smaller than the view is centred. Otherwise no
     * gap may show at either edge. Example with view 1000 and content 2000: offset 100 returns
     * -100, and offset -1200 returns 200.
     */
    private static float clampShift(float offset, float contentSize, float viewSize) {
        if (contentSize <= viewSize) {
            return (viewSize - contentSize) / 2f - offset;
        }
        if (offset > 0) {
            return -offset;
        }
        if (offset + contentSize < viewSize) {
            return viewSize - (offset + contentSize);
        }
        return 0f;
    }
}
