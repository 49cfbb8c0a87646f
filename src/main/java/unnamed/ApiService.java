/*
 * Declares the Retrofit endpoints of the app's server API. Each method returns an unstarted Call
 * that the caller must enqueue or execute. Templated paths take a parent path, which the call
 * classes fill with BaseApiCall's base path. Methods marked @Url take an href from an earlier
 * response and request it as given. The nested helper class fills in Kotlin-style default
 * arguments: BorrowedItemListCall uses it to get a default sort order.
 */
package unnamed;

import com.torberio.scoop.model.CurrentUserResponse;
import com.torberio.scoop.model.DetailItem;
import com.torberio.scoop.model.ItemReviewsResponse;
import com.torberio.scoop.model.Message;
import com.torberio.scoop.model.MetaDownload;
import com.torberio.scoop.model.ReviewReason;
import com.torberio.scoop.model.TelkomselPrefixResponse;
import com.torberio.scoop.model.request.RegisterParams;
import com.torberio.scoop.model.request.ReportReviewParams;
import com.torberio.scoop.model.request.ReviewParams;
import com.torberio.scoop.model.user.BorrowedItemExtended;
import com.torberio.scoop.model.user.BorrowedItemList;
import com.torberio.scoop.model.user.WatchItemList;
import com.torberio.scoop.model.user.WatchlistItemSummary;
import com.torberio.scoop.model.util.EmptyContentSuccessResponse;
import com.torberio.scoop.model.util.ImplicitHref;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ApiService {

    /**
     * With no leading slash, Retrofit resolves this path under the base URL's path. Paths that
     * start with a slash, as in the next few endpoints, resolve from the host root instead.
     */
    @GET("scoopcor/api/v1/prefix/telkomsel")
    Call<TelkomselPrefixResponse> getTelkomselPrefix();

    @POST("scoopcor/api/v1/users")
    Call<CurrentUserResponse> registerUser(@Body RegisterParams registerParams);

    @GET("/scoopcor/api/v1/report-reason")
    Call<List<ReviewReason>> getReportReasons();

    @POST("/scoopcor/api/v1/reviews")
    Call<Message> postReview(@Body ReviewParams reviewParams);

    /**
     * The href is used as the whole URL, either absolute or relative to the base URL, so its shape
     * is up to the server.
     */
    @GET
    Call<DetailItem> getItemDetail(@Url String href);

    @POST("/scoopcor/api/v1/reviews/{idReview}/report")
    Call<Message> reportReview(@Path("idReview") long reviewId, @Body ReportReviewParams reportReviewParams);

    /**
     * This method and deleteEntity both send DELETE to the caller's URL and expect the same
     * empty-success response type.
     */
    @DELETE
    Call<EmptyContentSuccessResponse> deleteResource(@Url String path);

    @DELETE
    Call<EmptyContentSuccessResponse> deleteEntity(@Url String path);

    /**
     * encoded = true keeps the slashes in a parent path such as the base path literal instead of
     * escaping them as %2F.
     */
    @POST("{parent_path}/users/current-user/borrowed-items")
    Call<BorrowedItemExtended> borrowItem(@Path(value = "parent_path", encoded = true) String parentPath,
                                          @Body DetailItem detailItem);

    /**
     * Retrofit omits a null order from the query string. The commented default is applied only
     * through ApiServiceDefaults.
     */
    @GET("{parent_path}/users/current-user/borrowed-items")
    Call<BorrowedItemList> borrowedItems(@Path(value = "parent_path", encoded = true) String parentPath,
                                         @Query("order") String order /*= "-borrowing_start_time"*/);

    @GET("{parent_path}/users/current-user/watch-list")
    Call<WatchItemList> watchItems(@Path(value = "parent_path", encoded = true) String parentPath);

    @POST("{parent_path}/users/current-user/watch-list")
    Call<WatchlistItemSummary> addToWatchlist(@Path(value = "parent_path", encoded = true) String parentPath,
                                              @Body ImplicitHref href);

    @DELETE("{parent_path}/users/current-user/watch-list/{id}")
    Call<EmptyContentSuccessResponse> removeFromWatchlist(@Path(value = "parent_path", encoded = true) String parentPath,
                                                          @Path("id") int itemId);

    @GET
    Call<BorrowedItemExtended> getBorrowedItemDetail(@Url String href);

    @GET
    Call<MetaDownload> getMetaDownload(@Url String href);

    /**
     * The item href is inserted unescaped, so reviews are requested at the href plus /reviews. A
     * null offset or limit is left out of the query.
     */
    @GET("{item_url}/reviews")
    Call<ItemReviewsResponse> getRatingReviews(@Path(value = "item_url", encoded = true) String href,
                                      @Query("offset") Integer offset /*= null*/, @Query("limit") Integer limit /*= null*/);

    final class ApiServiceDefaults {
        @GET(value = "{parent_path}/users/current-user/borrowed-items")
        public static Call borrowedItems$default(ApiService apiService, String parentPath, String order, final int mask, Object marker) {
            // A non-null marker indicates a super call with defaults, which this helper refuses by
            // throwing.
            if (marker == null) {
                if ((mask & 2) != 0) {
                    order = "-borrowing_start_time";
                }
                return apiService.borrowedItems(parentPath, order);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: borrowedItems");
        }

        @GET(value = "{item_url}/reviews")
        public static Call getRatingReviews$default(ApiService apiService, String href, Integer offset, Integer limit, final int mask, Object marker) {
            if (marker == null) {
                if ((mask & 2) != 0) {
                    offset = null;
                }
                if ((mask & 4) != 0) {
                    limit = null;
                }
                return apiService.getRatingReviews(href, offset, limit);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getRatingReviews");
        }
    }
}
