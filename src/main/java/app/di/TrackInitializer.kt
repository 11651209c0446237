/*
 * Builds a set of device properties for analytics and starts the tracking SDK once. The suspend
 * initializer first refreshes the advertising id on the IO dispatcher and waits for it, so the
 * stored id and the in-memory id agree before any property is read. It then collects the channel,
 * the phone id, the ABI list, a first-seen time, the advertising id and DeviceIds.uid into a map
 * and merges it into AnalyticsTracker.superProperties. If AnalyticsTracker.initialized is already
 * true, it only tracks the install. Otherwise it configures and starts SensorsDataAPI, tracks the
 * install, sets the flag and replays events queued before the start.
 */
package app.di

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import app.flow.AppContext
import app.flow.ChannelHolder
import app.persist.PersistentManager
import app.tracking2.AnalyticsTracker
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.sensorsdata.analytics.android.sdk.SAConfigOptions
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import device.DeviceIds
import device.DeviceTable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import org.json.JSONObject

object TrackInitializer {
    /**
     * The nested coroutineScope calls make this function suspend until the id refresh and all the
     * property work below have finished.
     */
    suspend fun CoroutineScope.initialize(context: Context) {
        coroutineScope {
            coroutineScope {
                // Refresh the advertising id off the main thread and wait for it before tracking
                async(Dispatchers.IO) {
                    // A blank in-memory id falls back to the persisted one, so the comparison
                    // below measures change against the last stored value.
                    var gaid = DeviceIds.gaid
                    if (gaid.isEmpty()) {
                        val deviceTables =
                            PersistentManager.InstanceHolder.instance.getPersistent(DeviceTable::class.java)
                        gaid = deviceTables.getString(deviceTables.gaidKey, "").also {
                            DeviceIds.gaid = it
                        }
                    }
                    System.currentTimeMillis()
                    var gaid_new = ""
                    // Without Play services gaid_new stays empty; if the lookup throws, it keeps the known id.
                    if (GoogleApiAvailability.getInstance()
                            .isGooglePlayServicesAvailable(AppContext.appContext) == ConnectionResult.SUCCESS
                    ) {
                        try {
                            val gaidInfo =
                                AdvertisingIdClient.getAdvertisingIdInfo(AppContext.appContext)
                            // A null id from the client is stored as an empty string.
                            gaid_new = gaidInfo.getId() ?: ""
                        } catch (e: Exception) {
                            gaid_new = gaid
                        }
                    }

                    System.currentTimeMillis()

                    val deviceTables =
                        PersistentManager.InstanceHolder.instance.getPersistent(DeviceTable::class.java)
                    // Any difference between the fetched id and the known id counts as a change.
                    // That includes an id lost because Play services is unavailable. A change sets
                    // the changed flag and clears the upload flag.
                    if (!gaid_new.contentEquals(gaid)) {
                        deviceTables.putBool(
                            deviceTables.gaidChangedKey,
                            true
                        )
                        deviceTables.putBool(deviceTables.uploadGaidKey, false)
                    }
                    // The fetched id always overwrites both storage and memory, even when it is
                    // empty.
                    deviceTables.putString(deviceTables.gaidKey, gaid_new)
                    DeviceIds.gaid = gaid_new
                }.await()
                val property = mutableMapOf<String, String>()

                var channel = ChannelHolder.ChannelReader.readChannel()
                property["app_source"] = channel

                var imeiNumber = ""
                if (ContextCompat.checkSelfPermission(
                        AppContext.appContext,
                        Manifest.permission.READ_PHONE_STATE
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    val telManager =
                        AppContext.appContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                    try {
                        // Reading deviceId can throw even with the permission granted. The error
                        // is swallowed and the property is sent as an empty string.
                        imeiNumber = telManager.deviceId
                    } catch (e: Exception) {
                    }
                }
                property["imei"] = imeiNumber
                var cpu_type = DeviceIds.installTimeCache
                // The ABI list is built once and cached in DeviceIds.installTimeCache. For
                // example, SUPPORTED_ABIS of arm64-v8a and armeabi-v7a gives
                // "arm64-v8a,armeabi-v7a".
                if (cpu_type.isEmpty()) {
                    val sb = StringBuilder()
                    val abis = Build.SUPPORTED_ABIS
                    if (abis != null) {
                        abis.forEach { item ->
                            if (sb.isNotEmpty()) {
                                sb.append(",")
                            }
                            sb.append(item)
                        }
                        cpu_type = sb.toString()
                        DeviceIds.installTimeCache = cpu_type
                    }
                }
                property["cpu_type"] = cpu_type

                val deviceTables =
                    PersistentManager.InstanceHolder.instance.getPersistent(DeviceTable::class.java)
                var device_new_time =
                    deviceTables.getLong(deviceTables.installTimeKey, -1)
                // A missing entry reads as -1. The first run records the current time, and later
                // runs reuse that stored value.
                if (device_new_time < 0) {
                    device_new_time = System.currentTimeMillis()
                    deviceTables.putLong(deviceTables.installTimeKey, device_new_time)
                }
                property["device_new_time"] = device_new_time.toString()
                // DeviceIds.gaid holds the value set by the refresh above, since gaid_new is
                // written to both storage and memory.
                property["gaid"] = DeviceIds.gaid
                property["ky_union_id"] = DeviceIds.uid
                // The properties are merged before either install call below, in both branches.
                AnalyticsTracker.superProperties.putAll(property)
                // When the SDK was started by an earlier call, only the install event is sent and
                // the SDK is not configured again.
                if (AnalyticsTracker.initialized) {
                    AnalyticsTracker.trackInstall(context)
                }
                if (!AnalyticsTracker.initialized) {
                    // The listener is set before the SDK starts and before any install or replayed
                    // event.
                    @Suppress("UNCHECKED_CAST")
                    AnalyticsTracker.listener = TrackEventHandler.INSTANCE as (String, JSONObject) -> Unit
                    val saConfigOptions: SAConfigOptions =
                        SAConfigOptions("https://sa.analytics.example/sa.php?project=app_dev")
                    saConfigOptions.setRemoteConfigUrl("https://sa.analytics.example/config/")
                    saConfigOptions.setAnonymityMode(false)
                    saConfigOptions.setKyAnonymityId(DeviceIds.uid)
                    saConfigOptions.enableLog(false)
                    // The SDK is started before the replay below, which calls
                    // SensorsDataAPI.sharedInstance().
                    SensorsDataAPI.startWithConfigOptions(context, saConfigOptions)
                    AnalyticsTracker.trackInstall(context)
                    // The flag is set after the install event, so a later call takes the branch
                    // above instead of starting the SDK again.
                    AnalyticsTracker.initialized = true

                    //发送之前配置好queue中调用track之前缓存的埋点
                    AnalyticsTracker.queue.apply {
                        @Suppress("UNCHECKED_CAST")
                        listener = TrackEventHandler.INSTANCE as (String, JSONObject) -> Unit
                        if (pending.isNotEmpty()) {
                            // The loop iterates over a copy of pending, so changes to the list
                            // during replay do not disturb it.
                            pending.toList().forEach {
                                listener?.invoke(it.first, it.second)
                                // Each queued pair goes to the listener first. The interceptor
                                // event name then registers its JSON as super properties, and any
                                // other name is tracked as a normal event.
                                when (it.first) {
                                    "INTECEPTOR_REGISTERORLOGIN" -> SensorsDataAPI.sharedInstance()
                                        .registerSuperProperties(
                                            it.second
                                        )
                                    else -> SensorsDataAPI.sharedInstance()
                                        .track(it.first, it.second)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
