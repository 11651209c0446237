/*
 * Static profile helpers that share no state. They format a wealth count after a local increment
 * or decrement, check an id against the host's selection or a per-user persisted list of clicked
 * items, toast a coded error's message, and run an action only when logged in.
 */
package app.profile2;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.di.AppHelper;

import app.flow.AppContext;

import app.persist.PersistentManager;

import app.publish.error.CodedError;
import app.publish.error.ThrowableSupplier;

import app.ui2.ToastKt;

import cache.AppUtils;

import com.albevo.music.modules.profile.R$string;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import login.LoginResultCallback;

import settings.UserStateConfig;

import social.profile.ProfileFragmentHost;

import kotlin.text.StringsKt;

public final class ProfileUtilsKt {
    /**
     * A null value yields a localized placeholder text. Otherwise the count moves by one, and 1000
     * or more is shown in thousands: "1499" with increase gives 1500 and "1.5K". Text that is not
     * an integer comes back unchanged.
     */
    public static final String formatWealthValue(String value, boolean increase) {
        if (value == null) {
            Context context = AppContext.appContext;
            if (context != null) {
                String string = context.getString(R$string.music_profile_wealth_no_value);
                Intrinsics.checkNotNullExpressionValue(string, "Apps.appContext.getStrin\u2026_profile_wealth_no_value)");
                return string;
            }
            Intrinsics.throwUninitializedPropertyAccessException("appContext");
            throw null;
        }
        try {
            int count = Integer.parseInt(value);
            if (increase) {
                count++;
            } else {
                count--;
            }
            if (count >= 1000) {
                return (((float) count) / 1000.0f) + "K";
            }
            // Below 1000 the adjusted count is returned plainly, so "0" with increase false gives
            // "-1".
            value = String.valueOf(count);
        } catch (Exception ignored) {
        }
        return value;
    }

    public static final boolean isInGroup(String id, ProfileFragmentHost profileFragmentHost) {
        Intrinsics.checkNotNullParameter(id, "<this>");
        return profileFragmentHost.getSelectedIds().contains(id);
    }

    public static final boolean isProfileOpClicked(String id) {
        Intrinsics.checkNotNullParameter(id, "<this>");
        // The stored value is a "|"-separated list keyed by the current user id, so ids match only
        // as whole entries: with "a|bc", "bc" matches and "b" does not.
        if (StringsKt.split(PersistentManager.InstanceHolder.instance.getPersistent(UserStateConfig.class).getString(AppUtils.getUserId() + "_clickedProfileOp", ""), new String[]{"|"}, false, 0).contains(id)) {
            return true;
        }
        return false;
    }

    public static final void openProfileItem(ThrowableSupplier throwableSupplier, Context context) {
        CodedError codedError;
        // Only a CodedError with a non-null message is shown, and only when a context is given;
        // any other supplier is ignored.
        if (throwableSupplier instanceof CodedError) {
            codedError = (CodedError) throwableSupplier;
        } else {
            codedError = null;
        }
        if (codedError != null) {
            String message = codedError.message;
            if (message != null && context != null) {
                ToastKt.showToastWithDefaults(context, message, false, 12);
            }
        }
    }

    public static final void requireLogin(Fragment fragment, Function0<Unit> onLogin) {
        Intrinsics.checkNotNullParameter(onLogin, "onLogin");
        // Login state 1 runs onLogin at once. Otherwise a login request starts for the fragment,
        // and its callbacks do not invoke onLogin; without a fragment nothing happens.
        if (AppHelper.getLoginState() == 1) {
            onLogin.invoke();
        } else if (fragment != null) {
            AppHelper.requestLoginResult(fragment, new LoginResultCallback() {
                @Override
                public final void onSuccess() {
                }

                @Override
                public final void onCancel() {
                }
            });
        }
    }
}
