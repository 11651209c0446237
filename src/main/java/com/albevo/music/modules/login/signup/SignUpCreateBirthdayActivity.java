/*
 * Builds the sign-up step where the user picks a birthday: a title bar, an icon, heading and
 * description texts, a date field that opens no keyboard, a Next button and three wheels for
 * month, day and year. onCreate lays out these lazily built views, loads the wheel lists, attaches
 * the wheel listeners and points the wheels at today's date. When a listener fires, syncDateViews
 * reads the three wheels, rebuilds the day list for the chosen month, pulls a date past the
 * month's end or past today back into range, and writes it to the date field and selectedDate.
 * Back opens a dialog handled by BackupDialogListener.
 */
package com.albevo.music.modules.login.signup;

import coil.Coil;
import coil.ImageLoader;
import app.tracking2.AnalyticsTracker;
import coil.request.ImageRequest;
import dateutil.DateListUtils;
import ui.dialog.MusicGuidelinesDialog;
import shape.ShapeDrawableBuilder;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import dialog.MVIIntent;
import dialog.MviEffect;
import dialog.MviState;
import dialog.MviViewModel;
import picker.OnItemSelectedListener;
import app.util.dimen.ScreenMetrics;
import app.login.signup.BirthdayNextClickListener;
import app.login.signup.BirthdayTextChangedListener;
import app.login.signup.SignUpInfo;
import app.ui.view.TextViewExtKt;
import app.ui.view.ViewExtKt;
import wheel.WheelPicker;
import app.ui2.WindowUtilsKt;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.login.signup.BirthdayResultCallback;

import com.albevo.music.foundation.widget.titlelayout.TitleLayout;
import com.albevo.music.guidelines.R$color;
import com.albevo.music.guidelines.R$string;
import com.sydavo.ui.app.mvi.MVIActivity;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Supplies no MVI view models and ignores every state in onState, so the screen's behaviour lives
 * in its views, their listeners and syncDateViews.
 */
public final class SignUpCreateBirthdayActivity extends MVIActivity {
    public static final int $stable = 0;

