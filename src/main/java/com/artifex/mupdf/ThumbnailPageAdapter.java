/*
 * Turns a list of page-thumbnail files into list cells, building a new horizontal LinearLayout
 * with two ImageViews for every position. leftPage maps a cell position to the first page that
 * cell shows, and getCount, getItem and getView all go through it, so the portrait and landscape
 * rules stay in one place. The orientation is read once in the constructor and stays fixed for the
 * adapter's life. Each image is decoded from its file when the cell is built. When its page
 * exists, a tap reports that page index to the listener.
 */
package com.artifex.mupdf;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.torberio.eperpuswl.id.btpn.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * The reader's thumbnail strip: one page thumbnail per cell in portrait, and in landscape the two
 * pages of a spread per cell (cell 0 holds page 0 alone, cell i pages 2i-1 and 2i). files are the
 * page thumbnails in page order. A tap reports the document page of the thumbnail.
 */
public class ThumbnailPageAdapter extends BaseAdapter {

    public interface ThumbnailPageImageOnClickListener {
        void thumbnailPageImageOnClick(int index);
    }

    private final Context context;
    private final ArrayList<File> files;
    private final ThumbnailPageImageOnClickListener listener;
    private final boolean landscape;

    public ThumbnailPageAdapter(Context context, ArrayList<File> files, ThumbnailPageImageOnClickListener listener) {
        this.context = context;
        this.files = files;
        this.listener = listener;
        // Read once here, so a later rotation is picked up only by a new adapter.
        this.landscape = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    @Override
    public int getCount() {
        if (files.isEmpty()) return 0;
        // Example in landscape: 5 pages give 5 / 2 + 1 = 3 cells (0 | 1,2 | 3,4). 4 pages also
        // give 3 cells, and the last one shows page 3 with its right image hidden.
        return landscape ? files.size() / 2 + 1 : files.size();
    }

    @Override
    public Object getItem(int position) {
        return files.get(leftPage(position));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private int leftPage(int position) {
        // Example: in landscape, position 3 gives page 5. Position 0 stays 0 in both orientations,
        // and every position stays as it is in portrait.
        return landscape && position > 0 ? position * 2 - 1 : position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout cell = new LinearLayout(context);
        cell.setOrientation(LinearLayout.HORIZONTAL);
        int left = leftPage(position);
        cell.addView(thumbnail(R.id.reader_thumbnail_cell_image_left, left));
        ImageView right = thumbnail(R.id.reader_thumbnail_cell_image_right, left + 1);
        // The right image is always added, but GONE keeps it from taking space, so portrait cells
        // and cell 0 show a single thumbnail.
        right.setVisibility(landscape && position > 0 && left + 1 < files.size() ? View.VISIBLE : View.GONE);
        cell.addView(right);
        return cell;
    }

    private ImageView thumbnail(int id, final int page) {
        float density = context.getResources().getDisplayMetrics().density;
        ImageView image = new ImageView(context);
        image.setId(id);
        // 60 by 80 density-independent pixels, e.g. 120 by 160 pixels at density 2.0.
        image.setLayoutParams(new LinearLayout.LayoutParams((int) (60 * density), (int) (80 * density)));
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Past the last page the image stays blank and gets no click listener, so a tap never
        // reports a page that does not exist.
        if (page < files.size()) {
            image.setImageBitmap(decode(files.get(page)));
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.thumbnailPageImageOnClick(page);
                }
            });
        }
        return image;
    }

    /** Read through a stream of our own: the platform's decodeFile closes the file in a way the host JVM may refuse. */
    private static Bitmap decode(File file) {
        try (InputStream in = new FileInputStream(file)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            // A file that cannot be read gives no bitmap, and the image is left empty.
            return null;
        }
    }
}
