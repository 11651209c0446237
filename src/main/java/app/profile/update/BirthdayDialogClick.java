/*
 * Opens a date picker for the birthday row, seeded with the user's stored birthday. It attaches a
 * BirthdayPickHandler to receive the result. The handler gets both the activity and the picker, so
 * it can dispatch the update and then dismiss the picker itself.
 */
package app.profile.update;

import android.os.Bundle;
import android.view.View;

import app.datepicker.DatePickerDialog;
import profile.update.item.UpdateItemView;
import app.ui.view.ThrottledClickListener;
import com.albevo.music.modules.profile.ui.update.UpdateUserInfoActivity;
import kotlin.jvm.internal.Intrinsics;
import profile2.UserBasicInfo;

public final class BirthdayDialogClick extends ThrottledClickListener {
    public final UpdateUserInfoActivity activity;
    public final View view;

    @Override
    public final void onClickThrottled(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        UserBasicInfo userBasicInfo = this.activity.baseInfo;
        if (userBasicInfo != null) {
            // Starts empty, so when the stored birthday is "0000-00-00" the picker gets an empty
            // current_date. Any other stored value, for example "1990-05-12", is passed through
            // unchanged.
            String string = "";
            // "0000-00-00" means no birthday has been set yet
            if (!Intrinsics.areEqual(userBasicInfo.getBirthday(), "0000-00-00")) {
                UserBasicInfo userBasicInfo2 = this.activity.baseInfo;
                if (userBasicInfo2 != null) {
                    string = userBasicInfo2.getBirthday();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("baseInfo");
                    throw null;
                }
            }
            // Guards against a null birthday from getBirthday before it reaches the Bundle.
            Intrinsics.checkNotNullParameter(string, "currentDate");
            Bundle args = new Bundle();
            args.putString("current_date", string);
            DatePickerDialog picker = new DatePickerDialog();
            picker.setArguments(args);
            UpdateUserInfoActivity updateUserInfoActivity = this.activity;
            // Set before show, so the dialog already has its listener when it appears. Passing the
            // picker lets the handler close it after a valid choice.
            picker.listener = new BirthdayPickHandler(updateUserInfoActivity, picker);
            picker.show(updateUserInfoActivity.getSupportFragmentManager(), DatePickerDialog.class.getName());
            return;
        }
        // Reached only when baseInfo was never assigned. It throws the lateinit error and opens no
        // picker.
        Intrinsics.throwUninitializedPropertyAccessException("baseInfo");
    }

    public BirthdayDialogClick(UpdateItemView view, UpdateUserInfoActivity activity) {
        super(1000);
        this.view = view;
        this.activity = activity;
    }
}
