/*
 * A section item that holds a quote: it adds the quote's text to the SectionItem fields, reads it
 * from the JSON key "c" and stores it as the content property.
 */
package com.evdenia.dtos.entity;

import com.google.gson.annotations.SerializedName;

import io.objectbox.annotation.Entity;

/**
 * A quote of a section.
 */
@Entity
public class Quote extends SectionItem {
    public static final Creator<Quote> CREATOR = new Creator<>(Quote.class);

    @SerializedName("c")
    public String content;

    public String getContent() {
        return content;
    }
}
