/*
 * Stores an entity that has only the long id the store assigns.
 */
package com.evdenia.dtos.entity;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * A resource set of a PERSetEntity.
 */
@Entity
public class PERSet {
    @Id
    public long id;
}
