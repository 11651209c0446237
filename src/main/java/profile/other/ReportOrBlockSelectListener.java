/*
 * Handles the option picked in the report-or-block sheet. The string "report" opens a
 * ReportUserFragment with the profile uid in its arguments; any other string opens a block
 * confirmation dialog built from the sheet's string resources. Both dialogs are shown on the
 * fragment manager given at construction. Choosing block hands the dialog to a
 * BlockDialogCallback, which sends the dismiss intent when confirmed.
 */
package profile.other;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.albevo.music.modules.profile.R$string;

import report2.ReportBottomSheet;
import report2.ReportUserFragment;
import ui.dialog.MusicGuidelinesDialog;

public final class ReportOrBlockSelectListener extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final FragmentManager fragmentManager;
    public final ReportBottomSheet reportSheet;
    public final OtherProfileFragment fragment;

    @Override
    public final Object invoke(Object obj) {
        String it = (String) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "$this$null");
        // Only an exact "report" match opens reporting; every other value, including an empty
        // string, falls to blocking.
        if (kotlin.jvm.internal.Intrinsics.areEqual(it, "report")) {
            ReportUserFragment reportUserFragment = new ReportUserFragment();
            OtherProfileFragment otherProfileFragment = this.fragment;
            Bundle bundle = new Bundle();
            String uid = otherProfileFragment.uid;
            // A null uid throws the uninitialized-property exception instead of opening an
            // argument-less report screen.
            if (uid == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("uid");
                throw null;
            }
            // The report screen receives the uid under the key "uid".
            bundle.putString("uid", uid);
            reportUserFragment.setArguments(bundle);
            reportUserFragment.show(this.fragmentManager, "ProfileOtherFragment");
        } else {
            // The sheet's getString needs the sheet attached to a context; otherwise Fragment
            // throws IllegalStateException.
            String string = reportSheet.getString(R$string.music_profile_block);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(profileString.music_profile_block)");
            String string2 = reportSheet.getString(R$string.music_profile_block_tips);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string2, "getString(profileString.music_profile_block_tips)");
            String string3 = reportSheet.getString(R$string.music_profile_block_ok);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string3, "getString(profileString.music_profile_block_ok)");
            String string4 = reportSheet.getString(R$string.music_profile_block_cancel);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string4, "getString(profileString.…sic_profile_block_cancel)");
            MusicGuidelinesDialog musicGuidelinesDialogNewInstance = MusicGuidelinesDialog.Factory.newInstance(string, string2, string3, string4);
            FragmentManager fragmentManager = this.fragmentManager;
            OtherProfileFragment otherProfileFragment2 = this.fragment;
            // The callback holds this same dialog instance so it can dismiss itself from either
            // button.
            musicGuidelinesDialogNewInstance.listener = new BlockDialogCallback(otherProfileFragment2, musicGuidelinesDialogNewInstance);
            musicGuidelinesDialogNewInstance.show(fragmentManager, "CommonDialogFragment");
        }
        return kotlin.Unit.INSTANCE;
    }

    public ReportOrBlockSelectListener(FragmentManager fragmentManager, ReportBottomSheet reportBottomSheet, OtherProfileFragment otherProfileFragment) {
        super(1);
        this.fragmentManager = fragmentManager;
        this.reportSheet = reportBottomSheet;
        this.fragment = otherProfileFragment;
    }
}
