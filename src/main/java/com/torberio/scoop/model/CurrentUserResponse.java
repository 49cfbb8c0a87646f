/*
 * Gson model of the current user, with a nested profile and a list of roles that carry only an id.
 */
package com.torberio.scoop.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CurrentUserResponse {
    @SerializedName("id")
    public int id;

    @SerializedName("email")
    public String email;

    @SerializedName("first_name")
    public String firstName;

    @SerializedName("last_name")
    public String lastName;

    @SerializedName("profile")
    public Profile profile;

    /**
     * Gson leaves this false when the key is absent from the JSON.
     */
    @SerializedName("is_verified")
    public boolean isVerified;

    @SerializedName("roles")
    public List<Role> roles;

    public static class Profile {
        @SerializedName("gender")
        public String gender;

        /**
         * birthdate stays a raw string, and nothing here parses it.
         */
        @SerializedName("birthdate")
        public String birthdate;
    }

    public static class Role {
        @SerializedName("id")
        public int id;
    }
}
