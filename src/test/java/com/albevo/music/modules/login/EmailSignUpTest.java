/*
 * Walks the e-mail sign-up from the Me tab through five activities, each started for a result by
 * the one before, and checks the birthday wheels' month-end rule. The first test sets a birthday
 * by dragging the year wheel, requests a code for an e-mail, and types the code the backend
 * recorded. It then sets a password and a nickname, and checks the backend account, the signed-in
 * user and the account database row. Each finished activity's result is then handed back up the
 * chain, so the host's Me tab switches to the profile. The second test sets the wheels directly
 * through pick.
 */
package com.albevo.music.modules.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.albevo.music.AppStart;
import com.albevo.music.foundation.account.db.AccountDatabase;
import com.albevo.music.host.HostActivity;
import com.albevo.music.modules.login.signup.SignUpCreateBirthdayActivity;
import com.albevo.music.modules.login.signup.SignUpInputNumberActivity;
import com.albevo.music.modules.login.signup.SignUpInputPasswordActivity;
import com.albevo.music.modules.login.signup.SignUpInputUserNameActivity;
import com.albevo.music.modules.login.signup.inputcode.SignUpInputCodeActivity;

import java.util.Calendar;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import app.di.AppHelper;
import app.profile.ProfileFragment;
import app.signup.SignUpFragment;
import app.text.VerifyCodeEditText;
import backend.BackendServer;
import backend.LoginApiRoutes;
import wheel.WheelPicker;

/**
 * Sign up by e-mail from the hub's sign-up page: the birthday, the e-mail (free, the code sent and typed), the
 * password, then a nickname. The new account is signed in and stored in place of the guest; the backend holds it; the
 * result goes back through the sign-up pages to the Me tab.
 */
@RunWith(RobolectricTestRunner.class)
public class EmailSignUpTest {

    @Test
    public void emailSignUpCreatesAndSignsInTheAccount() throws Exception {
        BackendServer backend = AppStart.backend();
        HostActivity host = LoginFlow.host();
        LoginActivity login = LoginFlow.openLoginFromMe(host);
        // Both clicks happen before any wait; the next line fails unless together they start the
        // birthday activity for a result.
        login.getBinding().c.performClick();
        login.getBinding().m.performClick();

        SignUpCreateBirthdayActivity birthday = LoginFlow.nextForResult(login, SignUpCreateBirthdayActivity.class);
        // A 600-pixel downward drag moves the year wheel so that some birthday gets chosen. The
        // wait below holds until the input text shows it.
        drag(birthday.getYearPicker(), 600);
        AppStart.waitFor("the birthday", () -> birthday.getInputText().getText().length() > 0);
        View next = birthday.nextButton.getValue();
        assertTrue(next.isEnabled());
        next.performClick();

        SignUpInputNumberActivity number = LoginFlow.nextForResult(birthday, SignUpInputNumberActivity.class);
        LoginFlow.tap(number.getWindow().getDecorView(), "Email");
        SignUpFragment[] page = new SignUpFragment[1];
        // A page counts only when it is resumed and its send-code button is attached. If several
        // match, the last one in the list is kept.
        AppStart.waitFor("the e-mail page", () -> {
            for (Fragment f : number.getSupportFragmentManager().getFragments()) {
                if (f instanceof SignUpFragment && f.isResumed() && ((SignUpFragment) f).getSendCodeButton().getParent() != null) {
                    page[0] = (SignUpFragment) f;
                }
            }
            return page[0] != null;
        });
        page[0].getEmailInput().setText("cleo@example.com");
        page[0].getSendCodeButton().performClick();

        SignUpInputCodeActivity code = LoginFlow.nextForResult(number, SignUpInputCodeActivity.class);
        // The code is read from the map the backend fills when it sends one; a null here means no
        // code went to this address.
        String sent = LoginApiRoutes.sentCodes.get("cleo@example.com");
        VerifyCodeEditText[] field = new VerifyCodeEditText[1];
        AppStart.waitFor("the code field", () -> (field[0] = find(code.getWindow().getDecorView(), VerifyCodeEditText.class)) != null);
        field[0].setText(sent);

        SignUpInputPasswordActivity password = LoginFlow.nextForResult(code, SignUpInputPasswordActivity.class);
        password.getPasswordInput().getEditText().setText("Quasar%512");
        assertTrue(password.getNextButton().isEnabled());
        password.getNextButton().performClick();

        SignUpInputUserNameActivity name = LoginFlow.nextForResult(password, SignUpInputUserNameActivity.class);
        // By the name screen the user is already signed in, and the backend account for that uid
        // must carry the sign-up e-mail. A missing account yields the string "null", so the
        // assertion fails with a readable value.
        assertEquals("cleo@example.com", String.valueOf(backend.accounts.get(Long.parseLong(AppHelper.userInfo.uid)) != null
                ? LoginApiRoutes.credentials.get(Long.parseLong(AppHelper.userInfo.uid)).email : null));
        name.getUsernameInput().setText("Cleo");
        name.getSignUpButton().performClick();
        AppStart.waitFor("the sign-up to end", name::isFinishing);

        // Fetched again after the name screen finishes, so the nickname reflects the last step.
        BackendServer.Account account = backend.accounts.get(Long.parseLong(AppHelper.userInfo.uid));
        assertEquals("Cleo", account.nickName);
        // held as typed: the app encodes each value once, the stand-in decodes it once
        assertEquals("Quasar%512", LoginApiRoutes.credentials.get(account.uid).password);
        // Only the presence of a birthday is checked, since the year the drag lands on is not
        // fixed.
        assertTrue(account.birthday.length() > 0);
        assertEquals(account.accessToken, AppHelper.userInfo.accessToken);
        assertEquals(1, AppHelper.getLoginState());
        // The DAO query runs on its own single-thread executor and get() waits for it; the stored
        // row must now hold the new account's uid.
        assertEquals(AppHelper.userInfo.uid, Executors.newSingleThreadExecutor()
                .submit(() -> AccountDatabase.Companion.getInstance().accountDao().getAccount().uid).get());

        // the sign-up pages finish together and the hub hands 101 to the Me tab, which shows the signed-in profile
        LoginFlow.returnResult(password, name);
        LoginFlow.returnResult(code, password);
        LoginFlow.returnResult(number, code);
        LoginFlow.returnResult(birthday, number);
        LoginFlow.returnResult(login, birthday);
        LoginFlow.returnResult(host, login);
        // 101 is read from the login activity only after every page has handed its result back;
        // each returnResult needs its finished activity to be finishing.
        assertEquals(101, Shadows.shadowOf(login).getResultCode());
        assertEquals(3, ((ProfileFragment) host.getSupportFragmentManager().findFragmentByTag("/profile")).pageMode);
    }

