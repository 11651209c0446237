package app.ads8;

import android.net.Uri;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import app.auth.GoogleSignInAuth;
import app.crypto.AppUtils;
import app.model.Links;
import kotlin.collections.MapsKt;
import login.LoginCallback;
import app.analytics.DataSink;
import kotlin.Pair;

import java.util.Map;
import java.util.Set;

public final class GoogleLoginCallback implements OnCompleteListener {
    public final Object owner;
    public final Object payload;

    public GoogleLoginCallback(Object owner, Object payload) {
        this.owner = owner;
        this.payload = payload;
    }

    public final void reportStatus(int code, String message) {
        MediaPermissionManager mediaPermissionManager = (MediaPermissionManager) this.owner;
        FileInfo fileInfo = (FileInfo) this.payload;
        mediaPermissionManager.getClass();
        PickResult pickResult = new PickResult();
        pickResult.key = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        pickResult.name = fileInfo.path;
        pickResult.status = 2;
        pickResult.message = message;
        if (2 == code) {
            pickResult.status = 3;
            pickResult.message = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        }
        CallbackDispatcher callbackDispatcher = CallbackDispatcher.getInstance();
        String json = pickResult.toJson();
        callbackDispatcher.getClass();
        CallbackDispatcher.dispatch(CallbackDispatcher.parseResultField(json), json);
        mediaPermissionManager.requests.remove(fileInfo.path);
        Links links = new Links();
        links.host = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        links.query = pickResult.toJson();
        DataSink.send(links);
    }

    @Override
    public final void onComplete(Task task) {
        GoogleSignInAuth googleSignInAuth = (GoogleSignInAuth) this.owner;
        String idToken = (String) this.payload;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(googleSignInAuth, "");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(idToken, "$idToken");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(task, "task");
        if (task.isSuccessful()) {
            FirebaseAuth firebaseAuth = googleSignInAuth.auth;
            if (firebaseAuth == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("auth");
                throw null;
            }
            FirebaseUser currentUser = firebaseAuth.getCurrentUser();
            LoginCallback loginCallback = googleSignInAuth.listener;
            if (loginCallback != null) {
                if (currentUser != null) {
                    Pair[] pairs = new Pair[7];
                    pairs[0] = new Pair<>("accessToken", idToken);
                    pairs[1] = new Pair<>("firebaseUid", currentUser.getUid());
                    String email = currentUser.getEmail();
                    pairs[2] = new Pair<>("email", email == null ? "" : email);
                    Uri photoUrl = currentUser.getPhotoUrl();
                    String avatar;
                    if (photoUrl == null || (avatar = photoUrl.toString()) == null) {
                        avatar = "";
                    }
                    pairs[3] = new Pair<>("avatar", avatar);
                    String displayName = currentUser.getDisplayName();
                    pairs[4] = new Pair<>("fullName", displayName == null ? "" : displayName);
                    String phoneNumber = currentUser.getPhoneNumber();
                    pairs[5] = new Pair<>("mobile", phoneNumber != null ? phoneNumber : "");
                    pairs[6] = new Pair<>("unionType", "google");
                    loginCallback.onSuccess(MapsKt.toMap(pairs));
                } else {
                    loginCallback.onError("signInWithCredential:failure user == null");
                }
            }
        } else {
            Exception exception = task.getException();
            LoginCallback loginCallback2 = googleSignInAuth.listener;
            if (loginCallback2 != null) {
                loginCallback2.onError("signInWithCredential:failure" + exception);
            }
        }
    }
}
