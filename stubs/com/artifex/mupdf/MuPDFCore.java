/*
 * Stand-in for the MuPDF viewer library (com.artifex.mupdf, native renderer): the document core.
 * The document work is handed on to Apache PDFBox: open with a password, count pages, render a
 * page, find text.
 */
package com.artifex.mupdf;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.RectF;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.pdfbox.text.TextPosition;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MuPDFCore {
    private final File file;
    private final byte[] buffer;
    private PDDocument document;
    private PDFRenderer renderer;
    private boolean spreads;
    private boolean alertsActive;

    public MuPDFCore(Context context, String path) throws Exception {
        file = new File(path);
        buffer = null;
        open(null);
    }

    /**
     * The magic argument is ignored here and the buffer is always read as PDF, while MuPDF uses it
     * to pick the document format.
     */
    public MuPDFCore(Context context, byte[] buffer, String magic) throws Exception {
        this.file = null;
        this.buffer = buffer;
        open(null);
    }

    /** A document that needs a password stays closed until authenticatePassword opens it. */
    private boolean open(String password) throws IOException {
        try {
            document = file != null ? PDDocument.load(file, password == null ? "" : password)
                    : PDDocument.load(buffer, password == null ? "" : password);
            renderer = new PDFRenderer(document);
            return true;
        } catch (InvalidPasswordException e) {
            return false;
        }
    }

    public boolean needsPassword() {
        return document == null;
    }

    public boolean authenticatePassword(String password) {
        try {
            return open(password);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Always PDF in this stub, while MuPDF reports the format of the opened document.
     */
    public String fileFormat() {
        return "PDF";
    }

    /** In landscape one display page is a spread: spread 0 is page 0, spread i is pages 2i-1 and 2i. */
    public void setDisplayPage(int orientation) {
        spreads = orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public int getTotalPage() {
        return document == null ? 0 : document.getNumberOfPages();
    }

    public int countPages() {
        int pages = getTotalPage();
        return spreads && pages > 0 ? pages / 2 + 1 : pages;
    }

    /** The document pages shown at one display index. */
    public int[] pagesAt(int index) {
        if (!spreads) return new int[] {index};
        if (index == 0) return new int[] {0};
        if (2 * index < getTotalPage()) return new int[] {2 * index - 1, 2 * index};
        return new int[] {2 * index - 1};
    }

    /** The size in points of the display page: one page, or two side by side. */
    public synchronized float[] getPageSize(int index) {
        float width = 0, height = 0;
        for (int page : pagesAt(index)) {
            PDRectangle box = document.getPage(page).getCropBox();
            width += box.getWidth();
            height = Math.max(height, box.getHeight());
        }
        return new float[] {width, height};
    }

    /** Renders the display page to fit width x height. */
    public synchronized Bitmap drawPage(int index, int width, int height) {
        float[] size = getPageSize(index);
        float scale = Math.min(width / size[0], height / size[1]);
        BufferedImage image = new BufferedImage(Math.max(1, Math.round(size[0] * scale)),
                Math.max(1, Math.round(size[1] * scale)), BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        int x = 0;
        try {
            for (int page : pagesAt(index)) {
                BufferedImage part = renderer.renderImage(page, scale);
                g.drawImage(part, x, 0, null);
                x += part.getWidth();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        } finally {
            g.dispose();
        }
        int w = image.getWidth(), h = image.getHeight();
        int[] pixels = image.getRGB(0, 0, w, h, null, 0, w);
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }

    /** The boxes, in points of the display page, where text occurs (case ignored). */
    public synchronized RectF[] searchPage(int index, String text) {
        final String needle = text.toLowerCase(Locale.ROOT);
        final List<RectF> hits = new ArrayList<>();
        float offset = 0;
        for (int page : pagesAt(index)) {
            final float left = offset;
            try {
                PDFTextStripper stripper = new PDFTextStripper() {
                    @Override
                    protected void writeString(String line, List<TextPosition> positions) throws IOException {
                        String haystack = line.toLowerCase(Locale.ROOT);
                        for (int at = haystack.indexOf(needle); at >= 0 && !needle.isEmpty(); at = haystack.indexOf(needle, at + 1)) {
                            RectF box = null;
                            for (int k = at; k < at + needle.length() && k < positions.size(); k++) {
                                TextPosition p = positions.get(k);
                                RectF r = new RectF(left + p.getXDirAdj(), p.getYDirAdj() - p.getHeightDir(),
                                        left + p.getXDirAdj() + p.getWidthDirAdj(), p.getYDirAdj());
                                if (box == null) box = r; else box.union(r);
                            }
                            if (box != null) hits.add(box);
                        }
                        super.writeString(line, positions);
                    }
                };
                stripper.setStartPage(page + 1);
                stripper.setEndPage(page + 1);
                stripper.getText(document);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            offset += document.getPage(page).getCropBox().getWidth();
        }
        return hits.toArray(new RectF[0]);
    }

    public synchronized void startAlerts() {
        alertsActive = true;
    }

    public synchronized void stopAlerts() {
        alertsActive = false;
        notifyAll();
    }

    /** Documents raise no alerts: this blocks until stopAlerts, then returns null. */
    public synchronized MuPDFAlert waitForAlert() {
        try {
            while (alertsActive) wait();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return null;
    }

    /**
     * Does nothing here, while MuPDF passes the reply back to the document script that raised the
     * alert.
     */
    public void replyToAlert(MuPDFAlert alert) {
    }

    /**
     * Always false here, and save writes nothing, unlike MuPDF, which reports and saves edited
     * form fields.
     */
    public boolean hasChanges() {
        return false;
    }

    public void save() {
    }

    public synchronized void onDestroy() {
        try {
            if (document != null) document.close();
        } catch (IOException ignored) {
        }
        document = null;
    }
}
