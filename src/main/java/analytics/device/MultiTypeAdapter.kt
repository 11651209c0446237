/*
 * Serves many callback, factory and deserializer interfaces from one class, with the constructor's
 * kind choosing what apply, createFromBundle, evaluate and fromBundle do, while the other
 * overrides ignore it. Kinds 13 and 14 work as a pair: a kind-13 adapter runs a SQL join and hands
 * the resulting cursor to a new kind-14 adapter, which turns the rows into TransportContext
 * objects. The bundle readers look fields up by base-36 index strings and fill in defaults for any
 * that are missing. The other overrides delegate to library helpers, build extractor arrays or
 * send a settings request.
 */
package analytics.device

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Bundle
import android.util.Base64

import androidx.arch.core.util.Function
import androidx.constraintlayout.core.state.Interpolator
import androidx.constraintlayout.core.state.Transition
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteStatement

import cloudbridge.CloudBridgeSettingsManager
import cloudbridge.SettingsCallback

import com.facebook.GraphRequest
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender
import com.google.firebase.platforminfo.LibraryVersionComponent

import extractor.SingleFormatExtractor

import id3.Id3Decoder

import java.lang.reflect.Constructor

import media.Bundleable
import media.MediaItem
import media.MediaMetadata
import media.PlaybackException
import media.StarRating
import media.Tracks

import mediautil.Assertions
import mediautil.BundleListUtil

import org.json.JSONException

import persistence.EventStore

import priorities.PriorityMapping

import runtime.TransportContext

import sdk.HttpMethod
import sdk.LoggingBehavior
import sdk.SdkConfig

import source.TrackGroup
import source.TrackGroupArray

import transport.Transformer

import v4.DefaultExtractorsFactory
import v4.Extractor
import v4.ExtractorsFactory

import video.ColorInfo

