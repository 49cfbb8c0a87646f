/*
 * Gson model of a client app: its names, description, version bounds, redirect target, active flag
 * and a list of per-version entries. Each field binds to the JSON key in its annotation, so a Java
 * field can be renamed without changing the wire format.
 */
package com.torberio.scoop.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Client {

    @SerializedName("name")
    public String name;
    @SerializedName("app_name")
    public String appName;
    @SerializedName("description")
    public String description;
    @SerializedName("version")
    public String version;
    @SerializedName("lowest_supported_version")
    public String lowestSupportedVersion;
    @SerializedName("lowest_os_version")
    public String lowestOsVersion;
    @SerializedName("redirect_url")
    public String redirectUrl;
    @SerializedName("slug")
    public String slug;
    @SerializedName("is_active")
    public boolean isActive;
    @SerializedName("client_versions")
    public List<ClientVersionsBean> clientVersions;

    /**
     * One element of client_versions, with its own active flag kept apart from the client-level
     * isActive.
     */
    public static class ClientVersionsBean {

        @SerializedName("version")
        public String version;
        @SerializedName("is_active")
        public boolean isActive;
        @SerializedName("enable_scoop_point")
        public boolean enableScoopPoint;
    }
}
