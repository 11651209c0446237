/*
 * Attaches a suppressed exception to its cause, choosing the method by Android API level. The
 * nested SdkVersion reads the level once, when it is first initialized, and addSuppressed uses it
 * to pick between Throwable.addSuppressed and the PlatformImplementations fallback.
 */
package app.errors;

import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.internal.PlatformImplementations;

public class ThrowableSuppressor extends PlatformImplementations {

    // Reads Build.VERSION.SDK_INT by reflection; null off Android or when not positive
    public static final class SdkVersion {

        @Nullable
        public static final Integer sdkInt;

        static {
            Integer num = null;
            try {
                // Any failure here, such as a missing class or field, is caught and leaves num
                // null.
                Object obj = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
                if (!(obj instanceof Integer)) {
                    obj = null;
                }
                num = (Integer) obj;
            } catch (Throwable unused) {
            }
            sdkInt = num != null && num.intValue() > 0 ? num : null;
        }
    }

    @Override // kotlin.internal.PlatformImplementations
    public final void addSuppressed(Throwable cause, Throwable exception) {
        // Both arguments must be non-null; Intrinsics throws otherwise.
        Intrinsics.checkNotNullParameter(cause, "cause");
        Intrinsics.checkNotNullParameter(exception, "exception");
        // An unknown level (null) takes the direct Throwable.addSuppressed path, the same as API
        // 19 and up.
        Integer num = SdkVersion.sdkInt;
        // Throwable.addSuppressed needs API 19; older versions use the base implementation
        if (num != null && num.intValue() < 19) {
            super.addSuppressed(cause, exception);
        } else {
            cause.addSuppressed(exception);
        }
    }
}
