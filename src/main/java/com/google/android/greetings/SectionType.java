/*
 * Ids run from 1 to 18 in declaration order, so each equals ordinal() + 1; getId returns a boxed
 * Long, so compare it with a section's sectionType using equals.
 */
package com.google.android.greetings;

/**
 * The kinds of section a menu holds; a section's sectionType is one of these ids.
 */
public enum SectionType {
    SECTION_IMAGEGALLERY(1L),
    SECTION_QUOTE(2L),
    SECTION_STORY(3L),
    SECTION_WEB_URL(4L),
    SECTION_HTML_TEMPLATE(5L),
    SECTION_STATIC_DATA(6L),
    SECTION_SOUNDS(7L),
    SECTION_AUDIO(8L),
    SECTION_RINGTONE(9L),
    SECTION_VIDEO(10L),
    SECTION_PDF(11L),
    SECTION_WRITINGPAD(12L),
    SECTION_IMAGEPUZZLE(13L),
    SECTION_PHOTOFRAME(14L),
    SECTION_PHOTOEDITOR(15L),
    SECTION_TEXTCARD(16L),
    SECTION_IMAGE_COLLAGE_MAKER(17L),
    SECTION_YOUR_CREATIONS_GALLERY(18L);

    private final Long id;

    SectionType(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }
}
