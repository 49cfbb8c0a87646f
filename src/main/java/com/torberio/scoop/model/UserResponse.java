/*
 * Gson model of the signed-in user, holding the tokens, their lifetime and the profile fields
 * under snake_case keys.
 */
package com.torberio.scoop.model;

import com.google.gson.annotations.SerializedName;

/**
 * The signed-in user as kept on the device.
 */
public class UserResponse {
    @SerializedName("access_token")
    public String accessToken;

    @SerializedName("refresh_token")
    public String refreshToken;

    @SerializedName("expires_in")
    public int expiresIn;

    /**
     * userId is an int, as is roleId, so a missing key reads as 0 rather than null.
     */
    @SerializedName("user_id")
    public int userId;

    @SerializedName("email")
    public String email;

    @SerializedName("first_name")
    public String firstName;

    @SerializedName("last_name")
    public String lastName;

    /**
     * gender is numeric here, unlike the string gender in CurrentUserResponse.Profile.
     */
    @SerializedName("gender")
    public int gender;

    @SerializedName("is_verified")
    public boolean isVerified;

    @SerializedName("birthdate")
    public String birthdate;

    @SerializedName("referral_code")
    public String referralCode;

    @SerializedName("scope")
    public String scope;

    @SerializedName("role_id")
    public int roleId;
}
