/*
 * Holds the Google Play services Status of a call in a public final field.
 */
package com.google.android.greetings;

import com.google.android.gms.common.api.Status;

/** The result of a call to Google Play services, by its status. */
public class StatusResult {
    public final Status status;

    public StatusResult(Status status) {
        this.status = status;
    }
}
