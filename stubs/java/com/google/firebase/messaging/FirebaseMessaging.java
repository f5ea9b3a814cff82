// Stand-in for com.google.firebase.messaging.FirebaseMessaging (Firebase Cloud Messaging). No
// server: deleteToken only counts the calls, so a test can see that the token was dropped.
package com.google.firebase.messaging;

public final class FirebaseMessaging {
    private static final FirebaseMessaging instance = new FirebaseMessaging();

    /** Test hook: how many times deleteToken has been called. */
    public static int deleteTokenCalls = 0;

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return instance;
    }

    /**
     * Returns no Task, unlike the real deleteToken.
     */
    public void deleteToken() {
        deleteTokenCalls++;
    }
}
