/*
 * Collects unrelated helpers in a companion object, plus one instance that serves as an OkHttp
 * Dns, a Gson ObjectConstructor and an ActivityHandler. Ad SDK setup runs only when a plugin is
 * registered, with the timeout code choosing which initializer runs. Analytics helpers build a
 * parameter map or JSONObject and hand it to LrReporter. buildCommonParams produces the parameters
 * that buildSignedUrl signs with HMAC-SHA1. millisToNanos feeds the fixed-rate ticker in
 * repeatWithDelay. The companion also holds process-wide mutable flags that any caller can read or
 * write.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package s3

import kotlin.coroutines.Continuation
import kotlinx.coroutines.internal.Symbol
import kotlinx.coroutines.channels.SendChannel
import am.OutlineHelpers
import app.context.MainThreadUtils
import app.context.WorkExecutors
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.media.MediaFormat
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Trace
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.Base64
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import com.albevo.music.modules.profile.`R$drawable`
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import f1.SignUtils
import okhttp3.Dns
import app.ads3.ConfigHost
import app.config2.LrReporter
import ads.AdRequest2
import app.ads4.ActionCallback
import app.ads4.AdConfigCopier
import app.ads4.AppLovinInitializer
import app.ads4.InitCallback2
import app.ads4.InitCallbackRunnable
import app.ads4.SimpleInitHandler
import app.ads4.JsonUtils
import app.ads4.OmInitializer
import app.ads4.TaskRunnable
import spans.SpanHolder
import spans.SpannableBuilder
import app.log.AppLogger
import app.plugin.PluginManager
import kotlin.jvm.internal.Ref.ObjectRef
import org.json.JSONException
import org.json.JSONObject
import reward2.CardItem
import ads.InitListener as InitCallbackAdapter
import app.ads8.MessageRouter as MessageRouter2
import app.ads8.TaskRunner
import app.braribex.bridge.PageEvent
import app.event2.ActivityHandler
import com.facebook.internal.security.OidcSecurityUtil
import com.google.gson.internal.ObjectConstructor
import app.ads9.OpenPage
import com.squareup.moshi.Moshi
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import java.io.File
import java.net.InetAddress
import java.net.MalformedURLException
import java.net.URL
import java.net.UnknownHostException
import java.nio.ByteBuffer
import java.security.KeyFactory
import java.security.PublicKey
import java.security.Signature
import java.security.SignatureException
import java.security.spec.X509EncodedKeySpec
import java.util.Collections
import java.util.UUID
import java.util.concurrent.ConcurrentSkipListMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import kotlin.math.roundToInt

/**
 * One instance, INSTANCE, is shared; neither constructor stores anything, so every instance
 * behaves the same.
 */
class AppUtils : Dns, ObjectConstructor<ConcurrentSkipListMap<Any, Any>>, ActivityHandler {

    constructor()

    /**
     * The owner argument is ignored, so this constructor is equivalent to the no-argument one.
     */
    constructor(owner: Any?)

