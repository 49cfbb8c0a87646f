/*
 * Holds a sign-up form as LiveData, checks it and submits it as a new user account. The view
 * writes name, email, password and the agreement flag through the getters, while setGender and
 * setBirthDate turn picker input into stored strings. validateForm posts per-field error values
 * and calls submitRegistration only when every field passes and the terms are accepted.
 * submitRegistration sends the fields as Gson JSON through UserApi, and its callback drives
 * isLoading, requestState and errorMessage.
 */
package com.torberio.scoop.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.text.TextUtils;

import com.torberio.eperpuswl.id.btpn.R;
import com.torberio.scoop.model.CurrentUserResponse;
import com.torberio.scoop.model.RequestState;
import com.torberio.scoop.model.request.RegisterParams;
import com.torberio.scoop.model.request.RegisterProfile;
import com.torberio.scoop.model.util.ApiFailureMessage;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import unnamed.ApiCallback;
import unnamed.AppStrings;
import unnamed.AppUtilsKt;
import unnamed.DeviceRegistrar;
import unnamed.Gender;
import kotlin.collections.CollectionsKt;
import unnamed.PasswordCrypto;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import unnamed.UserApi;

public final class RegisterViewModel extends ViewModel {
    /**
     * Gender and birth date have no getters and change only through setGender and setBirthDate.
     */
    private final MutableLiveData<String> nameField = new MutableLiveData();
    private final MutableLiveData<String> emailField = new MutableLiveData();
    private final MutableLiveData<String> passwordField = new MutableLiveData();
    private final MutableLiveData<String> genderField = new MutableLiveData();
    private final MutableLiveData<String> birthDateField = new MutableLiveData();
    private final MutableLiveData<Boolean> isAgree = new MutableLiveData();
    /**
     * Email and password errors carry a string resource id to show, while name and birthday errors
     * are true/false empty flags.
     */
    private final MutableLiveData<Integer> emailErrorResource = new MutableLiveData();
    private final MutableLiveData<Integer> passwordErrorResource = new MutableLiveData();
    private final MutableLiveData<Boolean> nameErrorEmpty = new MutableLiveData();
    private final MutableLiveData<Boolean> birthdayErrorEmpty = new MutableLiveData();
    /**
     * isLoading is true from onStart until any completion callback, and requestState tells
     * success, server failure and call error apart.
     */
    private final MutableLiveData<Boolean> isLoading = new MutableLiveData();
    private final MutableLiveData<Boolean> disagreeTermState = new MutableLiveData();
    private final MutableLiveData<String> errorMessage = new MutableLiveData();
    private final MutableLiveData<RequestState> requestState = new MutableLiveData();

    public final MutableLiveData<String> getNameField() {
        return this.nameField;
    }

    public final MutableLiveData<String> getEmailField() {
        return this.emailField;
    }

    public final MutableLiveData<String> getPasswordField() {
        return this.passwordField;
    }

    public final MutableLiveData<Boolean> getIsAgree() {
        return this.isAgree;
    }

    public final MutableLiveData<Integer> getEmailErrorResource() {
        return this.emailErrorResource;
    }

    public final MutableLiveData<Integer> getPasswordErrorResource() {
        return this.passwordErrorResource;
    }

    public final MutableLiveData<Boolean> getNameErrorEmpty() {
        return this.nameErrorEmpty;
    }

    public final MutableLiveData<Boolean> getBirthdayErrorEmpty() {
        return this.birthdayErrorEmpty;
    }

    public final MutableLiveData<Boolean> getIsLoading() {
        return this.isLoading;
    }

    public final MutableLiveData<Boolean> getDisagreeTermState() {
        return this.disagreeTermState;
    }

    public final MutableLiveData<String> getErrorMessage() {
        return this.errorMessage;
    }

    public final MutableLiveData<RequestState> getRequestState() {
        return this.requestState;
    }

    /**
     * Checks email, password, name and birth date in that order, posting an error for each, then
     * continues only if isFormValid passes. Example: an empty email and password "abc" post the
     * empty-email and minimum-characters errors and return before the agreement check.
     */
    public final void validateForm() {
        String emailValue = this.emailField.getValue();
        // Empty and malformed email get different messages, and the format check runs only on a
        // non-empty value.
        if (emailValue == null || emailValue.length() == 0) {
            this.emailErrorResource.setValue(R.string.eperpus_message_empty_email);
        } else if (!AppUtilsKt.isValidEmail(this.emailField.getValue())) {
            this.emailErrorResource.setValue(R.string.eperpus_message_email_not_valid);
        }

        String passwordValue = this.passwordField.getValue();
        if (passwordValue == null || passwordValue.length() == 0) {
            this.passwordErrorResource.setValue(R.string.eperpus_message_empty_password);
        } else if (!this.isPasswordValid()) {
            this.passwordErrorResource.setValue(R.string.eperpus_message_error_minimum_characters);
        }

        String nameValue = nameField.getValue();
        // Blank counts as empty, so a name of only spaces sets the flag to true.
        this.nameErrorEmpty.setValue(nameValue == null || StringsKt.isBlank(nameValue));
        String birthDateValue = birthDateField.getValue();
        this.birthdayErrorEmpty.setValue(birthDateValue == null || StringsKt.isBlank(birthDateValue));

        // isFormValid re-checks each field and also requires a gender value, which validateForm
        // does not flag on its own.
        if (!isFormValid()) {
            return;
        }

        Boolean agreeValue = isAgree.getValue();
        // A null agreement counts as not agreed, so submission needs isAgree set to true;
        // otherwise disagreeTermState is raised for the view.
        if (agreeValue != null && agreeValue.booleanValue()) {
            submitRegistration();
        } else {
            disagreeTermState.setValue(true);
        }
    }

