/*
 * Resolves the app's distribution channel and caches it in the static channel field. A lookup
 * tries the cached value, then ChannelReaderUtil on the application, then the MUSIC_CHANNEL entry
 * of the manifest meta-data, and finally the literal default. AppContext.application and the app
 * context must be set before the first call.
 */
package app.flow;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.tencent.vasdolly.helper.ChannelReaderUtil;

import kotlin.jvm.internal.Intrinsics;

public final class ChannelHolder {

  public static String channel;

  public static final class ChannelReader {

    public static String readChannel() {
      String channel = ChannelHolder.channel;
      if (channel == null || channel.length() == 0) {
        Application application = AppContext.application;
        if (application == null) {
          Intrinsics.throwUninitializedPropertyAccessException("application");
          throw null;
        }
        channel = ChannelReaderUtil.getChannel(application);
        // The cache is written even when the lookup gave null or empty, so the next call repeats
        // the whole lookup.
        ChannelHolder.channel = channel;
        if (channel == null || channel.length() == 0) {
          PackageManager pm = AppContext.getAppContext().getPackageManager();
          ApplicationInfo appInfo;
          try {
            appInfo = pm.getApplicationInfo(AppContext.getAppContext().getPackageName(), PackageManager.GET_META_DATA);
          } catch (PackageManager.NameNotFoundException e) {
            // Rethrown unchecked, so readChannel declares no exception for its own package not
            // being found.
            throw sneakyThrow(e);
          }
          channel = appInfo.metaData.getString("MUSIC_CHANNEL");
          ChannelHolder.channel = channel;
          // The default string is returned but never stored, so a later call tries both sources
          // again.
          if (channel == null || channel.length() == 0) {
            channel = "default";
          } else {
            channel = String.valueOf(channel);
          }
        } else {
          channel = String.valueOf(channel);
        }
      } else {
        channel = String.valueOf(channel);
      }
      return channel;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
    }
  }
}
