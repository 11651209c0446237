/*
 * Sends or holds analytics calls depending on AnalyticsTracker.initialized: track sends a named
 * event, and registerOrQueue registers properties as SDK super properties, while before
 * initialization both append to pending instead. Each call first stamps real_event_time if it is
 * absent, so a held entry keeps the time of the original call. When set, listener sees each sent
 * call before the SDK does.
 */
package app.tracking2;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.json.JSONException;
import org.json.JSONObject;

public final class EventQueue {
   /**
    * Defaults to a no-op; being public, it can be set to null, which both send paths check for.
    */
   public Function2<? super String, ? super JSONObject, Unit> listener;
   /**
    * Calls made before initialization, in call order, as name and properties pairs.
    */
   public ArrayList<Pair<String, JSONObject>> pending;

   public EventQueue() {
      this.pending = new ArrayList();
      this.listener = NoopEventCallback.INSTANCE;
   }

   public final void registerOrQueue(JSONObject properties) throws JSONException {
      if (!properties.has("real_event_time")) {
         // Milliseconds since the epoch; an existing value is left as is, so callers can supply
         // their own time.
         properties.putOpt("real_event_time", System.currentTimeMillis());
      }

      LinkedHashMap superProperties = AnalyticsTracker.superProperties;
      if (AnalyticsTracker.initialized == true) {
         Function2<? super String, ? super JSONObject, Unit> callback = this.listener;
         if (callback != null) {
            // The listener gets an empty name for a registration, unlike track, which passes the
            // event name.
            callback.invoke("", properties);
         }

         SensorsDataAPI.sharedInstance().registerSuperProperties(properties);
      } else {
         // Held under a fixed marker name rather than an event name, which is what tells these
         // entries apart from held track calls.
         Pair entry = new Pair("INTECEPTOR_REGISTERORLOGIN", properties);
         this.pending.add(entry);
      }

   }

   public final void track(String eventName, JSONObject properties) {
      try {
         if (!properties.has("real_event_time")) {
            properties.putOpt("real_event_time", System.currentTimeMillis());
         }

         LinkedHashMap superProperties = AnalyticsTracker.superProperties;
         if (AnalyticsTracker.initialized == true) {
            Function2<? super String, ? super JSONObject, Unit> callback = this.listener;
            if (callback != null) {
               callback.invoke(eventName, properties);
            }

            // The SDK receives the same stamped object the listener was just shown.
            SensorsDataAPI.sharedInstance().track(eventName, properties);
         } else {
            Pair entry = new Pair(eventName, properties);
            this.pending.add(entry);
         }
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }

   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   public static final class NoopEventCallback extends Lambda<Unit> implements Function2<String, JSONObject, Unit> {
      public static final NoopEventCallback INSTANCE = new NoopEventCallback();

      public NoopEventCallback() {
         super(2);
      }

      @Override
      public final Unit invoke(String name, JSONObject properties) {
         Intrinsics.checkNotNullParameter(name, "<anonymous parameter 0>");
         Intrinsics.checkNotNullParameter(properties, "<anonymous parameter 1>");
         return Unit.INSTANCE;
      }
   }
}
