/*
 * Adds a title and the HTML in detail to the uuid, section uuid, displayOrder and liked flag
 * inherited from SectionItem, all of which HtmlTemplatePageCursor stores.
 */
package com.evdenia.dtos.entity;

import com.google.gson.annotations.SerializedName;

import io.objectbox.annotation.Entity;

/**
 * An HTML page of a section; detail holds its HTML source.
 */
@Entity
public class HtmlTemplatePage extends SectionItem {
    public static final Creator<HtmlTemplatePage> CREATOR = new Creator<>(HtmlTemplatePage.class);

    @SerializedName("c")
    public String title;
    @SerializedName("e")
    public String detail;

    public String getTitle() {
        return title;
    }
}
