/*
 * A stored record that holds only its store id and no other data.
 */
package com.evdenia.dtos.entity;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * A social media link of the app.
 */
@Entity
public class SocialMediaLink {
    @Id
    public long id;
}
