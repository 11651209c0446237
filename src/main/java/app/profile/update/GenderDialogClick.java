/*
 * Builds a bottom list dialog with male, female and secrecy entries for the gender row and shows
 * it. It attaches a GenderPickHandler that turns the tapped position into a gender code. The order
 * in which the items are added fixes which code each entry produces.
 */
package app.profile.update;

import android.os.Bundle;
import android.view.View;

import profile.update.item.UpdateItemView;
import app.ui.view.ThrottledClickListener;
import com.albevo.music.modules.profile.R$string;
import com.albevo.music.modules.profile.ui.update.UpdateUserInfoActivity;
import kotlin.jvm.internal.Intrinsics;
import ui.dialog.ListBottomDialog;

import java.util.ArrayList;

public final class GenderDialogClick extends ThrottledClickListener {
    public final UpdateUserInfoActivity activity;
    public final View view;

    @Override
    public final void onClickThrottled(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Keep this order. GenderPickHandler maps position 0 to code 1, position 1 to code 2, and
        // any other position to code 3.
        ArrayList<CharSequence> items = new ArrayList<>();
        items.add(this.activity.getString(R$string.music_profile_updateinfo_gender_male));
        items.add(this.activity.getString(R$string.music_profile_updateinfo_gender_female));
        items.add(this.activity.getString(R$string.music_profile_updateinfo_gender_secrecy));
        Bundle args = new Bundle();
        args.putCharSequenceArrayList("item", items);
        // A colour resource id, not a resolved ARGB value, is placed in the arguments.
        args.putInt("cancelColor", com.albevo.music.guidelines.R$color.music_guidelines_FFFF247B);
        args.putBoolean("bold", true);
        ListBottomDialog dialog = new ListBottomDialog();
        dialog.setArguments(args);
        UpdateUserInfoActivity updateUserInfoActivity = this.activity;
        // The handler receives the dialog so it can dismiss it after a choice or a cancel.
        dialog.setListener(new GenderPickHandler(updateUserInfoActivity, dialog));
        dialog.show(updateUserInfoActivity.getSupportFragmentManager(), ListBottomDialog.class.getName());
    }

    public GenderDialogClick(UpdateItemView view, UpdateUserInfoActivity activity) {
        super(1000);
        this.view = view;
        this.activity = activity;
    }
}
