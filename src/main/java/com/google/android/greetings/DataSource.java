/*
 * A read contract over content looked up by uuid: one app, plus lists under a parent, optionally
 * narrowed by a search text. Only the methods up to getHtmlTemplatePages must be implemented. The
 * rest default to null, which callers must treat as nothing found rather than as an empty list.
 * List results are raw, so callers cast their elements.
 */
package com.google.android.greetings;

import com.evdenia.dtos.entity.App;

import java.util.List;

/**
 * Where ContentRepository reads content from: the local cache or the content service. The second
 * String argument of a list read is a search text (null: the whole list).
 */
public interface DataSource {
    App getApp(String uuid);

    /** Menus of an app. */
    List getMenus(String appUuid, String search);

    /** Sections of a menu, or the sections whose uuids a comma-separated keys names. */
    List getSectionsByKeys(String menuUuid, String keys);

    /** MediaFiles of a section. */
    List getSectionItems(String sectionUuid, String search);

    /** Quotes of a section. */
    List getQuotes(String sectionUuid, String search);

    /** Stories of a section. */
    List getStories(String sectionUuid, String search);

    /** WebUrls of a section. */
    List getWebUrls(String sectionUuid, String search);

    /** HtmlTemplatePages of a section. */
    List getHtmlTemplatePages(String sectionUuid, String search);

    /**
     * StaticData of a section (of type sectionType). The store keeps only the liked ones, so only
     * the content service has them.
     */
    default List getStaticData(String sectionUuid, Long sectionType) {
        // A source that keeps no StaticData inherits this null, and the reader has to get the data
        // from another source.
        return null;
    }

    // No screen reads the following, and the content service has no content of their own for
    // them: they find nothing.

    default List getItemsById(String appUuid, Long id) {
        return null;
    }

    default List getAllItems() {
        return null;
    }

    default List getDefaults() {
        return null;
    }

    default List getSummaries() {
        return null;
    }

    default String getText(String uuid) {
        return null;
    }
}
