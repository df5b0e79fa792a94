/*
 * Maps one web link of a section from the content service's JSON into the ObjectBox store. Gson
 * reads it through the single-letter keys. The id, uuid, section uuid, display order and liked
 * flag come from SectionItem, and WebUrlCursor stores them together with the fields here.
 */
package com.evdenia.dtos.entity;

import com.google.gson.annotations.SerializedName;

import io.objectbox.annotation.Entity;

/**
 * A web link of a section. filepath is an http url or a file name at the content service; detail
 * holds HTML source; webUrlType is a WebUrlType value.
 */
@Entity
public class WebUrl extends SectionItem {
    public static final Creator<WebUrl> CREATOR = new Creator<>(WebUrl.class);

    /**
     * Gson reads and writes these fields under the keys "c" and "e" through "h", not under the
     * field names.
     */
    @SerializedName("c")
    public String title;
    @SerializedName("e")
    public String url;
    @SerializedName("f")
    public String filepath;
    @SerializedName("g")
    public String detail;
    @SerializedName("h")
    public String webUrlType;

    public String getTitle() {
        return title;
    }

    public String getFilepath() {
        return filepath;
    }

    public String getDetail() {
        return detail;
    }

    public String getWebUrlType() {
        return webUrlType;
    }

    public boolean isLiked() {
        return liked;
    }
}