    /**
     * Each view below is built once, on the first getValue(), with this activity as context, and
     * is passed through ViewExtKt.generateViewId. Because creation is on demand, onCreate can read
     * the id of a sibling such as descText or dayPicker for a constraint before that sibling is
     * configured or added.
     */
    public final Lazy<TitleLayout> titleLayout = LazyKt.lazy(new Function0<TitleLayout>() {
        @Override
        public final TitleLayout invoke() {
            TitleLayout layout = new TitleLayout(SignUpCreateBirthdayActivity.this, null);
            ViewExtKt.generateViewId(layout);
            return layout;
        }
    });
    public final Lazy<ImageView> birthdayIcon = LazyKt.lazy(new Function0<ImageView>() {
        @Override
        public final ImageView invoke() {
            ImageView view = new ImageView(SignUpCreateBirthdayActivity.this);
            ViewExtKt.generateViewId(view);
            return view;
        }
    });
    public final Lazy<TextView> titleText = LazyKt.lazy(new Function0<TextView>() {
        @Override
        public final TextView invoke() {
            TextView view = new TextView(SignUpCreateBirthdayActivity.this);
            ViewExtKt.generateViewId(view);
            return view;
        }
    });
    public final Lazy<TextView> descText = LazyKt.lazy(new Function0<TextView>() {
        @Override
        public final TextView invoke() {
            TextView view = new TextView(SignUpCreateBirthdayActivity.this);
            ViewExtKt.generateViewId(view);
            return view;
        }
    });
    public final Lazy<Barrier> barrier = LazyKt.lazy(new Function0<Barrier>() {
        @Override
        public final Barrier invoke() {
            Barrier barrier = new Barrier(SignUpCreateBirthdayActivity.this);
            ViewExtKt.generateViewId(barrier);
            return barrier;
        }
    });
    public final Lazy<EditText> inputText = LazyKt.lazy(new Function0<EditText>() {
        @Override
        public final EditText invoke() {
            EditText text = new EditText(SignUpCreateBirthdayActivity.this);
            ViewExtKt.generateViewId(text);
            return text;
        }
    });
    public final Lazy<TextView> nextButton = LazyKt.lazy(new Function0<TextView>() {
        @Override
        public final TextView invoke() {
            TextView view = new TextView(SignUpCreateBirthdayActivity.this);
            ViewExtKt.generateViewId(view);
            return view;
        }
    });
    public final Lazy<WheelPicker> dayPicker = LazyKt.lazy(new Function0<WheelPicker>() {
        @Override
        public final WheelPicker invoke() {
            WheelPicker picker = new WheelPicker(SignUpCreateBirthdayActivity.this);
            ViewExtKt.generateViewId(picker);
            return picker;
        }
    });
    public final Lazy<WheelPicker> monthPicker = LazyKt.lazy(new Function0<WheelPicker>() {
        @Override
        public final WheelPicker invoke() {
            WheelPicker picker = new WheelPicker(SignUpCreateBirthdayActivity.this);
            ViewExtKt.generateViewId(picker);
            return picker;
        }
    });
    public final Lazy<WheelPicker> yearPicker = LazyKt.lazy(new Function0<WheelPicker>() {
        @Override
        public final WheelPicker invoke() {
            WheelPicker picker = new WheelPicker(SignUpCreateBirthdayActivity.this);
            ViewExtKt.generateViewId(picker);
            return picker;
        }
    });
    /**
     * Machine format for selectedDate, pinned to English so the digits and parsing don't follow
     * the device locale; syncDateViews also parses the wheel values with it.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    /**
     * Gives month names in the device language; DateListUtils uses it to build the month wheel
     * labels.
     */
    public final SimpleDateFormat monthNameFormat = new SimpleDateFormat("MMMM", Locale.getDefault());
    /**
     * Text shown in the date field; in an English locale 2024-03-05 appears as March 05, 2024.
     */
    public final SimpleDateFormat displayFormat = new SimpleDateFormat("MMMM dd, yyyy", Locale.getDefault());
    /**
     * Day of month with no leading zero; its output goes to Integer.parseInt, so the 5th yields 5.
     */
    public final SimpleDateFormat dayFormat = new SimpleDateFormat("d", Locale.ENGLISH);
    /**
     * Wheel data looked up by each wheel's selectedIndex, so every list must stay in the same
     * order as the items its wheel shows.
     */
    public ArrayList<Integer> years;
    /**
     * Labels set on the month wheel; the numeric month for a position is read from months, not
     * from this list.
     */
    public ArrayList<String> monthShowList;
    /**
     * Holds 1..12, so month wheel index i means month i + 1, e.g. index 2 is March.
     */
    public ArrayList<Integer> months;
    /**
     * Starts as a default built in the constructor and is replaced by the intent's extra in
     * onCreate when one is present.
     */
    public SignUpInfo signUpInfo;

    /**
     * The chosen date as yyyy-MM-dd; set to today in onCreate, rewritten by each syncDateViews
     * run, and emptied when that run gets no parsed date.
     */
    public String selectedDate;

    /**
     * Index each wheel listener compares the reported index with before it calls syncDateViews.
     */
    public static final int INITIAL_VALUE = 0;
    /**
     * Created in onCreate when still null and used as the whole content view.
     */
    public ConstraintLayout rootView;
    public final ActivityResultLauncher<Intent> activityLauncher;

