/*
 * A section item that holds a story: it adds a title, read from the JSON key "c", and its text,
 * read from the JSON key "e", to the SectionItem fields, and StoryCursor stores both.
 */
package com.evdenia.dtos.entity;

import com.google.gson.annotations.SerializedName;

import io.objectbox.annotation.Entity;

/**
 * A story of a section: a title and its text.
 */
@Entity
public class Story extends SectionItem {
    public static final Creator<Story> CREATOR = new Creator<>(Story.class);

    @SerializedName("c")
    public String title;
    @SerializedName("e")
    public String content;

    public String getTitle() {
        return title;
    }
}
