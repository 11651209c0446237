/*
 * Seeds the backend's init config with a local red-dot block, registers an account, saves it as
 * the signed-in user and adds one video owned by it, then builds the host from the intent the
 * agree step returns. Once that video is on the home pager, it is deleted through the share sheet
 * and its confirmation. The notification manager's shadow is then polled for the host's
 * notification id. The title and text set in the config at the start are what the last assertions
 * read back from the posted notification.
 */
package com.albevo.music.modules.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.albevo.music.AppStart;
import com.albevo.music.host.HostActivity;
import com.albevo.music.modules.video.impl.ui.widget.ShareInteractiveIcon;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.di.AppHelper;
import backend.BackendServer;
import backend.TokenApiRoutes;
import ui.dialog.MusicGuidelinesDialog;
import ui.dialog.SureClickListener;
import ui.video.share.DeleteClickListener;
import user.model.AccountModel;

/**
 * When the home feed runs out (here its last video, the user's own, is deleted from its share sheet), the
 * host sets up its notification channel and, with the init config's local red dot on, posts the new-videos
 * notification (the config's title and text) after the config's wait.
 */
@RunWith(RobolectricTestRunner.class)
public class NewVideosNotificationTest {

    @Test
    public void theFeedRunningOutPostsTheNewVideosNotification() throws Exception {
        BackendServer backend = AppStart.backend();
        // Both interval bounds are 1 and both number bounds are 3, so any value picked from either
        // range is fixed. enable true switches the local red dot on, and title and text are the
        // exact strings compared at the end.
        backend.initConfig.put("redDot", Map.of("localDot", Map.of("enable", true, "intervalMin", 1, "intervalMax", 1,
                "numberMin", 3, "numberMax", 3, "title", "New videos for you", "text", "Come back and watch them")));
        // The config above, and the account and video below, are all in place before HostActivity
        // is built from this intent.
        android.content.Intent start = AppStart.agreeAndWaitForHost();
        BackendServer.Account me = TokenApiRoutes.registered(backend, "Me");
        // saveUserInfo runs on its own single-thread executor, and get() blocks until it returns
        // (any failure comes back wrapped in an ExecutionException), so the user is stored before
        // the host starts. The AccountModel carries the registered uid as a string, the two
        // tokens, the nickname and the register time; every other field is an empty string, zero
        // or false.
        java.util.concurrent.Executors.newSingleThreadExecutor().submit(() -> AppHelper.saveUserInfo(new AccountModel(
                String.valueOf(me.uid), me.accessToken, me.refreshToken, "", me.nickName, "email", 0, "", "", 0, "",
                me.registerTime, false, false, "", ""))).get();
        // Owned by the account just saved, so it is the user's own video and the only one in the
        // feed.
        BackendServer.Video mine = backend.addVideo(me, "My clip", "http://127.0.0.1/mine.mp4", "");
        mine.description = "My clip";
        HostActivity host = Robolectric.buildActivity(HostActivity.class, start).setup().get();
        // Waits for both the fragment and its view, because requireView on the next line throws
        // while the view is not yet created.
        AppStart.waitFor("the home tab", () -> VideoScreens.homeFragment(host) != null && VideoScreens.homeFragment(host).getView() != null);
        ViewPager2 pager = VideoScreens.pagers(VideoScreens.homeFragment(host).requireView()).get(0);
        AppStart.waitFor("my video", () -> VideoScreens.pageShows(pager, "My clip"));
        NotificationManager notifications = (NotificationManager) host.getSystemService(Context.NOTIFICATION_SERVICE);
        // No notification exists before the deletion, so the one found later follows the feed
        // running out.
        assertEquals(0, shadowOf(notifications).getAllNotifications().size());

        VideoScreens.find(VideoScreens.currentPage(pager), ShareInteractiveIcon.class).performClick();
        // A one-element array lets the polling lambda store what it finds, since a lambda can only
        // capture effectively final locals.
        Fragment[] sheet = new Fragment[1];
        AppStart.waitFor("the share sheet", () -> (sheet[0] = VideoScreens.fragment(host.getSupportFragmentManager(), "HomeShare")) != null
                && sheet[0].getView() != null);
        // clickedBy returns the view in the sheet whose click listener is a DeleteClickListener.
        // Clicking it brings up the confirmation that is looked up by MusicGuidelinesDialog's
        // class name.
        VideoScreens.clickedBy(sheet[0].requireView(), DeleteClickListener.class).performClick();
        Fragment[] confirm = new Fragment[1];
        AppStart.waitFor("the confirmation", () -> (confirm[0] = VideoScreens.fragment(host.getSupportFragmentManager(),
                MusicGuidelinesDialog.class.getName())) != null && confirm[0].getView() != null);
        // Confirming removes the feed's only video, which leaves the feed with nothing more to
        // show.
        VideoScreens.clickedBy(confirm[0].requireView(), SureClickListener.class).performClick();

        // This is polled rather than asserted once, because posting happens only after the
        // configured wait.
        AppStart.waitFor("the notification", () -> shadowOf(notifications).getNotification(host.getNotificationId()) != null);
        assertNotNull(notifications.getNotificationChannel(host.getNotificationChannelId()));
        Notification shown = shadowOf(notifications).getNotification(host.getNotificationId());
        // The title and text sit in extras as CharSequence values, and toString gives plain
        // strings to compare with the config.
        assertEquals("New videos for you", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Come back and watch them", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }
}
