package app.crash2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeoutException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import com.albevo.music.AppStart;

/**
 * The crash handler that MusicApplication installs logs an uncaught exception with its stack trace and
 * hands it to the handler that was there before; the finalizer watchdog's timeout is ignored.
 */
@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {

    @Test
    public void anUncaughtExceptionIsLoggedAndHandedOn() throws Exception {
        AppStart.backend();
        AppStart.agreeAndWaitForHost();
        CrashHandler installed = (CrashHandler) Thread.getDefaultUncaughtExceptionHandler();
        // the previous handler (Robolectric's): what it is handed is seen here, then it goes on to it
        Thread.UncaughtExceptionHandler previous = installed.defaultHandler;
        List<Throwable> handedOn = new ArrayList<>();
        installed.defaultHandler = (thread, error) -> handedOn.add(error);

        Thread crashing = new Thread(() -> {
            throw new IllegalStateException("boom in the worker");
        }, "worker");
        crashing.start();
        crashing.join();
        assertEquals(1, handedOn.size());
        assertEquals("boom in the worker", handedOn.get(0).getMessage());
        String logged = ShadowLog.getLogsForTag("MusicCrashHandler").get(0).msg;
        assertTrue(logged, logged.startsWith("info: java.lang.IllegalStateException: boom in the worker"));

        // the finalizer watchdog's timeout is not a crash of the app
        Thread watchdog = new Thread(() -> { }, "FinalizerWatchdogDaemon");
        installed.uncaughtException(watchdog, new TimeoutException("finalize() timed out"));
        assertEquals(1, handedOn.size());
        assertEquals(1, ShadowLog.getLogsForTag("MusicCrashHandler").size());
        installed.defaultHandler = previous;
    }
}
