/*
 * Opens the report-or-block sheet from the profile toolbar when the shown user's uid is known. It
 * records a click, creates a ReportBottomSheet, attaches a ReportOrBlockSelectListener built on
 * the fragment's child manager, and shows the sheet under a fixed tag.
 */
package profile.other;

import androidx.fragment.app.FragmentManager;

import com.albevo.music.modules.profile.R$string;

import app.profile2.ElementTrackKt;
import report2.ReportBottomSheet;

public final class ReportClickAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final OtherProfileFragment fragment;

    @Override
    public final Object invoke() {
        // A null uid means no user is loaded yet, so the click does nothing and nothing is
        // tracked.
        if (this.fragment.uid != null) {
            ElementTrackKt.trackClick("report", R$string.page_other_profile, null, 62);
            FragmentManager childFragmentManager = this.fragment.getChildFragmentManager();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
            ReportBottomSheet reportBottomSheet = new ReportBottomSheet();
            OtherProfileFragment otherProfileFragment = this.fragment;
            // The listener receives the same child manager and sheet, so follow-up dialogs open
            // there and read strings from the sheet.
            reportBottomSheet.callback = new ReportOrBlockSelectListener(childFragmentManager, reportBottomSheet, otherProfileFragment);
            reportBottomSheet.show(childFragmentManager, "ReportOrBlockFragment");
        }
        return kotlin.Unit.INSTANCE;
    }

    public ReportClickAction(OtherProfileFragment otherProfileFragment) {
        super(0);
        this.fragment = otherProfileFragment;
    }
}
