package profile.other;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.albevo.music.modules.profile.R$string;

import report2.ReportBottomSheet;
import report2.ReportUserFragment;
import ui.dialog.MusicGuidelinesDialog;

/**
 * Handles the choice from the report sheet. "report" opens the report form, and any other value
 * opens the block confirmation.
 */
public final class ReportOrBlockSelectListener extends ml.l_2 implements ll.l_2 {
    public final FragmentManager fragmentManager;
    public final ReportBottomSheet reportSheet;
    public final OtherProfileFragment fragment;

    @Override
    public final Object invoke(Object obj) {
        String it = (String) obj;
        ml.k_2.f(it, "$this$null");
        if (ml.k_2.a(it, "report")) {
            ReportUserFragment reportUserFragment = new ReportUserFragment();
            OtherProfileFragment otherProfileFragment = this.fragment;
            Bundle bundle = new Bundle();
            // Reads the uid set on the fragment. A missing uid ends the call with an exception
            // before anything is shown.
            String str = otherProfileFragment.uid;
            if (str == null) {
                ml.k_2.m("uid");
                throw null;
            }
            // The report form finds the target user under the "uid" argument key.
            bundle.putString("uid", str);
            reportUserFragment.setArguments(bundle);
            reportUserFragment.show(this.fragmentManager, "ProfileOtherFragment");
        } else {
            int defaultArg = MusicGuidelinesDialog.DEFAULT_ARG;
            // Strings come from the sheet, which must still be attached, or getString throws.
            String string = reportSheet.getString(R$string.music_profile_block);
            ml.k_2.e(string, "getString(profileString.music_profile_block)");
            String string2 = reportSheet.getString(R$string.music_profile_block_tips);
            ml.k_2.e(string2, "getString(profileString.music_profile_block_tips)");
            String string3 = reportSheet.getString(R$string.music_profile_block_ok);
            ml.k_2.e(string3, "getString(profileString.music_profile_block_ok)");
            String string4 = reportSheet.getString(R$string.music_profile_block_cancel);
            ml.k_2.e(string4, "getString(profileString.…sic_profile_block_cancel)");
            MusicGuidelinesDialog musicGuidelinesDialogNewInstance = MusicGuidelinesDialog.Factory.newInstance(string, string2, string3, string4);
            FragmentManager fragmentManager = this.fragmentManager;
            OtherProfileFragment otherProfileFragment2 = this.fragment;
            // The listener is set before show, so both buttons are handled from the first frame.
            // It keeps the dialog reference so it can close it.
            musicGuidelinesDialogNewInstance.listener = new BlockDialogCallback(otherProfileFragment2, musicGuidelinesDialogNewInstance);
            musicGuidelinesDialogNewInstance.show(fragmentManager, "CommonDialogFragment");
        }
        return al.m_2.a;
    }

    public ReportOrBlockSelectListener(FragmentManager fragmentManager, ReportBottomSheet reportBottomSheet, OtherProfileFragment otherProfileFragment) {
        super(1);
        this.fragmentManager = fragmentManager;
        this.reportSheet = reportBottomSheet;
        this.fragment = otherProfileFragment;
    }
}
