/*
 * Edits the own profile from the Me tab: gender from a list dialog, birthday from a date picker
 * dialog, and the name on its own screen, checked both on the backend account and on the edit
 * screen. The name screen's result is handed back with receiveResult. Finishing the edit screen
 * must then put a UserBasicInfo with the edited values in its result. AppHelper.userInfo must hold
 * the new nickname as well.
 */
package com.albevo.music.modules.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.albevo.music.AppStart;
import com.albevo.music.host.HostActivity;
import com.albevo.music.modules.profile.ui.update.UpdateUserInfoActivity;
import com.albevo.music.modules.profile.ui.update.name.UpdateUserNameActivity;
import com.albevo.music.modules.profile.ui.widget.userprofile.UserProfileLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import backend.BackendServer;

/** Editing the own profile from the Me tab: gender, birthday, the name screen; the profile shows the new name. */
@RunWith(RobolectricTestRunner.class)
public class EditProfileTest {

    @Test
    public void editGenderBirthdayAndName() throws Exception {
        BackendServer backend = AppStart.backend();
        BackendServer.Account me = ProfileUser.signIn(backend, "Alice");
        HostActivity host = ProfileUser.meTab();
        View root = host.getWindow().getDecorView();
        AppStart.waitFor("the name", () -> AppStart.findText(root, "Alice") != null);
        ProfileUser.find(root, UserProfileLayout.class).getFollowButton().performClick();
        Intent[] edit = new Intent[1];
        // peekNextStartedActivity leaves the Intent recorded while the wait reads it, unlike
        // getNextStartedActivity.
        AppStart.waitFor("the edit screen", () -> (edit[0] = shadowOf(host).peekNextStartedActivity()) != null);
        assertEquals(UpdateUserInfoActivity.class.getName(), edit[0].getComponent().getClassName());
        UpdateUserInfoActivity info = Robolectric.buildActivity(UpdateUserInfoActivity.class, edit[0]).setup().get();
        View page = info.getWindow().getDecorView();

        // gender from its list
        info.getGenderItem().getValue().performClick();
        tapInDialog(info, "Male");
        // Choosing "Male" is expected to store gender 1 on the backend account.
        AppStart.waitFor("the gender", () -> me.gender == 1);
        AppStart.waitFor("the gender shown", () -> AppStart.findText(page, "Male") != null);

        // birthday from the date picker (its wheels start at a date; confirm sends it)
        info.getBirthdayItem().getValue().performClick();
        // The wheels are not moved, so Confirm sends whatever date they start at; the test only
        // needs it non-empty and shown as the same text.
        tapInDialog(info, "Confirm");
        AppStart.waitFor("the birthday", () -> !me.birthday.isEmpty());
        AppStart.waitFor("the birthday shown", () -> AppStart.findText(page, me.birthday) != null);

        // the name screen: empty name can't be saved; a new one is saved and comes back
        info.getNicknameItem().getValue().performClick();
        // Read at once without waiting: the tap on the nickname item is expected to have started
        // the name screen already.
        ShadowActivity.IntentForResult forName = shadowOf(info).getNextStartedActivityForResult();
        assertNotNull(forName);
        assertEquals(UpdateUserNameActivity.class.getName(), forName.intent.getComponent().getClassName());
        UpdateUserNameActivity name = Robolectric.buildActivity(UpdateUserNameActivity.class, forName.intent).setup().get();
        View namePage = name.getWindow().getDecorView();
        EditText field = ProfileUser.find(namePage, EditText.class);
        field.setText("");
        // The condition is already true, so the wait ends on its first check.
        AppStart.waitFor("the idle screen", () -> true);
        // An empty name must leave Save disabled.
        assertFalse(AppStart.findText(namePage, "Save").isEnabled());
        field.setText("Alicia");
        AppStart.waitFor("save enabled", () -> AppStart.findText(namePage, "Save").isEnabled());
        ProfileUser.tap(namePage, "Save");
        AppStart.waitFor("the new name", () -> "Alicia".equals(me.nickName));
        AppStart.waitFor("the name screen closes", name::isFinishing);
        // The name screen's result is handed to the edit screen by hand; the edit screen then
        // shows the new name.
        shadowOf(info).receiveResult(forName.intent, Activity.RESULT_OK, shadowOf(name).getResultIntent());
        AppStart.waitFor("the name shown", () -> AppStart.findText(page, "Alicia") != null);

        // leaving the edit screen hands the edited values back to the profile
        info.finish();
        // The edit screen's result carries the edited values as a Serializable under "info"; this
        // is read after finish has set it.
        profile2.UserBasicInfo result = (profile2.UserBasicInfo) shadowOf(info).getResultIntent().getSerializableExtra("info");
        assertEquals("Alicia", result.getUserName());
        assertEquals(1, result.getGender());
        assertEquals(me.birthday, result.getBirthday());
        assertEquals("Alicia", app.di.AppHelper.userInfo.nickname);
    }

    /** Taps the text in the shown dialog fragment of the activity that holds it. */
    private static void tapInDialog(FragmentActivity activity, String text) throws Exception {
        View[] found = new View[1];
        AppStart.waitFor("a dialog with " + text, () -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof DialogFragment d && d.getDialog() != null) {
                    found[0] = AppStart.findText(d.getDialog().getWindow().getDecorView(), text);
                    if (found[0] != null) {
                        return true;
                    }
                }
            }
            return false;
        });
        ProfileUser.tap(found[0].getRootView(), text);
    }
}
