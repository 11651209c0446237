/*
 * Both tests sign Alice in, open the Me tab and wait for her name before touching the profile. The
 * second test fills ProfileApiRoutes' static icon and banner lists and sets its ad group before
 * the host starts, so that the profile loads them. In each test, the result of a click is read
 * from the host's queue of started activities.
 */
package com.albevo.music.modules.profile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.albevo.music.AppStart;
import com.albevo.music.host.HostActivity;
import com.albevo.music.modules.preferences.PreferencesActivity;
import com.albevo.music.modules.profile.ui.widget.toolbar.SelfProfileToolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import androidx.recyclerview.widget.RecyclerView;

import com.albevo.music.foundation.widget.banner.BannerView;
import com.albevo.music.modules.profile.ui.widget.toolcenter.ToolCenterLayout;
import com.albevo.music.modules.toolcenter.impl.ui.BoosterActivity;
import com.albevo.music.modules.toolcenter.impl.ui.cleaner.CleanerActivity;

import java.util.Map;

import app.view.badge.BadgeLayout;
import backend.BackendServer;
import backend.ProfileApiRoutes;

/** The own profile's entries to other parts: the settings button, the tool centre and the banners open their screens. */
@RunWith(RobolectricTestRunner.class)
public class ProfileEntriesTest {

    @Test
    public void settingsButtonOpensPreferences() throws Exception {
        BackendServer backend = AppStart.backend();
        ProfileUser.signIn(backend, "Alice");
        HostActivity host = ProfileUser.meTab();
        View root = host.getWindow().getDecorView();
        AppStart.waitFor("the name", () -> AppStart.findText(root, "Alice") != null);
        ((View) ProfileUser.find(root, SelfProfileToolbar.class).settingIcon.getValue()).performClick();
        Intent[] started = new Intent[1];
        // The intent is captured inside the condition because reading it also removes it from the
        // queue.
        AppStart.waitFor("the preferences", () -> (started[0] = shadowOf(host).getNextStartedActivity()) != null);
        assertEquals(PreferencesActivity.class.getName(), started[0].getComponent().getClassName());
    }

    @Test
    public void toolCentreAndBannerOpenTheirScreens() throws Exception {
        BackendServer backend = AppStart.backend();
        ProfileUser.signIn(backend, "Alice");
        // The entry's redDot flag is what the badge check below expects to see as a visible dot,
        // and its link is what leads to CleanerActivity.
        ProfileApiRoutes.icons.add(Map.of("text", "Cleaner", "icon", "", "link", "/toolcenter/cleaner", "redDot", true));
        ProfileApiRoutes.banners.add(Map.of("img", "", "link", "/toolcenter/booster"));
        ProfileApiRoutes.profileAdAb = "b";
        HostActivity host = ProfileUser.meTab();
        View root = host.getWindow().getDecorView();
        AppStart.waitFor("the tool", () -> AppStart.findText(root, "Cleaner") != null);

        // a new tool shows its dot until it is tapped; the tap opens its screen
        RecyclerView tools = ProfileUser.find(root, ToolCenterLayout.class).recyclerView.getValue();
        AppStart.waitFor("the tool's row", () -> tools.findViewHolderForAdapterPosition(0) != null);
        // Row 0 holds the single tool added above. Its item view is a BadgeLayout, whose badge
        // field holds the dot view.
        BadgeLayout tool = (BadgeLayout) tools.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.VISIBLE, ((View) tool.badge.getValue()).getVisibility());
        tool.performClick();
        // The dot is checked right after performClick with no wait, so the click must hide it
        // synchronously.
        assertEquals(View.GONE, ((View) tool.badge.getValue()).getVisibility());
        Intent[] started = new Intent[1];
        AppStart.waitFor("the cleaner", () -> (started[0] = shadowOf(host).getNextStartedActivity()) != null);
        assertEquals(CleanerActivity.class.getName(), started[0].getComponent().getClassName());

        // the banner (ad group "b") opens its link
        BannerView banner = ProfileUser.find(root, BannerView.class);
        // The banner's pager keeps its pages in a RecyclerView at child 0, just as ViewPager2
        // does.
        RecyclerView pages = (RecyclerView) banner.getPager().getChildAt(0);
        // isShown is true only if the banner and every ancestor are visible, so this waits for the
        // section to be revealed, not merely inflated.
        AppStart.waitFor("the banner", () -> banner.isShown() && pages.findViewHolderForAdapterPosition(0) != null);
        pages.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The array is reused. The cleaner's intent was already taken off the queue, so the next
        // one is the banner's.
        AppStart.waitFor("the booster", () -> (started[0] = shadowOf(host).getNextStartedActivity()) != null);
        assertEquals(BoosterActivity.class.getName(), started[0].getComponent().getClassName());
    }
}
