/*
 * Reaches the sign-up password screen through PhoneSignUpTest.phonePage and the code from
 * sentCodes, then types a four-character password. It checks that Next is off and which icon each
 * rule shows. icon reads the drawable resource each rule's start icon was created from, through
 * Robolectric's drawable shadow.
 */
package com.albevo.music.modules.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.albevo.music.AppStart;
import com.albevo.music.modules.login.signup.SignUpInputNumberActivity;
import com.albevo.music.modules.login.signup.SignUpInputPasswordActivity;
import com.albevo.music.modules.login.signup.inputcode.SignUpInputCodeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.login.phone.SignUpInputPhoneFragment;
import app.text.VerifyCodeEditText;
import backend.LoginApiRoutes;

/**
 * On the sign-up password page a short password leaves the length rule unticked (the other rule ticked) and
 * Next off.
 */
@RunWith(RobolectricTestRunner.class)
public class ShortPasswordTest {

    @Test
    public void aShortPasswordLeavesTheLengthRuleUnticked() throws Exception {
        AppStart.backend();
        SignUpInputPhoneFragment page = PhoneSignUpTest.phonePage(LoginFlow.openLoginFromMe(LoginFlow.host()));
        page.getPhoneEditText().setText("11955554444");
        page.getSendCodeButton().performClick();
        SignUpInputCodeActivity code = LoginFlow.nextForResult((SignUpInputNumberActivity) page.requireActivity(), SignUpInputCodeActivity.class);
        // The key is area "55", the page's starting area, plus the number typed just above.
        typeCode(code, LoginApiRoutes.sentCodes.get(LoginApiRoutes.phone("55", "11955554444")));
        SignUpInputPasswordActivity password = LoginFlow.nextForResult(code, SignUpInputPasswordActivity.class);

        // "ab1!" is four characters with a letter, a digit and a symbol. So the test expects
        // rule1, the length rule, on the normal icon and rule2 on the checked one.
        password.getPasswordInput().getEditText().setText("ab1!");
        assertFalse(password.getNextButton().isEnabled());
        assertEquals(com.albevo.music.modules.login.R$drawable.music_login_password_normal, icon(password.getRule1View()));
        assertEquals(com.albevo.music.modules.login.R$drawable.music_login_password_checked, icon(password.getRule2View()));
    }

    /**
     * Polls until a VerifyCodeEditText exists in the code screen's views, then sets all digits in
     * one call.
     */
    private static void typeCode(android.app.Activity code, String digits) throws InterruptedException {
        VerifyCodeEditText[] field = new VerifyCodeEditText[1];
        AppStart.waitFor("the code field", () -> (field[0] = PhoneSignInTest.find(code.getWindow().getDecorView(), VerifyCodeEditText.class)) != null);
        field[0].setText(digits);
    }

    /** The resource of the icon drawn at the start of the rule's text. */
    private static int icon(TextView rule) {
        // getCompoundDrawables returns left, top, right, bottom, so index 0 is the icon before the
        // text. getCreatedFromResId gives the resource id the shadow recorded when the drawable
        // was made.
        return shadowOf(rule.getCompoundDrawables()[0]).getCreatedFromResId();
    }
}
