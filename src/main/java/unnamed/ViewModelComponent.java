/*
 * Lists the view models the dependency graph can build. ViewModelComponentImpl implements each
 * getter by constructing a new view model on every call. It combines request objects made per call
 * with shared instances such as the API service, the download manager and the token store.
 */
package unnamed;

import com.torberio.scoop.viewmodel.AddReviewViewModel;
import com.torberio.scoop.viewmodel.DetailViewModel;
import com.torberio.scoop.viewmodel.LibraryViewModel;
import com.torberio.scoop.viewmodel.LoginViewModel;
import com.torberio.scoop.viewmodel.RatingReviewViewModel;
import com.torberio.scoop.viewmodel.RegisterTperpusViewModel;
import com.torberio.scoop.viewmodel.SearchResultViewModel;
import com.torberio.scoop.viewmodel.SplashViewModel;
import com.torberio.scoop.viewmodel.WatchItemViewModel;

public interface ViewModelComponent {
    LibraryViewModel getLibraryViewModel();
    WatchItemViewModel getWatchItemViewModel();
    SearchResultViewModel getSearchResultViewModel();


    LoginViewModel getLoginViewModel();

    SplashViewModel getSplashViewModel();
    DetailViewModel getDetailViewModel();

    AddReviewViewModel getAddReviewViewModel();

    RatingReviewViewModel getRatingReviewViewModel();



    RegisterTperpusViewModel getRegisterTperpusViewModel();
}
