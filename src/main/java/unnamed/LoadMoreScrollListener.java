/*
 * Asks for the next page of items when a downward scroll brings the last visible position near the
 * end of the list. After firing, the listener stays quiet until reset() is called, so the caller
 * must reset it once the load finishes or no further loads are requested.
 */
package unnamed;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class LoadMoreScrollListener extends RecyclerView.OnScrollListener {

    private final RecyclerView.LayoutManager layoutManager;

    private final Function0<Unit> loadMore;

    private int lastVisibleItem;

    private int visibleThreshold;

    private boolean loading;

    public LoadMoreScrollListener(RecyclerView.LayoutManager layoutManager, Function0<Unit> loadMore) {
        super();

        Intrinsics.checkParameterIsNotNull(layoutManager, "layoutManager");
        Intrinsics.checkParameterIsNotNull(loadMore, "loadMore");
        this.layoutManager = layoutManager;
        this.loadMore = loadMore;

        this.visibleThreshold = 2;

        if (this.layoutManager instanceof GridLayoutManager) {
            // The threshold is two rows, so spanCount 3 gives 6. The span count is read only once,
            // here.
            this.visibleThreshold *= ((GridLayoutManager) this.layoutManager).getSpanCount();
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
        super.onScrolled(recyclerView, dx, dy);

        if (dy <= 0) { // scrolling upwards
            return ;
        }

        int totalItemCount = this.layoutManager.getItemCount();

        // GridLayoutManager is also a LinearLayoutManager. For any other manager, lastVisibleItem
        // keeps its old value, which starts at 0.
        if (this.layoutManager instanceof GridLayoutManager) {
            this.lastVisibleItem = ((GridLayoutManager) this.layoutManager).findLastVisibleItemPosition();
        } else if (this.layoutManager instanceof LinearLayoutManager) {
            this.lastVisibleItem = ((LinearLayoutManager) this.layoutManager).findLastVisibleItemPosition();
        }
        // For example, with 20 items, last visible 14 and threshold 6, 20 <= 20, so loadMore runs
        // once.
        if (!this.loading && totalItemCount <= (this.lastVisibleItem + this.visibleThreshold)) {
            this.loadMore.invoke();
            this.loading = true;
        }
    }

    public final void reset() {
        this.loading = false;
    }
}
