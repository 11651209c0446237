/*
 * Callback contract for profile screens: a refresh indicator, toast and error messages, and
 * running a block after login.
 */
package profile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface ProfileListener {
    void setRefreshing(boolean refreshing);

    void showToast(String message);

    void runAfterLogin(Function0<Unit> block);

    void showError(String error);
}
