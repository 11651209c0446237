package app.http.intercept;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.albevo.music.AppStart;
import com.albevo.music.foundation.account.db.AccountDatabase;
import com.albevo.music.launch.TouristApi;
import com.albevo.music.modules.login.LoginActivity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.di.AppHelper;
import backend.BackendServer;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import repository.ApiResponse;
import user.model.AccountModel;

/** A signed-in session that the backend has ended (its refresh token is refused: 10004): the account goes, the login screen opens. */
@RunWith(RobolectricTestRunner.class)
public class LoginExpiredTest {

    @Test
    public void endedSessionDropsTheAccountAndOpensTheLoginScreen() throws Exception {
        BackendServer backend = AppStart.backend();
        AppStart.agreeAndWaitForHost();
        BackendServer.Account account = backend.accounts.values().iterator().next();
        ExecutorService worker = Executors.newSingleThreadExecutor();
        // signed in (what a sign-in stores), then the backend ends the session: neither token is known any more
        worker.submit(() -> AppHelper.saveUserInfo(new AccountModel(String.valueOf(account.uid), account.accessToken,
                account.refreshToken, "", account.nickName, "email", 0, "", "", 0, "", account.registerTime, false, true, "", ""))).get();
        account.accessToken = "ended-access";
        account.refreshToken = "ended-refresh";

        TouristApi api = AppHelper.getRetrofitClient().create(TouristApi.class);
        ApiResponse<?> response = worker.submit(() -> (ApiResponse<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> api.bindGaid("gaid", continuation))).get(20, TimeUnit.SECONDS);
        assertEquals(BackendServer.CODE_TOKEN_EXPIRED, response.getCode());

        Intent[] started = new Intent[1];
        AppStart.waitFor("the login screen", () ->
                (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(LoginActivity.class.getName(), started[0].getComponent().getClassName());
        // reported twice (the refused refresh's 10004, then TokenRepository's failure): one login screen
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNull(AppHelper.userInfo);
        assertNull(worker.submit(() -> AccountDatabase.Companion.getInstance().accountDao().getAccount()).get());
        // the guest stays: the app goes on with its visitor credentials
        assertNotNull(worker.submit(() -> AccountDatabase.Companion.getInstance().accountDao().getVisitor()).get());
        assertEquals(2, AppHelper.getLoginState());
    }
}
