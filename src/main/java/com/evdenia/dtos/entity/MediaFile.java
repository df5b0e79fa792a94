/*
 * Holds a stored media item of a section, filled from JSON under the short SerializedName keys;
 * uuid, sectionUuid, displayOrder and liked come from SectionItem. compareTo uses displayOrder
 * alone, so two items with the same order compare equal and keep whatever order the sort leaves
 * them in.
 */
package com.evdenia.dtos.entity;

import com.google.gson.annotations.SerializedName;

import io.objectbox.annotation.Entity;

import java.util.List;

/**
 * A media item of a section (image, sound, video, PDF ...). url is a file name at the content
 * service or an http url; source is the item's start position in a gallery. Items sort by
 * displayOrder.
 */
@Entity
public class MediaFile extends SectionItem implements Comparable<MediaFile> {
    public static final Creator<MediaFile> CREATOR = new Creator<>(MediaFile.class);

    @SerializedName("c")
    public String title;
    @SerializedName("e")
    public String url;
    @SerializedName("f")
    public String thumbUrl;
    /**
     * Boxed, so a missing size stays null and MediaFileCursor leaves the property unset.
     */
    @SerializedName("g")
    public Long fileSize;
    @SerializedName("h")
    public String source;
    @SerializedName("i")
    public List<String> slideImages;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public Long getFileSize() {
        return fileSize;
    }

    public String getSource() {
        return source;
    }

    public List<String> getSlideImages() {
        return slideImages;
    }

    @Override
    public int compareTo(MediaFile other) {
        return Integer.compare(displayOrder, other.displayOrder);
    }
}
