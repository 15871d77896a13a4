package com.google.firebase.firestore;

/**
 * Stand-in for FirebaseFirestoreSettings (the Firestore SDK isn't served here). The stand-in store
 * lives only in memory, so the persistence flag is kept but changes nothing.
 */
public final class FirebaseFirestoreSettings {

    private final boolean persistenceEnabled;

    private FirebaseFirestoreSettings(Builder builder) {
        persistenceEnabled = builder.persistenceEnabled;
    }

    /**
     * Builds settings; persistence starts enabled, as in the real SDK.
     */
    public static final class Builder {

        private boolean persistenceEnabled = true;

        public Builder() {
        }

        public Builder setPersistenceEnabled(boolean enabled) {
            persistenceEnabled = enabled;
            return this;
        }

        public FirebaseFirestoreSettings build() {
            return new FirebaseFirestoreSettings(this);
        }
    }

    @Override
    public String toString() {
        return "FirebaseFirestoreSettings { persistenceEnabled=" + persistenceEnabled + " }";
    }
}
