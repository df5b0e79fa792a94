/*
 * Shared base of the stored app links: a BaseEntity has no box of its own, so each subclass stores
 * id, pkg, title and logo itself.
 */
package com.evdenia.dtos.entity;

import com.google.gson.annotations.SerializedName;

import io.objectbox.annotation.BaseEntity;
import io.objectbox.annotation.Id;

/**
 * A link to an app in the store: its package name, logo and title. The kinds of app link extend it.
 */
@BaseEntity
public abstract class AppLinkEntity {
    @Id
    public long id;

    @SerializedName("a")
    public String pkg;
    @SerializedName("c")
    public String title;
    @SerializedName("e")
    public String logo;
}
