/*
 * Wraps the authentication and account endpoints of the scoopcor API: device and client lookup,
 * login and deauthorization, password change and reset, sign-up, email verification and push-token
 * registration. Most methods build a JSON request body, call onStart, enqueue a Retrofit call from
 * the AuthService proxy, and map the reply to onSuccess, onFailure or onError. Every callback is
 * skipped once a call is cancelled. Which status counts as success differs per endpoint; in most
 * methods a success code outside that set ends with no callback. login, deauthorize and
 * changePassword send passwords only in the form returned by PasswordCrypto.encrypt. All callers
 * share one lazily created instance.
 */
package unnamed;

import com.torberio.scoop.model.Client;
import com.torberio.scoop.model.CurrentUserResponse;
import com.torberio.scoop.model.Device;
import com.torberio.scoop.model.LoginResponse;
import com.torberio.scoop.model.firebase.RegisteredFirebaseToken;
import com.torberio.scoop.model.request.ChangePassword;
import com.torberio.scoop.model.util.ApiFailureMessage;
import com.torberio.scoop.model.util.EmptyContentSuccessResponse;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;


import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Url;

public class UserApi extends BaseApiClient {

    /**
     * Shared instance, created on the first getInstance call.
     */
    private static UserApi instance;

    /**
     * Evaluated when the instance is built and used as every {parent_path}. getRegistrationQuota
     * also appends a path to it by plain string concatenation.
     */
    private String baseUrl = getApiPath(BaseApiClient.ApiPath.scoopcor);
    /**
     * Every call returns the raw body, which is parsed afterwards with Gson. With encoded = true,
     * the slashes in baseUrl are kept as they are.
     */
    interface AuthService {
        @GET
        Call<ResponseBody> getByUrl(
                    @Url String url);
        @POST(value = "{parent_path}/auth/device")
        Call<ResponseBody> registerDevice(
                                @Path(value = "parent_path", encoded = true) String parentPath,
                                @Body RequestBody body);

        /**
         * Unlike parent_path, id is a normal path segment and is URL-encoded.
         */
        @GET(value = "{parent_path}/clients/{id}")
        Call<ResponseBody> getClient(
                                        @Path(value = "parent_path", encoded = true) String parentPath,
                                        @Path(value = "id") int id);

        @POST(value = "{parent_path}/auth/login")
        Call<ResponseBody> login(@Path(value = "parent_path", encoded = true) String parentPath,
                                    @Body RequestBody body);

        /**
         * deauthorize posts the same three fields that login sends: username, encrypted password
         * and device id.
         */
        @POST(value = "{parent_path}/auth/deauthorize")
        Call<ResponseBody> deauthorize(
                                    @Path(value = "parent_path", encoded = true) String parentPath,
                                    @Body RequestBody body);

        /**
         * Uses PUT rather than POST. The body is a serialised ChangePassword.
         */
        @PUT(value = "{parent_path}/auth/change-password")
        Call<ResponseBody> changePassword(
                                    @Path(value = "parent_path", encoded = true) String parentPath,
                                    @Body RequestBody body);

        @POST(value = "{parent_path}/auth/reset-password")
        Call<ResponseBody> resetPassword(
                                    @Path(value = "parent_path", encoded = true) String parentPath,
                                    @Body RequestBody body);

        /**
         * The body is the string handed to createUser, passed on unchanged.
         */
        @POST(value = "{parent_path}/users")
        Call<ResponseBody> createUser(
                                    @Path(value = "parent_path", encoded = true) String parentPath,
                                    @Body RequestBody body);

        @POST(value = "{parent_path}/users/verify-email")
        Call<ResponseBody> verifyEmail(
                                         @Path(value = "parent_path", encoded = true) String parentPath,
                                         @Body RequestBody body);

        /**
         * The body holds only the key device_register_key.
         */
        @POST(value = "{parent_path}/users/current-user/notification")
        Call<ResponseBody> registerNotificationToken(
                                    @Path(value = "parent_path", encoded = true) String parentPath,
                                    @Body RequestBody body);

        /**
         * The token goes into the path, so Retrofit URL-encodes it.
         */
        @DELETE(value = "{parent_path}/users/current-user/notification/{device_register_key}")
        Call<ResponseBody> unregisterFirebaseToken(@Path(value = "parent_path", encoded = true) String parentPath,
                                                      @Path(value = "device_register_key") String firebaseToken);
    }

    /**
     * Proxy built once in the constructor and used by every request.
     */
    private AuthService authService;

    /**
     * Private, so getInstance is the only way to obtain an instance.
     */
    private UserApi() {
        authService = retrofit.create(AuthService.class);
    }

