/*
 * StatusResult subtype marking success; it adds only the type and passes the Status straight to
 * its parent.
 */
package com.google.android.greetings;

import com.google.android.gms.common.api.Status;

/** The result of a call to Google Play services that succeeded. */
public final class SuccessStatusResult extends StatusResult {
    public SuccessStatusResult(Status status) {
        super(status);
    }
}
