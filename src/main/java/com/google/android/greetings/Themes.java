/*
 * Maps the app record's theme type to a style resource: 2 gives green, 3 gives blue, and anything
 * else, null included, the default AppTheme.
 */
package com.google.android.greetings;

import android.app.Activity;

import com.evdenia.dtos.entity.App;

/**
 * The app's colour themes, chosen by the app record's theme type.
 */
public class Themes {

    public static int getThemeRes(Long themeType) {
        // The null check comes first because comparing a null Long with 2L unboxes it and throws
        // NullPointerException.
        if (themeType != null && themeType == 2L) {
            return R.style.AppTheme_Green;
        }
        if (themeType != null && themeType == 3L) {
            return R.style.AppTheme_Blue;
        }
        return R.style.AppTheme;
    }

    /**
     * Sets the theme of the loaded app on the activity; call before its content is created.
     */
    public void applyTheme(Activity activity) {
        App app = AppServices.getInstance().getAppConfig();
        // A missing app config passes null, which falls through to the default theme.
        activity.setTheme(getThemeRes(app == null ? null : app.getThemeType()));
    }
}
