/*
 * Receives results from the birthday date picker. A date later than the start of today is rejected
 * with a toast, and the picker stays open. Any other date is formatted with the activity's
 * dateFormat and sent as a BirthdayUpdate intent to the view model, and then the picker is
 * dismissed. The don't-show-again choice sends an empty birthday instead.
 */
package app.profile.update;

import app.datepicker.DatePickerDialog;
import app.datepicker.DateSelectionListener;
import app.ui2.ToastKt;
import com.albevo.music.modules.profile.R$string;
import com.albevo.music.modules.profile.ui.update.UpdateUserInfoActivity;
import dialog.MviViewModel;
import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;
import java.util.Date;

public final class BirthdayPickHandler implements DateSelectionListener {
    public final UpdateUserInfoActivity activity;
    public final DatePickerDialog picker;

    @Override
    public final void onDateSelected(Date date) {
        // Calendar fields 11, 13, 12 and 14 are HOUR_OF_DAY, SECOND, MINUTE and MILLISECOND.
        // Zeroing them truncates now to today's midnight. A pick of today at 00:00 equals this
        // cutoff and is accepted, while tomorrow at 00:00 is after it and rejected.
        Calendar today = Calendar.getInstance();
        today.set(11, 0);
        today.set(13, 0);
        today.set(12, 0);
        today.set(14, 0);
        // a birthday after the start of today is rejected
        if (date.after(today.getTime())) {
            UpdateUserInfoActivity context = this.activity;
            String message = context.getString(R$string.music_profile_updateinfo_birthday_illegal_tip);
            Intrinsics.checkNotNullExpressionValue(message, "getString(com.albevo.mu\u2026nfo_birthday_illegal_tip)");
            // Returns without dismissing, so the user can pick another date in the same dialog.
            ToastKt.showToastWithDefaults(context, message, false, 14);
            return;
        }
        UpdateUserInfoActivity updateUserInfoActivity = this.activity;
        MviViewModel viewModel = updateUserInfoActivity.getViewModel();
        String format = this.activity.dateFormat.format(date);
        Intrinsics.checkNotNullExpressionValue(format, "dateFormat.format(date)");
        viewModel.dispatchIntent(new UpdateUserInfoIntent.BirthdayUpdate(format));
        // Dismissed only after the intent is dispatched. dismissAllowingStateLoss still closes the
        // dialog if the activity has already saved its state.
        this.picker.dismissAllowingStateLoss();
    }

    @Override
    public final void onDontShowAgain() {
        UpdateUserInfoActivity updateUserInfoActivity = this.activity;
        // Sends an empty birthday through the same intent path a picked date uses.
        updateUserInfoActivity.getViewModel().dispatchIntent(new UpdateUserInfoIntent.BirthdayUpdate(""));
        this.picker.dismissAllowingStateLoss();
    }

    public BirthdayPickHandler(UpdateUserInfoActivity activity, DatePickerDialog picker) {
        this.activity = activity;
        this.picker = picker;
    }
}
