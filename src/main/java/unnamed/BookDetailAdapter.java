/*
 * Supplies an expandable list with three fixed groups, each holding one child view: a summary with
 * the description, an information panel with authors, publisher, category, page count and file
 * size, and a review panel. Group titles come from a string-array resource, read through
 * AppDelegate.appContext on each request. The constructor sets the book fields once. Review state
 * (isEmptyReview, reviewCount, reviews) comes through the setters and is read only when the review
 * child is built, so the setters must run before that child is drawn. Every group and child view
 * is inflated anew on each call, and convertView is not reused.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.support.v4.view.PagerAdapter;

import com.torberio.eperpuswl.id.btpn.R;
import com.torberio.scoop.application.AppDelegate;
import com.torberio.scoop.databinding.ItemDetailReviewBinding;
import com.torberio.scoop.model.Review;
import com.torberio.scoop.view.WrapContentViewPager;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class BookDetailAdapter extends BaseExpandableListAdapter{

    /**
     * Returns getChildText's value, an empty string for every position; the visible child content
     * is built in getChildView.
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return this.getChildText(groupPosition, childPosition);
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.getGroupName(groupPosition);
    }


    private String description;
    private String authors;
    private String publisher;
    private String category;
    private String fileSize;
    private int pages;
    /**
     * Invoked when the review panel's show-all text is clicked; the constructor requires it to be
     * non-null.
     */
    private final Function0<Unit> allReviewListener;
    private boolean isEmptyReview;
    /**
     * Starts at -1 until setReviewCount is called, and is passed unchanged to the review binding.
     */
    private int reviewCount;
    private List<Review> reviews;

    /**
     * Static accessor used by the show-all click lambda in getChildView to reach the listener.
     */
    public static final Function0 getAllReviewListener(BookDetailAdapter adapter) {
        return adapter.allReviewListener;
    }

    public BookDetailAdapter(String description, String authors, String publisher, String category, String fileSize,
                             int pages, Function0<Unit> allReviewListener) {
        super();
        // Only fileSize and the listener are checked here; the other strings may be null, and
        // getChildView skips null or blank ones.
        Intrinsics.checkParameterIsNotNull(fileSize, "fileSize");
        Intrinsics.checkParameterIsNotNull(allReviewListener, "allReviewListener");
        this.description = description;
        this.authors = authors;
        this.publisher = publisher;
        this.category = category;
        this.fileSize = fileSize;
        this.pages = pages;
        this.allReviewListener = allReviewListener;
        // With these defaults the review panel shows as empty, with count -1 and no reviews, until
        // the setters run.
        this.isEmptyReview = true;
        this.reviewCount = -1;
        this.reviews = CollectionsKt.emptyList();
    }

    public final boolean getIsEmptyReview() {
        return this.isEmptyReview;
    }

    public final int getReviewCount() {
        return this.reviewCount;
    }

    public final List<Review> getReviews() {
        return this.reviews;
    }

    public final void setIsEmptyReview(boolean isEmptyReview) {
        this.isEmptyReview = isEmptyReview;
    }

    public final void setReviewCount(int reviewCount) {
        this.reviewCount = reviewCount;
    }

    public final void setReviews( List<Review> reviews) {
        // A null list throws here, so the review pager adapter never receives null.
        Intrinsics.checkParameterIsNotNull(reviews, "<set-?>");
        this.reviews = reviews;
    }

    public String getGroupName(int groupPosition) {
        // Resources are read through the application context rather than a view's context, so
        // titles can be looked up without a parent view.
        Context context = AppDelegate.appContext;
        Intrinsics.checkExpressionValueIsNotNull(context, "AppDelegate.context");
        String[] groupNames = context.getResources().getStringArray(R.array.eperpus_detail_group);
        Intrinsics.checkExpressionValueIsNotNull(groupNames, "AppDelegate.context.reso…ray.eperpus_detail_group)");

        // The array must hold at least three entries because getGroupCount returns 3; with a
        // shorter array, get throws IndexOutOfBoundsException for the missing group.
        return ArraysKt.asList(groupNames).get(groupPosition);

    }

    @Override
    public int getGroupCount() {
        // Fixed at three to match the three cases in getChildView.
        return 3;
    }

    @Override
    public int getChildrenCount( int groupPosition) {
        // Each group shows a single child view, built by getChildView.
        return 1;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, which matches hasStableIds returning false.
        return (long)groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return (long)childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }


    @Override
    public View getGroupView( int groupPosition,
                              boolean isExpanded,
                              View convertView,
                              ViewGroup parent) {
        View view = LayoutInflater.from(parent != null ? parent.getContext() : null)
                .inflate(R.layout.item_detail_group, parent, false);

        View groupText = view.findViewById(R.id.text_view_group);
        Intrinsics.checkExpressionValueIsNotNull(groupText, "view.findViewById<TextView>(R.id.text_view_group)");
        ((TextView)groupText).setText(this.getGroupName(groupPosition));
        // The indicator icon follows the current state: the less icon when expanded, the more icon
        // when collapsed.
        if (isExpanded) {
            ((ImageView)view.findViewById(R.id.image_view_indicator)).setImageResource(R.drawable.ic_expand_less);
        } else {
            ((ImageView)view.findViewById(R.id.image_view_indicator)).setImageResource(R.drawable.ic_expand_more);
        }

        Intrinsics.checkExpressionValueIsNotNull(view, "view");

        return view;
    }


    @Override
    public View getChildView( int groupPosition, int childPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View view = null;
        LayoutInflater inflater = LayoutInflater.from(parent != null ? parent.getContext() : null);


        // The group position alone picks the layout; childPosition is not read because every group
        // has one child.
        switch(groupPosition) {
            case 0:
                view = inflater.inflate(R.layout.item_detail_summary, parent, false);

                // Each text view is set only when its value is non-null and not blank; otherwise
                // the layout's own text stays. For example, a description of "  " leaves the
                // default.
                if (!(this.description == null || StringsKt.isBlank(this.description))) {
                    View description = view.findViewById(R.id.text_view_description);
                    Intrinsics.checkExpressionValueIsNotNull(description, "view.findViewById<TextVi…id.text_view_description)");
                    ((TextView) description).setText(this.description);
                }
                break;
            case 1:
                view = inflater.inflate(R.layout.item_detail_information,  parent, false);

                if (!(this.authors == null || StringsKt.isBlank(this.authors))) {
                    View authors = view.findViewById(R.id.text_view_authors);
                    Intrinsics.checkExpressionValueIsNotNull(authors, "view.findViewById<TextVi…>(R.id.text_view_authors)");
                    ((TextView) authors).setText(this.authors);
                }

                if (!(this.publisher == null || StringsKt.isBlank(this.publisher))) {
                    View publisher = view.findViewById(R.id.text_view_publisher);

                    Intrinsics.checkExpressionValueIsNotNull(publisher, "view.findViewById<TextVi\u2026R.id.text_view_publisher)");
                    ((TextView) publisher).setText(this.publisher);
                }

                if (!(this.category == null || StringsKt.isBlank(this.category))) {
                    View category = view.findViewById(R.id.text_view_category);
                    Intrinsics.checkExpressionValueIsNotNull(category, "view.findViewById<TextVi…(R.id.text_view_category)");
                    ((TextView) category).setText(this.category);
                }

                // Page counts of zero or less are left out. For example, 0 keeps the layout's
                // default, while 120 shows "120".
                if (this.pages > 0) {
                    View pages = view.findViewById(R.id.text_view_pages);
                    Intrinsics.checkExpressionValueIsNotNull(pages, "view.findViewById<TextView>(R.id.text_view_pages)");
                    ((TextView) pages).setText(String.valueOf(this.pages));
                }

                // The constructor already rejected a null fileSize, so only blankness is tested
                // here.
                if (!StringsKt.isBlank(this.fileSize)) {
                    View fileSize = view.findViewById(R.id.txtFileSize);
                    Intrinsics.checkExpressionValueIsNotNull(fileSize, "view.findViewById<TextView>(R.id.txtFileSize)");
                    ((TextView) fileSize).setText(this.fileSize);
                }
                break;

            case 2:
                ItemDetailReviewBinding itemDetailReviewBinding = ItemDetailReviewBinding
                        .inflate(inflater, parent, false);

                Intrinsics.checkExpressionValueIsNotNull(itemDetailReviewBinding, "ItemDetailReviewBinding.…tInflater, parent, false)");

                // Review state is copied into the binding when the child is built; later setter
                // calls show only after this child is built again.
                itemDetailReviewBinding.setIsEmptyReview(this.isEmptyReview);
                itemDetailReviewBinding.setReviewCount(this.reviewCount);

                WrapContentViewPager reviewpager;
                reviewpager = itemDetailReviewBinding.reviewPager;
                // The pager adapter receives the current reviews and a ReviewPageScroller that
                // moves this same pager one page forward or back.
                reviewpager
                        .setAdapter((PagerAdapter) (new ReviewPagerAdapter((List) this.reviews,
                                (Function2) ( new ReviewPageScroller(reviewpager)))));

                itemDetailReviewBinding.txtShowAllReviews.setOnClickListener( clicked -> getAllReviewListener(BookDetailAdapter.this).invoke());

                // Applies the bound values now, so the returned view is complete before it is laid
                // out.
                itemDetailReviewBinding.executePendingBindings();

                // Returns here because this view comes from the binding, not from the local view
                // variable.
                return itemDetailReviewBinding.getRoot();


        }
       return view;
    }

    /**
     * Returns an empty string for any position; getChild returns this value.
     */
    public  String getChildText(int groupPosition, int childPosition){
        String child = "";
        return child;

    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows report themselves as not selectable.
        return false;
    }

}
