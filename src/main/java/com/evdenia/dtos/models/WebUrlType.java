/*
 * Lists the ways a web url can open. getValue returns the constant's own name, for example
 * "HTML_SOURCE", and that is the string a WebUrl's webUrlType holds.
 */
package com.evdenia.dtos.models;

/**
 * How a web url opens; a WebUrl's webUrlType holds one of these values.
 */
public enum WebUrlType {
    EXTERNAL,
    INTERNAL,
    HTML_SOURCE,
    INTERNAL_FULLSCREEN_LANDSCAPE,
    INTERNAL_FULLSCREEN_PORTRAIT;

    public String getValue() {
        return name();
    }
}
