/*
 * Tests DataModule queries against the Robolectric test store, which is opened before and closed
 * after each test. The media and section helpers fill only the fields the queries use. Some saves
 * finish in the background, so tests wait on TestStore.waitFor before asserting.
 */
package com.google.android.greetings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evdenia.dtos.entity.MediaFile;
import com.evdenia.dtos.entity.Section;
import com.evdenia.dtos.entity.SectionItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DataModuleTest {
    private DataModule data;

    @Before
    public void setUp() {
        TestStore.open();
        data = AppServices.getInstance().getDatabase();
    }

    @After
    public void tearDown() {
        TestStore.close();
    }

    private static MediaFile media(String uuid, String section, String title, String url, int order) {
        MediaFile file = new MediaFile();
        file.uuid = uuid;
        file.sectionUuid = section;
        file.title = title;
        file.url = url;
        file.displayOrder = order;
        return file;
    }

    private static Section section(String uuid, long type, int order, String... tags) {
        Section section = new Section();
        section.uuid = uuid;
        section.sectionType = type;
        section.displayOrder = order;
        section.tags = Arrays.asList(tags);
        return section;
    }

    private static List<String> uuids(List<? extends SectionItem> items) {
        List<String> uuids = new ArrayList<>();
        for (SectionItem item : items) {
            uuids.add(item.getUuid());
        }
        return uuids;
    }

    @Test
    public void searchFindsASectionsItemsByTitleOrUrlIgnoringCaseInDisplayOrder() {
        for (MediaFile file : Arrays.asList(media("a", "s1", "Sunrise", "a.png", 2), media("b", "s1", "Kolam", "SUN.jpg", 1),
                media("c", "s1", "Rice", "c.png", 3), media("d", "s2", "Sun", "d.png", 1))) {
            data.saveMediaFile(file);
        }

        // "sun" matches b by its url SUN.jpg and a by its title Sunrise, ignoring case. They come
        // in display order 1 then 2; c does not match and d is in section s2.
        assertEquals(Arrays.asList("b", "a"), uuids(data.searchMediaFiles("s1", "sun")));
        // A null query returns every item of s1, in display order.
        assertEquals(Arrays.asList("b", "a", "c"), uuids(data.searchMediaFiles("s1", null)));
        // Without a section nothing is returned, even though d's title would match.
        assertTrue(data.searchMediaFiles(null, "sun").isEmpty());
    }

    @Test
    public void aBulkSaveReplacesItemsByUuidAndKeepsTheirLikes() throws Exception {
        MediaFile liked = media("m1", "s1", "Old", "a.png", 1);
        liked.setLiked(true);
        data.saveMediaFile(liked);

        // The bulk copy of m1 is not marked liked, yet the wait needs m1 still liked with its new
        // title. So the save replaces the stored data but keeps the like.
        data.saveMediaFiles(Arrays.asList(media("m1", "s1", "New", "a.png", 1), media("m2", "s1", "Other", "b.png", 2)));

        TestStore.waitFor(() -> data.getMediaFilesBySection("s1").size() == 2 && data.getLikedMediaFiles().size() == 1
                && "New".equals(data.getLikedMediaFiles().get(0).getTitle()));
        assertEquals(Collections.singletonList("m1"), uuids(data.getLikedMediaFiles()));
    }

    @Test
    public void sectionsWithLikesNeedTheTagAndComeLastFirst() throws Exception {
        // Only s1 and s2 have type 5 and the LIKES tag; s3 lacks the tag and s4 is type 6. They
        // come by descending display order, s2 then s1, while getSectionsWithLikes ignores type
        // and finds s1, s2 and s4.
        data.saveSections(Arrays.asList(section("s1", 5, 1, "LIKES"), section("s2", 5, 2, "SEARCH_BAR", "LIKES"),
                section("s3", 5, 3), section("s4", 6, 4, "LIKES")));
        TestStore.waitFor(() -> data.getSectionsByType(5L).size() == 3);

        List<String> withLikes = new ArrayList<>();
        for (Section section : data.getSectionsByTypeWithLikes(5L)) {
            withLikes.add(section.getUuid());
        }
        assertEquals(Arrays.asList("s2", "s1"), withLikes);
        assertEquals(3, data.getSectionsWithLikes().size());
    }

    @Test
    public void removingStaticDataThatIsNotStoredFails() {
        assertFalse(data.removeStaticData("sd1"));
    }
}
