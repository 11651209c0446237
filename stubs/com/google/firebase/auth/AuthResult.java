// Stand-in for com.google.firebase.auth.AuthResult (Firebase Authentication, firebase-auth: not served by the
// registry): the outcome of a successful sign-in.
package com.google.firebase.auth;

public interface AuthResult {
    FirebaseUser getUser();
}
