/*
 * Drives a report from a topic's video page through the real screens under Robolectric, building
 * each next activity from the intent the previous one started. The share sheet is looked up among
 * all the windows the process has added, because it is not under the topic page's root view. The
 * report activity's result is handed back to the topic page by hand, using the same intent the
 * page started it with. The success dialog is then searched for by tag through the fragment
 * manager and its children's managers until it shows and later goes.
 */
package com.albevo.music.modules.topic;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.albevo.music.AppStart;
import com.albevo.music.modules.report.impl.ReportActivity;
import com.albevo.music.modules.video.impl.ui.topic.TopicVideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import app.ui.factory.VideoControlView2;
import backend.BackendServer;
import backend.ReportApiRoutes;

/**
 * On a topic's page, the video's more button opens the share sheet (the report-or-block sheet only
 * when the start's init data has hitRisk); its "Report" opens the report centre; the centre's result, handed back to
 * the topic page, shows the report success dialog, whose close takes the reported video out of the topic's feed.
 */
@RunWith(RobolectricTestRunner.class)
public class TopicReportSuccessTest {

    @Test
    public void reportFromATopicShowsTheSuccessDialog() throws Exception {
        BackendServer backend = AppStart.backend();
        TopicCentreActivity centre = TopicCentreTest.openCentre(backend);
        TopicCentreTest.waitFor("the topic rows", () -> AppStart.findText(TopicCentreTest.root(centre), "Dance moves") != null);
        TopicCentreTest.clickable(AppStart.findText(TopicCentreTest.root(centre), "Dance moves")).performClick();
        // Under Robolectric the click only records the start, so the topic page is built from the
        // intent that started(centre) returns.
        TopicVideoActivity topic = Robolectric.buildActivity(TopicVideoActivity.class, TopicCentreTest.started(centre)).setup().get();
        View root = TopicCentreTest.root(topic);
        TopicCentreTest.waitFor("the topic's video", () -> AppStart.findText(root, "Salsa night") != null);
        // A one-element array lets the lambda store the found view, since a lambda can capture
        // only effectively final locals; sheet, request and dialog use the same pattern.
        VideoControlView2[] item = new VideoControlView2[1];
        TopicCentreTest.waitFor("the video", () -> (item[0] = find(root, VideoControlView2.class)) != null);

        item[0].getShareIcon().performClick();
        View[] sheet = new View[1];
        TopicCentreTest.waitFor("the share sheet", () -> (sheet[0] = windowWith("Share to")) != null);
        tap(sheet[0], "Report");
        ShadowActivity.IntentForResult[] request = new ShadowActivity.IntentForResult[1];
        // The intent for the report centre comes from the shadow's list of activities started for
        // a result, so the same intent can be used below to match the pending request.
        TopicCentreTest.waitFor("the report centre", () -> (request[0] = shadowOf(topic).getNextStartedActivityForResult()) != null);
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, request[0].intent).setup().get();
        View page = report.getWindow().getDecorView();
        // The report page's decor view is measured and laid out on every check, so that views
        // added since the last check are placed before the text is searched.
        TopicCentreTest.waitFor("the reasons", () -> { layout(page); return AppStart.findText(page, "Violence") != null; });
        tap(page, "Violence");
        // The clock is waited past about 1.1 s of wall time before the reason tap is followed by
        // Submit.
        long until = System.currentTimeMillis() + 1100;
        TopicCentreTest.waitFor("a moment", () -> System.currentTimeMillis() > until);
        tap(page, "Submit");
        // The wait needs exactly one kept report, so the list must start with none from earlier
        // work.
        TopicCentreTest.waitFor("the report kept", () -> ReportApiRoutes.reports.size() == 1);
        assertEquals("Violence", ReportApiRoutes.reports.get(0).get("reason"));
        TopicCentreTest.waitFor("the report centre closed", report::isFinishing);

        // The shadow pairs the result with the request started by this intent, then delivers the
        // report page's result code and data to the topic page.
        shadowOf(topic).receiveResult(request[0].intent, shadowOf(report).getResultCode(), shadowOf(report).getResultIntent());
        View[] dialog = new View[1];
        TopicCentreTest.waitFor("the success dialog", () -> (dialog[0] = shown(topic.getSupportFragmentManager(), "reportSuccessDialogFragment")) != null
                && AppStart.findText(dialog[0], "Thanks for reporting") != null);
        // it closes by itself, and its close takes the reported video out of the topic's feed
        TopicCentreTest.waitFor("the dialog closed and the video gone", () -> shown(topic.getSupportFragmentManager(), "reportSuccessDialogFragment") == null
                && AppStart.findText(root, "Salsa night") == null);
    }

    /** The window of the shown dialog fragment with the tag, under the manager or its fragments' managers. */
    private static View shown(FragmentManager manager, String tag) {
        Fragment f = manager.findFragmentByTag(tag);
        // Only a dialog fragment whose dialog exists and is showing counts; a tagged fragment that
        // is not showing lets the search go on into the children.
        if (f instanceof DialogFragment d && d.getDialog() != null && d.getDialog().isShowing()) {
            return d.getDialog().getWindow().getDecorView();
        }
        // The search is depth first, and the first showing match in fragment order wins.
        for (Fragment child : manager.getFragments()) {
            View found = shown(child.getChildFragmentManager(), tag);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The shown window whose views hold the text, or null. */
    @SuppressWarnings("unchecked")
    private static View windowWith(String text) {
        // Reflective failures are wrapped in an AssertionError, so callers inside lambdas need not
        // handle a checked exception.
        try {
            return windowOf(text);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static View windowOf(String text) throws ReflectiveOperationException {
        // WindowManagerGlobal and its private mViews list are reached by reflection; the list
        // holds the root view of each window the process has added, dialogs and sheets included.
        Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        java.lang.reflect.Field views = global.getClass().getDeclaredField("mViews");
        views.setAccessible(true);
        // The loop runs over a copy, so a window added or removed during the search does not
        // disturb it.
        for (View root : new java.util.ArrayList<>((java.util.List<View>) views.get(global))) {
            if (AppStart.findText(root, text) != null) {
                return root;
            }
        }
        return null;
    }

    private static void tap(View root, String text) {
        View view = AppStart.findText(root, text);
        // The climb goes from the text to the nearest ancestor with a click listener, and it stops
        // when a parent is not a View.
        while (view != null && !view.hasOnClickListeners()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        if (view == null) {
            // The error lists the texts in the shown windows so a failed tap can be traced.
            throw new AssertionError("no " + text + "; the windows show: " + TopicCentreTest.texts());
        }
        view.performClick();
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // isShown is false if the view or any ancestor is hidden, so a player inside a hidden part
        // of the page is skipped.
        if (type.isInstance(view) && view.isShown()) {
            return type.cast(view);
        }
        if (view instanceof android.view.ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void layout(View root) {
        // Exact 1080 by 1920 specs give the page a fixed portrait size whatever its own layout
        // asks for.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }
}
