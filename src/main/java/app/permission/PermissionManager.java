package app.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The SDK's runtime-permission helper: checks whether permissions are granted and asks for them through the
 * handler of a permission group (0 the calendar pages, 2 and 3 the groups ListenerRegistry maps to the request
 * codes 9006 and 9007). The answer comes back to the activity's onRequestPermissionsResult with that code.
 */
public final class PermissionManager {
    private static final PermissionManager INSTANCE = new PermissionManager();

    /** Asks for the given permissions from the activity. */
    public interface PermissionHandler {
        void request(Activity activity, String[] permissions);
    }

    /** The handler type ListenerRegistry uses: the same as PermissionHandler. */
    public interface Handler extends PermissionHandler {
    }

    /** The request handler of each permission group. */
    public static final Map<Integer, Handler> handlers = new ConcurrentHashMap<>();

    static {
        handlers.put(0, new RuntimeHandler(0));
        handlers.put(2, new RuntimeHandler(9006));
        handlers.put(3, new RuntimeHandler(9007));
    }

    public static PermissionManager getInstance() {
        return INSTANCE;
    }

    /** Whether every given permission is granted (the group names the request the check belongs to). */
    public static boolean checkPermissions(Context context, int group, String[] permissions) {
        if (context == null) {
            return false;
        }
        if (permissions == null) {
            return true;
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Whether the permissions of the group are granted. */
    public boolean hasPermissions(Activity activity, int group) {
        return checkPermissions(activity, group, new String[0]);
    }

    /** Asks for runtime permissions with the group's request code. */
    static final class RuntimeHandler implements Handler {
        private final int requestCode;

        RuntimeHandler(int requestCode) {
            this.requestCode = requestCode;
        }

        @Override
        public void request(Activity activity, String[] permissions) {
            if (activity == null || permissions == null || permissions.length == 0) {
                return;
            }
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        }
    }
}
