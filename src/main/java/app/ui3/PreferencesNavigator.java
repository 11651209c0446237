package app.ui3;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.albevo.music.modules.preferences.PreferencesActivity;

import ui.fragment.ActivityBinder;

/**
 * Opens PreferencesActivity from the given activity with request code 3234, so that activity's
 * result handler can recognise what comes back.
 */
public final class PreferencesNavigator implements ActivityBinder {
    @Override
    public void bindActivity(FragmentActivity activity) {
        activity.startActivityForResult(new Intent(activity, PreferencesActivity.class), 3234);
    }
}
