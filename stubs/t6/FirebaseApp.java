// Stand-in for the Firebase app object: the one app, whose only component is its crash reporter.
package t6;

import A6.FirebaseCrashlytics;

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
