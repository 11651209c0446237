/*
 * Checks that the topic centre's rules tip opens the description sheet with the backend's rules
 * title, and that the sheet's close image dismisses it. The topic centre is reached through the
 * app's deep link from a host built with the init config's newTopicHome set to 1. The host only
 * records the start, so next picks up the recorded intent and the activity is built from it by
 * hand. The sheet is found by the tag TopicTipsFragment, checked to be a DescBottomSheet, and then
 * closed.
 */
package com.albevo.music.modules.video;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import com.albevo.music.AppStart;
import com.albevo.music.host.HostActivity;
import com.albevo.music.modules.topic.TopicCentreActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.crypto.AppUtils;
import backend.BackendServer;
import video.desc.ui.DescBottomSheet;

/** The description sheet (DescBottomSheet) shows the rules the topic centre's tip links to, and closes. */
@RunWith(RobolectricTestRunner.class)
public class DescSheetTest {

    @Test
    public void theRulesTipOpensTheDescriptionSheetAndItsCrossClosesIt() throws Exception {
        BackendServer backend = AppStart.backend();
        backend.initConfig.put("newTopicHome", 1);
        HostActivity host = Robolectric.buildActivity(HostActivity.class, AppStart.agreeAndWaitForHost()).setup().get();
        AppStart.waitFor("the home tab", () -> VideoScreens.homeFragment(host) != null);
        AppUtils.openDeepLink(host, "tickapp://topicCentre", null);
        Intent[] started = new Intent[1];
        AppStart.waitFor("the topic centre", () -> (started[0] = next(host)) != null);
        TopicCentreActivity centre = Robolectric.buildActivity(TopicCentreActivity.class, started[0]).setup().get();

        View tip = centre.findViewById(com.albevo.music.modules.topic.R$id.ruleLayout);
        // The wait also requires a click listener on the tip, so performClick is not made on a tip
        // that is shown but not yet wired.
        AppStart.waitFor("the rules tip", () -> tip.isShown() && shadowOf(tip).getOnClickListener() != null);
        tip.performClick();
        DialogFragment[] sheet = new DialogFragment[1];
        AppStart.waitFor("the description sheet", () -> (sheet[0] = (DialogFragment) VideoScreens.fragment(
                centre.getSupportFragmentManager(), "TopicTipsFragment")) != null && sheet[0].getDialog() != null
                && sheet[0].getDialog().isShowing());
        // The ternary yields null when the fragment found under the tag is not a DescBottomSheet,
        // so the assertion fails exactly in that case.
        assertNotNull(sheet[0] instanceof DescBottomSheet ? sheet[0] : null);
        // the title the backend's rules carry
        View content = sheet[0].getDialog().getWindow().getDecorView();
        AppStart.waitFor("the rules' title", () -> AppStart.findText(content, "Topic rules") != null);

        // The first ImageView found in the sheet's view is the one tapped as the close cross.
        VideoScreens.find(sheet[0].requireView(), ImageView.class).performClick();
        AppStart.waitFor("the sheet closed", () -> sheet[0].getDialog() == null || !sheet[0].getDialog().isShowing());
    }

    /**
     * Robolectric records a start either on the activity's shadow or, for starts made through the
     * application context, on the application's shadow. The activity is checked first, then the
     * application. Null is returned while neither has an intent queued, and each intent returned
     * is taken off its queue.
     */
    private static Intent next(android.app.Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent != null ? intent : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
