/*
 * Adds the owning app's uuid and a boxed item count to the ContentGroup fields, with setters for
 * filling one in code. compareTo looks only at displayOrder, so two menus with equal order compare
 * as equal.
 */
package com.evdenia.dtos.entity;

import com.google.gson.annotations.SerializedName;

import io.objectbox.annotation.Entity;

/**
 * A menu of an app: a tile on the home screen that holds sections. Menus sort by displayOrder.
 */
@Entity
public class Menu extends ContentGroup implements Comparable<Menu> {
    public static final Creator<Menu> CREATOR = new Creator<>(Menu.class);

    @SerializedName("b")
    public String appUuid;
    @SerializedName("f")
    public Integer itemCount;

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setAppUuid(String appUuid) {
        this.appUuid = appUuid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public Integer getItemCount() {
        return itemCount;
    }

    /**
     * Takes an int and boxes it, so an itemCount set through here is never null and MenuCursor
     * always writes it.
     */
    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    @Override
    public int compareTo(Menu other) {
        return Integer.compare(displayOrder, other.displayOrder);
    }
}
