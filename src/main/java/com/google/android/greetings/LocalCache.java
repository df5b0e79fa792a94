/*
 * Answers DataSource queries from the device database, which is fetched from AppServices on every
 * call rather than kept in a field. Most methods pass their arguments straight to the matching
 * search; getMenus and getSectionsByKeys choose between queries.
 */
package com.google.android.greetings;

import com.evdenia.dtos.entity.App;
import com.evdenia.dtos.entity.Section;

import java.util.ArrayList;
import java.util.List;

/**
 * The content kept on the device, read through DataModule.
 */
public class LocalCache implements DataSource {

    /**
     * Looked up per call, so whatever database AppServices holds at that moment is used.
     */
    private DataModule database() {
        return AppServices.getInstance().getDatabase();
    }

    @Override
    public App getApp(String uuid) {
        return database().getAppByUuid(uuid);
    }

    @Override
    public List getMenus(String appUuid, String search) {
        // A null search lists the app's menus; any other search matches titles and does not use
        // appUuid.
        return search == null ? database().getMenusByApp(appUuid) : database().getMenusByTitle(search);
    }

    @Override
    public List getSectionsByKeys(String menuUuid, String keys) {
        // Without keys, every section of the menu comes back through a search with no text.
        if (keys == null) {
            return database().searchSections(menuUuid, null);
        }
        List<Section> sections = new ArrayList<>();
        // keys holds comma-separated uuids looked up one by one, and unknown ones are skipped: for
        // "a,x" with no x, one section is returned. Parts are not trimmed, so a space after a
        // comma becomes part of the uuid.
        for (String key : keys.split(",")) {
            Section section = database().getSectionByUuid(key);
            if (section != null) {
                sections.add(section);
            }
        }
        return sections;
    }

    @Override
    public List getSectionItems(String sectionUuid, String search) {
        return database().searchMediaFiles(sectionUuid, search);
    }

    @Override
    public List getQuotes(String sectionUuid, String search) {
        return database().searchQuotes(sectionUuid, search);
    }

    @Override
    public List getStories(String sectionUuid, String search) {
        return database().searchStories(sectionUuid, search);
    }

    @Override
    public List getWebUrls(String sectionUuid, String search) {
        return database().searchWebUrls(sectionUuid, search);
    }

    @Override
    public List getHtmlTemplatePages(String sectionUuid, String search) {
        return database().searchHtmlTemplatePages(sectionUuid, search);
    }

}
