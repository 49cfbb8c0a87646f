/*
 * Gson model whose four string fields map to snake_case keys; any key the JSON omits leaves its
 * field null.
 */
package com.torberio.scoop.model;

import com.google.gson.annotations.SerializedName;

/**
 * Device registration: sent with the device identifiers, returned with the server's unique id.
 */
public class Device {
    @SerializedName("device_imei")
    public String deviceImei;

    @SerializedName("device_mid")
    public String deviceMid;

    @SerializedName("device_model")
    public String deviceModel;

    @SerializedName("unique_id")
    public String uniqueId;
}
