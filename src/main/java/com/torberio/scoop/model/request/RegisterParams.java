/*
 * Immutable registration request body that Gson writes under the snake_case keys in its
 * annotations. It bundles name, phone, username, a nested RegisterProfile, credentials, an
 * age-restricted content flag and an origin client id. Only the profile is null-checked at
 * construction, so any of the strings may be null. equals, hashCode and toString cover all nine
 * fields in declaration order.
 */
package com.torberio.scoop.model.request;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class RegisterParams {
    @SerializedName("first_name")
    private final String firstName;
    @SerializedName("last_name")
    private final String lastName;
    @SerializedName("phone_number")
    private final String phoneNumber;
    @SerializedName("username")
    private final String userName;
    @SerializedName("profile")
    private final RegisterProfile profile;
    @SerializedName("email")
    private final String email;
    @SerializedName("password")
    private final String password;
    @SerializedName("allow_age_restricted_content")
    private final boolean allowRestrictedContent;
    @SerializedName("origin_client_id")
    private final int originClientId;

    public RegisterParams(String firstName,
                          String lastName,
                          String phoneNumber,
                          String userName,
                          RegisterProfile profile,
                          String email,
                          String password,
                          boolean allowRestrictedContent,
                          int originClientId)
    {
        // Throws before any field is assigned if profile is null, so no partly built object
        // escapes.
        Intrinsics.checkNotNullParameter(profile, "profile");
        this.firstName = firstName;
        this.lastName = lastName;
        this.phoneNumber = phoneNumber;
        this.userName = userName;
        this.profile = profile;
        this.email = email;
        this.password = password;
        this.allowRestrictedContent = allowRestrictedContent;
        this.originClientId = originClientId;
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof RegisterParams) {
                RegisterParams other = (RegisterParams)o;
                // The strings and the profile are compared with null-safe equality, and the flag
                // and the id with ==. Profile equality uses RegisterProfile.equals, so two
                // requests holding distinct but equal profiles match.
                if (Intrinsics.areEqual(this.firstName, other.firstName) && Intrinsics.areEqual(this.lastName, other.lastName) && Intrinsics.areEqual(this.phoneNumber, other.phoneNumber) && Intrinsics.areEqual(this.userName, other.userName) && Intrinsics.areEqual(this.profile, other.profile) && Intrinsics.areEqual(this.email, other.email) && Intrinsics.areEqual(this.password, other.password) && this.allowRestrictedContent == other.allowRestrictedContent && this.originClientId == other.originClientId) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        String text = this.firstName;
        // Each step multiplies the running total by 31 before adding the next field's hash, with
        // null counting as 0. Example: if only firstName is set, with hash 1, and the flag is
        // false and the id is 0, the result is 1 multiplied by 31 eight times, which exceeds int
        // range and wraps.
        int result = (text != null ? text.hashCode() : 0) * 31;
        text = this.lastName;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.phoneNumber;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.userName;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        RegisterProfile profile = this.profile;
        result = (result + (profile != null ? profile.hashCode() : 0)) * 31;
        text = this.email;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.password;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        // true adds 1 and false adds 0.
        int allowRestricted = this.allowRestrictedContent ? 1 : 0;

        // The id is added last with no further multiply, so two requests that differ only by 1 in
        // the id get hashes that differ by 1.
        return (result + allowRestricted) * 31 + this.originClientId;
    }

    public String toString() {
        // Prints every field's value, with the nested profile printed by its own toString.
        return "RegisterParams(firstName=" + this.firstName + ", lastName=" + this.lastName + ", phoneNumber=" + this.phoneNumber + ", userName=" + this.userName + ", profile=" + this.profile + ", email=" + this.email + ", password=" + this.password + ", allowRestrictedContent=" + this.allowRestrictedContent + ", originClientId=" + this.originClientId + ")";
    }
}
