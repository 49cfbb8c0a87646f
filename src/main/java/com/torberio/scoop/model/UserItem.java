/*
 * Plain data holder: only id and name carry Gson key names, and Gson would use the Java names for
 * the other fields.
 */
package com.torberio.scoop.model;

import com.google.gson.annotations.SerializedName;

/**
 * A borrowed item as stored on the device, handed to the reader and the tracker.
 */
public class UserItem {
    @SerializedName("item_id")
    public long id;
    @SerializedName("item_name")
    public String name;
    public String brandId;
    public String fileKey;
    public int fileType;
    public String coverPath;
    public String filePath;
    public int downloadStatus;
    public String hrefReturn;
    public String editionCode;
    public boolean reviewStatus;
}
