/*
 * Builds view models from a fixed dependency graph. Builder.build supplies default modules.
 * initialize then wires the providers in dependency order: OkHttp client and base URL, then
 * Retrofit, then the API service. The other singletons are wrapped in DoubleCheck so each is
 * created once per component. Each getter constructs a new view model, and the private create
 * methods make a fresh request object from a module and the cached ApiService on every call.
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

import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class ViewModelComponentImpl implements ViewModelComponent {
  private BorrowedModule borrowedModule;

  private RepositoryModule repositoryModule;

  private LibraryModule libraryModule;

  private PolicyModule policyModule;

  private ReturnModule returnModule;

  private Provider<OkHttpClient> okHttpClientProvider;

  /**
   * This provider is not cached itself; it is read only inside retrofitProvider, which is.
   */
  private BaseUrlProvider baseUrlProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<ApiService> apiServiceProvider;

  private Provider<DownloadManager> downloadProgressRepositoryProvider;

  private Provider<BorrowedItemManager> borrowedManagerProvider;

  private Provider<ReaderLauncher> readerManagerProvider;

  private Provider<CatalogApi> sharedLibraryServiceProvider;

  private Provider<UserStore> tokenManagerProvider;

  private Provider<ClientManager> clientManagerProvider;

  private Provider<CacheStore> realmManagerProvider;

  /**
   * Only Builder.build calls this constructor, after every module field has been filled in.
   */
  private ViewModelComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static ViewModelComponent create() {
    return new Builder().build();
  }

  /**
   * Each create method returns a new object per call, so two view models never share one. For
   * example, getLibraryViewModel and getDetailViewModel each get their own DetailItemCall.
   */
  private BorrowedItemListCall createBorrowedItemListCall() {
    return ProvideBorrowedItemListCallFactory.provide(borrowedModule, apiServiceProvider.get());
  }

  private LibraryRepository createLibraryRepository() {
    return ProvideRepositoryFactory.provide(repositoryModule, apiServiceProvider.get());
  }

  private LibraryService createLibraryService() {
    return ProvideLibraryServiceFactory.provide(libraryModule, apiServiceProvider.get());
  }

  private ReturnItemRequest createReturnItemRequest() {
    return ProvideReturnItemRequestFactory.provide(borrowedModule, apiServiceProvider.get());
  }

  private DetailItemCall createDetailItemCall() {
    return ProvideDetailItemCallFactory.provide(policyModule, apiServiceProvider.get());
  }

  private WatchItemController createWatchItemController() {
    return ProvideWatchItemControllerFactory.provide(returnModule, apiServiceProvider.get());
  }

  private BorrowItemCall createBorrowItemCall() {
    return ProvideBorrowItemCallFactory.provide(borrowedModule, apiServiceProvider.get());
  }

  private WatchlistAddCall createWatchlistAddCall() {
    return ProvideWatchlistAddCallFactory.provide(returnModule, apiServiceProvider.get());
  }

  private ReviewRepository createReviewRepository() {
    return ProvideReviewRepositoryFactory.provide(returnModule, apiServiceProvider.get());
  }

  /**
   * Assignment order matters: the OkHttp and base URL providers must exist before retrofitProvider
   * captures them, and retrofitProvider must exist before apiServiceProvider. Reordering these
   * lines would hand null providers to the factories, and the first get() would then fail.
   */
  private void initialize(final Builder builder) {
    // The module fields are stored so the create methods can use them later.
    this.borrowedModule = builder.borrowedModule;
    this.okHttpClientProvider =
        DoubleCheck.provider(OkHttpClientProvider.create(builder.networkModule));
    this.baseUrlProvider = BaseUrlProvider.create(builder.networkModule);
    this.retrofitProvider =
        DoubleCheck.provider(
            ProvideRetrofitFactory.create(
                builder.networkModule, okHttpClientProvider, baseUrlProvider));
    // The first get() builds Retrofit and the API service, and later calls return the same
    // instance. The server preference is therefore read once per component.
    this.apiServiceProvider =
        DoubleCheck.provider(ApiServiceProvider.create(builder.networkModule, retrofitProvider));
    this.downloadProgressRepositoryProvider =
        DoubleCheck.provider(DownloadProgressRepositoryProvider.create(builder.networkModule));
    this.repositoryModule = builder.repositoryModule;
    this.libraryModule = builder.libraryModule;
    // This provider is built from borrowedModule, not networkModule.
    this.borrowedManagerProvider =
        DoubleCheck.provider(ProvideBorrowedManagerFactory.create(builder.borrowedModule));
    this.policyModule = builder.policyModule;
    this.readerManagerProvider =
        DoubleCheck.provider(ProvideReaderManagerFactory.create(builder.networkModule));
    this.returnModule = builder.returnModule;
    this.sharedLibraryServiceProvider =
        DoubleCheck.provider(ProvideSharedLibraryServiceFactory.create(builder.networkModule));
    this.tokenManagerProvider =
        DoubleCheck.provider(ProvideTokenManagerFactory.create(builder.networkModule));
    this.clientManagerProvider =
        DoubleCheck.provider(ClientManagerProvider.create(builder.networkModule));
    this.realmManagerProvider =
        DoubleCheck.provider(ProvideRealmManagerFactory.create(builder.networkModule));
  }

  /**
   * The arguments must stay in the order the LibraryViewModel constructor expects, because several
   * have distinct types built by similar create methods.
   */
  @Override
  public LibraryViewModel getLibraryViewModel() {
    return new LibraryViewModel(
        createBorrowedItemListCall(),
        downloadProgressRepositoryProvider.get(),
        createLibraryRepository(),
        createLibraryService(),
        createReturnItemRequest(),
        borrowedManagerProvider.get(),
        createDetailItemCall(),
        readerManagerProvider.get());
  }

  @Override
  public WatchItemViewModel getWatchItemViewModel() {
    return new WatchItemViewModel(
        createWatchItemController(),
        createLibraryService(),
        createDetailItemCall(),
        createBorrowItemCall(),
        downloadProgressRepositoryProvider.get(),
        borrowedManagerProvider.get());
  }

  @Override
  public SearchResultViewModel getSearchResultViewModel() {
    return new SearchResultViewModel(sharedLibraryServiceProvider.get(), tokenManagerProvider.get());
  }

  @Override
  public LoginViewModel getLoginViewModel() {
    return new LoginViewModel(tokenManagerProvider.get());
  }

  @Override
  public SplashViewModel getSplashViewModel() {
    return new SplashViewModel(tokenManagerProvider.get(), clientManagerProvider.get());
  }

  /**
   * isSettingEnabled() is evaluated at construction, so each DetailViewModel keeps the value it
   * had when it was created.
   */
  @Override
  public DetailViewModel getDetailViewModel() {
    return new DetailViewModel(
        createDetailItemCall(),
        createBorrowItemCall(),
        createLibraryService(),
        createLibraryRepository(),
        createWatchlistAddCall(),
        createReviewRepository(),
        borrowedManagerProvider.get(),
        readerManagerProvider.get(),
        downloadProgressRepositoryProvider.get(),
        policyModule.isSettingEnabled(),
        apiServiceProvider.get(),
        realmManagerProvider.get());
  }

  @Override
  public AddReviewViewModel getAddReviewViewModel() {
    return new AddReviewViewModel(realmManagerProvider.get(), apiServiceProvider.get());
  }

  @Override
  public RatingReviewViewModel getRatingReviewViewModel() {
    return new RatingReviewViewModel(apiServiceProvider.get());
  }

  @Override
  public RegisterTperpusViewModel getRegisterTperpusViewModel() {
    return new RegisterTperpusViewModel(apiServiceProvider.get());
  }

  /**
   * The constructor is private and there are no setters, so every module starts null, and build
   * replaces each one with a default instance.
   */
  public static final class Builder {
    private NetworkModule networkModule;

    private BorrowedModule borrowedModule;

    private RepositoryModule repositoryModule;

    private LibraryModule libraryModule;

    private PolicyModule policyModule;

    private ReturnModule returnModule;

    private Builder() {}

    /**
     * Each component gets its own module objects, but the singletons from getInstance() are shared
     * across components anyway.
     */
    public ViewModelComponent build() {
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (borrowedModule == null) {
        this.borrowedModule = new BorrowedModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      if (libraryModule == null) {
        this.libraryModule = new LibraryModule();
      }
      if (policyModule == null) {
        this.policyModule = new PolicyModule();
      }
      if (returnModule == null) {
        this.returnModule = new ReturnModule();
      }
      return new ViewModelComponentImpl(this);
    }
  }
}