    /** Day 31 of January, then February: the date kept and shown is February's last day, not March's third. */
    @Test
    public void aDayPastTheNewMonthsEndBecomesItsLastDay() throws Exception {
        AppStart.backend();
        SignUpCreateBirthdayActivity birthday = Robolectric.buildActivity(SignUpCreateBirthdayActivity.class).setup().get();
        // indexOf returns -1 for a year that birthday.years lacks, so the year must be one the
        // wheel offers.
        int year = Calendar.getInstance().get(Calendar.YEAR) - 3;
        pick(birthday.getYearPicker(), birthday.years.indexOf(year));
        pick(birthday.getMonthPicker(), 0);
        // Day index 30 is day 31, because index 0 is day 1, which is why the assertion reads
        // -01-31.
        pick(birthday.getDayPicker(), 30);
        assertEquals(year + "-01-31", birthday.selectedDate);
        pick(birthday.getMonthPicker(), 1);
        // February's length comes from Calendar for that same year: 29 in a leap year, 28
        // otherwise.
        Calendar february = Calendar.getInstance();
        february.set(year, Calendar.FEBRUARY, 1);
        assertEquals(year + "-02-" + february.getActualMaximum(Calendar.DAY_OF_MONTH), birthday.selectedDate);
    }

    /** The wheel settles on the item at index, as it does when a drag ends there. */
    private static void pick(WheelPicker wheel, int index) {
        // The index is set first, so getCurrentItem() returns the item at that index when the
        // selection is announced.
        wheel.setCurrentIndex(index, false);
        wheel.notifyItemSelected(index, wheel.getCurrentItem());
    }

    /** Drags the wheel down by the distance, as a finger would. */
    static void drag(View wheel, float distance) {
        // All four events share down time t and are spaced 50 ms apart. The finger goes from y 10
        // to 10 + distance/2 to 10 + distance, so a 600 drag passes 310 and lifts at 610.
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 10 + distance / 2, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 10, 10 + distance, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 10, 10 + distance, 0));
    }

    /**
     * Depth-first view search: it returns the first view of the type in child order, or null, and
     * is polled until the field exists.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
