/*
 * Obtains a server-issued id for this device and reads it back. registerDeviceIfNeeded checks the
 * stored preference entry. When that entry is empty, registerDevice sends the IMEI, Android ID and
 * model through UserApi, and the success callback encrypts the returned id with the inherited
 * secretKey and writes it. getUniqueDeviceId reverses this, decrypting with the key saved beside
 * the id. The hardware getters read the static context, while the preference helpers fetch the
 * application context on each call.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;

import com.torberio.scoop.application.AppDelegate;
import com.torberio.scoop.model.Device;
import com.torberio.scoop.model.util.ApiFailureMessage;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Registers the device with the server once. The returned unique id is stored encrypted under
 * "unique_device_data" as JSON with "unique_id" and "key". appContext is static but set only by
 * the constructor, so getInstance must run before the static getters.
 */
public class DeviceRegistrar extends AppStrings {

    /**
     * Read by getImei and getAndroidId; assigned when the single instance is constructed through
     * getInstance.
     */
    private static Context appContext;
    private static DeviceRegistrar instance;

    private DeviceRegistrar() {
        appContext = AppDelegate.getAppContext();
    }

    /**
     * Synchronized so that concurrent first calls create one instance and set appContext once.
     */
    public static synchronized DeviceRegistrar getInstance() {
        if (instance == null) {
            instance = new DeviceRegistrar();
        }
        return instance;
    }

    /**
     * Returns an empty string when no entry is stored or the stored text is not JSON with both
     * fields. It goes through the preference helpers, not appContext, so it works before
     * getInstance.
     */
    public static String getUniqueDeviceId() {
        String uniqueDeviceId = "";
        if (hasStoredDeviceData()) {
            try {
                JSONObject deviceDataJson = new JSONObject(getStoredDeviceData());
                // Carriage returns and line feeds are stripped from both values so that line
                // breaks in the stored text never reach decrypt.
                String storedUniqueId = deviceDataJson.getString("unique_id").replaceAll("\\r|\\n", "");
                String storedKey = deviceDataJson.getString("key").replaceAll("\\r|\\n", "");

                uniqueDeviceId = PasswordCrypto.decrypt(storedUniqueId, storedKey);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        return uniqueDeviceId;
    }

    @SuppressWarnings("deprecation")
    public static String getImei() {
        // Without READ_PHONE_STATE, the IMEI is reported as an empty string and registration still
        // proceeds.
        boolean hasPermission = ContextCompat.checkSelfPermission(appContext, Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED;

        if (hasPermission) {
            TelephonyManager tm = (TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE);
            return tm.getDeviceId();
        } else {
            return "";
        }
    }

    public static String getAndroidId() {
        return Settings.Secure.getString(appContext.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    private static String getStoredDeviceData() {
        SharedPreferences sharedPref = AppDelegate.getAppContext().getSharedPreferences("com.torberio.eperpuswl.id.btpn", Context.MODE_PRIVATE);
        return sharedPref.getString("unique_device_data", "");
    }

    private static boolean hasStoredDeviceData() {
        SharedPreferences sharedPref = AppDelegate.getAppContext().getSharedPreferences("com.torberio.eperpuswl.id.btpn", Context.MODE_PRIVATE);
        // A missing entry reads as the empty default, so missing and empty both count as not
        // registered.
        return !sharedPref.getString("unique_device_data", "").isEmpty();
    }

    /**
     * The entry is written only in the asynchronous success callback, so a second call before the
     * response arrives finds nothing stored and registers again.
     */
    public void registerDeviceIfNeeded() {
        if (!hasStoredDeviceData()) {
            registerDevice();
        }
    }

    private void registerDevice() {
        Device device = new Device();
        device.deviceImei = getImei();
        device.deviceMid = getAndroidId();
        device.deviceModel = getDeviceModel();

        UserApi.getInstance().registerDevice(device, new ApiCallback<Device>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(int statusCode, Device object) {
                saveDeviceData(object.uniqueId);
            }

            // Failure and error leave storage empty, so the next registerDeviceIfNeeded call tries
            // again.
            @Override
            public void onFailure(int statusCode, ApiFailureMessage error) {

            }

            @Override
            public void onError(Call<?> call, Throwable t) {

            }
        });

    }

    private void saveDeviceData(String uniqueId) {
        // The id is encrypted with secretKey from AppStrings, and that same key is stored beside
        // it for getUniqueDeviceId to pass to decrypt.
        uniqueId = PasswordCrypto.encrypt(uniqueId, secretKey);
        SharedPreferences sharedPref = AppDelegate.getAppContext().getSharedPreferences("com.torberio.eperpuswl.id.btpn", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();

        JSONObject json = new JSONObject();
        // If a put throws, the exception is only logged and the partly built JSON is still saved.
        try {
            json.put("unique_id", uniqueId);
            json.put("key", secretKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
        editor.putString("unique_device_data", json.toString());
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // hasStoredDeviceData sees the entry immediately.
        editor.apply();
    }


}
