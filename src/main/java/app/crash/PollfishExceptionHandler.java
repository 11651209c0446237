/*
 * Acts as a thread's uncaught-exception handler that reports crashes involving the SDK's own
 * package and then passes every exception on. It tests, in order, the class of the top stack
 * frame, the class of the cause's top frame, and finally the whole printed trace, each with a
 * case-sensitive substring search. The costly full rendering therefore runs only when both cheaper
 * tests fail. A matching crash goes to the crash reporter as a FATAL event before the previous
 * handler is called.
 */
package app.crash;

import kotlin.jvm.internal.Intrinsics;
import app.params.CommonUtils;
import kotlin.text.StringsKt;
import java.util.NoSuchElementException;

public final class PollfishExceptionHandler implements Thread.UncaughtExceptionHandler {
    public final Thread.UncaughtExceptionHandler previousHandler;
    public final PanelController crashReporter;

    public PollfishExceptionHandler(Thread.UncaughtExceptionHandler uncaughtExceptionHandler, PanelController panelController) {
        this.previousHandler = uncaughtExceptionHandler;
        this.crashReporter = panelController;
    }

    // Reports crashes that involve the SDK, then always hands the exception to the previous handler.
    @Override // java.lang.Thread.UncaughtExceptionHandler
    public final void uncaughtException(Thread thread, Throwable th) {
        // The top frame is checked first. An empty trace is treated as having no top frame.
        StackTraceElement[] stackTrace = th.getStackTrace();
        Intrinsics.checkNotNullParameter(stackTrace, "<this>");
        StackTraceElement stackTraceElement = null;
        if (stackTrace.length != 0) {
            stackTraceElement = stackTrace[0];
        }
        String className;
        // Only the direct cause's top frame is checked next; deeper causes are seen only through
        // the full trace text below.
        boolean z = stackTraceElement != null && (className = stackTraceElement.getClassName()) != null && StringsKt.contains(className, "com.pollfish", false);
        if (!z) {
            boolean z2 = false;
            Throwable cause = th.getCause();
            if (cause != null) {
                StackTraceElement[] stackTrace2 = cause.getStackTrace();
                // An empty cause trace is skipped as well.
                if (stackTrace2 != null && stackTrace2.length != 0) {
                    StackTraceElement stackTraceElement2 = stackTrace2[0];
                    if (stackTraceElement2 != null) {
                        String className2 = stackTraceElement2.getClassName();
                        z2 = className2 != null && StringsKt.contains(className2, "com.pollfish", false);
                    }
                }
            }
            // stackTraceToString renders the whole trace, including nested causes, so a match
            // anywhere in the chain still counts.
            z = z2 || StringsKt.contains(kotlin.ExceptionsKt.stackTraceToString(th), "com.pollfish", false);
        }
        if (z) {
            // The throwable is wrapped as a ViewFailure event, and the report happens before
            // chaining so it is made before any later handler runs.
            this.crashReporter.report(Severity.FATAL, new Diagnostics.Event.ViewFailure(th));
        }
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = this.previousHandler;
        // When there is no previous handler, the exception goes no further than the report above.
        if (uncaughtExceptionHandler != null) {
            uncaughtExceptionHandler.uncaughtException(thread, th);
        }
    }
}
