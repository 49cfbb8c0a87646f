/*
 * Gson request body that carries the old and new passwords under snake_case keys.
 */
package com.torberio.scoop.model.request;

import com.google.gson.annotations.SerializedName;

public class ChangePassword {
    @SerializedName("old_password")
    public String oldPassword;

    @SerializedName("new_password")
    public String newPassword;
}
