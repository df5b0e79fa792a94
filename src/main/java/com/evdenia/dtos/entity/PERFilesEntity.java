/*
 * Holds one stored row of three nullable strings under a long id the store assigns; the setters
 * only assign fields, and the cursor reads the public fields directly.
 */
package com.evdenia.dtos.entity;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * A file of the photo editor's resources (e.g. a background image): its uuid, url and title.
 */
@Entity
public class PERFilesEntity {
    @Id
    public long id;

    public String uuid;
    public String url;
    public String title;

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