    /**
     * Applies the same rules as validateForm plus the gender requirement, but posts nothing.
     */
    private final boolean isFormValid() {
        if (AppUtilsKt.isValidEmail(emailField.getValue()) && isPasswordValid()) {
            String nameValue = nameField.getValue();
            if (nameValue != null && !StringsKt.isBlank(nameValue)) {
                String birthDateValue = birthDateField.getValue();
                if (birthDateValue != null && !StringsKt.isBlank(birthDateValue)) {
                    String genderValue = genderField.getValue();
                    return genderValue != null && !StringsKt.isBlank(genderValue);
                }
            }
        }
        return false;
    }

    private final boolean isPasswordValid() {
        String password = passwordField.getValue();
        // Requires a non-blank value longer than five characters: "abcdef" passes at length 6,
        // "abcde" fails at 5, and six spaces fail as blank.
        return password != null && !StringsKt.isBlank(password) && password.length() > 5;
    }

    /**
     * index is a position in Gender.values() and must follow the enum's declaration order; an
     * index outside 0 to values().length - 1 throws ArrayIndexOutOfBoundsException. The stored
     * value is the gender's numeric code as a string, not the index.
     */
    public final void setGender(int index) {
        Gender[] genders = Gender.values();
        int code = genders[index].getCode();
        genderField.setValue(String.valueOf(code));
    }

    private final void submitRegistration() {
        String name = nameField.getValue();
        // A null name ends the submission with no request and no state change.
        if (name == null) return;

        // The last word becomes the last name, the remaining words the first name.
        List<String> nameSplitter = new Regex(" ").split(name, 0);
        List<String> mutableNameSplitter = CollectionsKt.toMutableList(nameSplitter);

        String lastName;
        // Example: "Alpha Beta Gamma" gives last name "Gamma" and first name "Alpha Beta"; a
        // single word such as "Alpha" stays the first name with an empty last name.
        if (mutableNameSplitter.size() > 1) {
            lastName = mutableNameSplitter.get(CollectionsKt.getLastIndex(mutableNameSplitter));
            mutableNameSplitter.remove(CollectionsKt.getLastIndex(mutableNameSplitter));
            name = TextUtils.join(" ", mutableNameSplitter);
        } else {
            lastName = "";
        }

        String birthDate = birthDateField.getValue();
        String gender = genderField.getValue();
        String deviceModel = DeviceRegistrar.getDeviceModel();
        RegisterProfile profile = new RegisterProfile(birthDate, gender, deviceModel);

        String email = emailField.getValue();
        // The email doubles as the username.
        String username = emailField.getValue();
        // Only the encrypted password goes into the request, with AppStrings.buildSecondaryName()
        // passed as the second argument to PasswordCrypto.encrypt.
        String encryptedPassword = PasswordCrypto.encrypt(passwordField.getValue(), AppStrings.buildSecondaryName());

        RegisterParams registerParams = new RegisterParams(name, lastName, null, username,
                profile, email, encryptedPassword, true, 100);

        // onStart turns loading on, and each of the three completion callbacks turns it off before
        // recording its own request state.
        ApiCallback<CurrentUserResponse> callback = new ApiCallback<CurrentUserResponse>() {
            @Override
            public void onSuccess(int statusCode, CurrentUserResponse response) {
                RegisterViewModel.this.getIsLoading().setValue(false);
                RegisterViewModel.this.getRequestState().setValue(RequestState.RESPONSE_SUCCESS);
            }

            @Override
            public void onFailure(int statusCode, ApiFailureMessage message) {
                // A server failure exposes the message's userMessage, or null when no message came
                // back, through errorMessage.
                RegisterViewModel.this.getIsLoading().setValue(false);
                RegisterViewModel.this.getRequestState().setValue(RequestState.RESPONSE_FAILURE);
                MutableLiveData<String> errorLiveData = RegisterViewModel.this.getErrorMessage();
                String userMessage;
                if (message != null) {
                    userMessage = message.userMessage;
                } else {
                    userMessage = null;
                }

                errorLiveData.setValue(userMessage);
            }

            @Override
            public void onError(Call<?> call, Throwable t) {
                RegisterViewModel.this.getIsLoading().setValue(false);
                // onError sets the separate FAILURE state and leaves errorMessage unchanged.
                RegisterViewModel.this.getRequestState().setValue(RequestState.FAILURE);
            }

            @Override
            public void onStart() {
                RegisterViewModel.this.getIsLoading().setValue(true);
            }
        };
        UserApi api = UserApi.getInstance();
        Gson gson = new Gson();
        String json = gson.toJson(registerParams);
        api.createUser(json, callback);
    }

    /**
     * Stores text such as "05 Mar 1990" with English month abbreviations whatever the device
     * locale; any exception while formatting is printed and the field keeps its previous value.
     */
    public final void setBirthDate(Date date) {
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
            birthDateField.setValue(formatter.format(date));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
