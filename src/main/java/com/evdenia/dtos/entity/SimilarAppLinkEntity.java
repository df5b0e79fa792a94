package com.evdenia.dtos.entity;

import io.objectbox.annotation.Entity;

/**
 * An app similar to this one.
 */
@Entity
public class SimilarAppLinkEntity extends AppLinkEntity {
}
