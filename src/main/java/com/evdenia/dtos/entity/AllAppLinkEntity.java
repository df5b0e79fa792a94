package com.evdenia.dtos.entity;

import io.objectbox.annotation.Entity;

/**
 * One entry of the list of all app links.
 */
@Entity
public class AllAppLinkEntity extends AppLinkEntity {
}
