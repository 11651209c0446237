/*
 * Rejection policy for the shared thread pool: a refused task is only logged under the
 * "ExecutorUtil" tag and then dropped, neither run nor rethrown.
 */
package app.core;

import android.util.Log;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

import app.crypto.AppUtils;

public final class ExecutorRejectHandler implements RejectedExecutionHandler {
    @Override
    public final void rejectedExecution(Runnable command, ThreadPoolExecutor executor) {
        Log.e("ExecutorUtil", AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
    }
}
