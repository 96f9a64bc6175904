// Stand-in for the Firebase app object: the one app, whose only component is its crash reporter.
package com.google.firebase;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class FirebaseApp {

    private static final FirebaseApp INSTANCE = new FirebaseApp();

    private final FirebaseCrashlytics crashlytics = new FirebaseCrashlytics();

    public static FirebaseApp getInstance() {
        return INSTANCE;
    }

    public <T> T get(Class<T> type) {
        return type.cast(crashlytics);
    }
}
