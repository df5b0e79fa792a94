package com.evdenia.dtos.entity;

import io.objectbox.annotation.Entity;

/**
 * An app the app promotes.
 */
@Entity
public class PromotedAppLinkEntity extends AppLinkEntity {
}
