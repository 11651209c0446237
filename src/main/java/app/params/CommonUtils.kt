/*
 * Gathers stateless helpers behind the companion object; @JvmStatic lets Java code call them on
 * the class itself. One group turns offers, stages and landing-page params into org.json trees
 * whose keys come from AppUtils.xorDecrypt: toJsonArray builds each offer and nests
 * toJsonStringArray, toJsonItemArray and toJsonObject, and toJsonString wraps that array in a root
 * object. Another group builds Aztec-style barcode data on zxing types: encodeBlocks stuffs bits,
 * encodeWords adds Reed-Solomon words, and wordSizes lists the word sizes. The rest report
 * analytics events, copy collections into read-only forms, format text and wrap coroutine
 * internals, which the file-level suppression lets this code reach. The only shared state is the
 * lazily made singleton and two flags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.params

import adconfig.AdConfigHolder
import ads.AdResponse
import app.context.AppState
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import com.google.zxing.common.BitArray
import com.google.zxing.common.BitMatrix
import kotlin.collections.addAll
import kotlin.collections.emptyList
import kotlin.collections.emptySet
import kotlin.collections.first
import kotlin.collections.emptyMap
import com.google.common.collect.Ordering
import com.google.common.collect.SortedMultiset
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.flow.FlowCollector
import kotlin.Unit
import app.crypto.AppUtils
import app.model2.LandpageParam
import app.model2.Stage
import app.device.DeviceInfo2
import kotlin.Function2
import kotlin.Function3
import app.integrity.AdTracker
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import app.model.Offer
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import app.plugin.PluginManager
import com.google.zxing.common.reedsolomon.GenericGF
import com.google.zxing.common.reedsolomon.ReedSolomonEncoder
import reward2.CardItem
import kotlinx.coroutines.internal.Symbol
import json.JsonBuilder
import app.tracking2.AnalyticsTracker
import app.util.EmptyUtils
import java.io.PrintWriter
import java.io.Serializable
import java.io.StringWriter
import java.util.ArrayDeque
import java.util.Collections
import java.util.Comparator
import java.util.Locale
import java.util.SortedSet
import java.util.logging.Level
import java.util.logging.Logger

class CommonUtils {

    /**
     * Empty body, so calling it at any lifecycle point has no effect; onStop and onDestroy below
     * are the same.
     */
    fun onClose() {
    }

    fun onStop() {
    }

    fun onDestroy() {
    }

    /**
     * java.util.ArrayDeque rejects null elements with a NullPointerException, so despite the Any?
     * element type the queue can only hold non-null values.
     */
    fun createQueue(): Any = ArrayDeque<Any?>()

    /** The SDK's common request parameters (the device report every SDK request carries), as WebViewBridge.post sends them. */
    fun getCommonParams(): JSONObject = app.info.ReportBuilder.getDeviceInfo()

    companion object {
        // Public and writable, so code that assigns it directly bypasses the synchronized lazy
        // creation in getInstance.
        @JvmField
        var instance: CommonUtils? = null

        /** The shared instance, made on first use. */
        @JvmStatic
        @Synchronized
        fun getInstance(): CommonUtils = instance ?: CommonUtils().also { instance = it }

        @JvmField
        var enabled = true

        // A marker object that equals only itself, so a result holding it can be told apart from
        // any real value, null included.
        @JvmField
        val conditionFalse: Any = Symbol("CONDITION_FALSE")

        // 33 entries, non-decreasing, and each is one of the word sizes encodeWords accepts: one
        // 4, two 6s, six 8s, fourteen 10s and ten 12s.
        @JvmField
        val wordSizes = intArrayOf(4, 6, 6, 8, 8, 8, 8, 8, 8, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10,
            12, 12, 12, 12, 12, 12, 12, 12, 12, 12)

        // Stands in for null where null itself cannot be stored, and compares equal only to
        // itself.
        @JvmField
        val nullSymbol: Any = Symbol("NULL")

        @JvmStatic
        fun immutableCopy(map: Map<*, *>): Map<*, *> {
            // Sizes 0 and 1 get the compact JDK read-only forms; larger maps are copied into a
            // LinkedHashMap first, so later changes to the source don't show through and iteration
            // order is kept.
            return when (map.size) {
                0 -> emptyMap<Any?, Any?>()
                1 -> {
                    val entry = map.entries.first() as Map.Entry<*, *>
                    Collections.singletonMap(entry.key, entry.value)
                }
                else -> Collections.unmodifiableMap(LinkedHashMap(map))
            }
        }

        @JvmStatic
        fun reportElementClick(name: String, card: CardItem, remark: String?) {
            // putOpt skips null values, so a null remark leaves out "remarks" and the event still
            // goes out with the other fields.
            AnalyticsTracker.queue.track("element_click", JSONObject().apply {
                putOpt("element_name", name)
                // channel is sent only when it adds something: if the element name already equals
                // the card's trackChannel, the key is left out.
                if (name != card.trackChannel) {
                    putOpt("channel", card.trackChannel)
                }
                putOpt("page_title", "tickTask")
                putOpt("remarks", remark)
            })
        }

        @JvmStatic
        fun Class<*>.wrapPrimitive(): Class<*> {
            // Maps each primitive class to its boxed class, e.g. int to java.lang.Integer, and the
            // void type to java.lang.Void; any other class, including already boxed ones, comes
            // back unchanged.
            return when {
                this == Int::class.javaPrimitiveType -> Int::class.javaObjectType
                this == Float::class.javaPrimitiveType -> Float::class.javaObjectType
                this == Byte::class.javaPrimitiveType -> Byte::class.javaObjectType
                this == Double::class.javaPrimitiveType -> Double::class.javaObjectType
                this == Long::class.javaPrimitiveType -> Long::class.javaObjectType
                this == Char::class.javaPrimitiveType -> Char::class.javaObjectType
                this == Boolean::class.javaPrimitiveType -> Boolean::class.javaObjectType
                this == Short::class.javaPrimitiveType -> Short::class.javaObjectType
                this == Void.TYPE -> Void::class.java
                else -> this
            }
        }

        @JvmStatic
        fun toJsonString(value: String?, arr: ArrayList<*>?): String {
            // Built before the try, so the offers array is ready even if putting into the root
            // object fails.
            val itemArray = toJsonArray(arr)
            try {
                val root = JSONObject()
                // The first entry's value is fixed, not taken from the arguments, and it is put
                // first.
                root.put(AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf()), AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf()))
                // org.json removes a key when put with a null value, so a null value leaves this
                // entry out rather than writing JSON null.
                root.put(AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf()), value)
                root.put(AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf()), itemArray)
                return root.toString()
            } catch (ignored: JSONException) {
            }
            // Any JSONException drops the whole object, and the caller gets an empty string
            // instead.
            return ""
        }

        @JvmStatic
        fun toJsonItemArray(list: List<*>?): JSONArray? {
            // Null or empty input gives null, not an empty array, so a caller nesting it with put
            // ends up with the key removed.
            if (EmptyUtils.isEmptyCollection(list)) {
                return null
            }

            val itemArray = JSONArray()
            // Elements must be Stage or null; the cast is unchecked, so any other element type
            // fails when the loop reads it.
            for (stage in list as List<Stage?>) {
                var member: JSONObject? = null

                if (stage != null) {
                    member = JSONObject()

                    try {
                        member.put(AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf()), stage.stageId)
                        member.put(AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf()), stage.brief)
                        member.put(AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf()), stage.sign)
                        member.put(AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf()), stage.cash)
                        member.put(AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf()), stage.coin)
                        member.put(AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf()), stage.type)
                        member.put(AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf()), stage.issue)
                        member.put(AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf()), stage.state)
                        member.put(AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf()), stage.prop)
                        member.put(AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf()), stage.stageName)
                        member.put(AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf()), stage.sortOrder)
                        member.put(AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf()), stage.startedAt)
                        member.put(AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf()), stage.expiredAt)
                    } catch (e: JSONException) {
                        // A stage whose fields fail to serialize becomes a null slot rather than a
                        // half-filled object.
                        member = null
                    }
                }
                // Null stages and failed stages are still appended, so the output always has the
                // same length as the input, unlike toJsonArray, which skips them.
                itemArray.put(member)
            }

            return itemArray
        }

        @JvmStatic
        fun toJsonObject(landPage: LandpageParam?): JSONObject? {
            try {
                // Null input and a JSONException both give null, so callers can't tell a missing
                // landing page from one that failed to serialize.
                if (landPage == null) {
                    return null
                } else {
                    val landPageJo = JSONObject()
                    landPageJo.put(AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf()), landPage.url)
                    landPageJo.put(AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf()), landPage.targetType)
                    landPageJo.put(AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf()), landPage.subType)
                    landPageJo.put(AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf()), landPage.extra)
                    landPageJo.put(AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf()), landPage.placement)
                    landPageJo.put(AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf()), landPage.source)
                    landPageJo.put(AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf()), landPage.from)
                    return landPageJo
                }
            } catch (e: JSONException) {
            }
            return null
        }

        @JvmStatic
        fun toJsonArray(arr: List<*>?): JSONArray {
            // Unlike toJsonItemArray and toJsonStringArray, this returns an empty array for null
            // or empty input, never null.
            if (EmptyUtils.isEmptyCollection(arr)) {
                return JSONArray()
            }

            val jsonArray = JSONArray()
            for (offer in arr as List<Offer?>) {
                var jsonObject: JSONObject? = null

                if (offer != null) {
                    jsonObject = JSONObject()
                    try {
                        jsonObject.put(AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf()), offer.bundleId)
                        jsonObject.put(AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf()), offer.offerId)
                        jsonObject.put(AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf()), offer.appId)
                        jsonObject.put(AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf()), offer.appName)
                        jsonObject.put(AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf()), offer.icon)
                        jsonObject.put(AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf()), offer.theme)
                        jsonObject.put(AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf()), offer.displayTitle)
                        jsonObject.put(AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf()), offer.brief)
                        jsonObject.put(AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf()), offer.description)
                        jsonObject.put(AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf()), offer.category)
                        jsonObject.put(AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf()), offer.clickId)
                        jsonObject.put(AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf()), offer.landingPage)
                        jsonObject.put(AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf()), offer.trackingUrl)
                        // slides and tags go through toJsonStringArray and stages through
                        // toJsonItemArray; when these give null for empty lists, the put removes
                        // the key instead of writing an empty array.
                        jsonObject.put(AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf()), toJsonStringArray(offer.slides))
                        jsonObject.put(AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf()), offer.completedAt)
                        jsonObject.put(AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf()), offer.expiredAt)
                        jsonObject.put(AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf()), offer.promotion)
                        jsonObject.put(AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf()), toJsonStringArray(offer.tags))
                        jsonObject.put(AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf()), toJsonItemArray(offer.stages))
                        jsonObject.put(AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf()), offer.layout)
                        jsonObject.put(AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf()), offer.videos)
                        jsonObject.put(AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf()), offer.impressLink)
                        jsonObject.put(AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf()), offer.prop)
                        jsonObject.put(AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf()), offer.lookback)
                        jsonObject.put(AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf()), offer.pending)
                        jsonObject.put(AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf()), offer.sequence)
                        jsonObject.put(AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf()), offer.createdAt)
                        jsonObject.put(AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf()), offer.level)
                        jsonObject.put(AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf()), offer.hidden)
                        jsonObject.put(AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf()), toJsonObject(offer.target))
                        jsonObject.put(AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf()), offer.taskCompleted)
                        jsonObject.put(AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf()), offer.taskThreshold)
                        // The install check only runs when appId is non-empty, and it queries
                        // DeviceInfo2 once for each such offer, so offers without an appId carry
                        // no install entry.
                        if (!TextUtils.isEmpty(offer.appId)) {
                            jsonObject.put(AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf()), DeviceInfo2.isPackageInstalled(offer.appId))
                        }
                    } catch (e: JSONException) {
                        // A failing offer is dropped whole and never half-written.
                        jsonObject = null
                    }
                }
                // Null offers and failed offers are skipped, so the array can be shorter than the
                // input and indexes don't match positions in the source list.
                if (jsonObject == null) {
                    continue
                }
                jsonArray.put(jsonObject)
            }
            return jsonArray
        }

        @JvmStatic
        fun newStringBuilder(text: String?): StringBuilder {
            return JsonBuilder.builderOf(text)
        }

        @JvmStatic
        fun putBundleValue(bundle: Bundle, key: String?, value: Any?) {
            // Branch order matters: String is tested before CharSequence, and Bundle before
            // Parcelable, since each is also the broader type. Types with no branch of their own,
            // such as Double or Boolean, fall through to Serializable. A null value reaches the
            // else branch and throws "invalid value: null".
            when (value) {
                is String -> bundle.putString(key, value)
                is Int -> bundle.putInt(key, value.toInt())
                is Short -> bundle.putShort(key, value.toShort())
                is Long -> bundle.putLong(key, value.toLong())
                is Byte -> bundle.putByte(key, value.toByte())
                is ByteArray -> bundle.putByteArray(key, value)
                is Char -> bundle.putChar(key, value)
                is CharArray -> bundle.putCharArray(key, value)
                is CharSequence -> bundle.putCharSequence(key, value)
                is Float -> bundle.putFloat(key, value.toFloat())
                is Bundle -> bundle.putBundle(key, value)
                is Parcelable -> bundle.putParcelable(key, value)
                is Serializable -> bundle.putSerializable(key, value)
                else -> throw IllegalStateException("invalid value: $value")
            }
        }

        @JvmStatic
        fun SpannableStringBuilder.setUniqueSpan(`object`: Any, start: Int, end: Int) {
            // getSpans returns every span of the same class that overlaps the range; the check
            // below removes only those with exactly this start, end and flag, so overlapping spans
            // and spans with other flags stay.
            val spans = getSpans(start, end, `object`.javaClass)
            for (span in spans) {
                if (getSpanStart(span) == start && getSpanEnd(span) == end && getSpanFlags(span) == Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) {
                    removeSpan(span)
                }
            }
            // Clearing the matching spans first keeps repeated calls from stacking identical spans
            // on the same range.
            setSpan(`object`, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        @JvmStatic
        fun isFeatureEnabled(flag: String?): Boolean {
            AppState.getApplication()
            val level = AdConfigHolder.current.settings.level()
            // A level of 0 disables every flag without asking AdTracker; any other level is passed
            // to AdTracker.supports together with the flag.
            return if (level == 0) false else AdTracker.supports(level, flag)
        }

        /** Logs the event named [title] (the dialog's scene) with no properties. */
        @JvmStatic
        fun sendLogEvent(title: String?) {
            // Null or empty titles are dropped silently, so nothing is queued for them.
            if (title.isNullOrEmpty()) return
            AnalyticsTracker.queue.track(title, JSONObject())
        }

        @JvmStatic
        fun createCoroutine(receiver: Function2<Any?, Continuation<Any?>, Any?>, start: Any?, completion: Continuation<Any?>): Continuation<Any?> {
            // A one-argument suspend lambda is a Function2 of its argument plus a Continuation at
            // runtime, so the cast holds for such lambdas. The continuation returned has not
            // started and is not intercepted: its body runs only when it is resumed, and
            // completion gets the result.
            @Suppress("UNCHECKED_CAST")
            return (receiver as suspend (Any?) -> Any?).createCoroutineUnintercepted(start, completion) as Continuation<Any?>
        }

        // Concentric rings around the center plus the orientation marks.
        @JvmStatic
        fun drawDebugButton(matrix: BitMatrix, x: Int, y: Int) {
            // Both center coordinates are x; y sets the reach. Rings are square outlines i cells
            // out, for even i below y: with y = 5 they are drawn at distances 0, 2 and 4.
            for (i in 0 until y step 2) {
                for (j in x - i..x + i) {
                    matrix.set(j, x - i)
                    matrix.set(j, x + i)
                    matrix.set(x - i, j)
                    matrix.set(x + i, j)
                }
            }

            // Three cells at distance y form an L in the top-left corner. With x = 10 and y = 5
            // these are (5,5), (6,5) and (5,6); the two pairs below mark (15,5), (15,6) and
            // (15,14).
            matrix.set(x - y, x - y)
            matrix.set(x - y + 1, x - y)
            matrix.set(x - y, x - y + 1)

            matrix.set(x + y, x - y)
            matrix.set(x + y, x - y + 1)
            matrix.set(x + y, x + y - 1)
        }

        // Packs the bits into words, adds Reed-Solomon words and left-pads to totalBits.
        @JvmStatic
        fun encodeWords(data: BitArray, totalBits: Int, wordSize: Int): BitArray {
            // Integer division, so trailing bits that don't fill a whole word are dropped. For
            // example, 14 bits with wordSize 6 give 2 data words.
            val dataWords = data.size / wordSize
            // Each word size has its own Galois field; any size other than 4, 6, 8, 10 or 12
            // throws.
            val field = when (wordSize) {
                4 -> GenericGF.AZTEC_PARAM
                6 -> GenericGF.AZTEC_DATA_6
                8 -> GenericGF.AZTEC_DATA_8
                10 -> GenericGF.AZTEC_DATA_10
                12 -> GenericGF.AZTEC_DATA_12
                else -> throw IllegalArgumentException("Unsupported word size " + wordSize)
            }
            val enc = ReedSolomonEncoder(field)
            // With totalBits = 40 and wordSize = 6 there are 6 words in all: 2 data words are
            // followed by 4 check words, and 40 % 6 = 4 leading zero bits make up the rest.
            val totalWords = totalBits / wordSize

            val dataWordsArray = IntArray(totalWords)
            for (i in 0..dataWords - 1) {
                var dataWord = 0
                for (j in 0..wordSize - 1) {
                    // The first bit of each group is the most significant, so the bits 101100
                    // become the word 44.
                    dataWord = dataWord or (if (data.get(wordSize * i + j)) 1 shl (wordSize - j - 1) else 0)
                }

                dataWordsArray[i] = dataWord
            }

            // The encoder fills the free tail of dataWordsArray with check words in place, so that
            // array must be exactly totalWords long.
            enc.encode(dataWordsArray, totalWords - dataWords)

            // The leading zero bits plus totalWords words of wordSize bits make the result exactly
            // totalBits long.
            val toPad = totalBits % wordSize
            val proto = BitArray()
            proto.appendBits(0x00, toPad)
            for (wordSizeData in dataWordsArray) {
                proto.appendBits(wordSizeData, wordSize)
            }

            return proto
        }

        @JvmStatic
        fun buildPath(length: Int, tags: IntArray, values: Array<String?>, indices: IntArray): String {
            // Paths start at "$"; only the first length entries of the three arrays are read, so
            // each must hold at least that many.
            val path = JsonBuilder.builderOf('$')
            for (i in 0 until length) {
                // Any tag outside 1 to 5 adds nothing. For example, tags [3, 1] with values ["a",
                // null] and indices [0, 2] give "$.a[2]".
                when (tags[i]) {
                    // array scopes
                    1, 2 -> {
                        path.append('[')
                        path.append(indices[i])
                        path.append(']')
                    }
                    // object scopes
                    3, 4, 5 -> {
                        path.append('.')
                        // A null name still adds the dot, giving "$." for that step.
                        values[i]?.let { path.append(it) }
                    }
                }
            }
            return path.toString()
        }

        @JvmStatic
        fun formatDuration(milliseconds: Long): String {
            // For 3,725,000 ms this gives 3725 s, so sec = 5, min = 2 and hour = 1, and the hour
            // branch is taken. Durations under an hour take the two-value branch, and minutes then
            // never exceed 59.
            val totalSeconds = (milliseconds / 1000L).toInt()
            val sec = totalSeconds % 60
            val min = totalSeconds / 60 % 60
            val hour = totalSeconds / 3600
            if (hour > 0) {
                return String.format(Locale.getDefault(), "", hour, min, sec)
            } else {
                return String.format(Locale.getDefault(), "", min, sec)
            }
        }

        @JvmStatic
        fun isSameOrdering(comparator: Comparator<*>, iterable: Iterable<*>): Boolean {
            // A SortedSet with no comparator is ordered naturally, so it is compared against
            // Ordering.natural().
            if (iterable is SortedSet<*>) {
                val comparatorOrNull: Comparator<*>? = iterable.comparator()
                return comparator == (comparatorOrNull ?: Ordering.natural<Comparable<Any?>>())
            } else if (iterable is SortedMultiset<*>) {
                return comparator == iterable.comparator()
            }
            // Any other iterable counts as not matching, even if its elements happen to be sorted.
            return false
        }

        @JvmStatic
        fun formatTemplate(template: String, vararg args: Any?): String {
            // The vararg array itself is overwritten with strings, so a Java caller that passes
            // its own array sees its elements replaced.
            @Suppress("UNCHECKED_CAST")
            val values = args as Array<Any?>
            for (index in values.indices) {
                val arg = values[index]
                values[index] = if (arg == null) {
                    "null"
                } else {
                    // A toString that throws doesn't stop formatting: it is logged as a warning,
                    // and the value is shown as "<ClassName@hexHash threw ExceptionClass>".
                    try {
                        arg.toString()
                    } catch (e: Exception) {
                        val objectToString = arg.javaClass.name + '@' + Integer.toHexString(System.identityHashCode(arg))
                        Logger.getLogger("com.google.common.base.Strings")
                            .log(Level.WARNING, "Exception during lenientFormat for $objectToString", e)
                        "<" + objectToString + " threw " + e.javaClass.name + ">"
                    }
                }
            }

            // Sized for the template plus about 16 characters per value, to avoid regrowing for
            // typical arguments.
            val builder = StringBuilder(template.length + 16 * values.size)
            var templateStart = 0
            var i = 0
            // Each placeholder found gets the next value, and the search resumes two characters
            // past it. The loop stops when the values run out or no placeholder is left.
            while (i < values.size) {
                val placeholderStart = template.indexOf("", templateStart)
                if (placeholderStart == -1) {
                    break
                }
                builder.append(template, templateStart, placeholderStart)
                builder.append(values[i])
                templateStart = placeholderStart + 2
                i++
            }

            builder.append(template, templateStart, template.length)

            // Values left without a placeholder are not lost: they are appended as " [v1, v2]".
            if (i < values.size) {
                builder.append(" [")
                builder.append(values[i])
                for (j in i + 1 until values.size) {
                    builder.append(", ")
                    builder.append(values[j])
                }
                builder.append(']')
            }
            return builder.toString()
        }

        @JvmStatic
        fun setOfItems(vararg items: Any?): Set<*> {
            val set: Set<*>
            // No items gives the shared empty set and one item gives an immutable singleton.
            // Larger inputs give a LinkedHashSet that keeps first-seen order and merges
            // duplicates; that one is mutable.
            if (items.size > 0) {
                val length = items.size
                set = if (length != 0) {
                    if (length != 1) {
                        val linkedSet = linkedSetOf<Any?>(*items)
                        linkedSet.addAll(items)
                        linkedSet
                    } else {
                        Collections.singleton(items[0])
                    }
                } else {
                    emptySet<Any?>()
                }
            } else {
                set = emptySet<Any?>()
            }
            return set
        }

        @JvmStatic
        fun Throwable.stackTraceText(): String {
            val stringWriter = StringWriter()
            val printWriter = PrintWriter(stringWriter)
            // The text includes the cause chain and suppressed exceptions, exactly as
            // printStackTrace writes them.
            printStackTrace(printWriter)
            printWriter.flush()
            return stringWriter.toString()
        }

        // Bit stuffing: words whose data bits are all 0 or all 1 keep only mode - 1 data bits.
        @JvmStatic
        fun encodeBlocks(mode: Int, data: BitArray): BitArray {
            val out = BitArray()
            val dataSize = data.size
            // The mask covers every bit of a group except the lowest. For mode 4 it is 1110 (14).
            val modeMask = (1 shl mode) - 2
            var index = 0
            while (index < dataSize) {
                var grain = 0
                for (i in 0 until mode) {
                    // Positions past the end count as 1 bits, so a short final group is padded
                    // with ones.
                    if (index + i >= dataSize || data.get(index + i)) {
                        grain = grain or (1 shl (mode - 1 - i))
                    }
                }
                // With mode 4, the bits 1111 are written as 1110 and 0000 as 0001. Either way only
                // 3 input bits are used, and the next group starts at the fourth bit. A mixed
                // group such as 0101 is copied whole and uses all 4.
                if (grain and modeMask == modeMask) {
                    out.appendBits(grain and modeMask, mode)
                    index += mode - 1
                } else if (grain and modeMask == 0x0) {
                    out.appendBits(grain or 0x1, mode)
                    index += mode - 1
                } else {
                    out.appendBits(grain, mode)
                    index += mode
                }
            }
            return out
        }

        @JvmStatic
        fun unmodifiableListCopy(source: List<*>): List<*> {
            // Sizes 0 and 1 get the compact JDK read-only forms; longer lists are copied first, so
            // later changes to the source don't show through.
            return when (source.size) {
                0 -> emptyList<Any?>()
                1 -> Collections.singletonList(source.first())

                else -> Collections.unmodifiableList(ArrayList(source))
            }
        }

        @JvmStatic
        fun readInt(offset: Int, bytes: ByteArray): Int {
            val value: Int
            // Reads four bytes big-endian, so [01, 02, 03, 04] at offset 0 gives 0x01020304 =
            // 16909060. If fewer than four bytes remain after offset, it returns 0 instead of
            // throwing.
            if (bytes.size >= offset + 4) {
                val byte0 = (bytes[offset + 0].toInt() and 0xff) shl 24
                val byte1 = (bytes[offset + 1].toInt() and 0xff) shl 16
                val byte2 = (bytes[offset + 2].toInt() and 0xff) shl 8
                // Masking each byte with 0xff keeps sign extension from spilling into the higher
                // bytes; without it, a byte of 0x80 would set all upper bits.
                value = bytes[offset + 3].toInt() and 0xff or (byte0 or byte1 or byte2)
            } else {
                value = 0
            }
            return value
        }

        @JvmStatic
        fun toJsonStringArray(arr: List<*>?): JSONArray? {
            // Null or empty input gives null, and null elements are skipped, so the result can be
            // shorter than the list.
            if (EmptyUtils.isEmptyCollection(arr)) {
                return null
            }

            val jsonArray = JSONArray()
            for (s in arr as List<String?>) {
                if (s == null) {
                    continue
                }
                jsonArray.put(s)
            }

            return jsonArray
        }

        @JvmStatic
        fun addSuppressedSafe(recievedContext: Throwable, context: Throwable) {
            // Throwable.addSuppressed throws IllegalArgumentException when an exception is given
            // itself, so that case is skipped.
            if (recievedContext !== context) {
                recievedContext.addSuppressed(context)
            }
        }

        @JvmStatic
        fun hashSetOfItems(vararg items: Any?): HashSet<*> {
            // The result is a mutable HashSet, so it keeps no order and duplicates merge.
            val set = hashSetOf<Any?>(*items)
            set.addAll(items)
            return set
        }

        @JvmStatic
        fun Continuation<Any?>.interceptedOrSelf(): Continuation<Any?> {
            // Only ContinuationImpl can be intercepted here; any other continuation comes back
            // unchanged.
            val impl = this as? ContinuationImpl
            if (impl != null) {
                // intercepted() wraps the continuation with the ContinuationInterceptor of its
                // context, such as a dispatcher, and caches the wrapper, so repeated calls return
                // the same object.
                val intercepted = impl.intercepted()
                if (intercepted != null) {
                    return intercepted
                }
            }
            return this
        }
    }
}
