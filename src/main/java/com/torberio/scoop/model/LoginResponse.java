/*
 * Gson model with snake_case keys; expireTimedelta is an int, so it stays 0 when its key is
 * absent.
 */
package com.torberio.scoop.model;

import com.google.gson.annotations.SerializedName;

/**
 * Login result: the token with its realm, its lifetime and the current user's link.
 */
public class LoginResponse {
    @SerializedName("realm")
    public String realm;

    @SerializedName("token")
    public String token;

    @SerializedName("expire_timedelta")
    public int expireTimedelta;

    @SerializedName("href")
    public String href;
}
