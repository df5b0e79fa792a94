/*
 * Base of the menu and section entities: it holds the fields both store, read from JSON under
 * one-letter keys, with read-only getters. As a BaseEntity it has no box of its own; each subclass
 * stores these fields as its own properties, as buildEntityMenu in MyObjectBox shows for Menu.
 */
package com.evdenia.dtos.entity;

import com.google.android.greetings.JsonParcelable;
import com.google.gson.annotations.SerializedName;

import io.objectbox.annotation.BaseEntity;
import io.objectbox.annotation.ConflictStrategy;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Unique;

import java.util.List;

/**
 * What menus and sections have alike: a uuid, a titled tile with a logo, its place, its tags
 * (feature flags such as "LIKES" or "SEARCH_BAR") and a background image.
 */
@BaseEntity
public abstract class ContentGroup extends JsonParcelable {
    /**
     * Stays 0 until a put assigns a key, which the cursor writes back here.
     */
    @Id
    public long id;

    // One fetched again replaces the stored one with the same uuid.
    @Unique(onConflict = ConflictStrategy.REPLACE)
    @SerializedName("a")
    public String uuid;
    @SerializedName("c")
    public String title;
    @SerializedName("d")
    public int displayOrder;
    @SerializedName("e")
    public String logo;
    @SerializedName("g")
    public List<String> tags;
    @SerializedName("h")
    public String bgImageUrl;

    public String getUuid() {
        return uuid;
    }

    public String getTitle() {
        return title;
    }

    public String getLogo() {
        return logo;
    }

    public List<String> getTags() {
        return tags;
    }

    public String getBgImageUrl() {
        return bgImageUrl;
    }
}