    /**
     * synchronized so concurrent first calls still create only one instance.
     */
    public static synchronized UserApi getInstance() {
        if (instance == null) {
            instance = new UserApi();
        }
        return instance;
    }

    /**
     * Generic GET in which responseType is the class Gson fills from an OK body. ResponseHandler
     * does all the status handling: a non-2xx reply goes to onFailure with the parsed error, an
     * empty error body gives null, and an unreadable one gives a placeholder message.
     */
    public void fetchByUrl(String href,
                           Class responseType, ApiCallback<?> callback) {
        // Final so the anonymous callback can use it. It serves this one request only.
        final ResponseHandler handler = new ResponseHandler(callback, responseType);
        callback.onStart();
        authService.getByUrl(href).enqueue(new Callback<ResponseBody>() {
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

    public void getRegistrationQuota(ApiCallback<EmptyContentSuccessResponse> callback) {
        // Goes through fetchByUrl, so only an OK reply reaches onSuccess, with its body parsed
        // into EmptyContentSuccessResponse.
        fetchByUrl(baseUrl + "/users/registration-quota", EmptyContentSuccessResponse.class, callback);
    }

    /**
     * Serialises the Device with Gson. Both OK and Created count as success, and the reply is read
     * back as a Device.
     */
    public void registerDevice(Device device, final ApiCallback<Device> callback) {
        String cDevice = new Gson().toJson(device, Device.class);
        callback.onStart();
        // jsonContentType is inherited from BaseApiClient and sets the media type of the body.
        RequestBody body = RequestBody.create(MediaType.parse(jsonContentType), cDevice);
        authService.registerDevice(baseUrl, body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (call.isCanceled()) {
                    return;
                }

                int statusCode = response.code();

                if (response.isSuccessful()) {
                    try {
                        // Any other 2xx code ends here without a callback after onStart; a body
                        // that fails to read or parse reaches onError.
                        if (statusCode == HttpStatus.OK.getCode() || statusCode == HttpStatus.Created.getCode()) {
                            String responseStr = response.body().string();
                            Device result = new Gson().fromJson(responseStr, Device.class);
                            callback.onSuccess(statusCode, result);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onError(call, e);
                    }
                } else {
                    // If the error body cannot be read or parsed, the message is built with the
                    // ApiFailureMessage(response) constructor instead. onFailure is then called
                    // once with whichever message was produced.
                    ApiFailureMessage result;
                    try {
                        String errorBody = response.errorBody().string();
                        result = new Gson().fromJson(errorBody, ApiFailureMessage.class);
                    } catch (Exception e) {
                        //Failed to parse json error message.
                        e.printStackTrace();
                        result = new ApiFailureMessage(response);
                    }
                    callback.onFailure(statusCode, result);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                if (call.isCanceled()) {
                    return;
                }
                // A transport failure, such as a lost connection, reaches onError with its
                // throwable.
                callback.onError(call, throwable);
            }
        });
    }

    /**
     * Always requests the client with id 100. Only OK counts as success, and the body is read as a
     * Client.
     */
    public void getClient(final ApiCallback<Client> callback) {
        callback.onStart();
        authService.getClient(baseUrl, 100).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (call.isCanceled()) {
                    return;
                }

                int statusCode = response.code();

                if (response.isSuccessful()) {
                    try {
                        if (statusCode == HttpStatus.OK.getCode()) {
                            String responseStr = response.body().string();
                            Client result = new Gson().fromJson(responseStr, Client.class);

                            callback.onSuccess(statusCode, result);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onError(call, e);
                    }
                } else {
                    ApiFailureMessage result;
                    try {
                        String errorBody = response.errorBody().string();
                        result = new Gson().fromJson(errorBody, ApiFailureMessage.class);
                    } catch (Exception e) {
                        //Failed to parse json error message.
                        e.printStackTrace();
                        result = new ApiFailureMessage(response);
                    }
                    callback.onFailure(statusCode, result);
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
     * onStart runs before the body is built. A JSONException while filling the body is only
     * printed, and the request is still sent with the fields added so far.
     */
    public void login(String username, String password, final ApiCallback<LoginResponse> callback) {
        callback.onStart();

        JSONObject json = new JSONObject();
        try {
            json.put("username", username);

            // Only the encrypted password is sent. deauthorize and changePassword make the same
            // encrypt call with the same second argument, so all three must change together.
            String encPwd = PasswordCrypto.encrypt(password, AppStrings.buildSecondaryName());
            json.put("password", encPwd);
            // device_id comes from DeviceRegistrar, so the server can tie the login to this
            // device.
            json.put("device_id", DeviceRegistrar.getUniqueDeviceId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse(jsonContentType), json.toString());
        authService.login(baseUrl, body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (call.isCanceled()) {
                    return;
                }
                int statusCode = response.code();

                if (response.isSuccessful()) {
                    try {
                        // Only OK counts as success, and the body is read as a LoginResponse.
                        // Other 2xx codes give no callback.
                        if (statusCode == HttpStatus.OK.getCode()) {
                            String responseStr = response.body().string();
                            LoginResponse result = new Gson().fromJson(responseStr, LoginResponse.class);
                            callback.onSuccess(statusCode, result);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onError(call, e);
                    }
                } else {
                    ApiFailureMessage result;
                    try {
                        String errorBody = response.errorBody().string();
                        result = new Gson().fromJson(errorBody, ApiFailureMessage.class);
                    } catch (Exception e) {
                        //Failed to parse json error message.
                        e.printStackTrace();
                        result = new ApiFailureMessage(response);
                    }
                    callback.onFailure(statusCode, result);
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
     * Builds the same body as login but never calls onStart, so the first callback the caller sees
     * is the result itself.
     */
    public void deauthorize(String username, String password, final ApiCallback<EmptyContentSuccessResponse> callback){
        JSONObject json = new JSONObject();
        try {
            json.put("username", username);

            String encPwd = PasswordCrypto.encrypt(password, AppStrings.buildSecondaryName());
            json.put("password", encPwd);
            json.put("device_id", DeviceRegistrar.getUniqueDeviceId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse(jsonContentType), json.toString());
        authService.deauthorize(baseUrl, body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (call.isCanceled()) {
                    return;
                }
                int statusCode = response.code();

                if (response.isSuccessful()) {
                    try {
                        // On OK the reply body is never read. The caller gets a new, empty
                        // EmptyContentSuccessResponse that carries no server data.
                        if (statusCode == HttpStatus.OK.getCode()) {
                            EmptyContentSuccessResponse result = new EmptyContentSuccessResponse();
                            callback.onSuccess(statusCode, result);
                        }
                    } catch (Exception e) {
                        // No body is read on this path, so only an exception thrown from inside
                        // onSuccess can reach this catch and turn into onError.
                        e.printStackTrace();
                        callback.onError(call, e);
                    }
                } else {
                    ApiFailureMessage result;
                    try {
                        String errorBody = response.errorBody().string();
                        result = new Gson().fromJson(errorBody, ApiFailureMessage.class);
                    } catch (Exception e) {
                        //Failed to parse json error message.
                        e.printStackTrace();
                        result = new ApiFailureMessage(response);
                    }
                    callback.onFailure(statusCode, result);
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
     * Both passwords are encrypted before anything is sent. The ChangePassword object is then
     * serialised with Gson as the PUT body.
     */
    public void changePassword(String oldPassword, String newPassword, final ApiCallback<EmptyContentSuccessResponse> callback) {
        ChangePassword changePassword = new ChangePassword();

        changePassword.oldPassword = PasswordCrypto.encrypt(oldPassword, AppStrings.buildSecondaryName());
        changePassword.newPassword = PasswordCrypto.encrypt(newPassword, AppStrings.buildSecondaryName());

        String obj = new Gson().toJson(changePassword);
        callback.onStart();
        RequestBody body = RequestBody.create(MediaType.parse(jsonContentType), obj);
        authService.changePassword(baseUrl, body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (call.isCanceled()) {
                    return;
                }

                int statusCode = response.code();

                if (response.isSuccessful()) {
                    // Only NoContent counts as success. No try block is needed because nothing is
                    // read or parsed here.
                    if (statusCode == HttpStatus.NoContent.getCode()) {
                        callback.onSuccess(statusCode, new EmptyContentSuccessResponse());
                    }
                } else {
                    ApiFailureMessage result;
                    try {
                        String errorBody = response.errorBody().string();
                        result = new Gson().fromJson(errorBody, ApiFailureMessage.class);
                    } catch (Exception e) {
                        //Failed to parse json error message.
                        e.printStackTrace();
                        result = new ApiFailureMessage(response);
                    }
                    callback.onFailure(statusCode, result);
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
     * obj must already be the JSON text of the new user, because it is sent unchanged.
     */
    public void createUser(String obj, final ApiCallback<CurrentUserResponse> callback) {
        callback.onStart();
        RequestBody body = RequestBody.create(MediaType.parse(jsonContentType), obj);
        authService.createUser(baseUrl, body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (call.isCanceled()) {
                    return;
                }

                int statusCode = response.code();

                if (response.isSuccessful()) {
                    try {
                        // Only Created counts as success, and the body becomes a
                        // CurrentUserResponse.
                        if (statusCode == HttpStatus.Created.getCode()) {
                            String responseStr = response.body().string();
                            CurrentUserResponse result = new Gson().fromJson(responseStr, CurrentUserResponse.class);
                            callback.onSuccess(statusCode, result);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onError(call, e);
                    }
                } else {
                    ApiFailureMessage result;
                    try {
                        String errorBody = response.errorBody().string();
                        // With excludeFieldsWithoutExposeAnnotation, Gson fills only the
                        // ApiFailureMessage fields marked @Expose. Every other field keeps its
                        // default value.
                        GsonBuilder gsonBuilder = new GsonBuilder();
                        gsonBuilder.excludeFieldsWithoutExposeAnnotation();
                        Gson gson = gsonBuilder.create();

                        result = gson.fromJson(errorBody, ApiFailureMessage.class);
                    } catch (Exception e) {
                        //Failed to parse json error message.
                        e.printStackTrace();
                        result = new ApiFailureMessage(response);
                    }
                    callback.onFailure(statusCode, result);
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
     * The email is sent under the "username" key. Success is OK only, and no body is read.
     */
    public void resetPassword(String email, final ApiCallback<EmptyContentSuccessResponse> callback) {
        JSONObject json = new JSONObject();
        try {
            json.put("username", email);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callback.onStart();
        RequestBody body = RequestBody.create(MediaType.parse(jsonContentType), json.toString());
        authService.resetPassword(baseUrl, body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (call.isCanceled()) {
                    return;
                }
                int statusCode = response.code();

                if (response.isSuccessful()) {
                    if (statusCode == HttpStatus.OK.getCode()) {
                        callback.onSuccess(statusCode, new EmptyContentSuccessResponse());
                    }
                } else {
                    ApiFailureMessage result;
                    try {
                        String errorBody = response.errorBody().string();
                        result = new Gson().fromJson(errorBody, ApiFailureMessage.class);
                    } catch (Exception e) {
                        //Failed to parse json error message.
                        e.printStackTrace();
                        result = new ApiFailureMessage(response);
                    }
                    callback.onFailure(statusCode, result);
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
     * The address is sent under the "email" key. Unlike resetPassword, success here is NoContent.
     */
    public void verifyEmail(String email, final ApiCallback<EmptyContentSuccessResponse> callback) {
        JSONObject json = new JSONObject();
        try {
            json.put("email", email);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callback.onStart();
        RequestBody body = RequestBody.create(MediaType.parse(jsonContentType), json.toString());
        authService.verifyEmail(baseUrl, body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (call.isCanceled()) {
                    return;
                }
                int statusCode = response.code();

                if (response.isSuccessful()) {
                    if (statusCode == HttpStatus.NoContent.getCode()) {
                        callback.onSuccess(statusCode, new EmptyContentSuccessResponse());
                    }
                } else {
                    ApiFailureMessage result;
                    try {
                        String errorBody = response.errorBody().string();
                        result = new Gson().fromJson(errorBody, ApiFailureMessage.class);
                    } catch (Exception e) {
                        //Failed to parse json error message.
                        e.printStackTrace();
                        result = new ApiFailureMessage(response);
                    }
                    callback.onFailure(statusCode, result);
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
     * Never calls onStart. Only Created counts as success; any other code, including other 2xx
     * codes, takes the error branch.
     */
    public void registerNotificationToken(String deviceRegisterKey, final ApiCallback<RegisteredFirebaseToken> callback) {
        JSONObject json = new JSONObject();
        try {
            json.put("device_register_key", deviceRegisterKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse(jsonContentType), json.toString());
        authService.registerNotificationToken(baseUrl, body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (call.isCanceled()) {
                    return;
                }
                int statusCode = response.code();

                if (statusCode == HttpStatus.Created.getCode()) {
                    try {
                        String responseStr = response.body().string();
                        Gson gson = new Gson();
                        RegisteredFirebaseToken result = gson.fromJson(responseStr, RegisteredFirebaseToken.class);
                        callback.onSuccess(statusCode, result);
                    } catch (Exception e) {
                        // A body that cannot be read or parsed reaches onError.
                        e.printStackTrace();
                        callback.onError(call, e);
                    }
                } else {
                    // For a successful reply other than Created, Retrofit provides no errorBody,
                    // so the read throws. The catch then reports onFailure with the code and null.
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
     * Takes no callback: the current Firebase token is put in the DELETE path and the request is
     * sent.
     */
    public void unregisterFirebaseToken() {
        String firebaseToken = FirebaseInstanceId.getInstance().getToken();
        // Both callback methods are empty, so the outcome of the request, success or failure, is
        // never reported or retried.
        authService.unregisterFirebaseToken(baseUrl, firebaseToken).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                //nothing
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                //nothing
            }
        });
    }
}
