/*
 * Builds, in code, a ConstraintLayout that stacks a centred logout message above a fixed-size
 * rounded login button, with both centred across the parent. The two TextViews come from lazy
 * initializers, so either one can be created first and its id used in the other's constraints
 * before either is added. A click on the button goes through LoginClick, which runs onLogout; this
 * starts as a no-op until a caller replaces it.
 */
package app.profile.userprofile;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.Unit;
import app.util.dimen.ScreenMetrics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import shape.ShapeDrawableBuilder;
import app.ui.view.TextViewExtKt;
import app.ui.view.ViewExtKt;

import com.albevo.music.guidelines.R$color;
import com.albevo.music.modules.profile.R$string;

public final class LogoutView extends ConstraintLayout {

    /**
     * Runs on each accepted login-button click; the default EmptyAction only returns Unit, so a
     * caller must assign this to react.
     */
    public Function0<Unit> onLogout;

    public LogoutView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Kotlin Lazy runs each initializer on the first getValue and returns the same TextView on
        // every later call, so the repeated getValue calls below all reach one view per delegate.
        Lazy logoutText$delegate = LazyKt.lazy(new LogoutTextInit(context));
        Lazy loginBtn$delegate = LazyKt.lazy(new LoginBtnInit(context));
        this.onLogout = EmptyAction.INSTANCE;
        TextView logoutText = (TextView) logoutText$delegate.getValue();
        logoutText.setText(R$string.music_profile_logout);
        TextViewExtKt.setTextSizeSp(logoutText, 14.0f);
        logoutText.setGravity(Gravity.CENTER);
        TextViewExtKt.setTextColorRes(logoutText, R$color.music_guidelines_FFA6A6A6);
        // The zero sizes are replaced below: -1 is MATCH_PARENT for the width and -2 is
        // WRAP_CONTENT for the height, and a constraint value of 0 means the parent.
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(0, 0);
        params.width = -1;
        params.height = -2;
        params.topToTop = 0;
        // Reading the login button's delegate here creates that view before its own setup and
        // before it is added, so its id can anchor the bottom of the message.
        params.bottomToTop = ((TextView) loginBtn$delegate.getValue()).getId();
        params.startToStart = 0;
        params.endToEnd = 0;
        params.setMarginStart(ScreenMetrics.dpToPx(50.0f));
        params.setMarginEnd(ScreenMetrics.dpToPx(50.0f));
        params.topMargin = ScreenMetrics.dpToPx(40.0f);
        logoutText.setLayoutParams(params);
        addView(logoutText);
        TextView loginBtn = (TextView) loginBtn$delegate.getValue();
        loginBtn.setText(R$string.music_profile_login);
        TextViewExtKt.setTextSizeSp(loginBtn, 14.0f);
        TextViewExtKt.applyRegularStrokeFont(loginBtn);
        loginBtn.setGravity(Gravity.CENTER);
        TextViewExtKt.setTextColorRes(loginBtn, R$color.music_guidelines_white);
        ShapeDrawableBuilder shapeDrawableBuilder = new ShapeDrawableBuilder();
        shapeDrawableBuilder.solidColor(R$color.music_guidelines_FFFF247B);
        shapeDrawableBuilder.setCornerRadius(2.0f, true);
        loginBtn.setBackground(shapeDrawableBuilder.build());
        ConstraintLayout.LayoutParams params2 = new ConstraintLayout.LayoutParams(0, 0);
        params2.width = ScreenMetrics.dpToPx(124.5f);
        params2.height = ScreenMetrics.dpToPx(34.0f);
        // The button's top is tied to the message's bottom while the message's bottom is tied to
        // the button's top, which links the two vertically; the button keeps a fixed 124.5 by 34
        // dp size.
        params2.topToBottom = ((TextView) logoutText$delegate.getValue()).getId();
        params2.startToStart = 0;
        params2.endToEnd = 0;
        params2.topMargin = ScreenMetrics.dpToPx(16.0f);
        loginBtn.setLayoutParams(params2);
        // LoginClick keeps this view and reads onLogout only when clicked, so assigning onLogout
        // after construction still takes effect.
        loginBtn.setOnClickListener(new LoginClick(loginBtn, this));
        addView(loginBtn);
    }

    /**
     * Creates the message TextView on first access and passes it to ViewExtKt.generateViewId
     * before returning it.
     */
    public static final class LogoutTextInit extends Lambda implements Function0 {

        public final Context context;

        public LogoutTextInit(Context context) {
            super(0);
            this.context = context;
        }

        @Override
        public final Object invoke() {
            TextView textView = new TextView(context);
            ViewExtKt.generateViewId(textView);
            return textView;
        }
    }

    public static final class LoginBtnInit extends Lambda implements Function0 {

        public final Context context;

        public LoginBtnInit(Context context) {
            super(0);
            this.context = context;
        }

        @Override
        public final Object invoke() {
            TextView textView = new TextView(context);
            ViewExtKt.generateViewId(textView);
            return textView;
        }
    }

    /**
     * No-op default for onLogout. It only returns Unit.INSTANCE.
     */
    public static final class EmptyAction extends Lambda implements Function0 {

        public static final EmptyAction INSTANCE = new EmptyAction();

        public EmptyAction() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return Unit.INSTANCE;
        }
    }
}
