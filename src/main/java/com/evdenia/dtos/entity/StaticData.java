/*
 * A static data item, read from the JSON keys a, c and e and stored as its own entity. The String
 * field named id and the long objectId are separate values. The store writes only objectId, while
 * id, title and detail are stored as plain strings.
 */
package com.evdenia.dtos.entity;

import com.google.android.greetings.JsonParcelable;
import com.google.gson.annotations.SerializedName;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * A static data item; id is its uuid, objectId the store's id. An item is stored only when it is
 * kept as a favourite.
 */
@Entity
public class StaticData extends JsonParcelable {
    public static final Creator<StaticData> CREATOR = new Creator<>(StaticData.class);

    @Id
    public long objectId;

    @SerializedName("a")
    public String id;
    @SerializedName("c")
    public String title;
    @SerializedName("e")
    public String detail;

    /**
     * Returns the store id: 0 before the item is first put, and the assigned id after that.
     */
    public long getObjectId() {
        return objectId;
    }

    public String getTitle() {
        return title;
    }
}
