/*
 * Serializable Gson model for download metadata: two key strings and a file type that is reduced
 * to a numeric code.
 */
package com.torberio.scoop.model;

import com.torberio.scoop.model.base.BaseModel;
import com.google.gson.annotations.SerializedName;

public class MetaDownload extends BaseModel {

    @SerializedName("key")
    public String key;
    @SerializedName("old_style_key")
    public String oldStyleKey;

    @SerializedName("file_type")
    private String fileType;

    private final String PDF = "pdf";
    private final String EPUB = "epub";

    // 0 when the file type is unknown, 1 for pdf, 2 for anything else
    public int getFileTypeCode(){
        if (this.fileType != null){
            // The match ignores case, so "PDF" gives 1 while "epub" gives 2.
            return fileType.equalsIgnoreCase(PDF)? 1: 2;
        }else{
            return 0;
        }
    }

}
