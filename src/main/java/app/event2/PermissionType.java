/*
 * Names three permission kinds as singletons, each pairing a fixed name string with a factory for
 * its ActivityHandler. createHandler returns a new handler object on every call, so callers do not
 * share handler state through these singletons.
 */
package app.event2;

import s3.AppUtils;

import app.di.AppHelper;

import app.integrity.AdTracker;

public interface PermissionType {
    ActivityHandler createHandler();

    String getName();

    public static final class OverlayPermission implements PermissionType {
        /**
         * Shared instance; the class has no state, so one object serves all callers.
         */
        public static final OverlayPermission INSTANCE = new OverlayPermission();

        @Override
        public final ActivityHandler createHandler() {
            // A new AdTracker on each call; the other two kinds follow the same pattern with their
            // own handler types.
            return new AdTracker();
        }

        @Override
        public final String getName() {
            return "OVERLAY_PERMISSION";
        }
    }

    public static final class NotifyPermission implements PermissionType {
        public static final NotifyPermission INSTANCE = new NotifyPermission();

        @Override
        public final ActivityHandler createHandler() {
            return new AppUtils();
        }

        @Override
        public final String getName() {
            return "NOTIFY_PERMISSION";
        }
    }

    public static final class UsageStatsPermission implements PermissionType {
        public static final UsageStatsPermission INSTANCE = new UsageStatsPermission();

        @Override
        public final ActivityHandler createHandler() {
            return new AppHelper();
        }

        @Override
        public final String getName() {
            return "USAGE_STATS_PERMISSION";
        }
    }
}
