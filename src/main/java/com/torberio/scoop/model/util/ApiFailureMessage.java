/*
 * Gson model of an API error body, plus a constructor that fills one from a Retrofit response's
 * status line. In that case status and errorCode both get the HTTP code, and both messages get its
 * reason phrase.
 */
package com.torberio.scoop.model.util;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import retrofit2.Response;

import okhttp3.ResponseBody;

public class ApiFailureMessage  {

    @SerializedName("user_message")
    @Expose
    public String userMessage = "";

    /**
     * With Gson limited to Expose fields, this is written out but never read from JSON.
     */
    @Expose(deserialize = false)
    @SerializedName("developer_message")
    public String developerMessage;

    @Expose
    @SerializedName("error_code")
    public int errorCode;

    @Expose
    public int status;

    public ApiFailureMessage() {

    }

    public ApiFailureMessage(Response<ResponseBody> response) {
        final String message = response.message();
        final int code = response.code();

        this.status = code;
        this.errorCode = code;
        this.developerMessage = message;
        this.userMessage = message;
    }
}
