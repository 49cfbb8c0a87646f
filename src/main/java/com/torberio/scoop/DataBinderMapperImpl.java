/*
 * Maps layout resource ids and view tags to binding objects for the app's data-bound layouts, and
 * names the binding-variable ids those bindings use. A caller passes a view and its layout id to
 * getDataBinder. The id is first folded into a small local code through layoutIds. A switch on
 * that code then checks the root view's tag string, and only a matching tag yields a new binding.
 * getLayoutId runs the reverse path, from a tag string back to a layout id, and
 * convertBrIdToString turns a numeric variable id into its name. All lookup tables are static,
 * filled once in static initializers and only read afterwards.
 */
package com.torberio.scoop;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.torberio.eperpuswl.id.btpn.R;
import com.torberio.scoop.databinding.ActivityAboutBindingImpl;
import com.torberio.scoop.databinding.ActivityAddReviewBindingImpl;
import com.torberio.scoop.databinding.ActivityBookmarklistBindingImpl;
import com.torberio.scoop.databinding.ActivityBorrowedHistoryBindingImpl;
import com.torberio.scoop.databinding.ActivityCategoriesBindingImpl;
import com.torberio.scoop.databinding.ActivityChangePasswordBindingImpl;
import com.torberio.scoop.databinding.ActivityDetailBindingImpl;
import com.torberio.scoop.databinding.ActivityLibraryBindingImpl;
import com.torberio.scoop.databinding.ActivityLoginBindingImpl;
import com.torberio.scoop.databinding.ActivityProfileBindingImpl;
import com.torberio.scoop.databinding.ActivityRatingReviewBindingImpl;
import com.torberio.scoop.databinding.ActivityRegisterBindingImpl;
import com.torberio.scoop.databinding.ActivityRegisterTperpusBindingImpl;
import com.torberio.scoop.databinding.ActivitySearchResultBindingImpl;
import com.torberio.scoop.databinding.ActivityTcsAndPrivacyPolicyBindingImpl;
import com.torberio.scoop.databinding.ActivityWatchlistBindingImpl;
import com.torberio.scoop.databinding.BookmarkListItemBindingImpl;
import com.torberio.scoop.databinding.CollectionLayoutBindingImpl;
import com.torberio.scoop.databinding.FragmentInternalContentBindingImpl;
import com.torberio.scoop.databinding.FragmentLibraryBindingImpl;
import com.torberio.scoop.databinding.ItemBorrowHistoryBindingImpl;
import com.torberio.scoop.databinding.ItemCategoryListBindingImpl;
import com.torberio.scoop.databinding.ItemCurrentBorrowedBindingImpl;
import com.torberio.scoop.databinding.ItemDetailReviewBindingImpl;
import com.torberio.scoop.databinding.ItemLibraryListBindingImpl;
import com.torberio.scoop.databinding.ItemListDownloadedUseritemBindingImpl;
import com.torberio.scoop.databinding.ItemListDynamicGridBindingImpl;
import com.torberio.scoop.databinding.ItemListRatingBindingImpl;
import com.torberio.scoop.databinding.ItemListReviewsBindingImpl;
import com.torberio.scoop.databinding.ItemPagerReviewsBindingImpl;
import com.torberio.scoop.databinding.ItemSearchResultBindingImpl;
import com.torberio.scoop.databinding.SplashScreenBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the data binding library's DataBinderMapper, and each method here answers one of the
 * lookups that class declares. A null or zero result means the layout or id is not one this mapper
 * knows.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes run from 1 to 32 with no gaps and none is 0. A SparseIntArray returns 0 for a
   * layout id it does not hold, and getDataBinder relies on that 0 to tell known layouts from
   * unknown ones.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;
  private static final int LAYOUT_ACTIVITYADDREVIEW = 2;
  private static final int LAYOUT_ACTIVITYBOOKMARKLIST = 3;
  private static final int LAYOUT_ACTIVITYBORROWEDHISTORY = 4;
  private static final int LAYOUT_ACTIVITYCATEGORIES = 5;
  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 6;
  private static final int LAYOUT_ACTIVITYDETAIL = 7;
  private static final int LAYOUT_ACTIVITYLIBRARY = 8;
  private static final int LAYOUT_ACTIVITYLOGIN = 9;
  private static final int LAYOUT_ACTIVITYPROFILE = 10;
  private static final int LAYOUT_ACTIVITYRATINGREVIEW = 11;
  private static final int LAYOUT_ACTIVITYREGISTER = 12;
  private static final int LAYOUT_ACTIVITYREGISTERTPERPUS = 13;
  private static final int LAYOUT_ACTIVITYSEARCHRESULT = 14;
  private static final int LAYOUT_ACTIVITYTCSANDPRIVACYPOLICY = 15;
  private static final int LAYOUT_ACTIVITYWATCHLIST = 16;
  /**
   * The numeric order carries no meaning beyond each code being distinct and positive; the switch
   * matches each code by its constant name.
   */
  private static final int LAYOUT_BOOKMARKLISTITEM = 17;
  private static final int LAYOUT_COLLECTIONLAYOUT = 18;
  private static final int LAYOUT_FRAGMENTINTERNALCONTENT = 19;
  private static final int LAYOUT_FRAGMENTLIBRARY = 20;
  private static final int LAYOUT_ITEMBORROWHISTORY = 21;
  private static final int LAYOUT_ITEMCATEGORYLIST = 22;
  private static final int LAYOUT_ITEMCURRENTBORROWED = 23;
  private static final int LAYOUT_ITEMDETAILREVIEW = 24;
  private static final int LAYOUT_ITEMLIBRARYLIST = 25;
  private static final int LAYOUT_ITEMLISTDOWNLOADEDUSERITEM = 26;
  private static final int LAYOUT_ITEMLISTDYNAMICGRID = 27;
  private static final int LAYOUT_ITEMLISTRATING = 28;
  private static final int LAYOUT_ITEMLISTREVIEWS = 29;
  private static final int LAYOUT_ITEMPAGERREVIEWS = 30;
  private static final int LAYOUT_ITEMSEARCHRESULT = 31;
  /**
   * A new layout needs four things: a new code here, a put in the static block below, a case in
   * the single-view getDataBinder and a key in InnerLayoutIdLookup. Leaving out any one makes that
   * layout fail one of the lookups.
   */
  private static final int LAYOUT_SPLASHSCREEN = 32;

  /**
   * Keyed by layout resource id and valued by the local code; the initial capacity of 32 matches
   * the number of puts below.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(32);

  static {
    // Each put pairs one layout resource with its code; a second put for the same resource would
    // replace the first, so each resource must appear once.
    layoutIds.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    layoutIds.put(R.layout.activity_add_review, LAYOUT_ACTIVITYADDREVIEW);
    layoutIds.put(R.layout.activity_bookmarklist, LAYOUT_ACTIVITYBOOKMARKLIST);
    layoutIds.put(R.layout.activity_borrowed_history, LAYOUT_ACTIVITYBORROWEDHISTORY);
    layoutIds.put(R.layout.activity_categories, LAYOUT_ACTIVITYCATEGORIES);
    layoutIds.put(R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
    layoutIds.put(R.layout.activity_detail, LAYOUT_ACTIVITYDETAIL);
    layoutIds.put(R.layout.activity_library, LAYOUT_ACTIVITYLIBRARY);
    layoutIds.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    layoutIds.put(R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
    layoutIds.put(R.layout.activity_rating_review, LAYOUT_ACTIVITYRATINGREVIEW);
    layoutIds.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    layoutIds.put(R.layout.activity_register_tperpus, LAYOUT_ACTIVITYREGISTERTPERPUS);
    layoutIds.put(R.layout.activity_search_result, LAYOUT_ACTIVITYSEARCHRESULT);
    layoutIds.put(R.layout.activity_tcs_and_privacy_policy, LAYOUT_ACTIVITYTCSANDPRIVACYPOLICY);
    layoutIds.put(R.layout.activity_watchlist, LAYOUT_ACTIVITYWATCHLIST);
    layoutIds.put(R.layout.bookmark_list_item, LAYOUT_BOOKMARKLISTITEM);
    layoutIds.put(R.layout.collection_layout, LAYOUT_COLLECTIONLAYOUT);
    layoutIds.put(R.layout.fragment_internal_content, LAYOUT_FRAGMENTINTERNALCONTENT);
    layoutIds.put(R.layout.fragment_library, LAYOUT_FRAGMENTLIBRARY);
    layoutIds.put(R.layout.item_borrow_history, LAYOUT_ITEMBORROWHISTORY);
    layoutIds.put(R.layout.item_category_list, LAYOUT_ITEMCATEGORYLIST);
    layoutIds.put(R.layout.item_current_borrowed, LAYOUT_ITEMCURRENTBORROWED);
    layoutIds.put(R.layout.item_detail_review, LAYOUT_ITEMDETAILREVIEW);
    layoutIds.put(R.layout.item_library_list, LAYOUT_ITEMLIBRARYLIST);
    layoutIds.put(R.layout.item_list_downloaded_useritem, LAYOUT_ITEMLISTDOWNLOADEDUSERITEM);
    layoutIds.put(R.layout.item_list_dynamic_grid, LAYOUT_ITEMLISTDYNAMICGRID);
    layoutIds.put(R.layout.item_list_rating, LAYOUT_ITEMLISTRATING);
    layoutIds.put(R.layout.item_list_reviews, LAYOUT_ITEMLISTREVIEWS);
    layoutIds.put(R.layout.item_pager_reviews, LAYOUT_ITEMPAGERREVIEWS);
    layoutIds.put(R.layout.item_search_result, LAYOUT_ITEMSEARCHRESULT);
    // Once this block ends the table is only read, by both getDataBinder methods.
    layoutIds.put(R.layout.splash_screen, LAYOUT_SPLASHSCREEN);
  }

  /**
   * Builds the binding for a single root view. An unknown layout id gives null, a known one with a
   * missing or wrong tag throws, and a known one with the right tag gives a new binding built from
   * view and component.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for an absent key. A layout id not put above therefore gives 0
    // and skips straight to the null return, while R.layout.activity_login gives 9.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so a call with an unknown layout never reads the
      // view's tag.
      final Object tag = view.getTag();
      // A known layout whose root carries no tag cannot be matched to any expected string, so this
      // fails with a RuntimeException rather than falling through to null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case has the same shape: compare the tag with the one expected string for that
      // layout, return a new binding on a match, otherwise throw IllegalArgumentException naming
      // the layout and echoing the received tag. No case falls through to another.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUT: {
          // equals is called on the literal, so a tag that is not a String simply fails to match
          // and reaches the throw below instead of causing a ClassCastException.
          if ("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBindingImpl(component, view);
          }
          // The message joins the tag by string concatenation, which calls its toString, so a tag
          // of any type can be reported.
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDREVIEW: {
          if ("layout/activity_add_review_0".equals(tag)) {
            return new ActivityAddReviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_review is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBOOKMARKLIST: {
          if ("layout/activity_bookmarklist_0".equals(tag)) {
            return new ActivityBookmarklistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bookmarklist is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBORROWEDHISTORY: {
          if ("layout/activity_borrowed_history_0".equals(tag)) {
            return new ActivityBorrowedHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_borrowed_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCATEGORIES: {
          if ("layout/activity_categories_0".equals(tag)) {
            return new ActivityCategoriesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_categories is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
          if ("layout/activity_change_password_0".equals(tag)) {
            return new ActivityChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDETAIL: {
          if ("layout/activity_detail_0".equals(tag)) {
            return new ActivityDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIBRARY: {
          if ("layout/activity_library_0".equals(tag)) {
            return new ActivityLibraryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_library is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          // Worked case: R.layout.activity_login maps to code 9. A root tagged
          // "layout/activity_login_0" produces an ActivityLoginBindingImpl, and any other non-null
          // tag on that root throws just below.
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFILE: {
          if ("layout/activity_profile_0".equals(tag)) {
            return new ActivityProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRATINGREVIEW: {
          if ("layout/activity_rating_review_0".equals(tag)) {
            return new ActivityRatingReviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rating_review is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTERTPERPUS: {
          if ("layout/activity_register_tperpus_0".equals(tag)) {
            return new ActivityRegisterTperpusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register_tperpus is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHRESULT: {
          if ("layout/activity_search_result_0".equals(tag)) {
            return new ActivitySearchResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTCSANDPRIVACYPOLICY: {
          if ("layout/activity_tcs_and_privacy_policy_0".equals(tag)) {
            return new ActivityTcsAndPrivacyPolicyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tcs_and_privacy_policy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWATCHLIST: {
          if ("layout/activity_watchlist_0".equals(tag)) {
            return new ActivityWatchlistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_watchlist is invalid. Received: " + tag);
        }
        // Codes 17 to 32 follow the same tag check as the codes above; only the expected string
        // and the binding class change.
        case  LAYOUT_BOOKMARKLISTITEM: {
          if ("layout/bookmark_list_item_0".equals(tag)) {
            return new BookmarkListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bookmark_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COLLECTIONLAYOUT: {
          if ("layout/collection_layout_0".equals(tag)) {
            return new CollectionLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for collection_layout is invalid. Received: " + tag);
        }
        // The tag literal here and the key in InnerLayoutIdLookup for the same layout must stay
        // identical, or getLayoutId and this check will disagree about the layout.
        case  LAYOUT_FRAGMENTINTERNALCONTENT: {
          if ("layout/fragment_internal_content_0".equals(tag)) {
            return new FragmentInternalContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_internal_content is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIBRARY: {
          if ("layout/fragment_library_0".equals(tag)) {
            return new FragmentLibraryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_library is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBORROWHISTORY: {
          if ("layout/item_borrow_history_0".equals(tag)) {
            return new ItemBorrowHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_borrow_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATEGORYLIST: {
          if ("layout/item_category_list_0".equals(tag)) {
            return new ItemCategoryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_category_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCURRENTBORROWED: {
          if ("layout/item_current_borrowed_0".equals(tag)) {
            return new ItemCurrentBorrowedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_current_borrowed is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDETAILREVIEW: {
          if ("layout/item_detail_review_0".equals(tag)) {
            return new ItemDetailReviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_detail_review is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIBRARYLIST: {
          if ("layout/item_library_list_0".equals(tag)) {
            return new ItemLibraryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_library_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTDOWNLOADEDUSERITEM: {
          if ("layout/item_list_downloaded_useritem_0".equals(tag)) {
            return new ItemListDownloadedUseritemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_downloaded_useritem is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTDYNAMICGRID: {
          if ("layout/item_list_dynamic_grid_0".equals(tag)) {
            return new ItemListDynamicGridBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_dynamic_grid is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTRATING: {
          if ("layout/item_list_rating_0".equals(tag)) {
            return new ItemListRatingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_rating is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTREVIEWS: {
          if ("layout/item_list_reviews_0".equals(tag)) {
            return new ItemListReviewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_reviews is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAGERREVIEWS: {
          if ("layout/item_pager_reviews_0".equals(tag)) {
            return new ItemPagerReviewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pager_reviews is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHRESULT: {
          if ("layout/item_search_result_0".equals(tag)) {
            return new ItemSearchResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_result is invalid. Received: " + tag);
        }
        // Last case, code 32. A code put in layoutIds without a case here would pass the null-tag
        // check, match no case, leave the switch and return null.
        case  LAYOUT_SPLASHSCREEN: {
          if ("layout/splash_screen_0".equals(tag)) {
            return new SplashScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for splash_screen is invalid. Received: " + tag);
        }
      }
    }
    // Reached for layout ids absent from layoutIds, or for a code with no case in the switch; null
    // signals that this mapper built no binding.
    return null;
  }

  /**
   * Variant that takes an array of root views for one layout; it reads only the first view's tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup and same 0-means-unknown rule as the single-view method.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a known layout the first view must carry a tag; otherwise a RuntimeException is
      // thrown, as in the single-view method.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // This method has no switch, so every call that gets past the tag check returns null, whether
    // the layout is known or not.
    return null;
  }

  /**
   * Turns a root-view tag string back into its layout resource id by an exact string match in
   * InnerLayoutIdLookup.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag, without touching the map.
    if (tag == null) {
      return 0;
    }
    // The ternary unboxes the Integer only when it is non-null. An unknown tag such as
    // "layout/activity_login_1" therefore returns 0 instead of throwing NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding-variable id to its name through InnerBrLookup. Ids outside 0 to 26 give null,
   * since SparseArray.get returns null for absent keys.
   */
  @Override
  public String convertBrIdToString(int id) {
    // No default is applied, so the null for an unknown id passes straight to the caller.
    String tmpVal = InnerBrLookup.sKeys.get(id);
    return tmpVal;
  }

  /**
   * Lists the mappers this one depends on. Here that is a single new instance of the library's
   * base-adapters mapper, so the initial capacity of 1 fits the list exactly.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table from numeric binding-variable id to variable name, read only by convertBrIdToString.
   */
  static class InnerBrLookup {
    /**
     * Capacity 28 leaves room for the 27 puts below, ids 0 through 26.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(28);

    static {
      // Id 0, "_all", is the data binding library's id for every property at once; the named
      // variables run from 1 to 26 with no gaps.
      sKeys.put(0, "_all");
      sKeys.put(1, "isAvailable");
      sKeys.put(2, "pageNumber");
      sKeys.put(3, "isDownloaded");
      // Keys are matched exactly, so "BorrowedItemSummary" here and "borrowedItemSummary" at id 11
      // are two separate variables with separate ids.
      sKeys.put(4, "BorrowedItemSummary");
      sKeys.put(5, "isEmptyReview");
      sKeys.put(6, "title");
      sKeys.put(7, "countRating");
      sKeys.put(8, "reviewCount");
      sKeys.put(9, "review");
      sKeys.put(10, "isDownloadProgress");
      sKeys.put(11, "borrowedItemSummary");
      sKeys.put(12, "keyword");
      sKeys.put(13, "leftGone");
      sKeys.put(14, "isOpenGDVisible");
      sKeys.put(15, "rightGone");
      sKeys.put(16, "isEmpty");
      sKeys.put(17, "errorMessage");
      sKeys.put(18, "totalRating");
      sKeys.put(19, "isVisible");
      sKeys.put(20, "isEmptyResult");
      sKeys.put(21, "watchlistItemSummary");
      sKeys.put(22, "detailItem");
      sKeys.put(23, "ratingValue");
      sKeys.put(24, "viewModel");
      sKeys.put(25, "category");
      sKeys.put(26, "catalogItem");
    }
  }

  /**
   * Reverse table from root-view tag string to layout resource id, read only by getLayoutId.
   */
  static class InnerLayoutIdLookup {
    /**
     * Keys are the same strings that the switch in the single-view getDataBinder expects, one per
     * layout in layoutIds.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(32);

    static {
      // Each key is "layout/" plus the resource name plus "_0". Its value is the same R.layout id
      // that layoutIds uses as a key, which keeps getLayoutId and getDataBinder in agreement on
      // which layout a tag names.
      sKeys.put("layout/activity_about_0", R.layout.activity_about);
      sKeys.put("layout/activity_add_review_0", R.layout.activity_add_review);
      sKeys.put("layout/activity_bookmarklist_0", R.layout.activity_bookmarklist);
      sKeys.put("layout/activity_borrowed_history_0", R.layout.activity_borrowed_history);
      sKeys.put("layout/activity_categories_0", R.layout.activity_categories);
      sKeys.put("layout/activity_change_password_0", R.layout.activity_change_password);
      sKeys.put("layout/activity_detail_0", R.layout.activity_detail);
      sKeys.put("layout/activity_library_0", R.layout.activity_library);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_profile_0", R.layout.activity_profile);
      sKeys.put("layout/activity_rating_review_0", R.layout.activity_rating_review);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/activity_register_tperpus_0", R.layout.activity_register_tperpus);
      sKeys.put("layout/activity_search_result_0", R.layout.activity_search_result);
      sKeys.put("layout/activity_tcs_and_privacy_policy_0", R.layout.activity_tcs_and_privacy_policy);
      sKeys.put("layout/activity_watchlist_0", R.layout.activity_watchlist);
      sKeys.put("layout/bookmark_list_item_0", R.layout.bookmark_list_item);
      sKeys.put("layout/collection_layout_0", R.layout.collection_layout);
      sKeys.put("layout/fragment_internal_content_0", R.layout.fragment_internal_content);
      sKeys.put("layout/fragment_library_0", R.layout.fragment_library);
      sKeys.put("layout/item_borrow_history_0", R.layout.item_borrow_history);
      sKeys.put("layout/item_category_list_0", R.layout.item_category_list);
      sKeys.put("layout/item_current_borrowed_0", R.layout.item_current_borrowed);
      sKeys.put("layout/item_detail_review_0", R.layout.item_detail_review);
      sKeys.put("layout/item_library_list_0", R.layout.item_library_list);
      sKeys.put("layout/item_list_downloaded_useritem_0", R.layout.item_list_downloaded_useritem);
      sKeys.put("layout/item_list_dynamic_grid_0", R.layout.item_list_dynamic_grid);
      sKeys.put("layout/item_list_rating_0", R.layout.item_list_rating);
      sKeys.put("layout/item_list_reviews_0", R.layout.item_list_reviews);
      sKeys.put("layout/item_pager_reviews_0", R.layout.item_pager_reviews);
      sKeys.put("layout/item_search_result_0", R.layout.item_search_result);
      // As with layoutIds, a tag put twice would keep only the later id, so each tag appears once.
      sKeys.put("layout/splash_screen_0", R.layout.splash_screen);
    }
  }
}
