/*
 * Injects a LoginActivity; LoginActivityInjector reaches this type by casting the activity's
 * generated component.
 */
package login;

import com.albevo.music.modules.login.LoginActivity;

public interface LoginNavigator {

    void inject(LoginActivity activity);
}
