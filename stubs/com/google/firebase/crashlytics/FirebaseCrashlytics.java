// Stand-in for Firebase Crashlytics, a remote crash service: writes each exception to standard error.
package com.google.firebase.crashlytics;

public class FirebaseCrashlytics {

    public void recordException(Throwable throwable) {
        throwable.printStackTrace();
    }
}