// One object serving many callback interfaces; [kind] selects the behaviour of each method.
class MultiTypeAdapter(val kind: Int) :
    Callbacks.Handler,
    Interpolator,
    Function<Any?, Any?>,
    com.applovin.exoplayer2.l.h_2,
    com.applovin.exoplayer2.g.e.g_2.a_2,
    com.applovin.exoplayer2.e.l_2,
    com.applovin.exoplayer2.g_2.a_2,
    com.facebook.internal.s_2.a_2,
    EventStore.CursorFunction,
    Bundleable.Creator,
    DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier,
    Id3Decoder.FramePredicate,
    ExtractorsFactory,
    LibraryVersionComponent.VersionExtractor<Any?>,
    Transformer
{
    // Loads the class by name through reflection, so this throws ClassNotFoundException when that
    // class is absent from the classpath, and NoSuchMethodException when it has no public
    // no-argument constructor; asSubclass rejects a class that isn't an Extractor.
    @Throws(ClassNotFoundException::class, NoSuchMethodException::class)
    override fun getMidiExtractorConstructor(): Constructor<*> {
        return Class.forName("com.google.android.exoplayer2.decoder.midi.MidiExtractor")
            .asSubclass(Extractor::class.java)
            .getConstructor()
    }

    // Each kind expects a different input type, and a wrong type fails at the cast; any kind not
    // listed falls through to the crash report branch.
    override fun apply(input: Any?): Any? {
        return when (kind) {
            2 -> (input as SupportSQLiteDatabase).isReadOnly;
            3 -> (input as SupportSQLiteDatabase).maximumSize;
            4 -> (input as SupportSQLiteStatement).executeInsert();
            // DISTINCT keeps a single row per transport context even when many events point to it;
            // the kind-14 adapter given here is what maps the cursor rows.
            13 -> EventStore.tryWithCursor(
                (input as SQLiteDatabase).rawQuery(
                    "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                    arrayOf<String>(),
                ), MultiTypeAdapter(14)) as List<*>;
            14 -> {
                val cursor = input as Cursor;
                val contexts = ArrayList<Any?>();
                // Column indexes follow the SELECT order, so 1 is backend_name, 2 is priority and
                // 3 is extras; column 0, the _id, is never read.
                while (cursor.moveToNext()) {
                    val builder = TransportContext.builder();
                    builder.setBackendName(cursor.getString(1));
                    builder.setPriority(PriorityMapping.valueOf(cursor.getInt(2)));
                    val string = cursor.getString(3);
                    // Extras are stored as Base64 text and decoded with flag 0 (Base64.DEFAULT); a
                    // NULL column leaves extras null rather than an empty array.
                    builder.extras = if (string != null) Base64.decode(string, 0) else null;
                    contexts.add(builder.build());
                }

                contexts;
            }
            15 -> {
                val cursor = input as Cursor;
                // Reads only the first column of the first row as a Long, so a query with no rows
                // yields null.
                if (cursor.moveToNext()) cursor.getLong(0) else null;
            }
            else -> DataTransportCrashlyticsReportSender.a(input as CrashlyticsReport);
        }
    }

    // Does nothing when the flag is false; when it is true it builds a GET request for the path
    // "/" + app id + "/cloudbridge_settings" (for app id 123 that is "/123/cloudbridge_settings"),
    // with SettingsCallback as the callback, logs the request and then calls d on it.
    override fun c(applicationLaunchTracking: Boolean) {
        if (applicationLaunchTracking) {
            try {
                val callback = SettingsCallback();
                val request = GraphRequest(
                    null,
                    "/" + SdkConfig.getApplicationId() + "/cloudbridge_settings",
                    null,
                    HttpMethod.GET,
                    callback,
                    32
                );

                com.facebook.internal.c0_2.a_2.b(LoggingBehavior.APP_EVENTS, CloudBridgeSettingsManager.TAG as String, " \n\nCreating Graph Request: \n=============\n%s\n\n ", request);
                request.d();
            } catch (e: JSONException) {
                com.facebook.internal.c0_2.a_2.b(LoggingBehavior.APP_EVENTS, CloudBridgeSettingsManager.TAG as String, " \n\nGraph Request Exception: \n=============\n%s\n\n ", e.stackTraceToString());
            }
        }
    }

    // Keys are field indexes written in base 36, so field 0 is key "0" and field 3 is key "3"; the
    // kind chooses which type is rebuilt.
    override fun createFromBundle(bundle: Bundle): Bundleable {
        return when (kind) {
            16 -> {
                // The "" default means getString does not return null here, so the !! cannot fail.
                val mediaId = bundle.getString(Integer.toString(0, 36), "")!!;
                val liveBundle = bundle.getBundle(Integer.toString(1, 36));
                // Each nested bundle that is absent falls back to the type's UNSET or EMPTY
                // constant instead of being parsed.
                val liveConfiguration = if (liveBundle == null) MediaItem.LiveConfiguration.UNSET
                    else MediaItem.LiveConfiguration.CREATOR.createFromBundle(liveBundle) as MediaItem.LiveConfiguration;
                val metadataBundle = bundle.getBundle(Integer.toString(2, 36));
                val metadata = if (metadataBundle == null) MediaMetadata.EMPTY
                    else MediaMetadata.CREATOR.createFromBundle(metadataBundle) as MediaMetadata;
                val clippingBundle = bundle.getBundle(Integer.toString(3, 36));
                val clipping = if (clippingBundle == null) MediaItem.ClippingProperties.UNSET
                    else MediaItem.ClippingConfiguration.CREATOR.createFromBundle(clippingBundle) as MediaItem.ClippingProperties;
                val requestBundle = bundle.getBundle(Integer.toString(4, 36));
                val requestMetadata = if (requestBundle == null) MediaItem.RequestMetadata.EMPTY
                    else MediaItem.RequestMetadata.CREATOR.createFromBundle(requestBundle) as MediaItem.RequestMetadata;
                MediaItem(mediaId, clipping, null, liveConfiguration, metadata, requestMetadata);
            }
            17 -> PlaybackException(bundle);
            18 -> {
                // Key "0" must hold 2, so a bundle without it (read as -1) or with any other value
                // fails the check.
                Assertions.checkArgument(bundle.getInt(Integer.toString(0, 36), -1) == 2);
                val maxStars = bundle.getInt(Integer.toString(1, 36), 5);
                val starRating = bundle.getFloat(Integer.toString(2, 36), -1.0f);
                // -1.0 marks a missing rating: an empty bundle apart from key "0" = 2 gives
                // StarRating(5), which has only the default maximum of 5 stars.
                if (starRating == -1.0f) StarRating(maxStars) else StarRating(maxStars, starRating);
            }
            19 -> {
                // The track group bundle is required, so a missing key "0" throws at the !!.
                val groupBundle = bundle.getBundle(Integer.toString(0, 36))!!;
                val trackGroup = TrackGroup.CREATOR.createFromBundle(groupBundle) as TrackGroup;
                // Missing arrays become zero-filled arrays sized to the group's length, which
                // keeps them aligned one-to-one with its tracks; key "2" is never read.
                val trackSupport = bundle.getIntArray(Integer.toString(1, 36)) ?: IntArray(trackGroup.length);
                val trackSelected = bundle.getBooleanArray(Integer.toString(3, 36)) ?: BooleanArray(trackGroup.length);
                val adaptiveSupported = bundle.getBoolean(Integer.toString(4, 36), false);
                Tracks.Group(trackGroup, adaptiveSupported, trackSupport, trackSelected);
            }
            23 -> {
                val groupBundles = bundle.getParcelableArrayList<Bundle>(Integer.toString(0, 36));
                // A missing list gives an empty TrackGroupArray.
                if (groupBundles == null) TrackGroupArray() else TrackGroupArray(
                    *(BundleListUtil.fromBundleList(
                        TrackGroup.CREATOR,
                        groupBundles
                    ) as List<TrackGroup>).toTypedArray()
                );
            }
            else -> ColorInfo(
                bundle.getInt(Integer.toString(0, 36), -1),
                bundle.getInt(Integer.toString(1, 36), -1),
                bundle.getInt(Integer.toString(2, 36), -1),
                bundle.getByteArray(Integer.toString(3, 36)),
            );
        };
    }

    override fun a(uri: Uri?, map: MutableMap<String, MutableList<String>>?): Array<com.applovin.exoplayer2.e.h_2?>? {
        return com.applovin.exoplayer2.e.b0_2.a(this, uri, map);
    }

    override fun accept(l: Any?) {
        (l as com.applovin.exoplayer2.d.g_2.a_2).hI();
    }

    // The URI and response headers are ignored, so the result is the same as calling
    // createExtractors through the plain extractors() path.
    override fun createExtractors(uri: Uri?, responseHeaders: MutableMap<String, MutableList<String>>?): Array<Extractor> {
        return extractors();
    }

    override fun createExtractors(): Array<com.applovin.exoplayer2.e.h_2?> {
        return com.applovin.exoplayer2.e.i.c_2.a();
    }

    // Builds a new array holding one SingleFormatExtractor on every call.
    fun extractors(): Array<Extractor> {
        return arrayOf(
            SingleFormatExtractor()
        );
    }

    // Kind 6 delegates; every other kind uses the inline frame test, in which a majorVersion of 2
    // skips the check on the fourth id byte, so only the first three bytes have to match.
    override fun evaluate(majorVersion: Int, id0: Int, id1: Int, id2: Int, id3: Int): Boolean {
        return when (kind) {
            6 -> com.applovin.exoplayer2.e.f.d_2.b(majorVersion, id0, id1, id2, id3);
            // Accepts COMM and MLLT frames.
            else -> (id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || majorVersion == 2)) || (id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || majorVersion == 2));
        };
    }

    // The argument must be a Context, or the cast throws.
    override fun extract(context: Any?): String {
        return FirebaseCommonRegistrar.c(context as Context);
    }

    // Kinds 8 and 9 use their own parsers, and every other kind uses the last one.
    override fun fromBundle(bundle: Bundle?): com.applovin.exoplayer2.g_2 {
        return when (kind) {
            8 -> com.applovin.exoplayer2.h.a.a_2.a(bundle);
            9 -> com.applovin.exoplayer2.i.a_2.a(bundle);
            else -> com.applovin.exoplayer2.m.b_2.a(bundle);
        };
    }

    override fun getInterpolation(fraction: Float): Float {
        return Transition.g(fraction);
    }
}
