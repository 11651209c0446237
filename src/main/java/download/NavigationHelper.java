/*
 * Navigation contract for opening an activity, building a payload, showing a fragment and
 * reporting a download. DefaultImpls holds static helpers that call the interface with fixed
 * default arguments in place of some of the caller's.
 */
package download;

import kotlin.Unit;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.io.Serializable;

public interface NavigationHelper {

    void launchActivity(FragmentActivity from, boolean requestNotify2Free, kotlin.jvm.functions.Function0<Unit> onPlayAudioRunnable);

    Serializable buildPayload(Context context,
                              String postId,
                              String contentId,
                              String btyw,
                              boolean directToDetail);

    void showFragment(Fragment fragment, kotlin.jvm.functions.Function0<Unit> callback);

    void notifyDownload(long contentId, String btyw);

    final class DefaultImpls {
        // Bit 2 of the mask selects the default flag, bit 4 the default no-op callback.
        public static void launchActivityImmediate(NavigationHelper helper, FragmentActivity from,
                                                   boolean requestNotify2Free, int mask) {
            // With mask 6 both bits are set, giving launchActivity(from, false,
            // NoOpAction.INSTANCE). With mask 0 the caller's flag is kept and the callback is
            // null.
            helper.launchActivity(from, (mask & 2) != 0 ? false : requestNotify2Free,
                    (mask & 4) != 0 ? NoOpAction.INSTANCE : null);
        }

        public static Object buildPayloadWithDefaults(NavigationHelper helper,
                                                      Context context,
                                                      String postId,
                                                      String contentId) {
            // btyw defaults to null and directToDetail to false, and the Serializable result is
            // returned as a plain Object.
            return helper.buildPayload(context, postId, contentId, null, false);
        }
    }

}
