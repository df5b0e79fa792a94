/*
 * The presenter's callbacks into the screen: the chosen link and the like state.
 */
package com.google.android.greetings;

import com.evdenia.dtos.entity.WebUrl;

/**
 * A screen that shows a web link: it hears the link loaded for its section and its liked state.
 */
public interface WebUrlView {
    void onWebUrlLoaded(WebUrl webUrl);

    void setLikedIcon(boolean liked);
}
