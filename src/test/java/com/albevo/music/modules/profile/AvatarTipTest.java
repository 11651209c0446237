package com.albevo.music.modules.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.albevo.music.AppStart;
import com.albevo.music.host.HostActivity;
import com.albevo.music.modules.profile.ui.update.UpdateUserInfoActivity;
import com.albevo.music.modules.profile.ui.widget.userprofile.UserProfileLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import backend.BackendServer;
import coil.util.CoilUtils;
import profile.avatar.AvatarPopFragment;

/**
 * The own profile's avatar preview (AvatarPopFragment): the app shows it by itself the first time a signed-in profile
 * loads (once per install, so it has its own class), with the account's avatar; a tap on it closes it. A tap on the
 * header's avatar opens the profile editing (ProfileDetailFragment maps avatarClicks to ResumeIntent).
 */
@RunWith(RobolectricTestRunner.class)
public class AvatarTipTest {

    @Test
    public void avatarPreviewShowsTheAvatarAndClosesOnATap() throws Exception {
        BackendServer backend = AppStart.backend();
        String avatar = backend.url() + "/avatars/alice.png";
        ProfileUser.signIn(backend, "Alice", avatar);
        HostActivity host = ProfileUser.meTab();
        View root = host.getWindow().getDecorView();
        AppStart.waitFor("the name", () -> AppStart.findText(root, "Alice") != null);

        Fragment detail = host.getSupportFragmentManager().findFragmentByTag("/profile").getChildFragmentManager().getFragments().get(0);
        AvatarPopFragment[] pop = new AvatarPopFragment[1];
        AppStart.waitFor("the avatar preview", () -> (pop[0] = (AvatarPopFragment) detail.getChildFragmentManager()
                .findFragmentByTag("avatar tips")) != null && pop[0].getDialog() != null && pop[0].getDialog().isShowing());
        ImageView image = pop[0].getRootView().findViewById(R$id.avatar);
        AppStart.waitFor("the preview's avatar", () -> CoilUtils.result(image) != null);
        assertEquals(avatar, String.valueOf(CoilUtils.result(image).getRequest().getData()));

        // a tap on the preview closes it
        assertTrue(((View) image.getParent()).performClick());
        AppStart.waitFor("the preview closed", () -> detail.getChildFragmentManager().findFragmentByTag("avatar tips") == null);

        // a tap on the header's avatar opens the profile editing
        ProfileUser.find(root, UserProfileLayout.class).getHeaderView().getContainerLayout().performClick();
        ShadowActivity.IntentForResult[] edit = new ShadowActivity.IntentForResult[1];
        AppStart.waitFor("the edit screen", () -> (edit[0] = shadowOf(host).getNextStartedActivityForResult()) != null);
        assertEquals(UpdateUserInfoActivity.class.getName(), edit[0].intent.getComponent().getClassName());
    }
}
