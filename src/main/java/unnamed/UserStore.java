/*
 * Keeps the signed-in user's tokens and profile as one Gson-serialized, encrypted UserResponse
 * under "UserInformation" in private preferences. It also runs the account requests that fill or
 * clear that record. Every getter goes through loadUserResponse, which first moves any older
 * one-key-per-field record into the encrypted entry. Login is a chain: tokens are cleared on start
 * and saved on success, then the profile is fetched from the returned href, merged, saved, and
 * used to register the push token before the caller hears of success. Logout removes both layouts,
 * cancels notifications, unregisters the push token and wipes cached catalogs, files and images.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;

import com.torberio.scoop.application.AppDelegate;
import com.torberio.scoop.model.CurrentUserResponse;
import com.torberio.scoop.model.LoginResponse;
import com.torberio.scoop.model.UserResponse;
import com.torberio.scoop.model.firebase.RegisteredFirebaseToken;
import com.torberio.scoop.model.user.SubscribedCatalogList;
import com.torberio.scoop.model.util.ApiFailureMessage;
import com.torberio.scoop.model.util.EmptyContentSuccessResponse;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.gson.Gson;
import com.github.snowdream.android.widget.WebImageCache;

import java.io.File;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;

import static unnamed.StringParts.*;

public class UserStore extends AppStrings {

    /**
     * Lazily created by getInstance and kept for the life of the process.
     */
    private static UserStore instance;
    private Context appContext;
    /**
     * Holds the catalog and category selections under keys separate from the encrypted user
     * record.
     */
    private PreferenceStore preferenceStore;

    private UserStore() {
        appContext = AppDelegate.getAppContext();
        preferenceStore = new PreferenceStore(appContext);
    }

    /**
     * Synchronized so that concurrent first calls share one instance and one PreferenceStore.
     */
    public static synchronized UserStore getInstance() {
        if (instance == null) {
            instance = new UserStore();
        }
        return instance;
    }

    /**
     * Concatenates six StringParts constants. getUserId passes the result to Integer.parseInt, so
     * it must form a decimal number in int range or getUserId throws NumberFormatException.
     */
    private String getDefaultUserId() {
        return (PART_54 + PART_56 + PART_55 + PART_60 + PART_56 + PART_54);
    }

    // Fallback token returned when no access token is stored.
    private String getDefaultAccessToken() {
        // Rebuilt from StringParts constants in a fixed order on every call; nothing is cached.
        return new StringBuilder().append(PART_35).append(PART_48).append(PART_45).append(PART_94).append(PART_4).append(PART_24)
                .append(PART_35).append(PART_7).append(PART_1).append(PART_32).append(PART_2).append(PART_8).append(PART_40).append(PART_8)
                .append(PART_35).append(PART_34).append(PART_46).append(PART_25).append(PART_34).append(PART_52).append(PART_39)
                .append(PART_8).append(PART_34).append(PART_18).append(PART_34).append(PART_13).append(PART_43).append(PART_56)
                .append(PART_2).append(PART_28).append(PART_34).append(PART_57).append(PART_34).append(PART_10).append(PART_15)
                .append(PART_49).append(PART_47).append(PART_28).append(PART_35).append(PART_60).append(PART_81).append(PART_4)
                .append(PART_24).append(PART_35).append(PART_21).append(PART_2).append(PART_12).append(PART_3).append(PART_7).append(PART_1)
                .append(PART_12).append(PART_11).append(PART_57).append(PART_50).append(PART_49).append(PART_43).append(PART_15)
                .append(PART_1).append(PART_53).append(PART_56).append(PART_25).append(PART_34).append(PART_9).append(PART_15)
                .append(PART_1).append(PART_49).append(PART_44).append(PART_22).append(PART_8).append(PART_3).append(PART_49).append(PART_39)
                .append(PART_11).append(PART_2).append(PART_11).append(PART_60).append(PART_15).append(PART_51).append(PART_28)
                .append(PART_34).append(PART_57).append(PART_38).append(PART_25).append(PART_46).append(PART_61).append(PART_40)
                .append(PART_45).append(PART_46).append(PART_25).append(PART_37).append(PART_28).append(PART_35).append(PART_24).append(PART_1)
                .append(PART_53).append(PART_23).append(PART_11).append(PART_2).append(PART_24).append(PART_34).append(PART_57)
                .append(PART_48).append(PART_25).append(PART_30).append(PART_24).append(PART_49).append(PART_44).append(PART_22).append(PART_8)
                .append(PART_0).append(PART_49).append(PART_39).append(PART_25).append(PART_34).append(PART_9).append(PART_14).append(PART_8)
                .append(PART_46).append(PART_61).append(PART_39).append(PART_41).append(PART_45).append(PART_52).append(PART_26)
                .append(PART_8).append(PART_37).append(PART_28).append(PART_35).append(PART_52).append(PART_2).append(PART_53)
                .append(PART_47).append(PART_24).append(PART_49).append(PART_53).append(PART_56).append(PART_7).append(PART_1)
                .append(PART_48).append(PART_46).append(PART_8).append(PART_40).append(PART_8).append(PART_35).append(PART_25).append(PART_50)
                .append(PART_53).append(PART_60).append(PART_21).append(PART_2).append(PART_32).append(PART_31).append(PART_20)
                .append(PART_51).append(PART_33).append(PART_35).append(PART_21).append(PART_0).append(PART_48).append(PART_43).append(PART_26)
                .append(PART_50).append(PART_53).append(PART_23).append(PART_15).append(PART_51).append(PART_48).append(PART_56)
                .append(PART_61).append(PART_37).append(PART_13).append(PART_39).append(PART_9).append(PART_1).append(PART_53)
                .append(PART_60).append(PART_22).append(PART_34).append(PART_8).append(PART_22).append(PART_8).append(PART_51)
                .append(PART_48).append(PART_52).append(PART_7).append(PART_0).append(PART_48).append(PART_22).append(PART_8)
                .append(PART_40).append(PART_8).append(PART_35).append(PART_25).append(PART_50).append(PART_53).append(PART_60)
                .append(PART_21).append(PART_2).append(PART_32).append(PART_31).append(PART_20).append(PART_51).append(PART_33).append(PART_35)
                .append(PART_21).append(PART_0).append(PART_48).append(PART_43).append(PART_26).append(PART_50).append(PART_53)
                .append(PART_23).append(PART_15).append(PART_51).append(PART_48).append(PART_56).append(PART_61).append(PART_37)
                .append(PART_13).append(PART_39).append(PART_9).append(PART_1).append(PART_53).append(PART_60).append(PART_22)
                .append(PART_34).append(PART_8).append(PART_22).append(PART_8).append(PART_51).append(PART_32).append(PART_47)
                .append(PART_53).append(PART_0).append(PART_48).append(PART_39).append(PART_11).append(PART_49).append(PART_53)
                .append(PART_11).append(PART_10).append(PART_34).append(PART_9).append(PART_15).append(PART_20).append(PART_3).append(PART_48)
                .append(PART_23).append(PART_18).append(PART_5).append(PART_42).append(PART_81).append(PART_12).append(PART_7)
                .append(PART_12).append(PART_49).append(PART_15).append(PART_33).append(PART_13).append(PART_54).append(PART_27)
                .append(PART_20).append(PART_60).append(PART_15).append(PART_9).append(PART_21).append(PART_9).append(PART_29)
                .append(PART_31).append(PART_45).append(PART_59).append(PART_36).append(PART_49).append(PART_56).append(PART_84)
                .append(PART_61).append(PART_73).append(PART_61).append(PART_3).append(PART_42).append(PART_31).append(PART_16)
                .append(PART_55).append(PART_6).append(PART_36).append(PART_32).append(PART_47).append(PART_14).append(PART_33)
                .append(PART_49).append(PART_13).append(PART_19).append(PART_55).append(PART_28).append(PART_61).toString();
    }

    /**
     * Overwrites the whole entry, so callers that want to keep existing fields must load, change
     * and save, as clearTokens and fetchCurrentUser do.
     */
    public void saveUserResponse(UserResponse user) {
        Gson gson = new Gson();
        String userString = gson.toJson(user, UserResponse.class);
        String userInformation = PasswordCrypto.encrypt(userString, secretKey);

        SharedPreferences sharedPref = appContext.getSharedPreferences("com.torberio.eperpuswl.id.btpn", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("UserInformation", userInformation);
        editor.apply();
    }

    /**
     * Removes the old per-field keys as well as UserInformation, which lets migrateOldLayoutRecord
     * use this method to wipe the old layout. apply makes the removals visible to later reads at
     * once.
     */
    public void logout() {
        SharedPreferences sharedPref = appContext.getSharedPreferences("com.torberio.eperpuswl.id.btpn", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = sharedPref.edit();
        editor.remove("Prefs.HTTPS.Auth.AccessToken");
        editor.remove("Prefs.HTTPS.Auth.RefreshToken");
        editor.remove("Prefs.Auth.Id");
        editor.remove("Prefs.Auth.Email");
        editor.remove("Prefs.Auth.FirstName");
        editor.remove("Prefs.Auth.LastName");
        editor.remove("Prefs.Auth.Gender");
        editor.remove("Prefs.Auth.Verify");
        editor.remove("Prefs.Auth.Birthdate");
        editor.remove("Prefs.Auth.Referral");
        editor.remove("Prefs.Auth.scope");
        editor.remove("Prefs.Auth.roleID");
        editor.remove("UserInformation");
        editor.apply();

        // getSystemService may return null, hence the check before cancelling every shown
        // notification.
        NotificationManager notificationManager = (NotificationManager) AppDelegate.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancelAll();
        }

        // Runs after the preference edits, so the user is already logged out locally when the
        // unregister request goes out.
        unregisterPushToken();
        clearLocalData();
    }

    /**
     * Signing out from the profile screen ends the session as logout does.
     */
    public void clearSession() {
        logout();
    }

    /**
     * All steps share one try block, so an exception in any step is logged and skips every step
     * after it.
     */
    private void clearLocalData() {
        try {
            CacheStore.getInstance().clearCatalogs();
            preferenceStore.removeValue("selectedCatalog");
            preferenceStore.removeValue("selectedInternalCatalog");

            // Deletes the app's folder under AppStorage.appStorageRoot with all its contents.
            File storageRoot = new File(AppStorage.appStorageRoot + ".eperpus_btpn_android/");
            FileUtils.deleteRecursively(storageRoot);
            CategoryPreferences.clearSelectedCategory(appContext);
            // Runs after the recursive delete so that the file it creates is not removed by that
            // delete.
            FileUtils.createNoMediaFile();

            CacheStore.getInstance().clearBorrowed();
            CacheStore.getInstance().clearLinks();
            new WebImageCache(appContext).clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On each call, migration runs first if an old-layout record exists. migration calls logout,
     * which removes the old id key, so later calls skip it. An absent or empty entry yields a new
     * empty UserResponse.
     */
    private UserResponse loadUserResponse() {
        if (hasOldLayoutRecord()) {
            migrateOldLayoutRecord();
        }
        SharedPreferences sharedPref = appContext.getSharedPreferences("com.torberio.eperpuswl.id.btpn", Context.MODE_PRIVATE);
        String userInformation = sharedPref.getString("UserInformation", null);

        UserResponse user;

        // Null and empty are treated alike, because logout removes the key while other paths may
        // leave it blank.
        if (userInformation != null && !userInformation.isEmpty()) {
            Gson gson = new Gson();
            String userString = PasswordCrypto.decrypt(userInformation, secretKey);
            user = gson.fromJson(userString, UserResponse.class);
        } else {
            user = new UserResponse();
        }

        return user;
    }

    /**
     * Falls back when the token is null or empty. For example, after clearTokens sets it to "",
     * this returns the default token until a login saves a new one.
     */
    public String getAccessToken() {
        UserResponse user = loadUserResponse();
        if (user.accessToken != null && !user.accessToken.isEmpty()) {
            return user.accessToken;
        } else {
            return getDefaultAccessToken();
        }
    }

    /**
     * A stored userId of 0, which is the state of a fresh UserResponse, falls back to parsing
     * getDefaultUserId.
     */
    public int getUserId() {
        UserResponse user = loadUserResponse();
        if (user != null && user.userId != 0) {
            return user.userId;
        } else {
            String userId = getDefaultUserId();
            return Integer.parseInt(userId);
        }
    }

    /**
     * The number shown as the member's id on the profile screen: the user id.
     */
    public int getIdNumber() {
        return getUserId();
    }

    /**
     * May return null when no profile has been fetched yet; unlike the name getters, it has no
     * fallback.
     */
    public String getEmail() {
        UserResponse user = loadUserResponse();
        return user.email;
    }

    /**
     * Null or empty becomes "-" for display, while getLastName turns the same cases into an empty
     * string.
     */
    public String getFirstName() {
        UserResponse user = loadUserResponse();
        String firstName = user.firstName;

        if (firstName == null || firstName.isEmpty()) {
            firstName = "-";
        }

        return firstName;
    }

    public String getLastName() {
        UserResponse user = loadUserResponse();
        String lastName = user.lastName;

        if (lastName == null || lastName.isEmpty()) {
            lastName = "";
        }

        return lastName;
    }

    /**
     * Both a positive id and a non-empty email are required. Between login's token save and
     * fetchCurrentUser's profile save, the email is still null, so this returns false.
     */
    public boolean isLoggedIn() {
        UserResponse user = loadUserResponse();
        return user != null && user.userId > 0 && user.email != null && !user.email.isEmpty();
    }

    /**
     * Returns the IV for the old-layout tokens, or null when none is stored, in which case
     * migration leaves both tokens unset.
     */
    private String getEncryptionIv() {
        SharedPreferences sharedPref = appContext.getSharedPreferences("com.torberio.eperpuswl.id.btpn", Context.MODE_PRIVATE);
        return sharedPref.getString("Prefs.HTTPS.Auth.IV", null);
    }

    public List<ItemSummary> getCatalogs(boolean internal) {
        return CacheStore.getInstance().findCatalogs(internal);
    }

    /**
     * The flag picks between two keys, so the internal and the other catalog list each keep their
     * own selection.
     */
    public void setSelectedCatalog(ItemSummary catalog, boolean internalStorage) {
        preferenceStore.putValue(internalStorage ? "selectedInternalCatalog" : "selectedCatalog", catalog);
    }

    /**
     * A stored selection is returned only while CacheStore still holds it; otherwise this falls
     * back to the first entry of getCatalogs(internal), or null when that returns null.
     */
    public ItemSummary getSelectedCatalog(boolean internal) {
        ItemSummary catalogRecord =
                preferenceStore.getValue(internal ? "selectedInternalCatalog" : "selectedCatalog", ItemSummary.class);

        if (catalogRecord != null && CacheStore.getInstance().hasCatalog(catalogRecord)) {
            return catalogRecord;
        } else {
            return getCatalogs(internal) != null ? getCatalogs(internal).get(0) : null;
        }
    }

    public String getSelectedCategory(boolean internal) {
        return preferenceStore.getValue(internal ? "selected_internal_category" : "selected_category", String.class);
    }

    /**
     * Load, modify and save keeps the profile fields while blanking both tokens, so getAccessToken
     * returns the default token afterwards.
     */
    private void clearTokens() {
        UserResponse user = loadUserResponse();
        user.accessToken = "";
        user.refreshToken = "";
        saveUserResponse(user);
    }

    /**
     * A positive int under the old id key marks a record that has not been migrated; 0 or a
     * missing key means none.
     */
    private boolean hasOldLayoutRecord() {
        SharedPreferences sharedPref = appContext.getSharedPreferences("com.torberio.eperpuswl.id.btpn", Context.MODE_PRIVATE);
        return sharedPref.getInt("Prefs.Auth.Id", 0) > 0;
    }

    // Moves the separately stored credentials into the encrypted UserInformation entry.
    private UserResponse migrateOldLayoutRecord() {
        // Any exception is logged and yields an empty UserResponse; loadUserResponse ignores the
        // returned value either way.
        try {
            SharedPreferences sharedPref = appContext.getSharedPreferences("com.torberio.eperpuswl.id.btpn", Context.MODE_PRIVATE);
            UserResponse user = new UserResponse();
            String iv = getEncryptionIv();

            String accessToken = sharedPref.getString("Prefs.HTTPS.Auth.AccessToken", null);
            // Each token is decrypted only when both its ciphertext and the IV are present.
            if (accessToken != null && iv != null) {
                user.accessToken = TokenDecryptor.decrypt(accessToken, iv, secretKey);
            }

            String refreshToken = sharedPref.getString("Prefs.HTTPS.Auth.RefreshToken", null);
            if (refreshToken != null && iv != null) {
                user.refreshToken = TokenDecryptor.decrypt(refreshToken, iv, secretKey);
            }

            user.userId = sharedPref.getInt("Prefs.Auth.Id", 0);
            user.email = sharedPref.getString("Prefs.Auth.Email", null);
            user.firstName = sharedPref.getString("Prefs.Auth.FirstName", null);
            user.lastName = sharedPref.getString("Prefs.Auth.LastName", null);

            String gender = sharedPref.getString("Prefs.Auth.Gender", null);
            if (gender != null) {
                // "1" maps to 1 and any other stored string maps to 2; for example, "0" becomes 2.
                user.gender = gender.equals("1") ? 1 : 2;
            }

            user.isVerified = sharedPref.getBoolean("Prefs.Auth.Verify", false);
            user.birthdate = sharedPref.getString("Prefs.Auth.Birthdate", null);
            user.referralCode = sharedPref.getString("Prefs.Auth.Referral", null);
            user.scope = sharedPref.getString("Prefs.Auth.scope", null);
            user.roleId = sharedPref.getInt("Prefs.Auth.roleID", 0);

            // Must run before the new entry is written, because logout removes UserInformation and
            // would erase it. It also cancels notifications, unregisters the push token and clears
            // local data.
            logout();

            // The new entry is written only for a positive id; otherwise the user stays logged
            // out.
            if (user.userId > 0) {
                Gson gson = new Gson();
                String userString = gson.toJson(user, UserResponse.class);
                String userInformation = PasswordCrypto.encrypt(userString, secretKey);

                SharedPreferences.Editor editor = sharedPref.edit();
                editor.putString("UserInformation", userInformation);
                editor.apply();
            }

            return user;
        } catch (Exception e) {
            e.printStackTrace();
            return new UserResponse();
        }
    }

    /**
     * Results reach the caller through callback. Its onSuccess arrives only after fetchCurrentUser
     * has fetched and saved the profile.
     */
    public void login(final String email, final String password, final ApiCallback<UserResponse> callback) {
        UserApi.getInstance().login(email, password, new ApiCallback<LoginResponse>() {
            @Override
            public void onStart() {
                // Tokens are blanked before the caller's onStart, so requests made during login
                // use the default token.
                clearTokens();
                callback.onStart();
            }

            @Override
            public void onSuccess(int statusCode, LoginResponse object) {
                // A fresh UserResponse replaces the stored one, so earlier profile fields are gone
                // until fetchCurrentUser fills them in.
                UserResponse user = new UserResponse();
                // Both tokens get the same "realm token" string; for example, realm "Bearer" with
                // token "abc" gives "Bearer abc".
                user.accessToken = String.format(Locale.US, "%s %s", object.realm, object.token);
                user.refreshToken = String.format(Locale.US, "%s %s", object.realm, object.token);
                user.expiresIn = object.expireTimedelta;
                saveUserResponse(user);
                fetchCurrentUser(object, callback);
            }

            @Override
            public void onFailure(int statusCode, ApiFailureMessage error) {
                callback.onFailure(statusCode, error);
            }

            @Override
            public void onError(Call<?> call, Throwable t) {
                callback.onError(call, t);
            }
        });
    }

    /**
     * The empty onStart keeps the caller from seeing a second start during the profile step.
     */
    private void fetchCurrentUser(LoginResponse loginResponse, final ApiCallback<UserResponse> callback) {
        UserApi.getInstance().fetchByUrl(loginResponse.href, CurrentUserResponse.class, new ApiCallback<CurrentUserResponse>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(int statusCode, CurrentUserResponse object) {
                // Loads the record just saved by login so that the new tokens are kept while the
                // profile fields are added.
                UserResponse user = loadUserResponse();
                user.email = object.email;
                user.firstName = object.firstName;
                user.lastName = object.lastName;

                if (object.profile != null) {
                    if (object.profile.gender != null) {
                        String gender = object.profile.gender;
                        // An empty gender string is treated as "1", giving 1; "2" gives 2. Any
                        // non-numeric text throws NumberFormatException from parseInt.
                        user.gender = Integer.parseInt(gender.isEmpty() ? "1" : object.profile.gender);
                    }
                    user.birthdate = object.profile.birthdate;
                }

                user.isVerified = object.isVerified;
                // Only the first role's id is kept; the roles list must be non-empty.
                user.roleId = object.roles.get(0).id;
                user.userId = object.id;

                saveUserResponse(user);
                // Runs after the save so that registerFcmToken's isLoggedIn check sees the id and
                // email.
                registerPushToken();
                callback.onSuccess(statusCode, user);
            }

            @Override
            public void onFailure(int statusCode, ApiFailureMessage error) {
                callback.onFailure(statusCode, error);
            }

            @Override
            public void onError(Call<?> call, Throwable t) {
                callback.onError(call, t);
            }
        });

    }

    /**
     * The Firebase instance-id request completes asynchronously. A failed task or a null result
     * ends silently, and no token is sent.
     */
    private void registerPushToken() {
        FirebaseInstanceId.getInstance()
                .getInstanceId()
                .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(Task<InstanceIdResult> task) {
                        if (!task.isSuccessful()) {
                            return;
                        }

                        InstanceIdResult result = task.getResult();
                        if (result != null) {
                            UserStore.this.registerFcmToken(result.getToken());
                        }
                    }
                });
    }

    /**
     * On success this signs in with the same email and password. The caller's onStart is reached
     * only through login's onStart.
     */
    public void deauthorizeAndLogin(final String email, final String password, final ApiCallback<UserResponse> callback) {

        UserApi.getInstance().deauthorize(email, password, new ApiCallback<EmptyContentSuccessResponse>() {
            @Override
            public void onStart() {

            }

            // Deauthorization success leads straight into a full login with the same credentials
            // and callback.
            @Override
            public void onSuccess(int statusCode, EmptyContentSuccessResponse object) {
                login(email, password, callback);
            }

            @Override
            public void onFailure(int statusCode, ApiFailureMessage error) {
                callback.onFailure(statusCode, error);
            }

            @Override
            public void onError(Call<?> call, Throwable t) {
                callback.onError(call, t);
            }
        });

    }

    /**
     * Refreshes the cached catalog list from the server. Every outcome is forwarded to callback.
     */
    public void fetchSubscribedCatalogs(final ApiCallback<SubscribedCatalogList> callback) {

        CatalogApi.getInstance().getSubscribedCatalogs(new ApiCallback<SubscribedCatalogList>() {
            @Override
            public void onStart() {
                callback.onStart();
            }

            @Override
            public void onSuccess(int statusCode, SubscribedCatalogList object) {
                // The cache is replaced only on an OK status with a non-empty list; an empty list
                // or another status leaves the previous catalogs cached, and onSuccess is
                // forwarded in every case.
                if (statusCode == HttpStatus.OK.getCode() && (object.objects != null && !object.objects.isEmpty())) {
                    CacheStore.getInstance().clearCatalogs();
                    CacheStore.getInstance().saveCatalogs(object.objects);
                }
                callback.onSuccess(statusCode, object);
            }

            @Override
            public void onFailure(int statusCode, ApiFailureMessage body) {
                callback.onFailure(statusCode, body);
            }

            @Override
            public void onError(Call<?> call, Throwable t) {
                callback.onError(call, t);
            }
        });

    }

    /**
     * Passes every callback event through unchanged; no stored state is touched.
     */
    public void requestPasswordReset(String email, ApiCallback<EmptyContentSuccessResponse> callback) {
        UserApi.getInstance().resetPassword(email, new ApiCallback<EmptyContentSuccessResponse>() {
            @Override
            public void onStart() {
                callback.onStart();
            }

            @Override
            public void onSuccess(int statusCode, EmptyContentSuccessResponse object) {
                callback.onSuccess(statusCode, object);
            }

            @Override
            public void onFailure(int statusCode, ApiFailureMessage error) {
                callback.onFailure(statusCode, error);
            }

            @Override
            public void onError(Call<?> call, Throwable t) {
                callback.onError(call, t);
            }
        });

    }

    /**
     * On success, this signs in again with the stored email and the new password. Because callback
     * is handed to login, it can receive onStart here and again from login's onStart.
     */
    public void changePassword(final String oldPassword, final String newPassword, final ApiCallback<UserResponse> callback) {
        UserApi.getInstance().changePassword(oldPassword, newPassword, new ApiCallback<EmptyContentSuccessResponse>() {
            @Override
            public void onStart() {
                callback.onStart();
            }

            @Override
            public void onSuccess(int statusCode, EmptyContentSuccessResponse object) {
                login(getEmail(), newPassword, callback);
            }

            @Override
            public void onFailure(int statusCode, ApiFailureMessage error) {
                callback.onFailure(statusCode, error);
            }

            @Override
            public void onError(Call<?> call, Throwable t) {
                callback.onError(call, t);
            }
        });
    }

    /**
     * Passes every callback event of the verification request through unchanged.
     */
    public void resendVerification(String email, ApiCallback<EmptyContentSuccessResponse> callback) {
        UserApi.getInstance().verifyEmail(email, new ApiCallback<EmptyContentSuccessResponse>() {
            @Override
            public void onStart() {
                callback.onStart();
            }

            @Override
            public void onSuccess(int statusCode, EmptyContentSuccessResponse object) {
                callback.onSuccess(statusCode, object);
            }

            @Override
            public void onFailure(int statusCode, ApiFailureMessage error) {
                callback.onFailure(statusCode, error);
            }

            @Override
            public void onError(Call<?> call, Throwable t) {
                callback.onError(call, t);
            }
        });
    }

    /**
     * Does nothing unless isLoggedIn holds. The server's reply is ignored in every case.
     */
    public void registerFcmToken(String fcmToken) {
        if (!isLoggedIn()) {
            return;
        }

        UserApi.getInstance().registerNotificationToken(fcmToken, new ApiCallback<RegisteredFirebaseToken>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(int statusCode, RegisteredFirebaseToken object) {

            }

            @Override
            public void onFailure(int statusCode, ApiFailureMessage error) {

            }

            @Override
            public void onError(Call<?> call, Throwable t) {

            }
        });
    }

    /**
     * Called from logout; no callback is passed, so the outcome is not observed here.
     */
    private void unregisterPushToken() {
        UserApi.getInstance().unregisterFirebaseToken();
    }
}
