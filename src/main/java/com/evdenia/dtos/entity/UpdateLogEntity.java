/*
 * Holds one row of the update log in the ObjectBox store: a key and its flag. An id of 0 marks an
 * unsaved row, and the store assigns the id when the row is put.
 */
package com.evdenia.dtos.entity;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * One entry of the update log: whether an update is flagged for a key.
 */
@Entity
public class UpdateLogEntity {
    @Id
    public long id;

    public String updateKey;
    public boolean updateFlag;

    public void setUpdateKey(String updateKey) {
        this.updateKey = updateKey;
    }

    public void setUpdateFlag(boolean updateFlag) {
        this.updateFlag = updateFlag;
    }
}
