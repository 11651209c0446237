/*
 * Maps result subtypes to callbacks: 1 to ErrorLogger and 2 to AdCallback.
 */
package app.dispatch;

import java.util.HashMap;

public final class DefaultHandlers extends HashMap<Integer, ReportHelper.ResultCallback> {
    {
        put(1, new ErrorLogger());
        put(2, new AdCallback());
    }
}
