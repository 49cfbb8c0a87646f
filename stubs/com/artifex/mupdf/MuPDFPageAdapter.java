/*
 * Stand-in for the MuPDF viewer library (com.artifex.mupdf): hands the reader a page view for
 * each display page of the core.
 */
package com.artifex.mupdf;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public class MuPDFPageAdapter extends BaseAdapter {
    private final Context context;
    private final MuPDFCore core;

    /**
     * The file picker support is ignored here, while the MuPDF adapter hands it to each page view
     * so form fields can ask for a file.
     */
    public MuPDFPageAdapter(Context context, FilePicker.FilePickerSupport filePickerSupport, MuPDFCore core) {
        this.context = context;
        this.core = core;
    }

    @Override
    public int getCount() {
        return core.countPages();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MuPDFPageView pageView = convertView instanceof MuPDFPageView ? (MuPDFPageView) convertView : new MuPDFPageView(context, core);
        pageView.setPage(position);
        return pageView;
    }
}
