/*
 * Bottom-anchored dialog that lets the user pick a date on three wheels (month, day, year) and
 * reports it through a DateSelectionListener. initView builds every view in code: two buttons
 * along the bottom, the wheels above them and a gradient overlay on top. It then fills the year
 * and month wheels and derives the day list from the selected year and month. Changing the year or
 * month wheel rebuilds the day list so its length follows that month. An optional "current_date"
 * argument, read in onCreate, preselects the wheels; confirm parses the selected values back into
 * a Date for the listener, while the other button only calls onDontShowAgain.
 */
package app.datepicker;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.albevo.music.guidelines.R$color;

import dateutil.DateListUtils;

import dialog.BaseDialogFragment;

import app.util.dimen.ScreenMetrics;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;

import shape.ShapeDrawableBuilder;

import app.ui.view.TextViewExtKt;
import app.ui.view.ThrottledClickListener;
import app.ui.view.ViewExtKt;

import wheel.TimeWheel;

public final class DatePickerDialog extends BaseDialogFragment {

    /**
     * Set by the caller; when it is null, neither button does anything on click.
     */
    public DateSelectionListener listener;

    /**
     * Date in yyyy-MM-dd form from the "current_date" argument; null skips preselection, and text
     * that fails to parse falls back to today.
     */
    public String currentDate;

    /**
     * Year values for the year wheel; the wheel's position indexes straight into this list to get
     * the year.
     */
    public ArrayList yearArr;

    /**
     * Month numbers 1 to 12, indexed by the month wheel's position; the wheel itself shows
     * monthShowArr, so the two lists must share order and length.
     */
    public ArrayList monthArr;

    public ArrayList monthShowArr;

    /**
     * Formats only the day of month as a number; its output is read back with Integer.parseInt to
     * count and locate days.
     */
    public final SimpleDateFormat dayFormat = new SimpleDateFormat("d", Locale.ENGLISH);

    /**
     * Month names in the device language, used only to build the labels on the month wheel.
     */
    public final SimpleDateFormat monthShowFormat = new SimpleDateFormat("MMMM", Locale.getDefault());

    /**
     * Parses both the incoming current date and the year-month-day string built on confirm.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

    /**
     * Each view is created lazily with a generated id, so constraints can refer to a view's id
     * before that view is configured or added, as the button pair and the wheel chain do.
     */
    public final Lazy<AppCompatTextView> confirmButtonLazy = LazyKt.lazy(() -> {
        AppCompatTextView view = new AppCompatTextView(requireContext());
        ViewExtKt.generateViewId(view);
        return view;
    });

    public final Lazy<AppCompatTextView> dontShowButtonLazy = LazyKt.lazy(() -> {
        AppCompatTextView view = new AppCompatTextView(requireContext());
        ViewExtKt.generateViewId(view);
        return view;
    });

    public final Lazy<TimeWheel> dayWheelLazy = LazyKt.lazy(() -> {
        TimeWheel wheel = new TimeWheel(requireContext());
        ViewExtKt.generateViewId(wheel);
        return wheel;
    });

    public final Lazy<TimeWheel> monthWheelLazy = LazyKt.lazy(() -> {
        TimeWheel wheel = new TimeWheel(requireContext());
        ViewExtKt.generateViewId(wheel);
        return wheel;
    });

    public final Lazy<TimeWheel> yearWheelLazy = LazyKt.lazy(() -> {
        TimeWheel wheel = new TimeWheel(requireContext());
        ViewExtKt.generateViewId(wheel);
        return wheel;
    });

    public final Lazy<View> fadeViewLazy = LazyKt.lazy(() -> {
        View view = new View(requireContext());
        ViewExtKt.generateViewId(view);
        return view;
    });

