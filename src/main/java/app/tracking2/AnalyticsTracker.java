/*
 * Static front end for analytics: superProperties holds string pairs copied into outgoing data,
 * login sends the user's uid through the shared EventQueue, and trackInstall reports an install
 * directly to the SensorsDataAPI instance. initialized is read by the queue to decide whether to
 * send or hold calls, and listener receives the install event after the SDK call.
 */
package app.tracking2;

import android.content.Context;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.json.JSONException;
import org.json.JSONObject;

public final class AnalyticsTracker {
   /**
    * Keys and values must be Strings, since addSuperProperties casts both and would throw
    * ClassCastException otherwise; insertion order is kept.
    */
   public static LinkedHashMap superProperties = new LinkedHashMap();
   /**
    * Starts as a no-op so trackInstall can call it before anything is assigned; volatile so a
    * listener set on another thread is seen.
    */
   public static volatile Function2<? super String, ? super JSONObject, Unit> listener = NoopTrackCallback.INSTANCE;
   public static EventQueue queue = new EventQueue();
   /**
    * Read by EventQueue on every call to choose between sending at once and holding in its pending
    * list.
    */
   public static volatile boolean initialized;

   public static void addSuperProperties(JSONObject from) throws JSONException {
      // Copies every entry into the given object, overwriting any key already present there; an
      // empty map adds nothing.
      for (Map.Entry entry : (Set<Map.Entry>) superProperties.entrySet()) {
         from.put((String) entry.getKey(), (String) entry.getValue());
      }

   }

   public static void login(Context context, String uid) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(uid, "uid");

      try {
         JSONObject properties = new JSONObject();
         addSuperProperties(properties);
         // uid is put after the super properties, so a "uid" super property would be replaced by
         // this value.
         properties.put("uid", uid);
         queue.registerOrQueue(properties);
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   public static void trackInstall(Context context) {
      try {
         JSONObject properties = new JSONObject();
         addSuperProperties(properties);
         // Unlike login, this bypasses the queue and registers the super properties with the SDK
         // directly, whatever initialized says.
         SensorsDataAPI.sharedInstance(context).registerSuperProperties(properties);
         JSONObject installProperties = new JSONObject();
         LinkedHashMap sources = superProperties;
         // Example: with superProperties {"app_source": "store"} the install event gets
         // $utm_source "store"; with no such key it gets "".
         installProperties.putOpt("$utm_source", !sources.isEmpty() && sources.containsKey("app_source") ? String.valueOf(sources.get("app_source")) : "");
         SensorsDataAPI.sharedInstance(context).trackInstallation("AppInstall", installProperties);
         // The listener receives the same object the SDK was given, after the SDK call.
         listener.invoke("AppInstall", installProperties);
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // Never returns normally; the RuntimeException return type lets callers write throw
      // sneakyThrow(e), so the compiler sees the catch block end.
      throw (T) thrown;
   }

   public static final class NoopTrackCallback extends Lambda<Unit> implements Function2<String, JSONObject, Unit> {
      public static final NoopTrackCallback INSTANCE = new NoopTrackCallback();

      public NoopTrackCallback() {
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
