/*
 * Gson model with a single string, read from the device_register_key key.
 */
package com.torberio.scoop.model.firebase;

import com.google.gson.annotations.SerializedName;

public class RegisteredFirebaseToken {
    @SerializedName("device_register_key")
    public String deviceRegisterKey;
}
