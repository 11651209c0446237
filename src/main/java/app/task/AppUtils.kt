/*
 * Collects unrelated helpers in one singleton object. It converts coroutine failure states into
 * Result values and rethrows them. It fades views, including the views a ConstraintLayout Group
 * references, and scores runs of equal cells in a QR byte matrix. It computes and checks file or
 * URI digests, tracks a publish draft's WorkManager progress with a cover view on currentActivity,
 * and lazily builds one shared coil ImageLoader under lock. Other code writes the mutable fields
 * directly, and trackPublish needs currentActivity to be assigned before it can add a cover.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.task

import kotlin.Result
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.work.WorkManager
import app.ads3.ConfigHost
import app.ads4.AdapterRegistry2
import app.ads4.BaseAdAdapter
import app.click.CoverItemView
import app.crash.ConfigProvider
import app.crash.EventTransport
import app.crash.ObserverRegistry
import app.crash.SdkConfiguration
import app.crash.OverlayController
import app.crash.Reporter
import app.crash.ResultSource
import app.flow.AppContext
import app.plugin.PluginManager
import app.publish.pick.ImageLoaderHolder
import app.publish.progress.WorkProgressObserver
import app.util.dimen.ScreenMetrics
import com.google.zxing.qrcode.encoder.ByteMatrix as BitMatrix
import kotlinx.coroutines.internal.UndeliveredElementException as ExceptionHolder
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.Delay
import kotlinx.coroutines.DefaultDelay
import app.params.CommonUtils
import okhttp3.Request
import okhttp3.Response
import okhttp3.Authenticator
import okhttp3.Route
import coil.ImageLoader
import coil.ImageLoaderFactory as ImageLoaderProvider
import kotlinx.coroutines.suspendCancellableCoroutine
import publish2.PublishDraftLocal
import kotlin.reflect.KProperty
import coil.request.ImageRequest
import app.display.DensityUtils
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.lang.ref.WeakReference
import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import kotlin.coroutines.ContinuationInterceptor

object AppUtils : Authenticator {
    /**
     * Turns a coroutine CompletedExceptionally state into a Result failure that carries the same
     * cause. Any other value, including null, is returned unchanged.
     */
    fun unwrapFailure(result: Any?): Any? {
        if (result is CompletedExceptionally)
            return createFailure(result.cause)
        return result
    }
    @Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
    fun createFailure(exception: Throwable): Any {
        // Result.Failure is internal to the standard library; the file-level suppression is what
        // lets this build the boxed failure that throwIfFailure later recognises.
        return Result.Failure(exception)
    }
    @JvmStatic
    fun fadeIn(view: View) {
        // A Group draws nothing itself, so each view it references is faded first; the Group's own
        // alpha is still animated afterwards.
        if(view is Group) {
            fadeInGroup(view)
        }
        // Only alpha changes, using the animator's default duration; visibility and layout stay as
        // they are.
        ObjectAnimator.ofFloat(view, "alpha" , 0f, 1f).start()
    }
    @JvmStatic
    fun fadeInGroup(group: Group) {
        val ids = group.referencedIds
        for (id in ids) {
            // Referenced ids are resolved in the Group's parent, so the Group must be attached to
            // a ViewGroup and every id must exist there, or the cast or !! throws.
            val parent = group.parent as ViewGroup
            val referencedView = parent.findViewById<View>(id)!!
            fadeIn(referencedView)
        }
    }
    fun fadeOut(view: View) {
        if (view is Group) {
            fadeOutGroup(view)
        }
        // Mirror of fadeIn, from 1 to 0. The view keeps its place in layout because only alpha
        // changes.
        ObjectAnimator.ofFloat(view, "alpha", 1f, 0f).start()
    }
    @JvmStatic
    fun fadeOutGroup(group: Group) {
        val ids = group.referencedIds
        for (id in ids) {
            val parent = group.parent as ViewGroup
            val referencedView = parent.findViewById<View>(id)!!
            fadeOut(referencedView)
        }
    }
    // Static wiring of the survey SDK: app/crash SdkInitializer sets these before its lazy factories read them.
    @JvmField
    var resultSource: ResultSource? = null
    @JvmField
    var configProvider: ConfigProvider? = null
    @JvmField
    var overlayController: OverlayController? = null
    @JvmField
    var statsCollector: Reporter? = null
    @JvmField
    var sdkConfig: SdkConfiguration? = null
    @JvmField
    var sdkConfigBackup: SdkConfiguration? = null
    @JvmField
    var eventTransport: EventTransport? = null
    @JvmField
    var secondaryTransport: EventTransport? = null
    @JvmField
    var observerRegistry: ObserverRegistry? = null
    @JvmField
    var activityContextRef: WeakReference<Context>? = null
    /**
     * Position codes read by setDrawableCompound: 1 puts the drawable on the left, 2 on the right,
     * 3 on top and 4 on the bottom.
     */
    val drawablePositions = intArrayOf(1, 2, 3, 4)
    /**
     * Assigned elsewhere; trackPublish checks isInitialized before touching it.
     */
    lateinit var currentActivity : AppCompatActivity
    var currentKey : String? = null
    /**
     * Monitor for the slow path of obtainImageLoader, so concurrent first calls build at most one
     * loader.
     */
    val lock = Any()
    var imageLoader : ImageLoader? = null
    var sessionCallback : Function3<Any?, Any?, Any?, Any?>? = null
    // Every run of five or more equal cells along a row (or column) costs 3 plus its length beyond five.
    fun computeRunPenalty(
        bitMatrix: BitMatrix,
        isHorizontal: Boolean
    ): Int {
        // Horizontal mode walks rows (height) and scans across columns; vertical mode swaps them,
        // and the array is indexed [row][column].
        val outerBound = if (isHorizontal) bitMatrix.height else bitMatrix.width
        val innerBound = if (isHorizontal) bitMatrix.width else bitMatrix.height
        val matrix = bitMatrix.array
        var runPenalty = 0
        for (i in 0 until outerBound) {
            // Starting with length 0 makes the first cell produce a run of length 1 whatever its
            // value.
            var lastBit: Byte = -1
            var runLength = 0
            for (j in 0 until innerBound) {
                val currentBit = if (isHorizontal) matrix[i][j] else matrix[j][i]
                if (currentBit == lastBit) {
                    runLength++
                } else {
                    // A run is scored when a different cell ends it; for example, six 1s followed
                    // by a 0 add 3 + (6 - 5) = 4.
                    if (runLength >= 5) {
                        runPenalty += 3 + (runLength - 5)
                    }
                    runLength = 1
                    lastBit = currentBit
                }
            }
            // The last run in a line has no cell after it to close it, so it is scored here; a
            // line ending in five equal cells adds 3.
            if (runLength >= 5) {
                runPenalty += 3 + (runLength - 5)
            }
        }
        return runPenalty
    }
    /**
     * Keeps the text after the last '$' of the runtime class name. With no '$', lastIndexOf gives
     * -1 and the whole qualified name is returned.
     */
    fun getSimpleClassName() = javaClass.name.substring(javaClass.name.lastIndexOf('$') + 1)
    @JvmField
    var flag = false
    @JvmField
    var activityRef: WeakReference<Context>? = null
    /**
     * Looks up a string by name in the package that owns the application icon, or in the context's
     * package when the icon id is 0. It returns "" for a null context or for a name that is not
     * found.
     */
    fun getStringResourceByName(context: Context?, str: String?): String {
        return context?.run {
            resources?.run {
                val icon = context.applicationContext.applicationInfo.icon
                val packageName =
                    if (icon > 0)
                        context.resources.getResourcePackageName(icon)
                    else
                        context.packageName
                val resId = context.resources.getIdentifier(str, "string", packageName)
                if (resId > 0) getString(resId) else ""
            }
        } ?: ""
    }
    /**
     * Swaps an ArrayList of more than two elements for a HashSet only when the system property is
     * "true" and completeList has at least 2 elements; sets and all other cases pass through
     * unchanged.
     */
    fun toSetIfBeneficial(referenceList: Collection<*>, completeList: Collection<*>): Collection<*> {
        return if (referenceList !is Set<*> && completeList.size >= 2 &&
            System.getProperty("kotlin.collections.convert_arg_to_set_in_removeAll") == "true" && referenceList.size > 2 && referenceList is ArrayList<*>
        ) {
            // Sized by hashCapacity, so the set does not rehash while it is filled.
            referenceList.toCollection(HashSet<Any?>(hashCapacity(referenceList.size)))
        } else {
            referenceList
        }
    }
    /**
     * Returns null, after logging, when no digest instance can be created or the file cannot be
     * opened. Read errors surface later as RuntimeException from md5OfStream.
     */
    fun md5OfFile(file: File): String? {
        val digest: MessageDigest?
        digest = try {
            MessageDigest.getInstance("")
        } catch (e: NoSuchAlgorithmException) {
            Log.e(
                "",
                "Exception while getting digest",
                e
            )
            return null
        }
        val `is`: InputStream?
        `is` = try {
            FileInputStream(file)
        } catch (e: FileNotFoundException) {
            Log.e(
                "",
                "Exception while getting FileInputStream",
                e
            )
            return null
        }
        return md5OfStream(digest, `is`)
    }
    /**
     * Same as md5OfFile, but opens the content through the ContentResolver, so content: and file:
     * URIs are accepted.
     */
    fun md5OfUri(context: Context, uri: Uri): String? {
        val digest: MessageDigest?
        digest = try {
            MessageDigest.getInstance("")
        } catch (e: NoSuchAlgorithmException) {
            Log.e(
                "",
                "Exception while getting digest",
                e
            )
            return null
        }
        val `is`: InputStream?
        `is` = try {
            context.contentResolver.openInputStream(uri)
        } catch (e: FileNotFoundException) {
            Log.e(
                "",
                "Exception while getting FileInputStream",
                e
            )
            return null
        }
        return md5OfStream(digest, `is`)
    }
    fun md5OfStream(
        digest: MessageDigest?,
        inputStream: InputStream?
    ): String {
        // Reads 8 KB chunks until read returns 0 or -1, feeding each chunk to the digest.
        val buffer = ByteArray(8192)
        var read: Int
        try {
            while (inputStream!!.read(buffer).also { read = it } > 0) {
                digest!!.update(buffer, 0, read)
            }
            val md5bytes = digest!!.digest()
            // Signum 1 treats the digest bytes as an unsigned number, so toString(16) gives
            // non-negative hex without leading zeros.
            val bigInt = BigInteger(1, md5bytes)
            @SuppressLint("DefaultLocale") var output = String.format(
                "",
                bigInt.toString(16)
            )
            output = output.replace(' ', '0')
            return output
        } catch (e: IOException) {
            throw RuntimeException("Unable to process file for MD5", e)
        } finally {
            try {
                inputStream!!.close()
            } catch (e: IOException) {
                Log.e(
                    "",
                    "Exception on closing MD5 input stream",
                    e
                )
            }
        }
    }
    /**
     * Runs the handler for one element. The first failure, or a repeat of the same cause, gets a
     * new holder; later different failures are attached as suppressed to the existing holder.
     * Returning the holder lets a caller thread it through many elements.
     */
    internal fun invokeHandlerSafely(onUndeliveredElement: (Any?) -> Unit, item: Any?, undeliveredException: ExceptionHolder?): ExceptionHolder? {
        try {
            onUndeliveredElement(item)
        } catch (ex: Throwable) {
            if (undeliveredException == null || undeliveredException.cause === ex) {
                return ExceptionHolder(
                    "Exception in undelivered element handler for $item"
                    , ex)
            } else {
                undeliveredException.addSuppressed(ex)
            }
        }
        return undeliveredException
    }
    /**
     * str is the expected digest and str2 is a path or URL. Empty input, a null context or a
     * failed digest all return false, and the comparison ignores case, so uppercase hex still
     * matches.
     */
    fun verifyMd5(context: Context?, str: String?, str2: String?): Boolean {
        val calculatedDigest: String?
        if (TextUtils.isEmpty(str) || TextUtils.isEmpty(str2)) {
            Log.e(
                "",
                "MD5 string empty or updateFile null"
            )
            return false
        }
        if (context == null) {
            Log.e(
                "",
                "context has been release"
            )
            return false
        }
        calculatedDigest = if (URLUtil.isValidUrl(str2)) {
            md5OfUri(context, Uri.parse(str2))
        } else {
            md5OfFile(File(str2))
        }
        if (calculatedDigest == null) {
            Log.e(
                "",
                "calculatedDigest null"
            )
            return false
        }
        Log.v(
            "", "Calculated digest: $calculatedDigest"
        )
        Log.v("", "Provided digest: $str")
        return calculatedDigest.equals(str, ignoreCase = true)
    }
    fun checkPositiveParallelism(parallelism: Int) {
        // Zero or a negative value throws IllegalArgumentException.
        require(parallelism >= 1) { "Expected positive parallelism level, but got $parallelism" }
    }
    fun trackPublish(draft: PublishDraftLocal?) {
        if (draft == null) {
            return
        }
        // Work is looked up by a tag equal to the draft id; observeForever keeps the observer
        // registered regardless of any lifecycle. This is registered even when no activity is
        // available for the cover.
        val workInfos = WorkManager.getInstance(AppContext.appContext).getWorkInfosByTagLiveData(draft.draftId)
        workInfos.observeForever(WorkProgressObserver(workInfos, draft))
        if (!::currentActivity.isInitialized) {
            Log.e("PublishManager", "owner has no isInitialized")
        } else {
            val layout = currentActivity.findViewById<FrameLayout>(android.R.id.content)!!
            // The cover view is tagged with the draft id, so each draft gets only one.
            if (layout.findViewWithTag<View>(draft.draftId) == null) {
                val itemView = CoverItemView(currentActivity, null)
                itemView.tag = draft.draftId
                // The cover is 81x96 dp, pinned at the top with a 73 dp top offset inside the
                // activity's content frame.
                val params = FrameLayout.LayoutParams(ScreenMetrics.dpToPx(81f), ScreenMetrics.dpToPx(96f))
                params.gravity = Gravity.TOP
                params.leftMargin = ScreenMetrics.dpToPx(0f)
                params.topMargin = ScreenMetrics.dpToPx(73f)
                layout.addView(itemView, params)
                val tmpVideoPath = draft.tmpVideoPath
                val cover = itemView.coverView
                val loader = ImageLoaderHolder.imageLoader
                val builder = ImageRequest.Builder(cover.context)
                // coil loads the draft's temporary video path straight into the cover view.
                builder.data(tmpVideoPath)
                builder.target(cover)
                loader.enqueue(builder.build())
            }
        }
    }
    /**
     * Capacity that holds i entries under the 0.75 load factor. For example, 10 gives 10 / 0.75 +
     * 1 = 14, values below 3 get i + 1, 2^30 and above saturate at Int.MAX_VALUE, and negative
     * values pass through.
     */
    fun hashCapacity(i: Int): Int {
        return when {
            i < 0 -> i
            i < 3 -> i + 1
            i < (1073741824) -> (i.toFloat() / 0.75f + 1.0f).toInt()
            else -> Int.MAX_VALUE
        }
    }
    @Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
    @JvmStatic
    fun throwIfFailure(result: Any?) {
        // Rethrows the stored exception of a failed Result; any other value is ignored.
        if (result is Result.Failure)
            throw result.exception
    }
    @JvmStatic
    fun setDrawableCompound(
        textView: TextView,
        resources: Resources?,
        drawableResId: Int,
        drawableWidth: Int,
        drawableHeight: Int,
        drawablePosNo: Int,
        padding: Int
    ) {
        // resources must not be null. Bounds are set explicitly because setCompoundDrawables draws
        // with the drawable's bounds, here the dp sizes converted to pixels.
        val drawable = resources!!.getDrawable(drawableResId)
        drawable.setBounds(
            0,
            0,
            DensityUtils.dpToPx(drawableWidth.toFloat()),
            DensityUtils.dpToPx(drawableHeight.toFloat())
        )

        if (drawablePosNo == drawablePositions[0])
            textView.setCompoundDrawables(
                drawable,
                null,
                null,
                null
            )
        else if (drawablePosNo == drawablePositions[2])
            textView.setCompoundDrawables(
                null,
                drawable,
                null,
                null
            )
        else if (drawablePosNo == drawablePositions[1])
            textView.setCompoundDrawables(
                null,
                null,
                drawable,
                null
            )
        else if (drawablePosNo == drawablePositions[3])
            textView.setCompoundDrawables(
                null,
                null,
                null,
                drawable
            )
        // Codes outside 1 to 4 set no drawable, but the padding is still applied.
        textView.compoundDrawablePadding = DensityUtils.dpToPx(padding.toFloat())
    }

    fun handleMessage2(msg: Message): Boolean {
        // Returning false reports the message as not handled.
        return false
    }
    override fun authenticate(request: Route?, response: Response): Request? {
        // Returning null tells OkHttp not to retry the challenge, so the 401 response is handed
        // back to the caller.
        return null
    }
    // Hash of an enum kept as its 1-based int (0 is null), as data-class hashCode() reads it.
    @JvmStatic
    fun hashOf(value: Int): Int {
        if (value == 0) {
            throw NullPointerException()
        }
        return value
    }
    @JvmStatic
    fun toZeroBased(decimalPosition: Int): Int {
        if (decimalPosition == 0) {
            throw NullPointerException()
        }
        return decimalPosition - 1
    }
    @OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
    suspend fun delayMillis(long: Long) {
        // A zero or negative delay returns without suspending.
        if (long <= 0) return
        return suspendCancellableCoroutine { continuation ->
            // Long.MAX_VALUE is never scheduled, so the call waits until it is cancelled.
            if (long < Long.MAX_VALUE) {
                (continuation.context[ContinuationInterceptor] as? Delay ?: DefaultDelay).scheduleResumeAfterDelay(long, continuation)
            }
        }
    }
    @JvmStatic
    fun findApplication(context: Context): Application {
        if (context is Application) {
            return context
        }
        var candidate = context
        // Walks the baseContext chain of wrappers and stops at the first Application. If the chain
        // ends at a context that is not a wrapper, it throws.
        while (candidate is ContextWrapper) {
            candidate = candidate.baseContext
            if (candidate is Application) {
                return candidate
            }
        }
        throw IllegalStateException("Could not find an Application in the given context: $context")
    }
    /**
     * Each signing certificate is hashed with SHA1 on its own, because digest() resets the
     * instance. The hashes are Base64-encoded with DEFAULT flags, which add line breaks, and
     * joined with ':'. Lookup or algorithm errors give "".
     */
    fun getSignatureHash(context: Context): String {
        return try {
            val packageInfo = context.packageManager.getPackageInfo(
                context.packageName,
                PackageManager.GET_SIGNATURES
            )
            val signatures = packageInfo.signatures!!
            val stringBuilder = StringBuilder()
            val messageDigest = MessageDigest.getInstance("SHA1")
            for (i in signatures.indices) {
                val signature = signatures[i]
                messageDigest.update(signature.toByteArray())
                stringBuilder.append(
                    Base64.encodeToString(messageDigest.digest(), Base64.DEFAULT)
                )
                stringBuilder.append(":")
            }
            if (stringBuilder.length > 0) {
                // Drops the trailing ':' left after the last signature.
                stringBuilder.setLength(stringBuilder.length - 1)
            }
            stringBuilder.toString()
        } catch (ignored: PackageManager.NameNotFoundException) {
            ""
        } catch (ignored: NoSuchAlgorithmException) {
            ""
        }
    }
    fun obtainImageLoader(context: Context): ImageLoader {
        // Fast path without locking; the check is repeated under lock so that only the first
        // caller builds a loader.
        imageLoader?.let { return it }
        synchronized(lock) {
            imageLoader?.let { return it }
            // An Application that implements coil's ImageLoaderFactory supplies the loader;
            // otherwise a default loader is built from the given context.
            val provider = context.applicationContext as? ImageLoaderProvider
            val newLoader = if (provider != null) provider.newImageLoader() else ImageLoader.Builder(context).build()
            imageLoader = newLoader
            return newLoader
        }
    }
    /**
     * Property delegate getter that reads the fragment argument stored under the property's name.
     * A missing or null value raises IllegalStateException.
     */
    fun getFragmentArg(receiver: Any?, property: KProperty<*>): Any {
        val fragment = receiver as Fragment
        return fragment.arguments?.get(property.name) ?: error("Property ${property.name} could not be read")
    }
    fun setFragmentArg(receiver: Any?, value: Any, property: KProperty<*>) {
        val fragment = receiver as Fragment
        // Creates and attaches an arguments Bundle the first time a value is set.
        val arguments = fragment.arguments ?: Bundle().also {
            fragment.arguments = it
        }
        CommonUtils.putBundleValue(arguments, property.name, value)
    }
    fun isNullOrBlank(str: String?): Boolean {
        // True for null, for an empty string, or when trimming removes every character, as with "
        // \t".
        return str.isNullOrEmpty() || (str == null || str.trim().isEmpty())
    }
    fun isEnabled(): Boolean {
        return true
    }
    fun shutdown() {

    }
    fun isConfigEnabled(adType: Int, cacheKey: String): Boolean {
        // Returns false when the named plugin is not installed.
        if (!PluginManager.getInstance().hasPlugin(app.crypto.AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf()))) {
            return false
        }

        val adManager = PluginManager.getInstance().getPlugin(app.crypto.AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf())) as ConfigHost
        adManager.adService().javaClass
        val reg: AdapterRegistry2 = AdapterRegistry2.InstanceHolder.INSTANCE
        // The registry maps an ad type to its adapter. Readiness is reported per cacheKey, and an
        // unknown type counts as not ready.
        val adapter: BaseAdAdapter? = reg.getAdapter(adType)
        return if (adapter != null) {
            adapter.isReady(cacheKey)
        } else {
            false
        }
    }

}
