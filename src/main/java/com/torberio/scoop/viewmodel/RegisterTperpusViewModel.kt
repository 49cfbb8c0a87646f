/*
 * Collects registration input in LiveData fields, validates it and submits it to apiService. The
 * prefix list is loaded on ON_CREATE into listPrefixTelkomsel, and selectedPrefix turns a chosen
 * position into prefixPhoneNumber. submitData reports each invalid field through its own error
 * LiveData and calls sendData only when validateFormIsComplete passes and isAgree is true.
 * sendData builds RegisterParams and reports the outcome through isLoading, requestState or
 * errorRegisterMessage.
 */
package com.torberio.scoop.viewmodel

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.OnLifecycleEvent
import android.text.TextUtils
import com.torberio.eperpuswl.id.btpn.R
import com.torberio.scoop.model.RequestState
import com.torberio.scoop.model.request.RegisterParams
import com.torberio.scoop.model.request.RegisterProfile
import kotlinx.coroutines.launch
import unnamed.ApiResult
import unnamed.ApiService
import unnamed.AppStrings
import unnamed.PasswordCrypto
import unnamed.DeviceRegistrar
import unnamed.await
import unnamed.isValidEmail

class RegisterTperpusViewModel(
  val apiService: ApiService
) : BaseViewModel() {
  val prefixPhoneNumber = MutableLiveData<String>()
  val phoneNumberField = MutableLiveData<String>()
  val nameField = MutableLiveData<String>()
  val emailField = MutableLiveData<String>()
  val passwordField = MutableLiveData<String>()
  /**
   * Only the value true counts as agreement; null or false sends submitData to disagreeTermState
   * instead.
   */
  val isAgree = MutableLiveData<Boolean>()
  val listPrefixTelkomsel = MutableLiveData<ArrayList<String>>()
  val disagreeTermState = MutableLiveData<Boolean>()

  val emailErrorResource = MutableLiveData<Int>()
  val passwordErrorResource = MutableLiveData<Int>()
  val nameErrorEmpty = MutableLiveData<Boolean>()
  val phoneNumberErrorResource = MutableLiveData<Int>()
  val errorRegisterMessage = MutableLiveData<String>()

  /**
   * Runs only once this object is added as an observer of a lifecycle; the annotation alone does
   * nothing.
   */
  @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
  fun getTelkomselPrefix() {
    launch {
      isLoading.postValue(true)
      val response = apiService.getTelkomselPrefix().await()
      when (response) {
        is ApiResult.Success -> {
          isLoading.postValue(false)
          listPrefixTelkomsel.postValue(response.data.listPrefix)
        }
        else -> {
          setOnError(response)
        }
      }
    }
  }

  /**
   * Each block checks emptiness before format, so an empty email reports the empty-email message
   * rather than the invalid one, and a field gets at most one error per call.
   */
  fun submitData() {
    if (!emailField.value.isNullOrEmpty()) {
      if (!emailField.value.isValidEmail()) {
        emailErrorResource.value = R.string.eperpus_message_email_not_valid
      }
    } else {
      emailErrorResource.value = R.string.eperpus_message_empty_email
    }

    if (!passwordField.value.isNullOrBlank()) {
      if (!passwordIsValid()) {
        passwordErrorResource.value = R.string.eperpus_message_error_minimum_characters
      }
    } else {
      passwordErrorResource.value = R.string.eperpus_message_empty_password
    }

    if (!phoneNumberField.value.isNullOrBlank()) {
      if (!phoneNumberIsValid()) {
        phoneNumberErrorResource.value = R.string.eperpus_message_error_minimum_characters
      }
    } else {
      phoneNumberErrorResource.value = R.string.eperpus_error_phone_number
    }


    nameErrorEmpty.value = nameField.value.isNullOrBlank()
    // The prefix is checked only inside validateFormIsComplete, so a missing prefix stops
    // submission without setting any error field.
    if (validateFormIsComplete()) {
      if (isAgree.value == true) {
        sendData()
      } else {
        disagreeTermState.value = true
      }
    }
  }

  private fun sendData() = launch {
    val name = nameField.value ?: return@launch
    val nameSplitter = name.split(Regex(" ")).toMutableList()

    // sendData runs only after validateFormIsComplete, so both parts are non-blank here, e.g.
    // prefix "0811" and number "234567" give "0811234567".
    val fullPhoneNumber = "${prefixPhoneNumber.value}${phoneNumberField.value}"

    // The last word is the last name, the remaining words form the first name
    val firstName: String
    val lastName: String
    // Splitting is on single spaces: "Ann Marie Lee" gives "Ann Marie" and "Lee", "Ann" gives
    // "Ann" and "". A trailing space leaves an empty last word, so "Ann " gives "Ann" and "".
    if (nameSplitter.size > 1) {
      lastName = nameSplitter[nameSplitter.lastIndex]
      nameSplitter.removeAt(nameSplitter.lastIndex)
      firstName = TextUtils.join(" ", nameSplitter)
    } else {
      lastName = ""
      firstName = name
    }


    val registerProfile = RegisterProfile(
        null,
        null,
        DeviceRegistrar.getDeviceModel()
    )

    // The email is passed twice, and the password goes through PasswordCrypto.encrypt with
    // AppStrings.buildSecondaryName() before it is sent.
    val registerParams = RegisterParams(
        firstName,
        lastName,
        fullPhoneNumber,
        emailField.value,
        registerProfile,
        emailField.value,
        PasswordCrypto.encrypt(passwordField.value, AppStrings.buildSecondaryName()),
        true,
        100
    )
    isLoading.postValue(true)
    val response = apiService.registerUser(registerParams).await()
    when (response) {
      is ApiResult.Success -> {
        isLoading.postValue(false)
        requestState.postValue(RequestState.RESPONSE_SUCCESS)
      }
      is ApiResult.Error -> {
        isLoading.postValue(false)
        // Only a 400 reply reads the raw error body from the call and turns it through
        // generateApiFailureMessage into the user message.
        if (response.failure.code == 400) {
          val errorBody = response.call
              .response()
              .errorBody()
              ?.string()
          errorRegisterMessage.postValue(generateApiFailureMessage(errorBody).userMessage)
        }
      }
      else -> setOnError(response)
    }
  }

  private fun validateFormIsComplete(): Boolean {
    if (emailField.value.isValidEmail()) {
      if (passwordIsValid()) {
        if (nameField.value?.isNotBlank() == true) {
          if (prefixPhoneNumber.value?.isNotBlank() == true) {
            if (phoneNumberIsValid()) {
              return true
            }
          }
        }
      }
    }
    return false
  }

  /**
   * Position 0 clears the prefix; any other position maps to the entry one below it, e.g. position
   * 3 picks index 2. If the list has not loaded yet, the prefix becomes null.
   */
  fun selectedPrefix(position: Int) {
    prefixPhoneNumber.value = if (position != 0) {
      listPrefixTelkomsel.value?.get(position - 1)
    } else null
  }


  /**
   * Requires more than five characters, so six is the minimum; a value made only of spaces fails
   * even when it is long enough.
   */
  private fun passwordIsValid(): Boolean =
      passwordField.value?.isNotBlank() == true && passwordField.value!!.length > 5

  private fun phoneNumberIsValid(): Boolean =
      phoneNumberField.value?.isNotBlank() == true && phoneNumberField.value!!.length > 5
}