    public SignUpCreateBirthdayActivity() {
        SignUpInfo signUpInfo = new SignUpInfo(null, null, null, null, null, 511);
        this.signUpInfo = signUpInfo;
        // Registered in the constructor because AndroidX throws if registerForActivityResult is
        // called once the activity has started; results go to BirthdayResultCallback, which
        // receives this activity.
        ActivityResultLauncher<Intent> registerForActivityResult = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new BirthdayResultCallback(this));
        Intrinsics.checkNotNullExpressionValue(registerForActivityResult, "registerForActivityResul\u2026)\n            }\n        }");
        this.activityLauncher = registerForActivityResult;
    }

    /**
     * Typed accessors that create the lazy view on first use; onCreate and syncDateViews go
     * through them.
     */
    public final ImageView getBirthdayIcon() {
        return (ImageView) this.birthdayIcon.getValue();
    }

    public final EditText getInputText() {
        return (EditText) this.inputText.getValue();
    }

    public final WheelPicker getDayPicker() {
        return (WheelPicker) this.dayPicker.getValue();
    }

    public final WheelPicker getMonthPicker() {
        return (WheelPicker) this.monthPicker.getValue();
    }

    public final WheelPicker getYearPicker() {
        return (WheelPicker) this.yearPicker.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WindowUtilsKt.applyEdgeToEdge(this);

        if (rootView == null) {
            rootView = new ConstraintLayout(this);
        }

        ConstraintLayout rootLayout = rootView;
        if (rootLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rootView");
            throw null;
        }

        FrameLayout.LayoutParams rootParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        rootLayout.setLayoutParams(rootParams);
        // The root fills its parent and becomes the entire content view; every other view is added
        // to it.
        setContentView(rootLayout);

        // A SignUpInfo passed under this key overrides the default; when absent the constructor's
        // default stays. Any other Serializable under the key makes the cast throw
        // ClassCastException.
        Serializable serializableExtra = getIntent().getSerializableExtra("SignUpDielectric");
        if (serializableExtra != null) {
            this.signUpInfo = (SignUpInfo) serializableExtra;
        }

        ConstraintLayout parent = rootView;
        if (parent == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rootView");
            throw null;
        }

        // Title Layout
        ConstraintLayout.LayoutParams titleParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        // 0 is ConstraintLayout's PARENT_ID, so the title spans the parent's width and sits at its
        // top.
        titleParams.startToStart = 0;
        titleParams.endToEnd = 0;
        titleParams.topToTop = 0;
        TitleLayout titleView = (TitleLayout) titleLayout.getValue();
        // Top padding equals the status bar height, so the title contents start below the area the
        // status bar covers.
        titleView.setPadding(0, ScreenMetrics.getStatusBarHeight(this), 0, 0);
        Unit unit = Unit.INSTANCE;
        titleView.setLayoutParams(titleParams);
        String string = getString(com.albevo.music.modules.login.R$string.music_login_signup);
        Intrinsics.checkNotNullExpressionValue(string, "getString(com.albevo.mu\u2026tring.music_login_signup)");
        titleView.setTitle(string);
        parent.addView(titleView);

        // Birthday Icon
        ImageView iconView = getBirthdayIcon();
        // An 80 x 50 dp icon pinned to the end edge, 26 dp below the title bar and 20 dp in from
        // the end.
        ConstraintLayout.LayoutParams iconParams = new ConstraintLayout.LayoutParams(
                ScreenMetrics.dpToPx(80.0f),
                ScreenMetrics.dpToPx(50.0f));
        iconParams.endToEnd = 0;
        iconParams.topToBottom = ((TitleLayout) titleLayout.getValue()).getId();
        iconParams.topMargin = ScreenMetrics.dpToPx(26.0f);
        iconParams.setMarginEnd(ScreenMetrics.dpToPx(20.0f));
        iconView.setLayoutParams(iconParams);

        Integer drawable = com.albevo.music.modules.login.R$drawable.music_login_signup_birthday;
        // Coil loads the drawable asynchronously via enqueue; the view is added right away and
        // shows the image once the request completes.
        ImageLoader imageLoader = Coil.imageLoader(iconView.getContext());
        ImageRequest.Builder builder = new ImageRequest.Builder(iconView.getContext());
        builder.data(drawable);
        builder.target(iconView);
        imageLoader.enqueue(builder.build());
        parent.addView(iconView);

        // Title Text
        TextView titleTextView = (TextView) titleText.getValue();
        ConstraintLayout.LayoutParams titleTextParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        // Lets the wrap_content text wrap within its constraints instead of growing past the icon.
        titleTextParams.constrainedWidth = true;
        titleTextParams.startToStart = 0;
        titleTextParams.endToStart = getBirthdayIcon().getId();
        titleTextParams.topToTop = getBirthdayIcon().getId();
        // Top to the icon's top and bottom to the description's top, with the description's bottom
        // tied to the icon's bottom, chains the heading and description vertically within the
        // icon's height.
        titleTextParams.bottomToTop = ((TextView) descText.getValue()).getId();
        // Bias 0 pushes text narrower than the space to the start edge.
        titleTextParams.horizontalBias = 0f;
        titleTextParams.setMarginStart(ScreenMetrics.dpToPx(20.0f));
        // 2 is CHAIN_PACKED: the two texts sit together, centred as a block against the icon
        // instead of being spread apart.
        titleTextParams.verticalChainStyle = 2;
        titleTextView.setLayoutParams(titleTextParams);
        TextViewExtKt.setTextColorRes(titleTextView, R$color.music_guidelines_FF13101A);
        TextViewExtKt.setTextSizeSp(titleTextView, 18f);
        TextViewExtKt.applyBoldFont(titleTextView);
        titleTextView.setText(getString(com.albevo.music.modules.login.R$string.music_login_signup_create_birthday));
        parent.addView(titleTextView);

        // Desc Text
        TextView descTextView = (TextView) descText.getValue();
        ConstraintLayout.LayoutParams descParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        descParams.constrainedWidth = true;
        descParams.startToStart = 0;
        descParams.endToStart = getBirthdayIcon().getId();
        descParams.topToBottom = ((TextView) titleText.getValue()).getId();
        descParams.topMargin = ScreenMetrics.dpToPx(8.0f);
        descParams.bottomToBottom = getBirthdayIcon().getId();
        descParams.horizontalBias = 0f;
        descParams.setMarginStart(ScreenMetrics.dpToPx(20.0f));
        descTextView.setLayoutParams(descParams);
        TextViewExtKt.setTextColorRes(descTextView, R$color.music_guidelines_FFA6A6A6);
        TextViewExtKt.setTextSizeSp(descTextView, 13f);
        descTextView.setText(getString(com.albevo.music.modules.login.R$string.music_login_signup_create_birthday_desc));
        parent.addView(descTextView);

        // Barrier
        Barrier barrierView = (Barrier) barrier.getValue();
        barrierView.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT));
        // 3 is Barrier.BOTTOM, so the barrier sits at whichever bottom is lower, the icon's or the
        // description's, and the input hangs below it.
        barrierView.setType(3);
        barrierView.addView(getBirthdayIcon());
        barrierView.addView((TextView) descText.getValue());
        parent.addView(barrierView);

        // Input Text
        EditText inputView = getInputText();
        // Width 0 is MATCH_CONSTRAINT, stretching the field between the parent's start and end
        // minus the 20 dp margins.
        ConstraintLayout.LayoutParams inputParams = new ConstraintLayout.LayoutParams(0,
                ScreenMetrics.dpToPx(44.0f));
        inputParams.startToStart = 0;
        inputParams.endToEnd = 0;
        inputParams.topToBottom = ((Barrier) barrier.getValue()).getId();
        inputParams.topMargin = ScreenMetrics.dpToPx(30.0f);
        inputParams.setMarginStart(ScreenMetrics.dpToPx(20.0f));
        inputParams.setMarginEnd(ScreenMetrics.dpToPx(20.0f));
        inputView.setLayoutParams(inputParams);
        inputView.setGravity(Gravity.CENTER_VERTICAL);
        inputView.setPadding(ScreenMetrics.dpToPx(12.0f), ScreenMetrics.dpToPx(0.0f),
                ScreenMetrics.dpToPx(12.0f), ScreenMetrics.dpToPx(0.0f));
        TextViewExtKt.addTextChangedListenerExt(inputView, new BirthdayTextChangedListener(this));
        inputView.setHint(getString(com.albevo.music.modules.login.R$string.music_login_signup_input_birthday_hint));
        TextViewExtKt.setTextSizeSp(inputView, 14f);

        ShapeDrawableBuilder shapeDrawableBuilder = new ShapeDrawableBuilder();
        shapeDrawableBuilder.setStroke(R$color.music_guidelines_FFE0E0E0, 0.5f);
        shapeDrawableBuilder.setCornerRadius(2f, true);
        Drawable drawable2 = shapeDrawableBuilder.build();
        inputView.setBackground(drawable2);
        TextViewExtKt.setTextColorRes(inputView, R$color.music_guidelines_FF13101A);
        TextViewExtKt.setHintColorRes(inputView, R$color.music_guidelines_FFA6A6A6);
        // TYPE_NULL brings up no soft keyboard. The text is filled in from the wheels through
        // syncDateViews.
        inputView.setInputType(InputType.TYPE_NULL);
        parent.addView(inputView);

        // Next Button
        TextView nextButtonView = (TextView) nextButton.getValue();
        ConstraintLayout.LayoutParams nextParams = new ConstraintLayout.LayoutParams(0,
                ScreenMetrics.dpToPx(44.0f));
        nextParams.startToStart = 0;
        nextParams.endToEnd = 0;
        nextParams.topToBottom = getInputText().getId();
        nextParams.leftMargin = ScreenMetrics.dpToPx(20.0f);
        nextParams.rightMargin = ScreenMetrics.dpToPx(20.0f);
        nextParams.topMargin = ScreenMetrics.dpToPx(30.0f);
        nextButtonView.setLayoutParams(nextParams);
        nextButtonView.setTypeface(Typeface.DEFAULT_BOLD);
        nextButtonView.setGravity(Gravity.CENTER);

        ShapeDrawableBuilder enabledBuilder = new ShapeDrawableBuilder();
        Drawable enabledDrawable = android.support.v4.media.a_2.a(enabledBuilder, R$color.music_guidelines_FFFF247B, 2f, true);
        ShapeDrawableBuilder disabledBuilder = new ShapeDrawableBuilder();
        Drawable disabledDrawable = android.support.v4.media.a_2.a(disabledBuilder, R$color.music_guidelines_4DFF247B, 2f, true);
        StateListDrawable stateListDrawable = new StateListDrawable();
        // A StateListDrawable picks the first entry whose states match, so the not-enabled entry
        // must come before the empty catch-all set; reversed, the enabled fill would show always.
        stateListDrawable.addState(new int[]{-android.R.attr.state_enabled}, disabledDrawable);
        stateListDrawable.addState(new int[0], enabledDrawable);
        nextButtonView.setBackground(stateListDrawable);
        // Starts disabled, so it shows the disabled fill until something enables it.
        nextButtonView.setEnabled(false);

        TextViewExtKt.setTextSizeSp(nextButtonView, 16f);
        nextButtonView.setText(getString(com.albevo.music.modules.login.R$string.music_login_btn_next));
        TextViewExtKt.applyBoldFont(nextButtonView);
        TextViewExtKt.setTextColorRes(nextButtonView, R$color.music_guidelines_white);
        nextButtonView.setOnClickListener(
                new BirthdayNextClickListener(nextButtonView, this));
        parent.addView(nextButtonView);

        // Month Picker
        WheelPicker monthPickerView = getMonthPicker();
        // Month, day and year are chained across the width: month starts at the parent, day sits
        // between month and year, year ends at the parent. MATCH_CONSTRAINT widths share the row,
        // which sits 15 dp above the parent's bottom.
        ConstraintLayout.LayoutParams monthParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        monthParams.endToStart = getDayPicker().getId();
        monthParams.startToStart = 0;
        monthParams.bottomToBottom = 0;
        monthParams.bottomMargin = ScreenMetrics.dpToPx(15.0f);
        monthPickerView.setLayoutParams(monthParams);
        monthPickerView.setupBase();
        monthPickerView.setupDivider();
        monthPickerView.setupCurtain();
        monthPickerView.setupIndicator();
        monthPickerView.setDividerColor(monthPickerView.getContext().getColor(
                R$color.music_guidelines_FFE0E0E0));
        monthPickerView.setDividerWidth(ScreenMetrics.dpToPx(0.5f));
        monthPickerView.enableCyclic();
        monthPickerView.setSelectedTextColor(R$color.music_guidelines_FFA6A6A6);
        // Index 0 is set before any data; the wheel is moved to today's month at the end of
        // onCreate.
        monthPickerView.setCurrentIndex(0, false);
        monthPickerView.setTextColor(R$color.music_guidelines_FF13101A);
        monthPickerView.applyTextStyle();
        monthPickerView.applyDividerStyle();
        monthPickerView.applyLayout();
        parent.addView(monthPickerView);

        // Day Picker
        WheelPicker dayPickerView = getDayPicker();
        ConstraintLayout.LayoutParams dayParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        dayParams.endToStart = getYearPicker().getId();
        dayParams.startToEnd = getMonthPicker().getId();
        dayParams.bottomToBottom = 0;
        dayParams.bottomMargin = ScreenMetrics.dpToPx(15.0f);
        dayPickerView.setLayoutParams(dayParams);
        dayPickerView.setupBase();
        dayPickerView.setupDivider();
        dayPickerView.setupCurtain();
        dayPickerView.setupIndicator();
        dayPickerView.setDividerColor(dayPickerView.getContext().getColor(R$color.music_guidelines_FFE0E0E0));
        dayPickerView.setDividerWidth(ScreenMetrics.dpToPx(0.5f));
        dayPickerView.enableCyclic();
        dayPickerView.setSelectedTextColor(R$color.music_guidelines_FFA6A6A6);
        dayPickerView.setCurrentIndex(0, false);
        dayPickerView.setTextColor(R$color.music_guidelines_FF13101A);
        dayPickerView.applyTextStyle();
        dayPickerView.applyDividerStyle();
        dayPickerView.applyLayout();
        parent.addView(dayPickerView);

        // Year Picker
        WheelPicker yearPickerView = getYearPicker();
        ConstraintLayout.LayoutParams yearParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        yearParams.endToEnd = 0;
        yearParams.startToEnd = getDayPicker().getId();
        yearParams.bottomToBottom = 0;
        yearParams.bottomMargin = ScreenMetrics.dpToPx(15.0f);
        yearPickerView.setLayoutParams(yearParams);
        yearPickerView.setupBase();
        yearPickerView.setupDivider();
        yearPickerView.setupCurtain();
        yearPickerView.setupIndicator();
        yearPickerView.setDividerColor(yearPickerView.getContext().getColor(R$color.music_guidelines_FFE0E0E0));
        yearPickerView.setDividerWidth(ScreenMetrics.dpToPx(0.5f));
        yearPickerView.enableCyclic();
        yearPickerView.setSelectedTextColor(R$color.music_guidelines_FFA6A6A6);
        yearPickerView.setCurrentIndex(0, false);
        yearPickerView.setTextColor(R$color.music_guidelines_FF13101A);
        yearPickerView.applyTextStyle();
        yearPickerView.applyDividerStyle();
        yearPickerView.applyLayout();
        parent.addView(yearPickerView);

        // Initialize data
        ArrayList<Integer> yearArray = DateListUtils.getYearList();
        this.years = yearArray;
        getYearPicker().setData(yearArray);

        ArrayList<Integer> monthArray = new ArrayList<Integer>();
        for (int i = 1; i < 13; i++) {
            monthArray.add(i);
        }
        this.months = monthArray;

        ArrayList<String> monthNames = DateListUtils.getMonthShowList(this.monthNameFormat);
        this.monthShowList = monthNames;
        getMonthPicker().setData(monthNames);

        // The first day list uses whatever year and month the wheels select at this point;
        // syncDateViews rebuilds it from scratch on each run.
        ArrayList<Integer> days = DateListUtils.getDayList(years.get(getYearPicker().selectedIndex),
                months.get(getMonthPicker().selectedIndex), dayFormat);
        getDayPicker().setData(days);

        // Setup listeners
        getYearPicker().onItemSelectedListener = new OnItemSelectedListener() {
            @Override
            public final void onItemSelected(int index) {
                // Each of the three wheel listeners runs syncDateViews for this activity only when
                // the index it receives equals INITIAL_VALUE.
                if (index == INITIAL_VALUE) {
                    SignUpCreateBirthdayActivity.syncDateViews(SignUpCreateBirthdayActivity.this);
                }
            }
        };
        getDayPicker().onItemSelectedListener = new OnItemSelectedListener() {
            @Override
            public final void onItemSelected(int index) {
                if (index == INITIAL_VALUE) {
                    SignUpCreateBirthdayActivity.syncDateViews(SignUpCreateBirthdayActivity.this);
                }
            }
        };
        getMonthPicker().onItemSelectedListener = new OnItemSelectedListener() {
            @Override
            public final void onItemSelected(int index) {
                if (index == INITIAL_VALUE) {
                    SignUpCreateBirthdayActivity.syncDateViews(SignUpCreateBirthdayActivity.this);
                }
            }
        };

        // Set initial date
        this.selectedDate = dateFormat.format(new Date());
        // Today was formatted and is parsed back here, yielding today at midnight; if parsing
        // fails, the current moment is used instead. The date field itself is not filled here, so
        // it shows its hint until syncDateViews runs.
        if (selectedDate != null) {
            Date date = null;
            try {
                date = dateFormat.parse(selectedDate);
            } catch (Exception ignored) {
            }
            if (date == null) {
                date = new Date();
            }
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            int year = calendar.get(Calendar.YEAR);
            // Calendar.MONTH is 0-based, e.g. 2 for March.
            int month = calendar.get(Calendar.MONTH);
            String dayStr = dayFormat.format(calendar.getTime());
            Intrinsics.checkNotNullExpressionValue(dayStr, "simpleDateFormat.format(calendar.time)");
            int day = Integer.parseInt(dayStr);

            WheelPicker yearPickerInit = getYearPicker();
            ArrayList<Integer> yearsInit = years;
            if (yearsInit == null) {
                Intrinsics.throwUninitializedPropertyAccessException("yearArr");
                throw null;
            }
            // indexOf finds the wheel position holding this year.
            yearPickerInit.setCurrentIndex(yearsInit.indexOf(year), false);

            WheelPicker monthPickerInit = getMonthPicker();
            ArrayList<Integer> monthsInit = months;
            if (monthsInit == null) {
                Intrinsics.throwUninitializedPropertyAccessException("monthArr");
                throw null;
            }
            // Turns the 0-based month into a wheel index through the 1..12 list: for March, month
            // is 2, indexOf(2) is 1, plus 1 gives index 2, which holds 3. For January, indexOf(0)
            // is -1, plus 1 gives index 0.
            monthPickerInit.setCurrentIndex(monthsInit.indexOf(month) + 1, false);

            // Positions the day wheel on today's day within the day list built above.
            getDayPicker().setCurrentIndex(getDayPicker().items.indexOf(day), false);
        }
    }

    /**
     * Run by the wheel listeners with the activity as argument. It needs years, months and the
     * three wheels set up by onCreate, and reads the current selection of all three wheels on
     * every call.
     */
    public static final void syncDateViews(SignUpCreateBirthdayActivity activity) {
        try {
            Object yearObj = activity.years.get(activity.getYearPicker().selectedIndex);
            Object monthObj = activity.months.get(activity.getMonthPicker().selectedIndex);
            // The day comes from the wheel's current item, not from an index into a list kept
            // here.
            Object day = activity.getDayPicker().getCurrentItem();
            String dateStr = "" + yearObj + "-" + monthObj + "-" + day;
            // SimpleDateFormat is lenient by default, so single-digit fields such as 2024-3-5
            // parse. A day past the end of the month rolls forward, so 2023-2-31 becomes March 3;
            // such a date is clamped to the month's last day below.
            Date date = activity.dateFormat.parse(dateStr);

            if (date != null) {
                // The day list is rebuilt for the selected month on every call, so switching from
                // January to February shrinks it from 31 to 28 or 29 entries.
                WheelPicker dayPicker = activity.getDayPicker();
                int selectedYear = activity.years.get(activity.getYearPicker().selectedIndex);
                int selectedMonth = activity.months.get(activity.getMonthPicker().selectedIndex);
                DateFormat monthDayFormat = activity.dayFormat;
                ArrayList<Integer> days = new ArrayList<Integer>();
                // The month is 1-based, so this is the 1st of the following month; one day back is the last day
                Calendar monthEnd = Calendar.getInstance();
                // For 2024 and month 2 this sets March 1, 2024, and the step back gives February
                // 29, so dayLimit is 30 and the list holds 1 to 29.
                monthEnd.set(selectedYear, selectedMonth, 1);
                monthEnd.add(Calendar.DATE, -1);
                String lastDayStr = monthDayFormat.format(monthEnd.getTime());
                Intrinsics.checkNotNullExpressionValue(lastDayStr, "simpleDateFormat.format(calendar.time)");
                int dayLimit = Integer.parseInt(lastDayStr) + 1;
                for (int i = 1; i < dayLimit; i++) {
                    days.add(i);
                }
                dayPicker.setData(days);
                // monthEnd still carries the current time of day, while the parsed date is at
                // midnight, so a real last day never counts as after it. Traced: wheels 2023, 2,
                // 31 parse to March 3, 2023, which is after February 28, so the date becomes
                // February 28 and the day wheel moves to its last entry, 28.
                if (date.after(monthEnd.getTime())) {
                    date = monthEnd.getTime();
                    dayPicker.setCurrentIndex(days.size() - 1, true);
                }

                // Today at midnight; a date counts as in the future only from tomorrow on, since
                // today at midnight is not after itself.
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.MILLISECOND, 0);

                // A future date is replaced by today: all three wheels move to today, the day list
                // is rebuilt for today's month, and the field and selectedDate show today.
                // Example: on 2024-05-10, picking 2024-06-01 snaps back to 2024-05-10.
                if (date.after(calendar.getTime())) {
                    int yr = calendar.get(Calendar.YEAR);
                    int mn = calendar.get(Calendar.MONTH);
                    String dayStr = activity.dayFormat.format(calendar.getTime());
                    Intrinsics.checkNotNullExpressionValue(dayStr, "simpleDateFormat.format(cal.time)");
                    int dy = Integer.parseInt(dayStr);

                    WheelPicker yrPicker = activity.getYearPicker();
                    int yrIndex = activity.years.indexOf(yr);
                    yrPicker.setCurrentIndex(yrIndex, true);

                    WheelPicker mnPicker = activity.getMonthPicker();
                    // Same 0-based to index step as in onCreate: in May, mn is 4, indexOf(4) is 3,
                    // plus 1 gives index 4, which holds 5.
                    int mnIndex = activity.months.indexOf(mn) + 1;
                    mnPicker.setCurrentIndex(mnIndex, true);

                    // getDayList takes a 1-based month, hence mn + 1.
                    activity.getDayPicker().setData(DateListUtils.getDayList(yr, mn + 1, activity.dayFormat));
                    activity.getDayPicker().setCurrentIndex(activity.getDayPicker().items.indexOf(dy), true);

                    activity.getInputText().setText(activity.displayFormat.format(calendar.getTime()));
                    activity.selectedDate = activity.dateFormat.format(calendar.getTime());
                } else {
                    // In range: the field shows displayFormat text and selectedDate the yyyy-MM-dd
                    // form of the same date.
                    activity.getInputText().setText(activity.displayFormat.format(date));
                    activity.selectedDate = activity.dateFormat.format(date);
                }
            } else {
                // Clears both the field and selectedDate when no date came from parsing.
                activity.getInputText().setText("");
                activity.selectedDate = "";
            }
        } catch (Throwable throwable) {
            // Any failure, such as a ParseException from parse, reaches the listener that called
            // this method as an unchecked throw.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * super is never called, so back never closes the page directly; it only shows the dialog,
     * whose cancel button finishes the activity.
     */
    @Override
    public final void onBackPressed() {
        String titleStr = getString(com.albevo.music.modules.login.R$string.music_login_signup_birthday_backup_title);
        Intrinsics.checkNotNullExpressionValue(titleStr, "getString(R.string.music\u2026up_birthday_backup_title)");
        String descStr = getString(com.albevo.music.modules.login.R$string.music_login_signup_birthday_backup_desc);
        Intrinsics.checkNotNullExpressionValue(descStr, "getString(R.string.music\u2026nup_birthday_backup_desc)");
        String sureStr = getString(com.albevo.music.modules.login.R$string.music_login_signup_birthday_backup_sure);
        Intrinsics.checkNotNullExpressionValue(sureStr, "getString(R.string.music\u2026nup_birthday_backup_sure)");
        String cancelStr = getString(com.albevo.music.modules.login.R$string.music_login_signup_birthday_backup_cancel);
        Intrinsics.checkNotNullExpressionValue(cancelStr, "getString(R.string.music\u2026p_birthday_backup_cancel)");

        // Title, description and the two button labels all come from string resources.
        MusicGuidelinesDialog dialog = MusicGuidelinesDialog.Factory.newInstance(titleStr, descStr, sureStr, cancelStr);
        // The listener holds both the dialog, to dismiss it, and this activity, to finish it.
        dialog.listener = new BackupDialogListener(dialog, this);
        // Shown through the support fragment manager with the dialog class name as tag.
        dialog.show(this.getSupportFragmentManager(), MusicGuidelinesDialog.class.getName());
    }

    @Override
    public final List<MviViewModel<? extends MVIIntent, ? extends MviState, ? extends MviEffect>> getModels() {
        // Returns no view models; this screen keeps all its state in its own fields.
        return EmptyList.INSTANCE;
    }

    @Override
    public final void onState(MviState newMVIState) {
        // Only the Kotlin null check runs; the state is otherwise ignored.
        Intrinsics.checkNotNullParameter(newMVIState, "newMVIState");
    }

    // Rethrows checked exceptions such as ParseException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