    /**
     * Builds the whole dialog in code from the bottom up: the buttons are pinned to the bottom,
     * the wheels are constrained above the confirm button, and the overlay runs from the top down
     * to the wheels' bottom.
     */
    @Override
    public final void initView() {
        ConstraintLayout rootView = getRootView();
        // Full width, with height taken from the
        // content.
        rootView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        // Plain white background for the whole sheet.
        ShapeDrawableBuilder rootBackground = new ShapeDrawableBuilder();
        rootBackground.solidColor(R$color.music_guidelines_white);
        rootView.setBackground(rootBackground.build());
        AppCompatTextView confirmButton = getConfirmButton();
        // Width 0 lets the constraints size the button: with the other button's end-to-start link
        // below, the two form a horizontal chain that splits the row, each 44dp high and 15dp
        // above the bottom.
        ConstraintLayout.LayoutParams confirmParams = new ConstraintLayout.LayoutParams(0, ScreenMetrics.dpToPx(44.0f));
        // A constraint target of 0 is the parent.
        confirmParams.endToEnd = 0;
        confirmParams.startToEnd = dontShowButtonLazy.getValue().getId();
        confirmParams.bottomToBottom = 0;
        confirmParams.bottomMargin = ScreenMetrics.dpToPx(15.0f);
        confirmParams.leftMargin = ScreenMetrics.dpToPx(15.0f);
        confirmParams.rightMargin = ScreenMetrics.dpToPx(15.0f);
        confirmButton.setLayoutParams(confirmParams);
        confirmButton.setGravity(Gravity.CENTER);
        TextViewExtKt.setTextSizeSp(confirmButton, 14.0f);
        confirmButton.setText(getString(com.albevo.music.foundation.widget.R.string.music_foundation_widget_dialog_confirm));
        TextViewExtKt.applyRegularStrokeFont(confirmButton);
        TextViewExtKt.setTextColorRes(confirmButton, R$color.music_guidelines_white);
        ShapeDrawableBuilder confirmBackground = new ShapeDrawableBuilder();
        confirmBackground.solidColor(R$color.music_guidelines_FFFF247B);
        confirmBackground.setCornerRadius(4.0f, true);
        confirmButton.setBackground(confirmBackground.build());
        confirmButton.setOnClickListener(new ConfirmClickListener(this));
        rootView.addView(confirmButton);
        AppCompatTextView dontShowButton = dontShowButtonLazy.getValue();
        ConstraintLayout.LayoutParams dontShowParams = new ConstraintLayout.LayoutParams(0, ScreenMetrics.dpToPx(44.0f));
        dontShowParams.endToStart = getConfirmButton().getId();
        dontShowParams.startToStart = 0;
        dontShowParams.bottomToBottom = 0;
        dontShowParams.bottomMargin = ScreenMetrics.dpToPx(15.0f);
        dontShowParams.leftMargin = ScreenMetrics.dpToPx(15.0f);
        dontShowButton.setLayoutParams(dontShowParams);
        dontShowButton.setGravity(Gravity.CENTER);
        TextViewExtKt.setTextSizeSp(dontShowButton, 14.0f);
        dontShowButton.setText(getString(com.albevo.music.foundation.widget.R.string.music_foundation_widget_dialog_dont_show));
        TextViewExtKt.applyRegularStrokeFont(dontShowButton);
        TextViewExtKt.setTextColorRes(dontShowButton, R$color.music_guidelines_FF13101A);
        ShapeDrawableBuilder dontShowBackground = new ShapeDrawableBuilder();
        dontShowBackground.solidColor(R$color.music_guidelines_white);
        dontShowBackground.setCornerRadius(4.0f, true);
        dontShowBackground.setStroke(R$color.music_guidelines_FFE0E0E0, 1.0f);
        dontShowButton.setBackground(dontShowBackground.build());
        dontShowButton.setOnClickListener(new DontShowClickListener(this));
        rootView.addView(dontShowButton);
        TimeWheel monthWheel = getMonthWheel();
        // Width 0 with WRAP_CONTENT height (-2): the month, day and year wheels are chained left
        // to right between the parent edges, all sitting 15dp above the confirm button.
        ConstraintLayout.LayoutParams monthParams = new ConstraintLayout.LayoutParams(0, -2);
        monthParams.endToStart = getDayWheel().getId();
        monthParams.startToStart = 0;
        monthParams.bottomToTop = getConfirmButton().getId();
        monthParams.bottomMargin = ScreenMetrics.dpToPx(15.0f);
        monthWheel.setLayoutParams(monthParams);
        // The three wheels get identical styling; only their constraints differ.
        monthWheel.enableCurved();
        monthWheel.enableAtmospheric();
        monthWheel.disableCyclic();
        monthWheel.showIndicator();
        monthWheel.setIndicatorColor(monthWheel.getContext().getColor(R$color.music_guidelines_FFE0E0E0));
        monthWheel.setIndicatorSize(ScreenMetrics.dpToPx(0.5f));
        monthWheel.applyItemSpace();
        monthWheel.setItemTextColorRes(R$color.music_guidelines_FFA6A6A6);
        // Starts at the first entry; initView later reads this position to build the first day
        // list.
        monthWheel.setSelectedItemPosition(0, false);
        monthWheel.setSelectedItemTextColorRes(R$color.music_guidelines_FF13101A);
        monthWheel.applyItemTextSize();
        monthWheel.applyVisibleItemCount();
        monthWheel.applyItemAlign();
        rootView.addView(monthWheel);
        TimeWheel dayWheel = getDayWheel();
        ConstraintLayout.LayoutParams dayParams = new ConstraintLayout.LayoutParams(0, -2);
        dayParams.endToStart = getYearWheel().getId();
        dayParams.startToEnd = getMonthWheel().getId();
        dayParams.bottomToTop = getConfirmButton().getId();
        dayParams.bottomMargin = ScreenMetrics.dpToPx(15.0f);
        dayWheel.setLayoutParams(dayParams);
        dayWheel.enableCurved();
        dayWheel.enableAtmospheric();
        dayWheel.disableCyclic();
        dayWheel.showIndicator();
        dayWheel.setIndicatorColor(dayWheel.getContext().getColor(R$color.music_guidelines_FFE0E0E0));
        dayWheel.setIndicatorSize(ScreenMetrics.dpToPx(0.5f));
        dayWheel.applyItemSpace();
        dayWheel.setItemTextColorRes(R$color.music_guidelines_FFA6A6A6);
        dayWheel.setSelectedItemPosition(0, false);
        dayWheel.setSelectedItemTextColorRes(R$color.music_guidelines_FF13101A);
        dayWheel.applyItemTextSize();
        dayWheel.applyVisibleItemCount();
        dayWheel.applyItemAlign();
        rootView.addView(dayWheel);
        TimeWheel yearWheel = getYearWheel();
        ConstraintLayout.LayoutParams yearParams = new ConstraintLayout.LayoutParams(0, -2);
        yearParams.endToEnd = 0;
        yearParams.startToEnd = getDayWheel().getId();
        yearParams.bottomToTop = getConfirmButton().getId();
        yearParams.bottomMargin = ScreenMetrics.dpToPx(15.0f);
        yearWheel.setLayoutParams(yearParams);
        yearWheel.enableCurved();
        yearWheel.enableAtmospheric();
        yearWheel.disableCyclic();
        yearWheel.showIndicator();
        yearWheel.setIndicatorColor(yearWheel.getContext().getColor(R$color.music_guidelines_FFE0E0E0));
        yearWheel.setIndicatorSize(ScreenMetrics.dpToPx(0.5f));
        yearWheel.applyItemSpace();
        yearWheel.setItemTextColorRes(R$color.music_guidelines_FFA6A6A6);
        yearWheel.setSelectedItemPosition(0, false);
        yearWheel.setSelectedItemTextColorRes(R$color.music_guidelines_FF13101A);
        yearWheel.applyItemTextSize();
        yearWheel.applyVisibleItemCount();
        yearWheel.applyItemAlign();
        rootView.addView(yearWheel);
        View fadeView = fadeViewLazy.getValue();
        // Zero width and height are stretched by the constraints from the parent's top and sides
        // down to the month wheel's bottom, so the view covers the whole wheel row.
        ConstraintLayout.LayoutParams fadeParams = new ConstraintLayout.LayoutParams(0, 0);
        fadeParams.endToEnd = 0;
        fadeParams.startToStart = 0;
        fadeParams.bottomToBottom = getMonthWheel().getId();
        fadeParams.topToTop = 0;
        fadeView.setLayoutParams(fadeParams);
        ShapeDrawableBuilder fadeBackground = new ShapeDrawableBuilder();
        // Gradient runs through white, white, then transparent; it is drawn over the wheels
        // because it is added to the root last.
        fadeBackground.setGradientColors(270, fadeView.getContext().getColor(R$color.music_guidelines_white),
                fadeView.getContext().getColor(R$color.music_guidelines_white),
                fadeView.getContext().getColor(R$color.music_guidelines_transparent));
        fadeView.setBackground(fadeBackground.build());
        rootView.addView(fadeView);
        // The same list is given to the wheel and kept here, so a wheel position maps directly to
        // a year.
        this.yearArr = DateListUtils.getYearList();
        getYearWheel().setData(this.yearArr);
        ArrayList monthList = new ArrayList();
        for (int month = 1; month < 13; month++) {
            monthList.add(Integer.valueOf(month));
        }
        this.monthArr = monthList;
        this.monthShowArr = DateListUtils.getMonthShowList(this.monthShowFormat);
        getMonthWheel().setData(this.monthShowArr);
        TimeWheel initialDayWheel = getDayWheel();
        // Both wheels sit at position 0 here, so the first day list is for the first year in
        // yearArr and month 1.
        int initialYear = ((Number) this.yearArr.get(getYearWheel().currentItemPosition)).intValue();
        initialDayWheel.setData(DateListUtils.getDayList(initialYear,
                ((Number) this.monthArr.get(getMonthWheel().currentItemPosition)).intValue(), this.dayFormat));
        TimeWheel selectedYearWheel = getYearWheel();
        // Whenever the year changes, the day list is rebuilt for the selected year and month; the
        // month listener below does the same, since February's length depends on the year.
        selectedYearWheel.onItemSelectedListener = new TimeWheel.OnItemSelectedListener() {
            @Override
            public final void onItemSelected(TimeWheel wheelView, Object data) {
                TimeWheel targetDayWheel = getDayWheel();
                int year = ((Number) yearArr.get(getYearWheel().currentItemPosition)).intValue();
                int month = ((Number) monthArr.get(getMonthWheel().currentItemPosition)).intValue();
                DateFormat simpleDateFormat = dayFormat;
                ArrayList dayList = new ArrayList();
                Calendar calendar = Calendar.getInstance();
                int day = 1;
                // month is 1-based here, so this is the first day of the next month; one day back is the last day of the selected month
                calendar.set(year, month, 1);
                // Field 5 is Calendar.DATE. Example: year 2024, month 2 sets 1 March 2024, and
                // stepping back gives 29 February, so the list is 1 to 29; month 12 rolls over to
                // January of the next year and back to 31 December.
                calendar.add(5, -1);
                String lastDay = simpleDateFormat.format(calendar.getTime());
                // One past the last day, used as the loop's exclusive bound.
                int dayEnd = Integer.parseInt(lastDay) + 1;
                for (; day < dayEnd; day++) {
                    dayList.add(Integer.valueOf(day));
                }
                targetDayWheel.setData(dayList);
            }
        };
        // Triggers selection handling for the wheel's current item right after the listener is
        // installed.
        selectedYearWheel.notifyItemSelected(selectedYearWheel.currentItemPosition, selectedYearWheel.selectedData);
        TimeWheel selectedMonthWheel = getMonthWheel();
        // Same rebuild as the year listener, triggered when the month changes.
        selectedMonthWheel.onItemSelectedListener = new TimeWheel.OnItemSelectedListener() {
            @Override
            public final void onItemSelected(TimeWheel wheelView, Object data) {
                TimeWheel targetDayWheel = getDayWheel();
                int year = ((Number) yearArr.get(getYearWheel().currentItemPosition)).intValue();
                int month = ((Number) monthArr.get(getMonthWheel().currentItemPosition)).intValue();
                DateFormat simpleDateFormat = dayFormat;
                ArrayList dayList = new ArrayList();
                Calendar calendar = Calendar.getInstance();
                int day = 1;
                // month is 1-based here, so this is the first day of the next month; one day back is the last day of the selected month
                calendar.set(year, month, 1);
                // Example: year 2023, month 4 sets 1 May; one day back is 30 April, giving days 1
                // to 30.
                calendar.add(5, -1);
                String lastDay = simpleDateFormat.format(calendar.getTime());
                int dayEnd = Integer.parseInt(lastDay) + 1;
                for (; day < dayEnd; day++) {
                    dayList.add(Integer.valueOf(day));
                }
                targetDayWheel.setData(dayList);
            }
        };
        selectedMonthWheel.notifyItemSelected(selectedMonthWheel.currentItemPosition, selectedMonthWheel.selectedData);
        String currentDate = this.currentDate;
        if (currentDate != null) {
            // Stays null when parsing throws, and the fallback below turns that into today's date.
            Date date = null;
            try {
                date = this.dateFormat.parse(currentDate);
            } catch (Exception unused) {
            }
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date == null ? new Date() : date);
            // Field 1 is YEAR and field 2 is the 0-based MONTH.
            int year = calendar.get(1);
            // Example: March gives 2, monthArr.indexOf(2) is 1, and adding one gives position 2,
            // the third entry; January gives 0, which is not in the list, so indexOf returns -1
            // and the sum lands on position 0.
            int month = calendar.get(2);
            // The day is read as text through dayFormat and parsed back, then looked up by value
            // in the day wheel's data.
            int day = Integer.parseInt(this.dayFormat.format(calendar.getTime()));
            getYearWheel().setSelectedItemPosition(this.yearArr.indexOf(year), false);
            // Calendar months are 0-based while monthArr holds 1..12
            getMonthWheel().setSelectedItemPosition(this.monthArr.indexOf(month) + 1, false);
            // Day 1 sits at position 0, so for the 7th indexOf returns 6.
            getDayWheel().setSelectedItemPosition(getDayWheel().data.indexOf(day), false);
        }
    }

    /**
     * Applies the bottom dialog style and reads the optional preselected date from the arguments.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStyle(0, com.sydavo.ui.app.mvi.R.style.StonexMviBottom);
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.currentDate = arguments.getString("current_date");
        }
    }

    /**
     * Anchors the dialog to the bottom of the screen.
     */
    @Override
    public final int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public final boolean isCancelableOnTouchOutside() {
        return true;
    }

    /**
     * These getters force the lazy views, and each returns the same instance on every call.
     */
    public final TimeWheel getDayWheel() {
        return dayWheelLazy.getValue();
    }

    public final TimeWheel getMonthWheel() {
        return monthWheelLazy.getValue();
    }

    public final AppCompatTextView getConfirmButton() {
        return confirmButtonLazy.getValue();
    }

    public final TimeWheel getYearWheel() {
        return yearWheelLazy.getValue();
    }

    @Override
    public final boolean isCancelable() {
        return true;
    }

    /**
     * Throttled confirm handler; it holds the dialog to read its wheels and listener.
     */
    public static final class ConfirmClickListener extends ThrottledClickListener {
        private final DatePickerDialog dialog;

        public ConfirmClickListener(DatePickerDialog dialog) {
            super(1000);
            this.dialog = dialog;
        }

        /**
         * Builds a string such as "2024-3-7" from the year and month lists at the wheels'
         * positions and the day wheel's current item. It parses that with the yyyy-MM-dd format,
         * where numeric fields accept single digits between separators, and passes the resulting
         * midnight Date to the listener if one is set.
         */
        private static void attached(ConfirmClickListener onClickListener, View it) {
            Object year = onClickListener.dialog.yearArr.get(onClickListener.dialog.getYearWheel().currentItemPosition);
            Object month = onClickListener.dialog.monthArr.get(onClickListener.dialog.getMonthWheel().currentItemPosition);
            Object day = onClickListener.dialog.getDayWheel().getCurrentItem();
            Date parse;
            try {
                parse = onClickListener.dialog.dateFormat.parse(year + "-" + month + "-" + day);
            } catch (ParseException e) {
                // The throw keyword only satisfies the compiler; sneakyThrow itself throws the
                // original ParseException.
                throw ConfirmClickListener.<RuntimeException>sneakyThrow(e);
            }
            if (parse != null) {
                DateSelectionListener dateSelectionListener = onClickListener.dialog.listener;
                if (dateSelectionListener != null) {
                    dateSelectionListener.onDateSelected(parse);
                }
            }
        }

        @Override
        public final void onClickThrottled(View it) {
            attached(this, it);
        }

        // parse failures propagate unchecked
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The cast is unchecked and erased, so the original exception is thrown as is, while
            // the caller, with T set to RuntimeException, needs no throws clause.
            throw (T) thrown;
        }
    }

    /**
     * Throttled handler that only reports onDontShowAgain; it reads no wheel values.
     */
    public static final class DontShowClickListener extends ThrottledClickListener {
        private final DatePickerDialog dialog;

        public DontShowClickListener(DatePickerDialog dialog) {
            super(1000);
            this.dialog = dialog;
        }

        @Override
        public final void onClickThrottled(View it) {
            DateSelectionListener dateSelectionListener = this.dialog.listener;
            if (dateSelectionListener != null) {
                dateSelectionListener.onDontShowAgain();
            }
        }
    }

}
