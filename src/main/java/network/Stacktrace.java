/*
 * Converts a throwable's stack trace into JSON frames, each with its method, class, file, line and
 * an in-app flag. The constructor pushes each frame at the head of the deque, so the frames end up
 * reversed: for elements [a, b, c], with a the innermost call, the deque iterates c, b, a,
 * outermost first. Each frame decides whether it is in-app by comparing its class name with the
 * current process name.
 */
package network;

import android.app.Application;
import android.os.Build;
import android.os.Process;

import androidx.annotation.NonNull;

import java.lang.reflect.Method;
import java.util.ArrayDeque;

import org.json.JSONException;
import org.json.JSONObject;

public final class Stacktrace implements JsonSerializable {

    public final ArrayDeque<StackFrame> frames = new ArrayDeque<>();

    public Stacktrace(@NonNull final Throwable throwable) {
        StackTraceElement[] elements = throwable.getStackTrace();
        for (int i = 0; i < elements.length; i++)
            this.frames.push(new StackFrame(elements[i]));
    }

    @NonNull
    @Override
    public final JSONObject toJson() throws JSONException {
        return new JSONObject().put("frames", JsonUtils.toJsonArray(this.frames));
    }

    public static final class StackFrame implements JsonSerializable {

        public final String function;
        public final String module;
        public final String fileName, absPath;
        public final int lineNumber;
        public final boolean inApp;

        public StackFrame(@NonNull StackTraceElement ste) {
            this.function = ste.getMethodName();
            this.module = ste.getClassName();
            // The file name fills both filename and abs_path; it may be null when the trace does
            // not record one.
            this.fileName = absPath = ste.getFileName();
            this.lineNumber = ste.getLineNumber();

            // a frame is in-app when its class belongs to the current process' package
            boolean notInApp = false;
            // This is a prefix match, so any class name starting with those letters, javax
            // included, counts as platform code.
            if (module.startsWith("java") || module.startsWith("android")) {
                notInApp = true;
            } else {
                String procName = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    procName = Application.getProcessName();
                } else {
                    try {
                        Class<?> activityThread = Class.forName("android.app.ActivityThread");
                        Method method = activityThread.getDeclaredMethod("currentProcessName");
                        procName = (String) method.invoke(null);
                    } catch (Exception e) {
                        // After this fallback, a frame counts as in-app only if its class name
                        // contains the PID-based text.
                        procName = "PID".concat(String.valueOf(Process.myPid()));
                    }
                }
                if (procName != null) {
                    // Drops the ":suffix" of a secondary process, so "pkg.app:worker" leaves
                    // "pkg.app".
                    final String[] chunks = procName.split(":");
                    procName = chunks.length >= 1 ? chunks[0] : null;
                }
                // A null process name leaves the frame marked in-app.
                if (procName != null) {
                    notInApp = !module.contains(procName);
                }
            }
            this.inApp = !notInApp;
        }

        @NonNull
        @Override
        public final JSONObject toJson() throws JSONException {
            return new JSONObject()
                    .put("function", function)
                    .put("module", module)
                    .put("filename", this.fileName)
                    .put("abs_path", this.absPath)
                    .put("lineno", lineNumber)
                    .put("in_app", inApp);
        }
    }
}
