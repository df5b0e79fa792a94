/*
 * Holds an id plus an in-memory list of PERSet objects; @Transient keeps the list out of storage,
 * so the cursor writes only the id.
 */
package com.evdenia.dtos.entity;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Transient;

import java.util.List;

/**
 * A set of the photo editor's resources. Its resource sets are stored in their own box, not with
 * the set.
 */
@Entity
public class PERSetEntity {
    @Id
    public long id;

    @Transient
    public List<PERSet> resourceSets;

    public List<PERSet> getResourceSets() {
        return resourceSets;
    }
}
