/*
 * Copies R.id values into static int constants in two nested holders, Id and ViewIds, and other
 * code refers to views by these names. Each constant equals its R.id counterpart, so a view found
 * by either name is the same view. Neither class holds state or can be created; they serve only as
 * namespaces. An id listed here does not mean every layout has that view: findViewById with it
 * returns null where the layout lacks it.
 */
package unnamed;

import com.torberio.eperpuswl.id.btpn.R;

/**
 * The app's view ids (R.id), under the names the screens look their views up by.
 */
public final class AppResources {

    /**
     * Private, so the outer holder is never instantiated; all of its members are static nested
     * classes.
     */
    private AppResources() {
    }

    /**
     * The smaller group. A name here may also appear in ViewIds, as toolbar does, and then both
     * constants hold the same R.id.toolbar value.
     */
    public static final class Id {
        public static final int act_category_area = R.id.act_category_area;
        public static final int input_layout_new_password = R.id.input_layout_new_password;
        public static final int input_layout_old_password = R.id.input_layout_old_password;
        public static final int input_new_password = R.id.input_new_password;
        public static final int pd_top_cat = R.id.pd_top_cat;
        public static final int progressBar = R.id.progressBar;
        public static final int rv_categories = R.id.rv_categories;
        public static final int toolbar = R.id.toolbar;

        private Id() {
        }
    }

    /**
     * The larger group, sorted by name. A view id added to a layout is reachable through this
     * class only once a matching constant is added here.
     */
    public static final class ViewIds {
        public static final int about_img_scoop = R.id.about_img_scoop;
        public static final int appbar = R.id.appbar;
        public static final int bookMark = R.id.bookMark;
        public static final int btnBookmarkList = R.id.btnBookmarkList;
        public static final int btnBorrowItem = R.id.btnBorrowItem;
        public static final int btn_category = R.id.btn_category;
        public static final int btn_register = R.id.btn_register;
        public static final int cancelSearch = R.id.cancelSearch;
        public static final int change_password_layout = R.id.change_password_layout;
        public static final int edit_text_date_of_birth = R.id.edit_text_date_of_birth;
        public static final int edtReview = R.id.edtReview;
        public static final int forgot_password_button = R.id.forgot_password_button;
        public static final int image_logo = R.id.image_logo;
        public static final int input_email_layout = R.id.input_email_layout;
        public static final int input_password = R.id.input_password;
        public static final int input_password_layout = R.id.input_password_layout;
        public static final int login_button = R.id.login_button;
        public static final int logout_layout = R.id.logout_layout;
        public static final int pageSlider = R.id.pageSlider;
        public static final int rating = R.id.rating;
        public static final int reader_options_bottom_layout = R.id.reader_options_bottom_layout;
        public static final int reader_thumbnail_layout = R.id.reader_thumbnail_layout;
        public static final int recycler_view = R.id.recycler_view;
        /**
         * recycler_view and recyclerview are two separate ids, so using the wrong one finds a
         * different view or none.
         */
        public static final int recyclerview = R.id.recyclerview;
        public static final int review_button = R.id.review_button;
        public static final int root_container = R.id.root_container;
        public static final int rvBookmark = R.id.rvBookmark;
        public static final int rvCurrentBorrowed = R.id.rvCurrentBorrowed;
        public static final int searchBack = R.id.searchBack;
        public static final int searchBtn = R.id.searchBtn;
        public static final int searchForward = R.id.searchForward;
        public static final int searchText = R.id.searchText;
        public static final int sunsetBtn = R.id.sunsetBtn;
        public static final int swipeRefresh = R.id.swipeRefresh;
        public static final int swipe_refresh_all_cat = R.id.swipe_refresh_all_cat;
        public static final int switcher = R.id.switcher;
        public static final int text_input_layout_date_of_birth = R.id.text_input_layout_date_of_birth;
        public static final int text_input_layout_email = R.id.text_input_layout_email;
        public static final int text_input_layout_full_name = R.id.text_input_layout_full_name;
        public static final int text_input_layout_password = R.id.text_input_layout_password;
        public static final int text_terms_condition_and_privacy = R.id.text_terms_condition_and_privacy;
        public static final int text_view_terms_and_privacy_policy = R.id.text_view_terms_and_privacy_policy;
        /**
         * Holds the same value as Id.toolbar, so either constant finds the same view.
         */
        public static final int toolbar = R.id.toolbar;
        public static final int tv_app_version = R.id.tv_app_version;
        public static final int tv_email = R.id.tv_email;
        public static final int tv_name = R.id.tv_name;
        public static final int tv_no_induk = R.id.tv_no_induk;
        public static final int txtCharacterCount = R.id.txtCharacterCount;
        public static final int txtInfoPage = R.id.txtInfoPage;
        public static final int txtSendReview = R.id.txtSendReview;
        public static final int viewpager = R.id.viewpager;

        /**
         * Private constructor, so ViewIds holds constants only.
         */
        private ViewIds() {
        }
    }
}
