/*
 * A section of a menu. It is stored with the ContentGroup fields it inherits, plus the menu it
 * belongs to, an item count, a type and its display options. The count and the type are boxed
 * Longs, so a missing value stays null rather than becoming 0.
 */
package com.evdenia.dtos.entity;

import com.google.gson.annotations.SerializedName;

import io.objectbox.annotation.Entity;

/**
 * A section of a menu. sectionType is a SectionType id; detail is a JSON text of display options
 * (e.g. {"layout":"list"}).
 */
@Entity
public class Section extends ContentGroup {
    public static final Creator<Section> CREATOR = new Creator<>(Section.class);

    @SerializedName("b")
    public String menuUuid;
    @SerializedName("f")
    public Long itemCount;
    @SerializedName("i")
    public Long sectionType;
    @SerializedName("j")
    public String detail;

    public Long getItemCount() {
        return itemCount;
    }

    public Long getSectionType() {
        return sectionType;
    }

    public String getDetail() {
        return detail;
    }
}
