package com.albevo.music.modules.video;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.albevo.music.AppStart;

/** What the report tests from a video share: the shown sheets (dialog fragments) and taps in them. */
final class ReportSheets {
    private ReportSheets() {
    }

    /** The window of the dialog fragment with the tag under the manager, once it shows, or null. */
    static View shown(FragmentManager manager, String tag) {
        Fragment f = VideoScreens.fragment(manager, tag);
        return f instanceof DialogFragment d && d.getDialog() != null && d.getDialog().isShowing()
                ? d.getDialog().getWindow().getDecorView() : null;
    }

    /** Taps the shown view whose text is the given one (or its clickable parent). */
    static void tap(View root, String text) {
        View view = AppStart.findText(root, text);
        while (view != null && !view.hasOnClickListeners()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        if (view == null) {
            throw new AssertionError("no view " + text + " in " + VideoScreens.dump(root));
        }
        view.performClick();
    }

    /** The last report centre request the host started (ReportActivity, for a result). */
    static org.robolectric.shadows.ShadowActivity.IntentForResult lastRequest;

    /** From the video in view: its report button, the report-or-block sheet's "Report", and the report centre it opens. */
    static com.albevo.music.modules.report.impl.ReportActivity openReportCentre(com.albevo.music.host.HostActivity host,
            androidx.viewpager2.widget.ViewPager2 pager) throws InterruptedException {
        tap(VideoScreens.currentPage(pager), "Report");
        View[] sheet = new View[1];
        AppStart.waitFor("the report-or-block sheet", () -> (sheet[0] = shown(host.getSupportFragmentManager(), "reportOrBlockFragment")) != null);
        tap(sheet[0], "Report");
        AppStart.waitFor("the report centre", () -> (lastRequest = org.robolectric.Shadows.shadowOf(host).getNextStartedActivityForResult()) != null);
        org.junit.Assert.assertEquals(com.albevo.music.modules.report.impl.ReportActivity.class.getName(),
                lastRequest.intent.getComponent().getClassName());
        return org.robolectric.Robolectric.buildActivity(com.albevo.music.modules.report.impl.ReportActivity.class,
                lastRequest.intent).setup().get();
    }

    /** Lays the view out as a phone screen would (lists bind their rows only when laid out). */
    static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }
}
