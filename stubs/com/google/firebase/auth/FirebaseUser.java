// Stand-in for com.google.firebase.auth.FirebaseUser (Firebase Authentication, firebase-auth: not served by the
// registry): the signed-in account's profile. A test builds one and hands it to FirebaseAuth.addAccount.
package com.google.firebase.auth;

import android.net.Uri;

public class FirebaseUser {
    private final String uid;
    private final String email;
    private final String displayName;
    private final String phoneNumber;
    private final Uri photoUrl;

    public FirebaseUser(String uid, String email, String displayName, String phoneNumber, Uri photoUrl) {
        this.uid = uid;
        this.email = email;
        this.displayName = displayName;
        this.phoneNumber = phoneNumber;
        this.photoUrl = photoUrl;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public Uri getPhotoUrl() {
        return photoUrl;
    }
}
