/*
 * Builds its two children in code: the eye icon is added first, so its generated id exists when
 * the field's end is pinned to it. The field starts masked with the "invisible" icon, matching
 * passwordVisible being false. Each tap on the icon flips that flag through setPasswordVisible,
 * which keeps the mask, the icon and the cursor in step. The getters and the watcher methods reach
 * the same field under the names callers use.
 */
package app.errortip;

import android.content.Context;
import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.albevo.music.modules.login.R$drawable;
import com.albevo.music.modules.login.R$string;

import app.ui.view.TextViewExtKt;
import app.util.dimen.ScreenMetrics;

import kotlin.jvm.functions.Function1;

/**
 * A password row: a masked text field filling the width, and an eye icon at the end that shows or
 * masks the typed password. The row's background (border) is set by the screen that holds it.
 */
public final class PasswordInputView extends ConstraintLayout {
    private final EditText editText;
    private final ImageView toggleView;
    private boolean passwordVisible;

    public PasswordInputView(Context context) {
        this(context, null);
    }

    public PasswordInputView(Context context, AttributeSet set) {
        super(context, set);
        toggleView = new ImageView(context);
        toggleView.setId(View.generateViewId());
        toggleView.setScaleType(ImageView.ScaleType.CENTER);
        toggleView.setImageResource(R$drawable.music_login_password_invisiable);
        toggleView.setOnClickListener(view -> setPasswordVisible(!passwordVisible));
        // The 44dp-wide icon has height 0, which with its top and bottom pinned to the parent
        // makes it as tall as the row.
        ConstraintLayout.LayoutParams toggleParams = new ConstraintLayout.LayoutParams(ScreenMetrics.dpToPx(44.0F), 0);
        toggleParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        toggleParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        toggleParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        addView(toggleView, toggleParams);

        editText = new EditText(context);
        editText.setId(View.generateViewId());
        // Clearing the field's own background leaves only the border the holding screen sets on
        // the row.
        editText.setBackground(null);
        editText.setSingleLine(true);
        editText.setGravity(Gravity.CENTER_VERTICAL);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0F);
        editText.setHint(R$string.music_login_signup_password_default_hint);
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        editText.setPadding(ScreenMetrics.dpToPx(15.0F), 0, 0, 0);
        // A size of 0 by 0 makes the field fill the space its constraints give it, from the
        // parent's start to the icon's start, for the full row height.
        ConstraintLayout.LayoutParams editParams = new ConstraintLayout.LayoutParams(0, 0);
        editParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        editParams.endToStart = toggleView.getId();
        editParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        editParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        addView(editText, editParams);
    }

    private void setPasswordVisible(boolean visible) {
        passwordVisible = visible;
        // Swapping the transformation method can move the cursor, so its position is saved first
        // and put back afterwards, clamped to the current length; a negative value (no selection)
        // skips the restore.
        int selection = editText.getSelectionEnd();
        editText.setTransformationMethod(visible
                ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        toggleView.setImageResource(visible
                ? R$drawable.music_login_password_visiable
                : R$drawable.music_login_password_invisiable);
        if (selection >= 0) {
            editText.setSelection(Math.min(selection, editText.length()));
        }
    }

    public EditText getEditText() {
        return editText;
    }

    /** The typed password, as it stands. */
    public String getPassword() {
        return String.valueOf(editText.getText());
    }

    /**
     * getText and getInputText return the same string as getPassword.
     */
    public String getText() {
        return getPassword();
    }

    public String getInputText() {
        return getPassword();
    }

    /** Attaches a text watcher to the field that the given block configures (see EditTextWatcher). */
    public void setPasswordWatcher(Function1 init) {
        TextViewExtKt.addTextChangedListenerExt(editText, init);
    }

    /**
     * addTextWatcher and setupTextWatcher both attach the watcher through setPasswordWatcher.
     */
    public void addTextWatcher(Function1 init) {
        setPasswordWatcher(init);
    }

    public void setupTextWatcher(Function1 init) {
        setPasswordWatcher(init);
    }
}
