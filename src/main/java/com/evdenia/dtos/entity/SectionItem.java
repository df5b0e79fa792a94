/*
 * Holds the fields that every section item shares and maps them to short JSON keys. As a base
 * entity it is not stored by itself. Each subclass entity stores these fields as its own
 * properties, which is why Quote_ and Story_ both list uuid, sectionUuid, displayOrder and liked.
 */
package com.evdenia.dtos.entity;

import com.google.android.greetings.JsonParcelable;
import com.google.gson.annotations.SerializedName;

import io.objectbox.annotation.BaseEntity;
import io.objectbox.annotation.ConflictStrategy;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Unique;

/**
 * What every item of a section has: its uuid, its section, its place in the section, and whether
 * the user liked it (kept on the device only). The kinds of item extend it.
 */
@BaseEntity
public abstract class SectionItem extends JsonParcelable {
    /**
     * The store id. It is 0 until the first put, which assigns one.
     */
    @Id
    public long id;

    // An item fetched again replaces the stored one with the same uuid.
    @Unique(onConflict = ConflictStrategy.REPLACE)
    @SerializedName("a")
    public String uuid;
    @SerializedName("b")
    public String sectionUuid;
    @SerializedName("d")
    public int displayOrder;
    /**
     * This field has no JSON key of its own. The cursors store it as 1 or 0 in a long slot.
     */
    public boolean liked;

    public String getUuid() {
        return uuid;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }
}
