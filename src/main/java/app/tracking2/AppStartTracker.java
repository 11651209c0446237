/*
 * Tracks app starts: trackAppStart records the start time, reads and clears a persisted
 * first-start flag, and queues an "$AppStart" event through AnalyticsTracker.queue. An instance's
 * lifecycleCallbacks remember the last resumed and stopped activity names and set the static
 * movedToBackground flag, which the next start reports as is_wake_up. Because the flag is static,
 * callbacks from any instance feed the same value that trackAppStart reads.
 */
package app.tracking2;

import android.app.Activity;

import java.util.LinkedHashMap;

import app.flow.ChannelHolder;

import app.persist.PersistentManager;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class AppStartTracker {
   /**
    * Milliseconds since the epoch at the last trackAppStart call; set even if building the event
    * later fails.
    */
   public static long startTime;
   /**
    * Static, so it is shared between every instance's callbacks and trackAppStart.
    */
   public static boolean movedToBackground;
   public String mainActivityName;
   public String resumedActivity;
   public String stoppedActivity;
   /**
    * Has effect only once registered with the Application; it only records class names and sets
    * movedToBackground.
    */
   public final BaseActivityCallbacks lifecycleCallbacks = new BaseActivityCallbacks() {
      @Override
      public final void onActivityResumed(Activity activity) {
         Intrinsics.checkNotNullParameter(activity, "activity");
         activity.toString();
         resumedActivity = activity.getClass().getName();
      }

      @Override
      public final void onActivityStopped(Activity activity) {
         Intrinsics.checkNotNullParameter(activity, "activity");
         activity.toString();
         stoppedActivity = activity.getClass().getName();
         // The tracked activity went to the background without another one resuming.
         if (Intrinsics.areEqual(resumedActivity, stoppedActivity) && Intrinsics.areEqual(resumedActivity, mainActivityName)) {
            // Both comparisons must hold, so the flag is set only when mainActivityName equals the
            // stopped activity's class name; while mainActivityName is null it stays false.
            movedToBackground = true;
         }
      }
   };

   public static void trackAppStart() {
      try {
         startTime = System.currentTimeMillis();
         PersistentManager persist = PersistentManager.InstanceHolder.instance;
         // Defaults to true when nothing is stored, so the first call ever reports $is_first_time
         // true and writes false; later calls report false.
         boolean isFirstStart = persist.getPersistent(TrackEventName.class).getBool("is_first_start", true);
         if (isFirstStart) {
            persist.getPersistent(TrackEventName.class).putBool("is_first_start", false);
         }

         LinkedHashMap superProperties = AnalyticsTracker.superProperties;
         // $app_source and $utm_source both come from the channel reader, which is called twice;
         // is_wake_up carries the flag set by the callbacks since the last start.
         JSONObject jsonObject = (new JSONObject()).putOpt("$is_first_time", isFirstStart).putOpt("$app_source", ChannelHolder.ChannelReader.readChannel()).putOpt("$utm_source", ChannelHolder.ChannelReader.readChannel()).putOpt("is_wake_up", movedToBackground);
         Intrinsics.checkNotNullExpressionValue(jsonObject, "JSONObject()\n           \u2026_up\", isMoveToBackground)");
         AnalyticsTracker.queue.track("$AppStart", jsonObject);
         // Reset after the event is queued, so the next start is a wake-up only if the main
         // activity goes to the background again. If track throws, the flag stays set.
         movedToBackground = false;
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
