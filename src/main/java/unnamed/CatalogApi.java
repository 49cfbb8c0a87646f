/*
 * Wraps the catalog and borrowing endpoints of the scoopcor API in asynchronous requests that
 * report back through an ApiCallback. Each public method calls onStart, enqueues a Retrofit call
 * from the CatalogService proxy, and maps the reply to onSuccess, onFailure or onError, sending
 * nothing further once the call is cancelled. The suggestion, catalog and subscription methods do
 * this status handling inline, while the two borrowed-item methods hand it to ResponseHandler. All
 * callers share one lazily created instance. Only getSuggestions records its call in currentCall,
 * so cancelCurrentCall can stop a pending suggestion lookup but no other request.
 */
package unnamed;

import com.torberio.scoop.model.organization.CatalogItemList;
import com.torberio.scoop.model.organization.SuggestionItem;
import com.torberio.scoop.model.user.BorrowedItemList;
import com.torberio.scoop.model.user.SubscribedCatalogList;
import com.torberio.scoop.model.util.ApiFailureMessage;
import com.google.gson.Gson;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public class CatalogApi extends BaseApiClient {
    /**
     * Single shared instance, created on the first getInstance call.
     */
    private static CatalogApi instance;
    /**
     * API root taken from getApiPath, filled into the encoded {parent_path} of the user-scoped
     * endpoints.
     */
    private String baseUrl;
    interface CatalogService {
        @GET(value = "{parent_path}/users/current-user/subscribed-catalogs")
        Call<ResponseBody> getSubscribedCatalogs(@Path(value = "parent_path", encoded = true) String parentPath);

        /**
         * href is used as given. offset, limit and q are appended as query parameters.
         */
        @GET
        Call<ResponseBody> getCatalogItems(@Url String href,
                                              @Query(value = "offset") int offset,
                                              @Query(value = "limit") int limit,
                                              @Query(value = "q") String search);

        /**
         * The request path is the given href followed by "/suggest".
         */
        @GET(value = "{href}/suggest")
        Call<ResponseBody> getSuggestions(@Path(value = "href", encoded = true) String href,
                                             @Query(value = "q") String query);

        /**
         * Retrofit leaves out a query parameter whose value is null, so a null category sends no
         * facets parameter.
         */
        @GET
        Call<ResponseBody> getCatalogItemsByCategory(@Url String href,
                                              @Query(value = "facets") String category,
                                              @Query(value = "offset") int offset,
                                              @Query(value = "limit") int limit,
                                              @Query(value = "available") boolean avail);

        /**
         * order is passed through unchanged. Both borrowed-item methods fix it to the same value.
         */
        @GET(value = "{parent_path}/users/current-user/borrowed-items-history")
        Call<ResponseBody> getBorrowedItemsHistory(@Path(value = "parent_path", encoded = true) String parentPath,
                                                      @Query(value = "offset") int offset,
                                                      @Query(value = "limit") int limit,
                                                      @Query(value = "order") String order);

        @GET(value = "{parent_path}/users/current-user/borrowed-items")
        Call<ResponseBody> getBorrowedItems(@Path(value = "parent_path", encoded = true) String parentPath,
                                                @Query(value = "order") String order);
    }
    /**
     * Proxy built once in the constructor and used by every request.
     */
    private CatalogService catalogService;
    /**
     * Holds the last call started by getSuggestions. The other request methods never replace it.
     */
    Call<ResponseBody> currentCall;

    /**
     * synchronized so two threads calling at the same time still get the same instance.
     */
    public static synchronized CatalogApi getInstance(){
        if (instance == null) {
            instance = new CatalogApi();
        }
        return instance;
    }

    private void setCurrentCall(Call<ResponseBody> currentCall){
        this.currentCall = currentCall;
    }

    /**
     * Cancels only the call held in currentCall. The callbacks of a cancelled call return early,
     * so the caller hears nothing after onStart.
     */
    public void cancelCurrentCall() {
        if (currentCall != null) currentCall.cancel();
    }

    /**
     * The retrofit instance used to build the proxy is inherited from BaseApiClient.
     */
    private CatalogApi(){
        baseUrl = getApiPath(BaseApiClient.ApiPath.scoopcor);
        catalogService= retrofit.create(CatalogService.class);
    }


    /**
     * href and query go straight into the request. The new call replaces the one in currentCall,
     * so a later cancelCurrentCall stops this lookup.
     */
    public void getSuggestions(String href, String query, final ApiCallback<SuggestionItem> callback) {
        callback.onStart();

        final Call<ResponseBody> call = catalogService.getSuggestions(href, query);
        setCurrentCall(call);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A call cancelled through cancelCurrentCall can still deliver a response.
                // Returning here keeps that stale result away from the callback.
                if (call.isCanceled()) {
                    return;
                }

                int statusCode = response.code();
                if (response.isSuccessful()) {
                    try {
                        // Only OK and NoContent reach onSuccess. Any other 2xx code ends with no
                        // callback after onStart.
                        if (statusCode == HttpStatus.OK.getCode()
                                || statusCode == HttpStatus.NoContent.getCode()) {

                            // string() consumes the body. An exception from reading it or from
                            // Gson goes to the catch and then to onError.
                            String responseStr = response.body().string();
                            // the endpoint returns a bare array; wrap it so it maps onto SuggestionItem
                            responseStr = String.format("{ \"suggestions\": %s}", responseStr);
                            Gson gson = new Gson();
                            SuggestionItem result = gson.fromJson(responseStr, SuggestionItem.class);
                            callback.onSuccess(statusCode, result);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onError(call, e);
                    }
                } else {
                    try {
                        // A non-2xx reply is reported with its code and the parsed error body. If
                        // that body cannot be read or parsed, onFailure still gets the code, with
                        // null as the message.
                        String errorBody = response.errorBody().string();
                        ApiFailureMessage failureMessage = new Gson().fromJson(errorBody, ApiFailureMessage.class);
                        callback.onFailure(statusCode, failureMessage);
                    } catch (Exception e) {
                        //Failed to parse json error message.
                        e.printStackTrace();
                        callback.onFailure(statusCode, null);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                // A failure caused by cancelling is swallowed, so cancelling stays silent for the
                // caller.
                if (call.isCanceled()) {
                    return;
                }
                callback.onError(call, throwable);
            }
        });
    }

    /**
     * page counts from 1 and is turned into an offset. The call is not stored in currentCall, so
     * cancelCurrentCall has no effect on it.
     */
    public void getCatalogItems(String href, int page, int limit, String query,
                                final ApiCallback<CatalogItemList> callback) {
        callback.onStart();

        // Page 3 with limit 20 gives offset 40, skipping the first two pages. Page 1 gives offset
        // 0.
        int offset = limit * (page - 1) ;
        catalogService.getCatalogItems(href, offset, limit, query).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (call.isCanceled()) {
                    return;
                }

                int statusCode = response.code();
                if (response.isSuccessful()) {
                    try {
                        if (statusCode == HttpStatus.OK.getCode()
                                || statusCode == HttpStatus.NoContent.getCode()) {

                            String responseStr = response.body().string();
                            Gson gson = new Gson();
                            CatalogItemList result = gson.fromJson(responseStr, CatalogItemList.class);
                            callback.onSuccess(statusCode, result);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onError(call, e);
                    }
                } else {
                    try {
                        String errorBody = response.errorBody().string();
                        ApiFailureMessage failureMessage = new Gson().fromJson(errorBody, ApiFailureMessage.class);
                        callback.onFailure(statusCode, failureMessage);
                    } catch (Exception e) {
                        //Failed to parse json error message.
                        e.printStackTrace();
                        callback.onFailure(statusCode, null);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                if (call.isCanceled()) {
                    return;
                }
                callback.onError(call, throwable);
            }
        });

    }

    /**
     * name picks a single category. The request always sends available=false.
     */
    public void getCatalogItemsByCategory(String href,
                                          String name,
                                          int page,
                                          int limit,
                                          final ApiCallback<CatalogItemList> callback) {
        // A null name leaves filter null, so no facets parameter is sent and the listing is not
        // narrowed to a category.
        String filter = null;
        // A name of "Fiction" produces facets=category_names:Fiction.
        if (name != null) filter = "category_names:" + name;

        callback.onStart();

        // Uses the same 1-based paging as getCatalogItems: page 2 with limit 10 gives offset 10.
        int offset = limit * (page - 1);
        catalogService.getCatalogItemsByCategory(href, filter, offset, limit, false).
                enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (call.isCanceled()) {
                    return;
                }

                int statusCode = response.code();
                if (response.isSuccessful()) {
                    try {
                        if (statusCode == HttpStatus.OK.getCode()
                                || statusCode == HttpStatus.NoContent.getCode()) {

                            String responseStr = response.body().string();
                            Gson gson = new Gson();
                            CatalogItemList result = gson.fromJson(responseStr, CatalogItemList.class);
                            callback.onSuccess(statusCode, result);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onError(call, e);
                    }
                } else {
                    try {
                        String errorBody = response.errorBody().string();
                        ApiFailureMessage failureMessage = new Gson().fromJson(errorBody, ApiFailureMessage.class);
                        callback.onFailure(statusCode, failureMessage);
                    } catch (Exception e) {
                        //Failed to parse json error message.
                        e.printStackTrace();
                        callback.onFailure(statusCode, null);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                if (call.isCanceled()) {
                    return;
                }
                callback.onError(call, throwable);
            }
        });
    }


    public void getSubscribedCatalogs(final ApiCallback<SubscribedCatalogList> callback) {

        callback.onStart();

        // baseUrl fills the encoded parent path, so the request goes to the current user's
        // subscribed catalogs under the API root.
        catalogService.getSubscribedCatalogs(baseUrl).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (call.isCanceled()) {
                    return;
                }

                int statusCode = response.code();
                if (response.isSuccessful()) {
                    try {
                        // Unlike the catalog listings, only OK counts as success here. NoContent
                        // or any other 2xx code gives no callback.
                        if (statusCode == HttpStatus.OK.getCode()) {

                            String responseStr = response.body().string();
                            Gson gson = new Gson();
                            SubscribedCatalogList result = gson.fromJson(responseStr, SubscribedCatalogList.class);
                            callback.onSuccess(statusCode, result);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onError(call, e);
                    }
                } else {
                    try {
                        String errorBody = response.errorBody().string();
                        ApiFailureMessage failureMessage = new Gson().fromJson(errorBody, ApiFailureMessage.class);
                        callback.onFailure(statusCode, failureMessage);
                    } catch (Exception e) {
                        //Failed to parse json error message.
                        e.printStackTrace();
                        callback.onFailure(statusCode, null);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                if (call.isCanceled()) {
                    return;
                }
                callback.onError(call, throwable);
            }
        });

    }

    /**
     * ResponseHandler also parses only an OK body. When an error body cannot be read or parsed, it
     * reports onFailure with a placeholder message rather than null.
     */
    public void getBorrowedItems(final ApiCallback<BorrowedItemList> callback) {
        // Built before onStart. It holds the callback and the target type for this single request
        // only.
        ResponseHandler handler = new ResponseHandler(callback, BorrowedItemList.class);

        callback.onStart();

        // The order value is fixed, so callers cannot choose the sort.
        catalogService.getBorrowedItems(baseUrl, "-borrowing_start_time").enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                handler.handleResponse(call, response);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                handler.handleFailure(call, throwable);
            }
        });

    }

    /**
     * page counts from 1: page 2 with limit 10 requests offset 10. The handling is the same as in
     * getBorrowedItems.
     */
    public void getBorrowedItemsHistory( int page, int limit, final ApiCallback<BorrowedItemList> callback) {
        ResponseHandler handler = new ResponseHandler(callback, BorrowedItemList.class);

        callback.onStart();

        int offset = limit * (page - 1);
        catalogService.getBorrowedItemsHistory(baseUrl, offset, limit, "-borrowing_start_time").
                enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        handler.handleResponse(call, response);
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                        handler.handleFailure(call, throwable);
                    }
                });
    }
}
