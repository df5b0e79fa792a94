/*
 * Puts its held extras Bundle into a target Bundle under a fixed key, and only when the extras
 * hold entries.
 */
package com.google.android.greetings;

import android.os.Bundle;

public final class BundleDataWriter implements ParamsWriter {
    private final Bundle extras;

    BundleDataWriter(Bundle bundle) {
        this.extras = bundle;
    }

    @Override
    public final void writeTo(Object packageMetadataBuilder) {
        // The target must be a Bundle; any other type throws ClassCastException here.
        Bundle metadataBundle = (Bundle) packageMetadataBuilder;
        if (!this.extras.isEmpty()) {
            metadataBundle.putBundle("installed_adapter_data", this.extras);
        }
    }
}
