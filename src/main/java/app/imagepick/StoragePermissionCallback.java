package app.imagepick;

import androidx.activity.result.ActivityResultCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Result of ImagePickFragment's storage permission request. Denied permissions are grouped as in
 * the camera request: those whose rationale can still be shown get the ask-again dialog, the
 * permanently denied ones the go-to-settings dialog (both can appear in one pass, ask-again
 * first). When nothing is denied, the images start loading.
 */
public final class StoragePermissionCallback implements ActivityResultCallback<Map<String, Boolean>> {
    public final ImagePickFragment fragment;

    public StoragePermissionCallback(ImagePickFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(Map<String, Boolean> permissions) {
        List<String> askAgain = new ArrayList<>();
        List<String> permanentlyDenied = new ArrayList<>();
        for (Map.Entry<String, Boolean> entry : permissions.entrySet()) {
            if (Boolean.TRUE.equals(entry.getValue())) {
                continue;
            }
            if (fragment.shouldShowRequestPermissionRationale(entry.getKey())) {
                askAgain.add(entry.getKey());
            } else {
                permanentlyDenied.add(entry.getKey());
            }
        }
        if (askAgain.isEmpty() && permanentlyDenied.isEmpty()) {
            ((ImagePickViewModel) fragment.viewModel.getValue()).dispatchIntent(ImagePickEvent.LoadMore.INSTANCE);
            return;
        }
        if (!askAgain.isEmpty()) {
            fragment.showPermissionDialog(false, false);
        }
        if (!permanentlyDenied.isEmpty()) {
            fragment.showPermissionDialog(true, false);
        }
    }
}