    companion object {

        @JvmStatic
        fun requestPermission(adRequest: AdRequest2, listener: InitCallbackAdapter) {
            if (PluginManager.getInstance().hasPlugin(app.crypto.AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf()))) {
                val adWorker = PluginManager.getInstance().getPlugin(app.crypto.AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf())) as ConfigHost
                // The state is created lazily while holding the plugin object's monitor, so
                // concurrent callers all end up with the same object.
                val config = synchronized(adWorker) {
                    if (adWorker.configState == null) {
                        adWorker.configState = Any() // the plugin's opaque per-process state; nothing reads its content
                    }
                    adWorker.configState
                }
                when (adRequest.timeout) {
                    3 -> {
                        val initializer = SimpleInitHandler.InstanceHolder.INSTANCE
                        if (OmInitializer.isInitialized()) {
                            WorkExecutors.execute(InitCallbackRunnable(null, listener, 0))
                        } else {
                            OmInitializer.initialize(adRequest, ActionCallback(initializer, listener, adRequest, 1))
                        }
                    }
                    10 -> {
                        val initializer = AdConfigCopier.InstanceHolder.INSTANCE
                        if (AppLovinInitializer.isInitialized()) {
                            WorkExecutors.execute(InitCallbackRunnable(null, listener, 1))
                        } else {
                            AppLovinInitializer.initialize(adRequest, ActionCallback(initializer, listener, adRequest, 0))
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun hasPermission(timeout: Int): Boolean {
            var success = false
            if (PluginManager.getInstance().hasPlugin(app.crypto.AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf()))) {
                val adWorker = PluginManager.getInstance().getPlugin(app.crypto.AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf())) as ConfigHost
                val config = synchronized(adWorker) {
                    if (adWorker.configState == null) {
                        adWorker.configState = Any() // the plugin's opaque per-process state; nothing reads its content
                    }
                    adWorker.configState
                }
                when (timeout) {
                    3 -> {
                        success = OmInitializer.isInitialized()
                    }
                    10 -> {
                        success = AppLovinInitializer.isInitialized()
                    }
                    else -> {}
                }
            }
            return success
        }

        @JvmStatic
        fun logYowinDialog(event: OpenPage) {
            app.crypto.AppUtils.logClickOptional("YowinDialog", 4, event.data.name, null)
            PageEvent.OpenPageStartEvent.INSTANCE.report(event.data.name)
            val jsonEncoderConfig = Moshi.Builder()
            val jsonEncoder = jsonEncoderConfig.build()
            val adapter = jsonEncoder.adapter(OpenPage::class.java)
            val json = adapter.toJson(event)
            MessageRouter2.dispatch(json)
        }

        @JvmStatic
        fun setCsdBuffers(format: MediaFormat, csdArrays: List<ByteArray>) {
            for (i in csdArrays.indices) {
                format.setByteBuffer(android.support.v4.media.a_2.d("", i), ByteBuffer.wrap(csdArrays[i]))
            }
        }

        @JvmStatic
        fun clampRound(value: Double): Int {
            require(!java.lang.Double.isNaN(value)) { "Cannot round NaN value." }
            return if (value > Int.MAX_VALUE) Int.MAX_VALUE else if (value < Int.MIN_VALUE) Int.MIN_VALUE else value.roundToInt()
        }

        @JvmStatic
        fun setIntIfSet(format: MediaFormat, key: String, value: Int) {
            // A value of -1 means unset, so the key is left out of the format entirely.
            if (value != -1) {
                format.setInteger(key, value)
            }
        }

        @JvmStatic
        fun buildSpannable(cb: (SpannableBuilder) -> Unit): SpannableStringBuilder {
            val sb = SpannableStringBuilder()
            val builder = SpannableBuilder(sb)
            cb(builder)
            for (textBuilder in builder.texts) {
                // This length, taken before the append, is the offset added to every relative span
                // position of this text.
                val length = builder.builder.length
                builder.builder.append(textBuilder.text)
                for (spanHolder in textBuilder.spans as List<SpanHolder>) {
                    if (spanHolder.start == -1) {
                        var start = length
                        // Appends one space and anchors the span on it. With offset 5 and "abc",
                        // the space lands at index 8, giving start 8, and an end of -1 becomes 9.
                        if (spanHolder.explicitRange) {
                            builder.builder.append(" ")
                            start = builder.builder.length - 1
                        }
                        spanHolder.start = start
                    } else {
                        spanHolder.start = spanHolder.start + length
                    }
                    if (spanHolder.end == -1) {
                        spanHolder.end = builder.builder.length
                    } else {
                        spanHolder.end = spanHolder.end + length
                    }
                    // setSpan throws if start is after end or either lies outside the builder,
                    // which can happen when relative positions exceed the text length.
                    builder.builder.setSpan(
                        spanHolder.span,
                        spanHolder.start,
                        spanHolder.end,
                        spanHolder.flags
                    )
                }
            }
            return builder.builder
        }

        @JvmStatic
        fun verifySignature(
            publicKey: PublicKey?,
            params: String,
            signature: String
        ): Boolean {
            try {
                val signature1 = Signature.getInstance("")
                signature1.initVerify(publicKey)
                signature1.update(params.toByteArray(kotlin.text.Charsets.UTF_8))
                return signature1.verify(Base64.decode(signature, Base64.URL_SAFE))
            } catch (e: Exception) {
                return false
            }

        }

        @JvmStatic
        fun newStringBuilder(baseUrl: String): StringBuilder {
            return StringBuilder(baseUrl)
        }

        @JvmStatic
        fun logEvent(level: Int, tag: String?, t: String?) {
            val param2 = if (t != null)
                app.crypto.AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf())
            else
                app.crypto.AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf())
            val logTag = app.crypto.AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf())
            val message = StringBuilder()
            android.support.v4.media.d_2.w(byteArrayOf(), byteArrayOf(), message, level)
            message
                .append(app.crypto.AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf()))
                .append(param2)
            AppLogger.debugWithPrefix(
                logTag,
                message.toString(),
                false
            )
            // A null tag or t is stored as a null value rather than being skipped.
            val params = HashMap<String, String?>()
            params.put(
                app.crypto.AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf()),
                "" + level
            )
            params.put(
                app.crypto.AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf()),
                tag
            )
            params.put(
                app.crypto.AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf()),
                t
            )
            // When JsonUtils returns null, nothing is sent.
            val data = JsonUtils.buildJson(param2, params as HashMap<String, Any?>)
            if (data != null) {
                LrReporter.send(null, data)
            }
        }

        @JvmStatic
        fun reportEvent(event: String?, channel: String?, tag: String?, type: String?) {
            // This stays null unless tag has content, and the copy loop below depends on that to
            // skip the tag.
            var params: MutableMap<String, String?>? = null
            if (!TextUtils.isEmpty(tag)) {
                params = HashMap()
                params[app.crypto.AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf())] = tag
            }
            if (!TextUtils.isEmpty(event)) {
                val data = JSONObject()
                try {
                    data.put(
                        app.crypto.AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf()), event)
                    data.put(
                        app.crypto.AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf()),
                        app.crypto.AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf()))
                    val customProperties = JSONObject()
                    if (!TextUtils.isEmpty(channel)) {
                        customProperties.put(
                            app.crypto.AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf()), channel)
                    }
                    if (!TextUtils.isEmpty(type)) {
                        customProperties.put(
                            app.crypto.AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf()), type)
                    }
                    if (null != params) {
                        for (key in params.keys) {
                            customProperties.put(
                                key,
                                params[key]
                            )
                        }
                    }
                    data.put(
                        app.crypto.AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf()), customProperties)
                } catch (e: JSONException) {
                    // A JSON failure is only printed. The partly filled object is still logged and
                    // sent below.
                    e.printStackTrace()
                }
                AppLogger.debugWithPrefix(
                    "",
                    app.crypto.AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf()) + data.toString(),
                    false
                )
                LrReporter.send(null, data)
            }
        }

        @JvmStatic
        fun reportWithParams(
            view: String?,
            action: String?,
            channel: String?,
            cb: String?
        ) {
            val params = HashMap<String, String?>()
            params.put(
                app.crypto.AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf()),
                action
            )
            params.put(
                app.crypto.AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf()),
                channel
            )
            params.put(
                app.crypto.AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf()),
                cb
            )
            val data = JsonUtils.buildJson(view, params as HashMap<String, Any?>)
            if (data != null) {
                LrReporter.send(null, data)
            }
        }

        @JvmStatic
        fun postJson(event: String?, params: HashMap<String, String?>) {
            val data = JsonUtils.buildJson(event, params as HashMap<String, Any?>)
            if (data != null) {
                LrReporter.send(null, data)
            }
        }

        @JvmStatic
        fun appendChar(sb: StringBuilder, message: String?, char: Char): String {
            // Delegates to OutlineHelpers, which receives the builder, message and character
            // unchanged.
            return OutlineHelpers.appendAndBuild(sb, message, char)
        }

        @JvmStatic
        fun millisToNanos(timeMills: Long): Long {
            return if ((timeMills > 0)) if (timeMills >= 9223372036854L) Long.MAX_VALUE else (timeMills * 1000000L) else 0L
        }

        @JvmStatic
        suspend fun withDelay(
            interval: Long,
            initialDelay: Long,
            handler: SendChannel<Unit>
        ) {
            kotlinx.coroutines.delay(initialDelay)
            while (true) {
                handler.send(Unit)
                kotlinx.coroutines.delay(interval)
            }
        }


        @JvmStatic
        suspend fun repeatWithDelay(
            interval: Long,
            initialDelay: Long,
            handler: SendChannel<Unit>
        ) {
            // The first deadline is fixed before the initial delay starts, so the first regular
            // tick is measured from the call time.
            var nextTime = System.nanoTime() + millisToNanos(initialDelay)
            kotlinx.coroutines.delay(initialDelay)
            val delay = millisToNanos(interval)
            nextTime += delay
            handler.send(Unit)
            while (true) {
                val currentTime = System.nanoTime()
                var delayNanos = nextTime - currentTime
                if (delayNanos < 0) delayNanos = 0
                // When the deadline is exactly now, ticksLeft is 0 and the wait becomes a full
                // interval. With interval 0, the else branch sends back to back, paced only by
                // send.
                if (delayNanos == 0L && delay != 0L) {
                    // Behind schedule: realign to the next tick of the fixed-rate grid
                    val ticksLeft = (currentTime - nextTime) % delay
                    delayNanos = delay - ticksLeft
                    nextTime = currentTime + delayNanos
                    // Integer division drops sub-millisecond remainders, and a result of 0 resumes
                    // without waiting.
                    kotlinx.coroutines.delay((delayNanos / 1000000L))
                } else {
                    kotlinx.coroutines.delay((delayNanos / 1000000L))
                }
                // The deadline advances by one interval after each wait, in both branches.
                nextTime += delay
                handler.send(Unit)
            }
        }

        // Opens the main (host) screen, e.g. when phone sign-up is skipped.
        @JvmStatic
        fun openMainActivity(context: Context) {
            // The target is HostActivity inside the same application.
            val intent = Intent(context, com.albevo.music.host.HostActivity::class.java)
            if (context !is android.app.Activity) {
                // Android requires NEW_TASK when starting an activity from a non-Activity context
                // such as the application or a service.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        @JvmStatic
        fun fadeOut(view: TextView) {
            // Animates alpha to 0, and TaskRunner with code 21 runs once the animation ends.
            view.animate().alpha(0f).withEndAction(TaskRunner(view, 21)).start()
        }

        // These flags are plain static fields, not volatile and not guarded by locks, so a write
        // on one thread has no ordering guarantee for readers on another.
        @JvmField
        var workerThread: Thread? = null
        @JvmField
        var initialized = false
        @JvmField
        var debugEnabled = false

        // Sign-in / sign-up methods the init config enables (written by app.calronia loadInitData).
        @JvmField
        var loginByPhoneEnabled = false
        @JvmField
        var loginByEmailEnabled = false
        // Phone + password sign-in.
        @JvmField
        var devDebugEnabled = false
        // Google sign-in (LoginActivity googleLogin on the login page).
        @JvmField
        var customLoggingEnabled = false
        @JvmField
        var signUpByPhoneEnabled = false
        @JvmField
        var signUpByEmailEnabled = false
        // Google sign-up.
        @JvmField
        var verboseLoggingEnabled = false
        // The new search entry of the video overlay (init config newSearchV1Ab).
        @JvmField
        var newSearchEnabled = false


        // Five lifecycle and state flags follow, each with its own default; true for enabled,
        // verbose and tracing, false for the rest.
        @JvmField
        var released: Boolean = false
        @JvmField
        var enabled = true
        @JvmField
        var active: Boolean = false
        @JvmField
        var ready = false
        @JvmField
        var verbose = true
        @JvmField
        var logSink: (() -> Unit)? = null
        @JvmField
        var tracing = true

        // These Symbol sentinels are meant to be compared by identity, never by content.
        @JvmField
        val NO_DECISION: Any = Symbol("NO_DECISION")
        @JvmField
        val INSTANCE = AppUtils()
        @JvmField
        val REMOVED_TASK: Any = Symbol("REMOVED_TASK")
        @JvmField
        val CLOSED_EMPTY: Any = Symbol("CLOSED_EMPTY")

        @JvmStatic
        fun beginTrace(sectionName: String?) {
            if ((Build.VERSION.SDK_INT >= 18)) {
                Trace.beginSection(sectionName!!)
            }
        }

        @JvmStatic
        fun configureImageLoader(builder: ImageRequest.Builder) {
            builder.crossfade(100)
            builder.transformations(CircleCropTransformation())
            builder.placeholder(`R$drawable`.music_profile_default_avatar)
            builder.error(`R$drawable`.music_profile_default_avatar)
            builder.memoryCachePolicy(CachePolicy.ENABLED)
            builder.diskCachePolicy(CachePolicy.ENABLED)
            builder.networkCachePolicy(CachePolicy.ENABLED)
        }

        @JvmStatic
        fun checkNotNulls(argCount: Int, args: Array<*>) {
            for (i in 0..<argCount) {
                if (args[i] == null) {
                    val sb = StringBuilder(20)
                    sb.append("at index ")
                    sb.append(i)
                    throw NullPointerException(sb.toString())
                }
            }
        }


        @JvmStatic
        fun endTrace() {
            if (Build.VERSION.SDK_INT >= 18) {
                Trace.endSection()
            }
        }



        @JvmStatic
        fun buildSignedUrl(
            regionId: String?,
            accessKeySecret: String?,
            commonParams: HashMap<String, String?>,
            requestParams: HashMap<String, String?>
        ): String {
            val url = StringBuilder("https://vod.")
                    .append(if (TextUtils.isEmpty(regionId)) "cn-shanghai" else regionId)
                    .append(".aliyuncs.com/").toString()
            val queries = ArrayList<String>()
            // 公共参数
            for (key in commonParams.keys) {
                val value = commonParams[key]
                queries.add(SignUtils.percentEncode(key) + "=" + SignUtils.percentEncode(value))
            }
            // 请求参数
            for (key in requestParams.keys) {
                val value = requestParams[key]
                if (!TextUtils.isEmpty(value)) {
                    queries.add(SignUtils.percentEncode(key) + "=" + SignUtils.percentEncode(value))
                }
            }
            // Sorting must happen before joining, because the signature covers the canonical
            // order.
            Collections.sort(queries, SignUtils.QueryComparator())
            // 构造规范化的请求字符串
            var query = ""
            for (i in queries.indices) {
                query += queries[i]
                if (i != queries.size - 1) {
                    query += "&"
                }
            }
            // 构造 StringToSign 字符串
            val stringToSign = "GET" + "&" + SignUtils.percentEncode("/") + "&" + SignUtils.percentEncode(query)
            // 加密 StringToSign 生成 Signature
            var signature = ""
            try {
                // 此处需要注意第一个参数的写法为accesskeysecret + "&"
                val key = SecretKeySpec((accessKeySecret + "&").toByteArray(), "HmacSHA1")
                val mac = Mac.getInstance("HmacSHA1")
                mac.init(key)
                val bytes = mac.doFinal(stringToSign.toByteArray())
                // The Base64 output bytes become a String using the platform default charset.
                signature = String(SignUtils.encodeBase64(bytes))
            } catch (e: Exception) {
                // A failure here is only printed, and the URL below is still assembled.
                SignatureException("Failed to generate HMAC : " + e.message).printStackTrace()
            }
            print("Signature = $signature")
            // The Signature pair is appended after the signed query, so it is never part of the
            // string it signs.
            return "$url?$query&${SignUtils.percentEncode("Signature")}=${SignUtils.percentEncode(signature)}"
        }

        @JvmStatic
        fun buildCommonParams(
            accessKeyId: String?,
            securityToken: String?,
            requestId: String?): HashMap<String, String?> {
            var commonParams = HashMap<String, String?>()
            commonParams.put("Format", "json")
            commonParams.put("Version", "")
            commonParams.put("AccessKeyId", accessKeyId)
            commonParams.put("SignatureMethod", "HMAC-SHA1")
            commonParams.put("SignatureVersion", "1.0")
            commonParams.put("SignatureNonce", UUID.randomUUID().toString())
            commonParams.put("RequestId", requestId)
            if (securityToken != null && securityToken.length > 0) {
                commonParams.put("SecurityToken", securityToken)
            }
            return commonParams
        }

        @JvmStatic
        fun joinCommas(sources: List<String>?): String {
            var teams_sl = ""
            if (null != sources && sources.size > 0) {
                for (i in sources.indices) {
                    teams_sl = android.support.v4.media.d_2.m(teams_sl, ",").append(sources[i].toString()).toString()
                }
                // Strip leading and trailing commas until none remain
                while (true) {
                    var firstCommaIndex = teams_sl.indexOf(44.toChar())
                    // Each pass removes one leading and one trailing comma. Example: ",,a,b,"
                    // becomes ",a,b" and then "a,b". A lone "," becomes "", which ends the loop.
                    // Commas between elements are kept.
                    teams_sl = teams_sl.substring(if (firstCommaIndex == 0) 1 else 0, if (teams_sl.length > 1 && teams_sl.lastIndexOf(44.toChar()) + 1 == teams_sl.length) teams_sl.lastIndexOf(44.toChar()) else teams_sl.length)
                    firstCommaIndex = if (teams_sl.indexOf(44.toChar()) == 0) 1 else 0
                    val lastCommaIndex = if (teams_sl.isNotEmpty() && teams_sl.lastIndexOf(44.toChar()) + 1 == teams_sl.length) 1 else 0
                    if (firstCommaIndex == 0 && lastCommaIndex == 0) {
                        break
                    }
                }
            }
            return teams_sl
        }

        @JvmStatic
        fun resolveComponent(contract: Class<*>, component: Any): Any {
            if (component is dagger.hilt.internal.GeneratedComponent) {
                return contract.cast(component)
            }
            if (component !is dagger.hilt.internal.GeneratedComponentManager<*>) {
                throw IllegalStateException(
                    String.format(
                        "Given component holder %s does not implement %s or %s",
                        component.javaClass,
                        dagger.hilt.internal.GeneratedComponent::class.java,
                        dagger.hilt.internal.GeneratedComponentManager::class.java,
                    )
                )
            }
            return resolveComponent(contract, component.generatedComponent())
        }

        @JvmStatic
        fun toStatus(status: Int): CardItem.CardState {
            when (status) {
                1 -> return CardItem.CardState.Locked.INSTANCE
                2 -> return CardItem.CardState.Completed.INSTANCE
                3 -> return CardItem.CardState.InProgress.INSTANCE
                4 -> return CardItem.CardState.Expired.INSTANCE
                else -> throw IllegalArgumentException("invalid status: $status")
            }
        }

        @JvmStatic
        fun <T : Any> kotlin.reflect.KClass<out T>.toBoxedClass(): Class<T> {
            val cls = (this as kotlin.jvm.internal.ClassBasedDeclarationContainer).jClass
            return if (cls.isPrimitive) {
                (when (cls.name) {
                    "int" -> Integer::class.java
                    "byte" -> Byte::class.javaObjectType
                    "char" -> Char::class.javaObjectType
                    "double" -> Double::class.javaObjectType
                    "float" -> Float::class.javaObjectType
                    "long" -> Long::class.javaObjectType
                    "short" -> Short::class.javaObjectType
                    "boolean" -> Boolean::class.javaObjectType
                    "void" -> Void::class.java
                    else -> cls
                }) as Class<T>
            } else {
                cls as Class<T>
            }
        }

        @JvmStatic
        fun hasNetwork(context: Context): Boolean {
            val connectivityManager = context.getSystemService(ConnectivityManager::class.java)!!
            val activeNetwork = connectivityManager.activeNetwork
            val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
            return capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
        }

        @JvmStatic
        fun obtainContinuation(continuation: Continuation<Any?>): kotlinx.coroutines.CancellableContinuation<Any?> {
            val continuationImpl = continuation
            if (continuationImpl !is kotlinx.coroutines.internal.DispatchedContinuation) {
                return kotlinx.coroutines.CancellableContinuationImpl(continuation, 1)
            } else {
                var cancellableContinuationImpl: kotlinx.coroutines.CancellableContinuationImpl<Any?>? = continuationImpl.claimReusableCancellableContinuation()
                if (cancellableContinuationImpl != null) {
                    if (!cancellableContinuationImpl.resetStateReusable()) {
                        cancellableContinuationImpl = null
                    }
                    if (cancellableContinuationImpl != null) {
                        return cancellableContinuationImpl
                    }
                }
                return kotlinx.coroutines.CancellableContinuationImpl(continuation, 2)
            }
        }

        // Last element of the progression start..end with the given step
        @JvmStatic
        fun alignStep(start: Int, end: Int, step: Int): Int {
            var h = end
            if (step > 0) {
                if (start < end) {
                    var module = end % step
                    if (module < 0) module += step
                    var off = start % step
                    if (off < 0) off += step
                    val diff = (module - off) % step
                    h -= if (diff < 0) diff + step else diff
                }
            } else if (step < 0) {
                val absStep = -step
                if (start > end) {
                    var module = start % absStep
                    if (module < 0) module += absStep
                    var off = end % absStep
                    if (off < 0) off += absStep
                    val diff = (module - off) % absStep
                    h += if (diff < 0) diff + absStep else diff
                }
            } else {
                throw IllegalArgumentException("Step is zero.")
            }
            return h
        }



        @JvmStatic
        fun parsePublicKey(pubKeyString: String): PublicKey {
            val keyStr = pubKeyString.replace("\n", "")
                .replace("", "").replace("-----END PUBLIC KEY-----", "")
            val buffer: ByteArray = Base64.decode(keyStr, Base64.DEFAULT)
            val keySpec = X509EncodedKeySpec(buffer)
            val keyFactory = KeyFactory.getInstance("RSA")
            return keyFactory.generatePublic(keySpec)
        }

        @JvmStatic
        @Throws(InterruptedException::class, MalformedURLException::class)
        fun fetchOpenIdKey(keyId: String): String? {
            // The Facebook SDK's own key fetch (https://www.<facebook domain>/.well-known/oauth/openid/keys/,
            // on the SDK executor, waiting at most 5000 ms); null when the key isn't there in time.
            return OidcSecurityUtil.getRawKeyFromEndPoint(keyId)
        }




        @JvmStatic
        fun roundFloat(value: Float): Int {
            if (java.lang.Float.isNaN(value)) {
                throw IllegalArgumentException("Cannot round NaN value.")
            }
            return Math.round(value)
        }




        @JvmStatic
        fun logWithCallback(level: Int, tag: String?, listener: InitCallback2?) {
            if (listener != null)
                listener.onSuccess()
            logEvent(level, tag, null)
        }

        @JvmStatic
        fun logWithCallbackData(level: Int, tag: String?, listener: InitCallback2?, error: String?) {
            if (listener != null)
                listener.onFailure(error)
            logEvent(level, tag, error)
        }

        @JvmStatic
        fun dpToPx(value: Float): Float {
            return Resources.getSystem().displayMetrics.density * value
        }

        @JvmStatic
        fun dpToPixels(size: Float): Int {
            return dpToPx(size).roundToInt()
        }

        @JvmStatic
        fun <T : Any> kotlin.reflect.KClass<out T>.javaClassOf(): Class<T> {
            val cls = (this as kotlin.jvm.internal.ClassBasedDeclarationContainer).jClass
            return cls as Class<T>
        }

        @JvmStatic
        fun String?.isBlank(): Boolean {
            return (this == null || (this.trim().length == 0))
        }

        @JvmStatic
        fun String?.isRegularFile(): Boolean {
            if (this == null) {
                return false
            }
            return try {
                val f = File(this)
                f.exists() && f.isFile
            } catch (e: SecurityException) {
                false
            }

        }
    }

    /**
     * Uses the system resolver. A NullPointerException from it is rewrapped as
     * UnknownHostException so OkHttp treats it as an ordinary lookup failure.
     */
    override fun lookup(hostname: String): List<InetAddress> {
        try {
            val addresses = InetAddress.getAllByName(hostname)
            return addresses.toList()
        } catch (e: NullPointerException) {
            val unknownHostException = UnknownHostException("Broken system behaviour for dns lookup of $hostname")
            unknownHostException.initCause(e)
            throw unknownHostException
        }
    }

    /**
     * Gson gets a fresh empty map for each value it builds. Keys must be mutually comparable,
     * otherwise inserting them throws.
     */
    override fun construct(): ConcurrentSkipListMap<Any, Any> {
        return ConcurrentSkipListMap()
    }


    /**
     * On API 26 and above, the notification-settings intent carries the package extra; older
     * versions use the app_package and app_uid extras. NEW_TASK is set, and the launch is posted
     * to the main thread through TaskRunnable with code 17.
     */
    override fun perform(activity: AppCompatActivity) {
        val appInfo = Intent()
        val api = Build.VERSION.SDK_INT
        if (api >= 26) {
            appInfo.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            appInfo.putExtra("android.provider.extra.APP_PACKAGE", activity.packageName)
        } else {
            appInfo.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            appInfo.putExtra("app_package", activity.packageName)
            appInfo.putExtra("app_uid", activity.applicationInfo.uid)
        }
        appInfo.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        MainThreadUtils.runOnMainThread(TaskRunnable(activity, appInfo, 17))
    }

    /**
     * Returns true when notifications are currently enabled for the app, as reported by
     * NotificationManagerCompat.
     */
    override fun shouldHandle(activity: AppCompatActivity): Boolean {
        return NotificationManagerCompat.from(activity).areNotificationsEnabled()
    }
}
