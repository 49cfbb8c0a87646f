/*
 * Immutable profile block nested in a registration request, serialized by Gson under birthdate,
 * gender and origin_device_model. Only the device model is required at construction; birth date
 * and gender may be null. Equality, hashing and printing cover all three fields, which lets
 * RegisterParams compare requests by profile content.
 */
package com.torberio.scoop.model.request;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class RegisterProfile {
    @SerializedName("birthdate")
    private final String birthDate;
    @SerializedName("gender")
    private final String gender;
    @SerializedName("origin_device_model")
    private final String deviceModel;

    public RegisterProfile(String birthDate,
                           String gender,
                           String deviceModel)
    {
        // Throws before any field is set if deviceModel is null.
        Intrinsics.checkNotNullParameter(deviceModel, "deviceModel");
        this.birthDate = birthDate;
        this.gender = gender;
        this.deviceModel = deviceModel;
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof RegisterProfile) {
                RegisterProfile other = (RegisterProfile)o;
                if (Intrinsics.areEqual(this.birthDate, other.birthDate) && Intrinsics.areEqual(this.gender, other.gender) && Intrinsics.areEqual(this.deviceModel, other.deviceModel)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        String text = this.birthDate;
        // Example: field hashes of 1, 2 and 3 give (1*31 + 2)*31 + 3 = 1026.
        int result = (text != null ? text.hashCode() : 0) * 31;
        text = this.gender;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.deviceModel;
        return result + (text != null ? text.hashCode() : 0);
    }

    public String toString() {
        return "RegisterProfile(birthDate=" + this.birthDate + ", gender=" + this.gender + ", deviceModel=" + this.deviceModel + ")";
    }
}
