/*
 * Immutable value naming a destination: backend name, raw extras bytes and EventPriority. The
 * Builder sets the name and extras and always builds with DEFAULT priority; withPriority copies
 * them into a new instance with another priority. equals and hashCode compare extras by content,
 * so two contexts whose bytes match in different arrays are equal and work as the same map key.
 */
package com.google.android.greetings;

import java.util.Arrays;
import java.util.Objects;

/** Where events go: a backend, its extras, and the priority they are sent at. */
public final class TransportContext {
    public final String backendName;
    public final byte[] extras;
    public final EventPriority priority;

    private TransportContext(String backendName, byte[] extras, EventPriority priority) {
        this.backendName = backendName;
        // The array is stored, not copied, so changing it afterwards changes this context's
        // equality and hash.
        this.extras = extras;
        this.priority = priority;
    }

    public static Builder builder() {
        return new Builder();
    }

    public TransportContext withPriority(EventPriority priority) {
        return new TransportContext(backendName, extras, priority);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof TransportContext)) {
            return false;
        }
        TransportContext other = (TransportContext) obj;
        return Objects.equals(backendName, other.backendName) && Arrays.equals(extras, other.extras)
                && priority == other.priority;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode agrees with Arrays.equals, keeping the hash consistent with equals; null
        // extras hash to 0.
        return Objects.hash(backendName, Arrays.hashCode(extras), priority);
    }

    public static final class Builder {
        private String backendName;
        private byte[] extras;

        public Builder setBackendName(String backendName) {
            this.backendName = backendName;
            return this;
        }

        public Builder setExtras(byte[] extras) {
            this.extras = extras;
            return this;
        }

        public TransportContext build() {
            return new TransportContext(backendName, extras, EventPriority.DEFAULT);
        }
    }
}
