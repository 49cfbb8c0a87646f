/*
 * Supplies fragments and titles for a tabbed pager whose layout depends on whether the user store
 * returned catalogs when the adapter was built. With catalogs there are three tabs, library,
 * internal collection and collection; without, there are two, library and collection, with
 * position 1 using CollectionFragment and the my-collection title.
 */
package unnamed;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.torberio.eperpuswl.id.btpn.R;

import kotlin.jvm.internal.Intrinsics;

public final class TabPagerAdapter extends FragmentPagerAdapter {
  private final Context context;
  private boolean internalContentEnabled;

  public final boolean isInternalContentEnabled() {
    return this.internalContentEnabled;
  }

  @Override
  public Fragment getItem(int position) {
    Fragment fragment;
    switch(position) {
    case 0:
      fragment = new LibraryFragment();
      break;
    case 1:
      fragment = this.internalContentEnabled ? new InternalCollectionFragment() : new CollectionFragment();
      break;
    case 2:
      fragment = new CollectionFragment();
      break;
    // Positions outside 0 to 2 give a null fragment, and getPageTitle gives an empty title for
    // them.
    default:
      fragment = null;
    }

    return fragment;
  }

  @Override
  public CharSequence getPageTitle(int position) {
    String pageTitle = "";
      switch(position) {
      case 0:
        pageTitle = this.context.getString(R.string.eperpus_tab_title_library);
        break;
      case 1:
        String s;
        if (this.internalContentEnabled) {
          s = this.context.getString(R.string.eperpus_tab_title_internal_content);
        } else {
          s = this.context.getString(R.string.eperpus_tab_title_my_collection);
        }

        pageTitle = s;
        break;
      case 2:
        pageTitle = this.context.getString(R.string.eperpus_tab_title_my_collection);
      }


    return pageTitle;
  }

  @Override
  public int getCount() {
    return this.internalContentEnabled ? 3 : 2;
  }

  public TabPagerAdapter(Context context, FragmentManager fragmentManager) {
    super(fragmentManager);
    Intrinsics.checkParameterIsNotNull(context, "context");
    Intrinsics.checkParameterIsNotNull(fragmentManager, "fragmentManager");
    this.context = context;
    // Read once here and not changed afterwards in this class, so getCount stays fixed for the
    // adapter's life.
    this.internalContentEnabled = UserStore.getInstance().getCatalogs(true) != null;
  }


  /**
   * Codes are tab positions: COLLECTION's 1 matches the two-tab layout, and INTERNAL_CONTENT's 1
   * the three-tab one.
   */
  public static enum TabType {
    LIBRARY(0),
    INTERNAL_CONTENT(1),
    COLLECTION(1);

    private final int code;

    public final int getCode() {
      return this.code;
    }

    private TabType(int code) {
      this.code = code;
    }
  }
}
