// Stand-in for com.google.firebase.auth.GoogleAuthProvider (Firebase Authentication, firebase-auth: not served by
// the registry): wraps a Google id token as a credential for FirebaseAuth.
package com.google.firebase.auth;

public class GoogleAuthProvider {
    public static final String PROVIDER_ID = "google.com";

    private GoogleAuthProvider() {
    }

    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential(PROVIDER_ID, idToken, accessToken);
    }
}
