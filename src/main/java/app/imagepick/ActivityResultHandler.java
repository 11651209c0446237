/*
 * Routes activity results to one of five owners chosen by type. Case 0 takes the camera's success
 * flag for ImagePickFragment. It either starts cropping the shot or delivers it as a one-image
 * list, using the cameraUri and cameraFile that PermissionResultHandler stores before launching
 * the camera. Cases 1 to 3 pass an OK result and its data up to the hosting activity and close it.
 * Any other type turns a Google sign-in result into an id token for GoogleSignInAuth, or into an
 * error for its listener.
 */
package app.imagepick;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.auth.GoogleSignInAuth;
import login.LoginCallback;
import app.login.signin.SignUpInputPhoneFragment;
import app.signup.SignUpFragment;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.albevo.music.modules.imagepick.crop.ImageCropActivity;
import com.albevo.music.modules.imagepick.repository.ImageMeta;
import com.albevo.music.modules.login.reset.ResetPhoneActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

/**
 * The owner's class must match the cast in the chosen case; a mismatched pair fails with
 * ClassCastException when the result arrives.
 */
public final class ActivityResultHandler implements ActivityResultCallback {
    // Selects which of the result actions below this callback performs
    public final int type;
    public final Object owner;

    @Override
    public final void onActivityResult(Object obj) {
        // Types 0 to 3 have their own cases; every other value, not just 4, lands in the Google
        // sign-in branch.
        switch (this.type) {
            case 0: {
                ImagePickFragment fragment = (ImagePickFragment) this.owner;
                Boolean success = (Boolean) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(success, "success");
                // On false the whole host activity finishes, not only this fragment.
                if (success) {
                    Uri photoUri = fragment.cameraUri;
                    // Success with no stored URI is ignored silently.
                    if (photoUri != null) {
                        if (fragment.needCrop) {
                            // Cropped output goes under cacheDir/Crop, which is created on first
                            // use.
                            String path = fragment.requireContext().getCacheDir().getPath();
                            String separator = File.separator;
                            String cropDir = path + separator + "Crop";
                            File dir = new File(cropDir);
                            if (!dir.exists()) {
                                dir.mkdirs();
                            }
                            // The name is the current epoch milliseconds plus .png, e.g. a clock
                            // reading of 123456 gives 123456.png; Locale.US keeps the digits
                            // ASCII.
                            String fileName = String.format(Locale.US, "%s.png",
                                    Arrays.copyOf(new Object[]{Long.valueOf(System.currentTimeMillis())}, 1));
                            Intrinsics.checkNotNullExpressionValue(fileName, "format(locale, format, *args)");
                            String dest = cropDir + separator + fileName;
                            Log.d("imagePick", "=======\u62cd\u6444\uff1a " + photoUri + " ");
                            Intent intent = new Intent(fragment.getContext(), ImageCropActivity.class);
                            File photoFile = fragment.cameraFile;
                            // The crop screen gets the source file's absolute path (null if
                            // cameraFile is unset) and the destination path built above.
                            intent.putExtra("origin", photoFile != null ? photoFile.getAbsolutePath() : null);
                            intent.putExtra("dest", dest);
                            // The crop outcome comes back through the fragment's own
                            // onActivityResult with request code 202, not through this callback.
                            fragment.startActivityForResult(intent, 202);
                        } else {
                            ArrayList<ImageMeta> list = new ArrayList<>();
                            File photoFile = fragment.cameraFile;
                            // Without cropping, the shot becomes one ImageMeta whose id is the
                            // current millis as text; a null cameraFile gives the path text
                            // "null", since String.valueOf on a null object returns that string.
                            ImageMeta meta = new ImageMeta(String.valueOf(System.currentTimeMillis()),
                                    String.valueOf(photoFile != null ? photoFile.getAbsolutePath() : null), 0, 0, 0L, "");
                            list.add(meta);
                            fragment.deliverResult(list);
                        }
                    }
                } else {
                    fragment.requireActivity().finish();
                }
                return;
            }
            case 1: {
                ResetPhoneActivity activity = (ResetPhoneActivity) this.owner;
                ActivityResult result = (ActivityResult) obj;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(result, "result");
                result.toString();
                // -1 is Activity.RESULT_OK; any other code leaves this activity open.
                if (result.getResultCode() == -1) {
                    result.getData();
                    // setResult has to come before finish for the caller to see the forwarded
                    // data.
                    activity.setResult(-1, result.getData());
                    activity.finish();
                }
                return;
            }
            case 2: {
                SignUpInputPhoneFragment fragment = (SignUpInputPhoneFragment) this.owner;
                ActivityResult result = (ActivityResult) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(result, "result");
                if (result.getResultCode() == -1) {
                    result.getData();
                    // The OK result and its data are set on the hosting activity, which then
                    // finishes.
                    fragment.requireActivity().setResult(-1, result.getData());
                    fragment.requireActivity().finish();
                }
                return;
            }
            case 3: {
                SignUpFragment fragment = (SignUpFragment) this.owner;
                ActivityResult result = (ActivityResult) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(result, "result");
                // Same forwarding as case 2, for a different fragment; non-OK results are ignored.
                if (result.getResultCode() == -1) {
                    result.getData();
                    fragment.requireActivity().setResult(-1, result.getData());
                    fragment.requireActivity().finish();
                }
                return;
            }
            default: {
                GoogleSignInAuth auth = (GoogleSignInAuth) this.owner;
                ActivityResult result = (ActivityResult) obj;
                Intrinsics.checkNotNullParameter(auth, "this$0");
                // The result code is not checked; the sign-in task is parsed from whatever intent
                // came back, and getResult throws ApiException when the task failed.
                Task<GoogleSignInAccount> signedInAccountFromIntent = GoogleSignIn.getSignedInAccountFromIntent(result.getData());
                Intrinsics.checkNotNullExpressionValue(signedInAccountFromIntent, "getSignedInAccountFromIntent(data)");
                try {
                    Object accountResult = signedInAccountFromIntent.getResult(ApiException.class);
                    Intrinsics.checkNotNull(accountResult);
                    GoogleSignInAccount account = (GoogleSignInAccount) accountResult;
                    account.getId();
                    String idToken = account.getIdToken();
                    // A null token raises NullPointerException here, which the ApiException
                    // handler below does not catch.
                    Intrinsics.checkNotNull(idToken);
                    auth.signInWithToken(idToken);
                } catch (ApiException e) {
                    LoginCallback callback = auth.listener;
                    if (callback != null) {
                        // Concatenating with an empty string turns a null message into the text
                        // "null" instead of passing null.
                        callback.onError("" + e.getMessage());
                    }
                }
                return;
            }
        }
    }

    public ActivityResultHandler(Object owner, int type) {
        this.type = type;
        this.owner = owner;
    }
}
