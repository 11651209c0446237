/*
 * Shows a one-off local "red dot" prompt: after a random wait taken from the config, it sets a
 * launcher badge count and posts a notification that opens LaunchActivity. The wait step runs on
 * the IO dispatcher and emits true. The error handler turns any exception from that step into
 * false, and the collector acts only on true. The collector runs in the caller's coroutine
 * context, and exceptions thrown inside it are not covered by catch. Both the wait and the display
 * are reported to the analytics queue.
 */
package app.host.badge

import android.app.PendingIntent
import android.content.Intent
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.config3.InitData
import app.tracking2.AnalyticsTracker
import com.albevo.music.host.HostActivity
import com.albevo.music.launch.LaunchActivity
import com.albevo.tick.R
import kotlinx.coroutines.Dispatchers
import me.leolin.shortcutbadger.ShortcutBadgeException
import me.leolin.shortcutbadger.ShortcutBadger
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.json.JSONObject

class ScheduledShortcutLambda(
    private val initData: InitData,
    private val activity: HostActivity,
) {

    /**
     * Suspends the caller for the whole random wait, so it returns only after the notification is
     * posted or the flow has turned false.
     */
    suspend operator fun invoke() {
        flow<Boolean> { RedDotDelayFlow(initData).invoke(this) }
            .flowOn(Dispatchers.IO)
            .catch { RedDotErrorHandler().work(this, it) }
            .collect(RedDotCollector(initData, activity))
    }

    class RedDotDelayFlow(
        private val initData: InitData,
    ) {
        // Waits a random number of seconds from the config, then asks for the red dot to be shown
        suspend operator fun invoke(emitter: FlowCollector<Boolean>) {
            // Both bounds are inclusive. If intervalMin is larger than intervalMax, the range is
            // empty and random() throws, which the catch step turns into false, so nothing is
            // shown.
            val range = initData.redDot.localDot.run { intervalMin..intervalMax }
            val time = range.random()
            AnalyticsTracker.queue.track(
                "element_click",
                JSONObject()
                    .put("remarks", time.toString())
                    .put("page_title", "home")
                    .put("element_name", "redDotGet")
            )
            // The config value is in seconds, so a pick of 30 becomes a 30000 ms delay.
            delay(time * 1000L)

            emitter.emit(true)
        }
    }

    class RedDotErrorHandler {
        /**
         * Only false is emitted; the throwable itself is not passed on to the collector.
         */
        suspend fun work(emitter: FlowCollector<Boolean>, throwable: Throwable) {
            emitter.emit(false)
        }
    }

    class RedDotCollector(
        private val initData: InitData,
        private val activity: HostActivity,
    ) : FlowCollector<Boolean> {

        override suspend fun emit(value: Boolean) {
            if (!value)
                return

            val config = initData.redDot.localDot
            val count = config.run {
                // Example: min 3 and max 3 give 3, min 5 and max 2 give 5, and min 1 and max 4
                // pick one of 1 to 4. The check keeps random() off an empty range.
                if (numberMin >= numberMax)
                    numberMin
                else
                    (numberMin..numberMax).random()
            }
            val content = config.text
            val title = config.title

            try {
                // A ShortcutBadgeException thrown here is only logged, so the notification below is still posted.
                ShortcutBadger.applyCountOrThrow(activity, count)
            } catch (e: ShortcutBadgeException) {
                if (Log.isLoggable("ShortcutBadger", Log.DEBUG)) {
                    Log.d("ShortcutBadger", "Unable to execute badge", e)
                }
            }

            // Tapping the notification opens LaunchActivity through a PendingIntent with request
            // code 0. FLAG_UPDATE_CURRENT reuses a matching existing PendingIntent instead of
            // creating another.
            val builder = NotificationCompat.Builder(
                activity,
                activity.notificationChannelId
            )
                .setStyle(
                    NotificationCompat.BigTextStyle()
                        .bigText(content)
                )
                .setAutoCancel(true)
                .setSmallIcon(R.drawable.icon_notification)
                .setColor(activity.getColor(R.color.music_guidelines_FFFF247B))
                .setContentTitle(title)
                .setContentText(content)
                .setTicker(activity.getString(R.string.app_name))
                .setContentIntent(
                    PendingIntent.getActivity(
                        activity, 0,
                        Intent(activity, LaunchActivity::class.java),
                        PendingIntent.FLAG_UPDATE_CURRENT or
                                PendingIntent.FLAG_IMMUTABLE
                    )
                )
            // Because the activity's notificationId is reused, a later run replaces the earlier
            // notification instead of adding a second one.
            NotificationManagerCompat.from(activity).notify(
                activity.notificationId,
                builder.build()
            )

            AnalyticsTracker.queue.track(
                "element_click",
                JSONObject()
                    .put("page_title", "home")
                    .put("remarks", count.toString())
                    .put("element_name", "redDotShow")
            )
        }
    }
}
