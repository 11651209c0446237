/*
 * Signs a user in to Firebase with a Google account. init must run first: it takes the host
 * activity, the FirebaseAuth instance and a GoogleSignInClient that requests an ID token and
 * email. signIn either signs out an existing user or starts the Google sign-in intent with code
 * 9001. onActivityResult then pulls the ID token from that result and passes it to
 * signInWithToken, which finishes the Firebase sign-in and hands the outcome to
 * GoogleLoginCallback.
 */
package app.auth;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;


import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;

import app.ads8.GoogleLoginCallback;
import app.di.AppHelper;
import app.imagepick.ActivityResultHandler;
import app.signin.AuthConfig;
import login.LoginCallback;
import app.signin.SocialLoginProvider;

import login.LoginPresenter;

import kotlin.jvm.internal.Intrinsics;

public final class GoogleSignInAuth implements SocialLoginProvider {
    /**
     * While auth, activity or googleSignInClient is still null, any method that reads it throws
     * UninitializedPropertyAccessException.
     */
    public FirebaseAuth auth;
    public ComponentActivity activity;
    public GoogleSignInClient googleSignInClient;
    /**
     * Receives onError text when reading the sign-in result fails; it stays null until signIn
     * runs, and errors before that are dropped.
     */
    public LoginCallback listener;

    /**
     * Builds a Firebase credential from the ID token alone, with no access token. The completion
     * listener is tied to the activity's lifecycle and receives this object and the token.
     */
    public final void signInWithToken(String token) {
        AuthCredential credential = GoogleAuthProvider.getCredential(token, null);
        Intrinsics.checkNotNullExpressionValue(credential, "getCredential(idToken, null)");
        FirebaseAuth firebaseAuth = this.auth;
        if (firebaseAuth != null) {
            Task<AuthResult> task = firebaseAuth.signInWithCredential(credential);
            ComponentActivity componentActivity = this.activity;
            if (componentActivity != null) {
                task.addOnCompleteListener(componentActivity, new GoogleLoginCallback(this, token));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("auth");
            throw null;
        }
    }

    /**
     * If both an activity and a fragment are passed, the fragment's host activity wins because it
     * is assigned second. With neither, and no activity from an earlier call, init throws before
     * the client is created.
     */
    public final void init(ComponentActivity componentActivity, Fragment fragment, Bundle bundle) {
        if (componentActivity != null) {
            this.activity = componentActivity;
        }
        if (fragment != null) {
            FragmentActivity requireActivity = fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "fragment.requireActivity()");
            this.activity = requireActivity;
        }
        FirebaseAuth instance = FirebaseAuth.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance()");
        this.auth = instance;
        GoogleSignInOptions.Builder builder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
        AuthConfig authConfig = AppHelper.authConfig;
        if (authConfig != null) {
            // Requesting the ID token with the server client id is what lets getIdToken return a
            // value in onActivityResult.
            GoogleSignInOptions build = builder.requestIdToken(authConfig.serverClientId).requestEmail().build();
            Intrinsics.checkNotNullExpressionValue(build, "Builder(GoogleSignInOpti\u2026il()\n            .build()");
            ComponentActivity componentActivity2 = this.activity;
            if (componentActivity2 != null) {
                GoogleSignInClient client = GoogleSignIn.getClient(componentActivity2, build);
                Intrinsics.checkNotNullExpressionValue(client, "getClient(this.activity, gso)");
                this.googleSignInClient = client;
                ActivityResultContracts.StartActivityForResult startActivityForResult = new ActivityResultContracts.StartActivityForResult();
                ComponentActivity componentActivity3 = this.activity;
                if (componentActivity3 != null) {
                    // Registers a result callback built from this object and the value 4; the
                    // returned launcher is not kept. registerForActivityResult must be called
                    // before the activity is started.
                    Intrinsics.checkNotNullExpressionValue(componentActivity3.registerForActivityResult(startActivityForResult, new ActivityResultHandler(this, 4)), "this.activity.registerFo\u2026}\n            }\n        }");
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }
            }
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("authConfig");
        throw null;
    }

    @Override
    public final void onActivityResult(int i, int resultCode, Intent data) {
        // 9001 is the request code used when starting the sign-in intent
        if (i == 9001) {
            Task<GoogleSignInAccount> signedInAccountFromIntent = GoogleSignIn.getSignedInAccountFromIntent(data);
            Intrinsics.checkNotNullExpressionValue(signedInAccountFromIntent, "getSignedInAccountFromIntent(data)");
            try {
                // Three failures land in the catch and reach the listener as text: getResult
                // throws ApiException when sign-in failed or was cancelled, and checkNotNull
                // throws on a null account or a null token.
                Object result = signedInAccountFromIntent.getResult(ApiException.class);
                Intrinsics.checkNotNull(result);
                GoogleSignInAccount googleSignInAccount = (GoogleSignInAccount) result;
                googleSignInAccount.getId();
                String idToken = googleSignInAccount.getIdToken();
                Intrinsics.checkNotNull(idToken);
                signInWithToken(idToken);
            } catch (Exception e) {
                LoginCallback loginCallback = this.listener;
                if (loginCallback != null) {
                    loginCallback.onError(e.toString());
                }
            }
        }
    }

    @Override
    public final void signIn(LoginPresenter loginPresenter) {
        this.listener = loginPresenter;
        FirebaseAuth firebaseAuth = this.auth;
        if (firebaseAuth != null) {
            // An existing Firebase user is signed out of Firebase and of the Google client.
            // Whatever follows is left to SignOutCompleteListener, which runs when the Google
            // sign-out finishes, and this call does not start the sign-in intent.
            if (firebaseAuth.getCurrentUser() != null) {
                FirebaseAuth firebaseAuth2 = this.auth;
                if (firebaseAuth2 != null) {
                    firebaseAuth2.signOut();
                    GoogleSignInClient googleSignInClient = this.googleSignInClient;
                    if (googleSignInClient != null) {
                        googleSignInClient.signOut().addOnCompleteListener(new SignOutCompleteListener(this));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("googleSignInClient");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("auth");
                    throw null;
                }
            } else {
                ComponentActivity componentActivity = this.activity;
                if (componentActivity != null) {
                    GoogleSignInClient googleSignInClient2 = this.googleSignInClient;
                    if (googleSignInClient2 != null) {
                        Intent signInIntent = googleSignInClient2.getSignInIntent();
                        componentActivity.startActivityForResult(signInIntent, 9001);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("googleSignInClient");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }
        }
        Intrinsics.throwUninitializedPropertyAccessException("auth");
        throw null;
    }
}
