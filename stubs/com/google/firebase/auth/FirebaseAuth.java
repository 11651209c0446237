// Stand-in for com.google.firebase.auth.FirebaseAuth (Firebase Authentication, firebase-auth: not served by the
// registry). A plain sign-in service: it knows no account of its own. signInWithCredential succeeds only for an
// id token that a test's own call registered with addAccount; any other credential fails. The signed-in user
// stays current until signOut.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class FirebaseAuth {
    private static FirebaseAuth instance;

    private final Map<String, FirebaseUser> accounts = new HashMap<>();
    private FirebaseUser currentUser;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    /** Registers the account that the given Google id token signs in to (set by a test). */
    public synchronized void addAccount(String idToken, FirebaseUser user) {
        accounts.put(idToken, user);
    }

    public synchronized Task<AuthResult> signInWithCredential(AuthCredential credential) {
        final FirebaseUser user = credential == null ? null : accounts.get(credential.getIdToken());
        if (user == null) {
            return Tasks.forException(new IllegalStateException("no account for this credential"));
        }
        currentUser = user;
        return Tasks.forResult(new AuthResult() {
            @Override
            public FirebaseUser getUser() {
                return user;
            }
        });
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public synchronized void signOut() {
        currentUser = null;
    }
}
