/*
 * Shows the bookmarks of one edition in a grid and returns the one the user picks to the caller.
 * The "path" and "edition_id" intent extras are read lazily. The bookmark list comes from
 * CacheStore.findPages with the edition id parsed as an int, so reading the list first reads the
 * edition id. onCreate sets the layout and then builds the grid, whose adapter calls back with a
 * selected int that becomes the activity result.
 */
package com.torberio.scoop.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torberio.eperpuswl.id.btpn.R;

import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.AppResources;
import unnamed.BookmarkAdapter;
import unnamed.CacheStore;
import unnamed.Bookmark;
import unnamed.AppUtilsKt;
import unnamed.GridSpacingItemDecoration;

public final class BookMarkListActivity extends Activity {
    
    /**
     * Each lazy runs its loader once, on first access. The loaders are inner classes that read the
     * enclosing activity's intent.
     */
    private final Lazy pathLazy = LazyKt.lazy(new PathLoader());
    private final Lazy fileNameLazy = LazyKt.lazy(new FileNameLoader());
    private final Lazy listBookmarkLazy = LazyKt.lazy(new ListBookmarkLoader());
    private HashMap viewCache;
    private BookmarkAdapter bookmarkAdapter;
    
    /**
     * Static accessor that lets ListBookmarkLoader reach the private getFileName.
     */
    public static final String readFileName(BookMarkListActivity activity) {
        return activity.getFileName();
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_bookmarklist);
        // Must follow setContentView, since the RecyclerView is looked up in the layout set there.
        this.setupRecyclerView();
    }
    
    private final void setupRecyclerView() {
        List listBookmark = this.getListBookmark();
        // Kotlin null checks: a null list or a missing "path" extra throws IllegalStateException
        // here, before any view is touched.
        Intrinsics.checkExpressionValueIsNotNull(listBookmark, "listBookmark");
        String path = this.getPath();
        Intrinsics.checkExpressionValueIsNotNull(path, "path");
        
        final class BookmarkSelectListener extends Lambda implements Function1 {
            
            @Override
            public Object invoke(Object p1) {
                this.select(((Number) p1).intValue());
                return Unit.INSTANCE;
            }
            
            public final void select(int it) {
                // Returns RESULT_OK with the selected int under "result", then closes.
                BookMarkListActivity.this.setResult(RESULT_OK, (new Intent()).putExtra("result", it));
                BookMarkListActivity.this.finish();
            }
            
            BookmarkSelectListener() {
                super(1);
            }
        }
        this.bookmarkAdapter = new BookmarkAdapter(listBookmark, path, new BookmarkSelectListener());
        // The column count is derived from the activity and a 160f argument. The same count goes
        // to the spacing decoration below, so the spacing matches the grid columns.
        int columnCount = AppUtilsKt.autoGridSpanSize(this, 160.0F);
        RecyclerView recyclerView = (RecyclerView) this.findCachedViewById(AppResources.ViewIds.rvBookmark);
        // If the layout has no view with this id, no layout manager, adapter or decoration is set.
        if (recyclerView != null) {
            RecyclerView.LayoutManager gridLayoutManager = (RecyclerView.LayoutManager) (new GridLayoutManager(this, columnCount));
            RecyclerView.LayoutManager layoutManager = (RecyclerView.LayoutManager) gridLayoutManager;
            recyclerView.setLayoutManager(layoutManager);
            RecyclerView.Adapter adapter = (RecyclerView.Adapter) this.bookmarkAdapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bookmarkAdapter");
            }
            
            recyclerView.setAdapter(adapter);
            // 20 dp is converted to pixels and passed to the decoration as the spacing value.
            int verticalSpaceHeight = AppUtilsKt.dpToPx(20);
            RecyclerView.ItemDecoration itemDecoration = new GridSpacingItemDecoration(columnCount, verticalSpaceHeight, true);
            recyclerView.addItemDecoration(itemDecoration);
        }
        
    }
    
    private final String getPath() {
        return (String) this.pathLazy.getValue();
    }
    
    private final String getFileName() {
        return (String) this.fileNameLazy.getValue();
    }
    
    private final List getListBookmark() {
        return (List) this.listBookmarkLazy.getValue();
    }
    
    public View findCachedViewById(int viewId) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        
        View view = (View) viewCache.get(viewId);
        if (view == null) {
            view = findViewById(viewId);
            viewCache.put(viewId, view);
        }
        
        return view;
    }
    
    final class ListBookmarkLoader extends Lambda implements Function0 {
        
        @Override
        public Object invoke() {
            return loadListBookmark();
        }
        
        public final List<Bookmark> loadListBookmark() {
            CacheStore cacheStore = CacheStore.getInstance();
            String fileName = BookMarkListActivity.readFileName(BookMarkListActivity.this);
            Intrinsics.checkExpressionValueIsNotNull(fileName, "fileName");
            // The edition id must be a decimal int string. For example, "1024" looks up pages for
            // 1024, a non-numeric value makes parseInt throw NumberFormatException, and a missing
            // extra fails the null check first.
            return cacheStore.findPages(Integer.parseInt(fileName));
        }
        
        ListBookmarkLoader() {
            super(0);
        }
    }
    
    final class FileNameLoader extends Lambda implements Function0 {
        
        @Override
        public Object invoke() {
            return loadFileName();
        }
        
        public final String loadFileName() {
            // Returns null when the caller did not supply "edition_id".
            return BookMarkListActivity.this.getIntent().getStringExtra("edition_id");
        }
        
        FileNameLoader() {
            super(0);
        }
    }
    
    final class PathLoader extends Lambda implements Function0 {
        
        @Override
        public Object invoke() {
            return loadPath();
        }
        
        public final String loadPath() {
            // Returns null when "path" is absent; setupRecyclerView then throws on its null check.
            return BookMarkListActivity.this.getIntent().getStringExtra("path");
        }
        
        PathLoader() {
            super(0);
        }
    }
}
