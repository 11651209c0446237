package app.auth;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Runs when the previous Google account has been signed out before a new sign-in: starts the
 * Google sign-in screen, as signIn does when nobody is signed in, so the user picks an account
 * again. Its result comes back through GoogleSignInAuth.onActivityResult (request code 9001).
 */
public final class SignOutCompleteListener implements OnCompleteListener<Void> {
    public final GoogleSignInAuth auth;

    public SignOutCompleteListener(GoogleSignInAuth auth) {
        this.auth = auth;
    }

    @Override
    public void onComplete(@NonNull Task<Void> task) {
        auth.activity.startActivityForResult(auth.googleSignInClient.getSignInIntent(), 9001);
    }
}
