/*
 * Checks that a guest's request still succeeds when the backend no longer accepts its access
 * token. The test starts the backend and the app up to the host, changes the account's access
 * token on the backend side, then calls bindGaid through the app's own Retrofit client on a worker
 * thread. It then checks the backend's account, the in-memory user info and the visitor row in
 * AccountDatabase, which must all hold the same new tokens.
 */
package app.http.intercept;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.albevo.music.AppStart;
import com.albevo.music.foundation.account.db.AccountDatabase;
import com.albevo.music.launch.TouristApi;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.di.AppHelper;
import app.localdb.VisitorLocal;
import backend.BackendServer;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import repository.ApiResponse;

/** A guest whose access token the backend no longer knows: the app refreshes it unseen and the request is answered. */
@RunWith(RobolectricTestRunner.class)
public class TokenRefreshTest {

    @Test
    public void guestRequestIsAnsweredAfterASilentRefreshAndTheNewTokensAreStored() throws Exception {
        BackendServer backend = AppStart.backend();
        AppStart.agreeAndWaitForHost();
        BackendServer.Account account = backend.accounts.values().iterator().next();
        // Kept so the final checks can show that a refresh replaced it.
        String oldRefreshToken = account.refreshToken;
        // the access token expires: the backend answers the app's token with 10005
        account.accessToken = "expired-elsewhere";

        TouristApi api = AppHelper.getRetrofitClient().create(TouristApi.class);
        ExecutorService worker = Executors.newSingleThreadExecutor();
        // bindGaid is a suspend function, so runBlocking drives it with the continuation the
        // lambda receives; get(20, SECONDS) fails the test if the refresh and retry hang.
        ApiResponse<?> response = worker.submit(() -> (ApiResponse<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> api.bindGaid("gaid-after-refresh", continuation))).get(20, TimeUnit.SECONDS);

        // Code 0 rather than the expired-token code shows that the retried request was answered.
        assertEquals(0, response.getCode());
        assertEquals("gaid-after-refresh", account.gaid);
        // The refresh gave out a new refresh token as well as a new access token.
        assertNotEquals(oldRefreshToken, account.refreshToken);
        // The refreshed access token must reach both the in-memory cache and the visitor row
        // below.
        assertEquals(account.accessToken, AppHelper.cachedUserInfo.accessToken);
        VisitorLocal stored = worker.submit(() -> AccountDatabase.Companion.getInstance().accountDao().getVisitor()).get();
        assertEquals(account.accessToken, stored.accessToken);
        assertEquals(account.refreshToken, stored.refreshToken);
    }
}
