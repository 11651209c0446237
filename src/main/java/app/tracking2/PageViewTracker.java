/*
 * Records page views: as a lifecycle callback it remembers the class name of the last paused
 * activity and, on each resume, queues an "$AppViewScreen" event with the resumed activity as $url
 * and the remembered one as $referrer. It uses one shared instance and a static lastPage.
 */
package app.tracking2;

import android.app.Activity;

import java.util.LinkedHashMap;

import json.JsonBuilder;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class PageViewTracker extends BaseActivityCallbacks {
   public static final PageViewTracker instance = new PageViewTracker();
   public static String lastPage = "";

   @Override
   public final void onActivityPaused(Activity activity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      // Android pauses the outgoing activity before resuming the next one, so this value becomes
      // the referrer for the following resume.
      lastPage = activity.getClass().getName();
   }

   @Override
   public final void onActivityResumed(Activity activity) {
      try {
         Intrinsics.checkNotNullParameter(activity, "activity");
         String page = activity.getClass().getName();
         LinkedHashMap superProperties = AnalyticsTracker.superProperties;
         // Example: moving from A to B pauses A (lastPage becomes A's class name), then resuming B
         // sends $url B and $referrer A; the first resume in the process has referrer "".
         JSONObject properties = JsonBuilder.jsonOf("$url", page, "$referrer", lastPage);
         properties.put("channel", "");
         AnalyticsTracker.queue.track("$AppViewScreen", properties);
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

}
