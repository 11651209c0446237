/*
 * Handles permission and activity results for five owners chosen by type. Type 0 and every value
 * outside 1 to 3 take a permission-to-granted map. Denied permissions are split by whether a
 * rationale can still be shown, and each group opens a dialog. A full grant either prepares a temp
 * file and launches the camera for ImagePickFragment, or dispatches LoadIntent for
 * VideoPickActivity. Types 1 to 3 finish the host activity, forwarding the data on RESULT_OK and
 * otherwise setting a fixed code or none. Every throwable, checked ones included, escapes
 * unwrapped.
 */
package app.imagepick;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.content.FileProvider;

import app.login.signin.SignUpInputPhoneFragment;
import app.publish.pick.VideoPickIntent;
import app.publish.pick.VideoPickViewModel;
import app.signup.SignUpFragment;
import com.albevo.music.modules.login.reset.ResetPhoneActivity;
import com.albevo.music.modules.publish.pick.VideoPickActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * As with ActivityResultHandler, the owner's class must match the cast in the chosen case or a
 * ClassCastException follows.
 */
public final class PermissionResultHandler implements ActivityResultCallback {
    // Selects which of the result actions below this callback performs
    public final int type;
    public final Object owner;

    @Override
    public final void onActivityResult(Object obj) {
        try {
            int type = this.type;
            // These are the keys of the grouping map: 0 holds denied permissions whose rationale
            // can still be shown, and 1 those where it cannot.
            Integer askAgain = 0;
            Integer permanentlyDenied = 1;
            switch (type) {
                case 0: {
                    ImagePickFragment fragment = (ImagePickFragment) this.owner;
                    Map map = (Map) obj;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Intrinsics.checkNotNullParameter(map, "permissions");
                    // Two passes: first keep the entries whose flag is false, then take their
                    // names.
                    ArrayList deniedEntries = new ArrayList();
                    for (Object entry : map.entrySet()) {
                        if (!((Boolean) ((Map.Entry) entry).getValue())) {
                            deniedEntries.add(entry);
                        }
                    }
                    // collectionSizeOrDefault sizes the list to the number of denied entries.
                    ArrayList deniedPermissions = new ArrayList(CollectionsKt.collectionSizeOrDefault(deniedEntries, 10));
                    for (Object entry : deniedEntries) {
                        deniedPermissions.add((String) ((Map.Entry) entry).getKey());
                    }
                    // An empty result map has no denials and so takes the camera path, like a full
                    // grant.
                    if (!deniedPermissions.isEmpty()) {
                        // Group denied permissions by whether the rationale can still be shown
                        LinkedHashMap groups = new LinkedHashMap();
                        for (Object permission : deniedPermissions) {
                            // For example, a denied permission whose rationale check returns false
                            // goes under key 1, and one returning true goes under key 0.
                            Integer key = !fragment.shouldShowRequestPermissionRationale((String) permission) ? 1 : 0;
                            Object group = groups.get(key);
                            if (group == null) {
                                group = new ArrayList();
                                groups.put(key, group);
                            }
                            ((List) group).add(permission);
                        }
                        // Both checks run, so a mix such as one key-0 and one key-1 permission
                        // opens showPermissionDialog(false, true) and then
                        // showPermissionDialog(true, true).
                        if ((List) groups.get(askAgain) != null) {
                            fragment.showPermissionDialog(false, true);
                        }
                        if ((List) groups.get(permanentlyDenied) != null) {
                            fragment.showPermissionDialog(true, true);
                        }
                    } else {
                        // The file goes to the external cache when the storage state is "mounted",
                        // otherwise to the internal cache dir.
                        File file = File.createTempFile("tmp_image_file", ".png",
                                Intrinsics.areEqual("mounted", Environment.getExternalStorageState())
                                        ? fragment.requireContext().getExternalCacheDir() : fragment.requireContext().getCacheDir());
                        file.createNewFile();
                        file.deleteOnExit();
                        // cameraFile and cameraUri must be stored before launch, because
                        // ActivityResultHandler case 0 reads both when the capture result arrives.
                        fragment.cameraFile = file;
                        Context context = fragment.requireContext();
                        // FileProvider.getUriForFile throws IllegalArgumentException unless this
                        // authority matches a declared provider whose paths cover the chosen cache
                        // dir.
                        String authority = fragment.requireContext().getPackageName() + ".imagepick.provider";
                        File photoFile = fragment.cameraFile;
                        Intrinsics.checkNotNull(photoFile);
                        Uri uri = fragment.cameraUri = FileProvider.getUriForFile(context, authority, photoFile);
                        // The content URI, not the file path, is handed to the launcher.
                        fragment.takePictureLauncher.launch(uri);
                    }
                    return;
                }
                case 1: {
                    ResetPhoneActivity activity = (ResetPhoneActivity) this.owner;
                    ActivityResult result = (ActivityResult) obj;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    Intrinsics.checkNotNullParameter(result, "result");
                    result.toString();
                    // On RESULT_OK (-1) the data is forwarded with code 1001; any other outcome
                    // finishes with 1000 and no data.
                    if (result.getResultCode() == -1) {
                        result.getData();
                        activity.setResult(1001, result.getData());
                        activity.finish();
                    } else {
                        activity.setResult(1000);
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
                        fragment.requireActivity().setResult(-1, result.getData());
                        fragment.requireActivity().finish();
                    } else {
                        // On any other code the activity finishes without setResult, so the caller
                        // gets the default RESULT_CANCELED.
                        fragment.requireActivity().finish();
                    }
                    return;
                }
                case 3: {
                    SignUpFragment fragment = (SignUpFragment) this.owner;
                    ActivityResult result = (ActivityResult) obj;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Intrinsics.checkNotNullParameter(result, "result");
                    if (result.getResultCode() == -1) {
                        result.getData();
                        fragment.requireActivity().setResult(-1, result.getData());
                        fragment.requireActivity().finish();
                    } else {
                        // Unlike case 2, a non-OK result is reported with code 1000.
                        fragment.requireActivity().setResult(1000);
                        fragment.requireActivity().finish();
                    }
                    return;
                }
                default: {
                    // Same denial handling as case 0, but on the activity and with the
                    // one-argument dialog call.
                    VideoPickActivity activity = (VideoPickActivity) this.owner;
                    Map map = (Map) obj;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    Intrinsics.checkNotNullParameter(map, "permissions");
                    ArrayList deniedEntries = new ArrayList();
                    for (Object entry : map.entrySet()) {
                        if (!((Boolean) ((Map.Entry) entry).getValue())) {
                            deniedEntries.add(entry);
                        }
                    }
                    ArrayList deniedPermissions = new ArrayList(CollectionsKt.collectionSizeOrDefault(deniedEntries, 10));
                    for (Object entry : deniedEntries) {
                        deniedPermissions.add((String) ((Map.Entry) entry).getKey());
                    }
                    // With no denials, the view model from viewModel.getValue() receives
                    // LoadIntent instead of a camera launch.
                    if (!deniedPermissions.isEmpty()) {
                        // Group denied permissions by whether the rationale can still be shown
                        LinkedHashMap groups = new LinkedHashMap();
                        for (Object permission : deniedPermissions) {
                            Integer key = !activity.shouldShowRequestPermissionRationale((String) permission) ? 1 : 0;
                            Object group = groups.get(key);
                            if (group == null) {
                                group = new ArrayList();
                                groups.put(key, group);
                            }
                            ((List) group).add(permission);
                        }
                        if ((List) groups.get(askAgain) != null) {
                            activity.showPermissionDialog(false);
                        }
                        if ((List) groups.get(permanentlyDenied) != null) {
                            activity.showPermissionDialog(true);
                        }
                    } else {
                        ((VideoPickViewModel) activity.viewModel.getValue()).dispatchIntent(VideoPickIntent.LoadIntent.INSTANCE);
                    }
                    return;
                }
            }
        } catch (Throwable throwable) {
            // rethrowUnchecked never returns; the throw keyword here only marks the path as ending
            // for flow analysis.
            throw rethrowUnchecked(throwable);
        }
    }

    public PermissionResultHandler(Object owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    // Rethrows checked exceptions (e.g. from File.createTempFile) without wrapping them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is erased, so the cast does nothing at runtime and the original throwable leaves as
        // is; at the call site T is inferred as RuntimeException, which lets checked ones pass
        // compilation.
        throw (T) thrown;
    }
}
