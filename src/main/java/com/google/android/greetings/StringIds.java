/*
 * Holds five title identifiers as public static, non-final int fields read directly.
 */
package com.google.android.greetings;

public abstract class StringIds {
    public static int title_retry = 2132017738;
    public static int title_error = 2132017401;

    public static int title_offline = 2132017739;
    public static int title_loading = 2132017726;

    public static int title_login = 2132017156;
}
