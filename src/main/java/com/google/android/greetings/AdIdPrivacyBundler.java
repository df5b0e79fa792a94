/*
 * Writes its enabled flag into a Bundle under "adid_p" as the string "1" or "0".
 */
package com.google.android.greetings;

import android.os.Bundle;

public final class AdIdPrivacyBundler implements ValueConsumer {
    private final boolean enabled;

    public AdIdPrivacyBundler(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * The argument is cast to Bundle, so passing any other type throws ClassCastException.
     */
    @Override
    public final void apply(Object obj) {
        ((Bundle) obj).putString("adid_p", this.enabled ? "1" : "0");
    }
}
