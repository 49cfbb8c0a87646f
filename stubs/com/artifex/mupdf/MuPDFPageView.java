/*
 * Stand-in for the MuPDF viewer library (com.artifex.mupdf): one display page, rendered to fit the
 * view, with the boxes of a search result on it drawn over the text.
 */
package com.artifex.mupdf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.widget.ImageView;

public class MuPDFPageView extends ImageView implements MuPDFView {
    private final MuPDFCore core;
    private final Paint highlight = new Paint();
    private int page = -1;
    private Bitmap bitmap;

    public MuPDFPageView(Context context, MuPDFCore core) {
        super(context);
        this.core = core;
        setScaleType(ScaleType.CENTER);
        highlight.setColor(Color.argb(96, 255, 200, 0));
    }

    @Override
    public void setPage(int page) {
        this.page = page;
        update();
    }

    public int getPage() {
        return page;
    }

    @Override
    public void update() {
        if (page < 0 || getWidth() <= 0 || getHeight() <= 0) return;
        releaseBitmaps();
        bitmap = core.drawPage(page, getWidth(), getHeight());
        setImageBitmap(bitmap);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        update();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        SearchTaskResult result = SearchTaskResult.get();
        if (bitmap == null || result == null || result.pageNumber != page) return;
        float scale = bitmap.getWidth() / core.getPageSize(page)[0];
        float left = (getWidth() - bitmap.getWidth()) / 2f, top = (getHeight() - bitmap.getHeight()) / 2f;
        for (RectF box : result.searchBoxes) {
            canvas.drawRect(left + box.left * scale, top + box.top * scale, left + box.right * scale, top + box.bottom * scale, highlight);
        }
    }

    /**
     * Does nothing here, since these pages carry no annotations; MuPDF's page view clears its
     * selected annotation and redraws.
     */
    @Override
    public void deselectAnnotation() {
    }

    @Override
    public void releaseBitmaps() {
        setImageBitmap(null);
        bitmap = null;
    }
}
