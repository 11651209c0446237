/*
 * Sets up two topics and one video under each, then opens the topic centre through a tickapp deep
 * link. The test checks the centre's header, rank tabs, featured videos and topic rows, then opens
 * the list of all topics. The static helpers are used by other tests: openCentre builds the scene
 * and started takes the next started intent. waitFor polls while moving the main looper's clock,
 * and texts gathers every window's visible text for a failure message.
 */
package com.albevo.music.modules.topic;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.albevo.music.AppStart;
import com.albevo.music.host.HostActivity;
import com.albevo.music.modules.topic.activity.alltopic.AllTopicActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.crypto.AppUtils;
import backend.BackendServer;
import backend.TopicApiRoutes;

/** The topic centre (a server link to /topicCentre) lists the topics, their ranks and the featured videos; "More topics" lists all. */
@RunWith(RobolectricTestRunner.class)
public class TopicCentreTest {

    @Test
    public void theCentreShowsTheTopicsAndOpensAllTopics() throws Exception {
        TopicCentreActivity centre = openCentre(AppStart.backend());
        // The two topics counted here are the two entries openCentre put into
        // TopicApiRoutes.topics.
        waitFor("the topics", () -> AppStart.findText(root(centre), "2 topics") != null);
        assertNotNull(AppStart.findText(root(centre), "Topics"));
        // the ranks' tabs, one per topic, and the featured videos
        assertNotNull(AppStart.findText(root(centre), "Top ranks"));
        assertNotNull(AppStart.findText(root(centre), "Dance"));
        assertNotNull(AppStart.findText(root(centre), "Cooking"));
        assertNotNull(AppStart.findText(root(centre), "Featured videos"));
        assertNotNull(AppStart.findText(root(centre), "Soup"));
        // the list of topics: a row per topic with its description
        waitFor("the topic rows", () -> AppStart.findText(root(centre), "Dance moves") != null);
        assertNotNull(AppStart.findText(root(centre), "Home recipes"));

        // The label itself may not react to taps, so the click goes to its first clickable
        // ancestor or the first one with a listener.
        clickable(AppStart.findText(root(centre), "More topics")).performClick();
        AllTopicActivity all = Robolectric.buildActivity(AllTopicActivity.class, started(centre)).setup().get();
        waitFor("all topics", () -> AppStart.findText(root(all), "Dance") != null && AppStart.findText(root(all), "Cooking") != null);
        assertNotNull(AppStart.findText(root(all), "Home recipes"));
    }

    /** Comes up to the host, adds two topics and a video under each, and follows a server link to the centre. */
    static TopicCentreActivity openCentre(BackendServer backend) throws Exception {
        HostActivity host = Robolectric.buildActivity(HostActivity.class, AppStart.agreeAndWaitForHost()).setup().get();
        // The host counts as up once its fragment manager holds a fragment tagged /home.
        AppStart.waitFor("the home feed", () -> host.getSupportFragmentManager().findFragmentByTag("/home") != null);
        // the feed's first (empty) page comes in before the videos are added, which only the topic screens list
        long until = System.currentTimeMillis() + 1500;
        AppStart.waitFor("the feed's first page", () -> System.currentTimeMillis() > until);
        // The list is a static field shared between tests, so it is emptied before the two topics
        // are added.
        TopicApiRoutes.topics.clear();
        // Each topic is a map of string fields; the ids t1 and t2 are the keys that the videos'
        // topics maps use below.
        TopicApiRoutes.topics.add(Map.of("topicId", "t1", "name", "Dance", "desc", "Dance moves", "cover", "", "coinNum", "100"));
        TopicApiRoutes.topics.add(Map.of("topicId", "t2", "name", "Cooking", "desc", "Home recipes", "cover", "", "coinNum", "50"));
        BackendServer.Account maya = backend.accounts.values().iterator().next();
        // Both videos are posted by the backend's first account.
        BackendServer.Video salsa = backend.addVideo(maya, "Salsa", "http://v/1.mp4", "");
        salsa.topics.put("t1", "Dance");
        salsa.description = "Salsa night";
        BackendServer.Video soup = backend.addVideo(maya, "Soup", "http://v/2.mp4", "");
        soup.topics.put("t2", "Cooking");
        soup.description = "Pumpkin soup";
        // The link is opened from the host, and started(host) then picks up the intent it started.
        AppUtils.openDeepLink(host, "tickapp://topicCentre", null);
        return Robolectric.buildActivity(TopicCentreActivity.class, started(host)).setup().get();
    }

    static Intent started(Activity from) throws InterruptedException {
        Intent[] started = new Intent[1];
        AppStart.waitFor("the next screen", () -> (started[0] = next(from)) != null);
        return started[0];
    }

    private static Intent next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Falls back to the application's shadow when the activity recorded no start; returns null
        // if neither did.
        return intent != null ? intent : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** AppStart.waitFor, letting the main looper's clock run too (the lists lay out on the next frames). */
    static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        try {
            AppStart.waitFor(what, () -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                return condition.getAsBoolean();
            });
        } catch (AssertionError e) {
            // The failed wait's message is extended with the texts of every window.
            throw new AssertionError(e.getMessage() + "; the windows show: " + texts());
        }
    }

    /** The texts of the shown views of every window, for a failure's message. */
    @SuppressWarnings("unchecked")
    public static String texts() {
        StringBuilder texts = new StringBuilder();
        try {
            // WindowManagerGlobal is a hidden platform class, so it is reached by reflection; its
            // singleton's mViews list holds the root view of each added window.
            Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            java.lang.reflect.Field views = global.getClass().getDeclaredField("mViews");
            views.setAccessible(true);
            // The list is copied before the loop, so windows added or removed during collection do
            // not disturb the iteration.
            for (View root : new java.util.ArrayList<>((java.util.List<View>) views.get(global))) {
                // Each window is written as its root context's simple class name followed by that
                // window's texts in quotes, all inside brackets.
                texts.append(" [").append(root.getContext().getClass().getSimpleName()).append(":");
                collect(root, texts);
                texts.append("]");
            }
        } catch (ReflectiveOperationException e) {
            // A reflection failure is written into the result instead of thrown, so the message of
            // the original failure still gets through.
            texts.append(e);
        }
        return texts.toString();
    }

    private static void collect(View view, StringBuilder texts) {
        // Only shown TextViews with non-empty text are taken; buttons count too, because they
        // extend TextView.
        if (view instanceof android.widget.TextView && view.isShown() && ((android.widget.TextView) view).getText().length() > 0) {
            texts.append(" '").append(((android.widget.TextView) view).getText()).append("'");
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    static View clickable(View view) {
        // Climbs to the first ancestor that is clickable or has a click listener, so a text label
        // leads to the view that handles its tap.
        while (!view.isClickable() && shadowOf(view).getOnClickListener() == null) {
            view = (View) view.getParent();
        }
        return view;
    }
}
