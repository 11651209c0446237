/*
 * One callback object serves many unrelated interfaces, and the int type fixed at construction
 * picks which body a multi-case method runs. The Bundle-reading methods rebuild a track selection,
 * a caption or a media-details record from keyed entries, mostly copying a value only when its key
 * is present. Other methods pick an extractor set or a bundle decoder, forward an analytics event
 * to a listener, turn a cursor into a row-present flag, or switch monitoring flags on or off
 * behind a crash guard. Methods without a switch behave the same for every type value.
 */
package androidx.constraintlayout.core.state;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Layout;

import com.applovin.exoplayer2.ac_2;
import com.applovin.exoplayer2.aq_2;
import com.applovin.exoplayer2.e.b0_2;
import com.applovin.exoplayer2.e.h_2;
import com.applovin.exoplayer2.e.l_2;
import com.applovin.exoplayer2.g_2;
import com.applovin.exoplayer2.h.ad_2;
import com.applovin.exoplayer2.j.i_2;
import com.facebook.internal.s_2;

import java.util.Map;

import storage.EventLogStore;
import selection.TrackSelection;

import shield.ExceptionReporter;

import player.CleanProgress;
import player.MediaDetails;
import player.VideoFullAdapter;

import common.Checks;
import common.Provider2;

import app.player.events.AnalyticsListener;

import captions.Caption;
import encoding.Encoding;
import features.FeatureTracker;
import logging.LogManager;
import monitor.EventMonitor;

import sdk.SdkSettings;

public final class b_2 implements Interpolator, g_2.a_2, l_2, s_2.a_2, EventLogStore.Transform, CleanProgress.Factory, Provider2.Observer2 {
    // Selects which callback body runs for the shared methods.
    public final int type;

    public b_2(int i) {
        this.type = i;
    }

    /**
     * Only the last argument is kept as type; the event, the flag and the first int are accepted
     * and dropped, so instances built with different events but the same i1 behave the same.
     */
    public b_2(AnalyticsListener.Event event, boolean z, int i, int i1) {
        this.type = i1;
    }

    @Override // androidx.constraintlayout.core.state.Interpolator
    public float getInterpolation(float f) {
        return Transition.c(f);
    }

    /**
     * Passes this factory, the uri and the map to b0_2.a, which produces the extractor array; type
     * is not read here.
     */
    @Override // com.applovin.exoplayer2.e.l_2
    public h_2[] a(Uri uri, Map map) {
        return b0_2.a(this, uri, map);
    }

    @Override // storage.EventLogStore.Transform
    public Object apply(Object obj) {
        // The Cursor cast is unchecked, so any other input throws ClassCastException.
        Cursor cursor = (Cursor) obj;
        Encoding encoding = EventLogStore.encoding;
        // Yields a boxed true when the query returned at least one row; an empty cursor, with
        // getCount 0, gives false.
        return cursor.getCount() > 0;
    }

    @Override // com.applovin.exoplayer2.e.l_2
    public h_2[] createExtractors() {
        // Type 3 takes its extractor list from the nested b package's b_2.a; every other type,
        // including 0, falls back to b0_2.b.
        switch (this.type) {
            case 3:
                return com.applovin.exoplayer2.e.b.b_2.a();
            default:
                return b0_2.b();
        }
    }

    @Override // com.applovin.exoplayer2.g_2.a_2
    public g_2 fromBundle(Bundle bundle) {
        // Routes by type: 1 to ac_2, 2 to aq_2, 5 to ad_2, and any other value to i_2. The default
        // sitting before case 5 changes nothing, because every branch returns.
        switch (this.type) {
            case 1:
                return ac_2.a(bundle);
            case 2:
                return aq_2.a(bundle);
            default:
                return i_2.a(bundle);
            case 5:
                return ad_2.a(bundle);
        }
    }

    @Override // player.CleanProgress.Factory
    public CleanProgress create(Bundle bundle) {
        // Type 14 rebuilds a caption and type 11 a media-details record; every other type, handled
        // by the leading default, rebuilds a track selection.
        switch (this.type) {
            default:
                // The keys are the radix-36 strings of 0, 1 and 2, which for single digits are
                // just "0", "1" and "2"; missing ints fall back to -1 so their absence can be
                // detected.
                int groupIndex = bundle.getInt(Integer.toString(0, 36), -1);
                int[] intArray = bundle.getIntArray(Integer.toString(1, 36));
                int selectionType = bundle.getInt(Integer.toString(2, 36), -1);
                boolean valid = true;
                // A missing or negative group index or selection type marks the bundle invalid;
                // for example groupIndex -1 with selectionType 0 leaves valid false.
                if (groupIndex < 0 || selectionType < 0) {
                    valid = false;
                }
                Checks.check(valid);
                // Dereferencing the array throws NullPointerException when key "1" is absent,
                // before any selection is constructed.
                intArray.getClass();
                return new TrackSelection.Selection(groupIndex, intArray, selectionType);
            case 14:
                Caption empty = Caption.EMPTY;
                Caption.Builder captionBuilder = new Caption.Builder();
                // Each caption field is copied only when its entry is present and non-null, so
                // anything absent keeps the builder's own value.
                CharSequence charSequence = bundle.getCharSequence(Caption.keyFor(0));
                if (charSequence != null) {
                    captionBuilder.text = charSequence;
                }
                Layout.Alignment alignment = (Layout.Alignment) bundle.getSerializable(Caption.keyFor(1));
                if (alignment != null) {
                    captionBuilder.textAlignment = alignment;
                }
                Layout.Alignment alignment2 = (Layout.Alignment) bundle.getSerializable(Caption.keyFor(2));
                if (alignment2 != null) {
                    captionBuilder.secondaryAlignment = alignment2;
                }
                Bitmap bitmap = (Bitmap) bundle.getParcelable(Caption.keyFor(3));
                if (bitmap != null) {
                    captionBuilder.bitmap = bitmap;
                }
                // Line position and line type are applied as a pair; if either key is missing
                // neither is set, so a lone value is never matched with a leftover type.
                if (bundle.containsKey(Caption.keyFor(4)) && bundle.containsKey(Caption.keyFor(5))) {
                    float line = bundle.getFloat(Caption.keyFor(4));
                    int lineType = bundle.getInt(Caption.keyFor(5));
                    captionBuilder.line = line;
                    captionBuilder.lineType = lineType;
                }
                if (bundle.containsKey(Caption.keyFor(6))) {
                    captionBuilder.lineAnchor = bundle.getInt(Caption.keyFor(6));
                }
                if (bundle.containsKey(Caption.keyFor(7))) {
                    captionBuilder.position = bundle.getFloat(Caption.keyFor(7));
                }
                if (bundle.containsKey(Caption.keyFor(8))) {
                    captionBuilder.positionAnchor = bundle.getInt(Caption.keyFor(8));
                }
                // Text size follows the same pair rule, reading the value from key 10 and its type
                // from key 9.
                if (bundle.containsKey(Caption.keyFor(10)) && bundle.containsKey(Caption.keyFor(9))) {
                    float textSize = bundle.getFloat(Caption.keyFor(10));
                    int textSizeType = bundle.getInt(Caption.keyFor(9));
                    captionBuilder.textSize = textSize;
                    captionBuilder.textSizeType = textSizeType;
                }
                if (bundle.containsKey(Caption.keyFor(11))) {
                    captionBuilder.size = bundle.getFloat(Caption.keyFor(11));
                }
                if (bundle.containsKey(Caption.keyFor(12))) {
                    captionBuilder.bitmapHeight = bundle.getFloat(Caption.keyFor(12));
                }
                if (bundle.containsKey(Caption.keyFor(13))) {
                    captionBuilder.windowColor = bundle.getInt(Caption.keyFor(13));
                    captionBuilder.windowColorSet = true;
                }
                // The window colour counts as set only when key 13 exists and key 14 holds true;
                // with key 13 present but key 14 absent, getBoolean returns false and clears the
                // flag the previous step raised.
                if (!bundle.getBoolean(Caption.keyFor(14), false)) {
                    captionBuilder.windowColorSet = false;
                }
                if (bundle.containsKey(Caption.keyFor(15))) {
                    captionBuilder.verticalType = bundle.getInt(Caption.keyFor(15));
                }
                if (bundle.containsKey(Caption.keyFor(16))) {
                    captionBuilder.shearDegrees = bundle.getFloat(Caption.keyFor(16));
                }
                return captionBuilder.build();
            case 11:
                MediaDetails.Builder detailsBuilder = new MediaDetails.Builder();
                // These text fields are assigned unconditionally, and Bundle.getCharSequence gives
                // null for an absent key, so missing text becomes null.
                detailsBuilder.title = bundle.getCharSequence(MediaDetails.keyFor(0));
                detailsBuilder.artist = bundle.getCharSequence(MediaDetails.keyFor(1));
                detailsBuilder.albumTitle = bundle.getCharSequence(MediaDetails.keyFor(2));
                detailsBuilder.albumArtist = bundle.getCharSequence(MediaDetails.keyFor(3));
                detailsBuilder.displayTitle = bundle.getCharSequence(MediaDetails.keyFor(4));
                detailsBuilder.subtitle = bundle.getCharSequence(MediaDetails.keyFor(5));
                detailsBuilder.description = bundle.getCharSequence(MediaDetails.keyFor(6));
                byte[] byteArray = bundle.getByteArray(MediaDetails.keyFor(10));
                // The artwork type is boxed only when its key exists and stays null otherwise,
                // instead of becoming the 0 that getInt would return.
                Integer num = bundle.containsKey(MediaDetails.keyFor(29)) ? Integer.valueOf(bundle.getInt(MediaDetails.keyFor(29))) : null;
                // The artwork bytes are cloned, so later changes to the array held in the bundle
                // do not reach the builder; a missing array stays null.
                detailsBuilder.artworkData = byteArray == null ? null : (byte[]) byteArray.clone();
                detailsBuilder.artworkDataType = num;
                detailsBuilder.artworkUri = (Uri) bundle.getParcelable(MediaDetails.keyFor(11));
                detailsBuilder.writer = bundle.getCharSequence(MediaDetails.keyFor(22));
                detailsBuilder.composer = bundle.getCharSequence(MediaDetails.keyFor(23));
                detailsBuilder.conductor = bundle.getCharSequence(MediaDetails.keyFor(24));
                detailsBuilder.genre = bundle.getCharSequence(MediaDetails.keyFor(27));
                detailsBuilder.compilation = bundle.getCharSequence(MediaDetails.keyFor(28));
                detailsBuilder.station = bundle.getCharSequence(MediaDetails.keyFor(30));
                detailsBuilder.extras = bundle.getBundle(MediaDetails.keyFor(1000));
                Bundle bundle2;
                // A rating is decoded through VideoFullAdapter.FACTORY only when its key exists
                // and maps to a non-null nested bundle; the result is cast unchecked to
                // VideoFullAdapter.
                if (bundle.containsKey(MediaDetails.keyFor(8)) && (bundle2 = bundle.getBundle(MediaDetails.keyFor(8))) != null) {
                    detailsBuilder.userRating = (VideoFullAdapter) VideoFullAdapter.FACTORY.create(bundle2);
                }
                Bundle bundle3;
                if (bundle.containsKey(MediaDetails.keyFor(9)) && (bundle3 = bundle.getBundle(MediaDetails.keyFor(9))) != null) {
                    detailsBuilder.overallRating = (VideoFullAdapter) VideoFullAdapter.FACTORY.create(bundle3);
                }
                // Numeric and boolean fields sit behind containsKey because getInt and getBoolean
                // return 0 or false for absent keys, which could not be told apart from stored
                // values.
                if (bundle.containsKey(MediaDetails.keyFor(12))) {
                    detailsBuilder.trackNumber = bundle.getInt(MediaDetails.keyFor(12));
                }
                if (bundle.containsKey(MediaDetails.keyFor(13))) {
                    detailsBuilder.totalTrackCount = bundle.getInt(MediaDetails.keyFor(13));
                }
                if (bundle.containsKey(MediaDetails.keyFor(14))) {
                    detailsBuilder.folderType = bundle.getInt(MediaDetails.keyFor(14));
                }
                if (bundle.containsKey(MediaDetails.keyFor(15))) {
                    detailsBuilder.isPlayable = bundle.getBoolean(MediaDetails.keyFor(15));
                }
                if (bundle.containsKey(MediaDetails.keyFor(16))) {
                    detailsBuilder.recordingYear = bundle.getInt(MediaDetails.keyFor(16));
                }
                if (bundle.containsKey(MediaDetails.keyFor(17))) {
                    detailsBuilder.recordingMonth = bundle.getInt(MediaDetails.keyFor(17));
                }
                if (bundle.containsKey(MediaDetails.keyFor(18))) {
                    detailsBuilder.recordingDay = bundle.getInt(MediaDetails.keyFor(18));
                }
                if (bundle.containsKey(MediaDetails.keyFor(19))) {
                    detailsBuilder.releaseYear = bundle.getInt(MediaDetails.keyFor(19));
                }
                if (bundle.containsKey(MediaDetails.keyFor(20))) {
                    detailsBuilder.releaseMonth = bundle.getInt(MediaDetails.keyFor(20));
                }
                if (bundle.containsKey(MediaDetails.keyFor(21))) {
                    detailsBuilder.releaseDay = bundle.getInt(MediaDetails.keyFor(21));
                }
                if (bundle.containsKey(MediaDetails.keyFor(25))) {
                    detailsBuilder.discNumber = bundle.getInt(MediaDetails.keyFor(25));
                }
                if (bundle.containsKey(MediaDetails.keyFor(26))) {
                    detailsBuilder.totalDiscCount = bundle.getInt(MediaDetails.keyFor(26));
                }
                // The record is constructed straight from the filled builder, so every field left
                // unset keeps the builder's value.
                return new MediaDetails(detailsBuilder);
        }
    }

    @Override // common.Provider2.Observer2
    public void invoke(Object obj) {
        // Type 0 calls onDrmSessionReleasedAll on the listener and any other type calls
        // onSurfaceChanged; the listener cast is unchecked.
        switch (this.type) {
            case 0:
                ((AnalyticsListener) obj).onDrmSessionReleasedAll();
                return;
            default:
                ((AnalyticsListener) obj).onSurfaceChanged();
                return;
        }
    }

    @Override // com.facebook.internal.s_2.a_2
    public void c(boolean enabled) {
        // The default branch mirrors enabled into EventMonitor.activeFlag, true when enabled and
        // false otherwise; each write is skipped while ExceptionReporter.isCrashing reports
        // EventMonitor, and any throwable goes to handleThrowable instead of propagating.
        switch (this.type) {
            default:
                LogManager logManager = LogManager.INSTANCE;
                if (enabled) {
                    EventMonitor eventMonitor = EventMonitor.INSTANCE;
                    if (!ExceptionReporter.isCrashing(EventMonitor.class)) {
                        try {
                            EventMonitor.activeFlag.set(true);
                            return;
                        } catch (Throwable th) {
                            ExceptionReporter.handleThrowable(EventMonitor.class, th);
                            return;
                        }
                    }
                    return;
                }
                // The disabled path repeats the same crash guard and catch, differing only in
                // writing false.
                EventMonitor eventMonitor2 = EventMonitor.INSTANCE;
                if (!ExceptionReporter.isCrashing(EventMonitor.class)) {
                    try {
                        EventMonitor.activeFlag.set(false);
                        return;
                    } catch (Throwable th2) {
                        ExceptionReporter.handleThrowable(EventMonitor.class, th2);
                        return;
                    }
                }
                return;
            case 7:
                // Type 7 only ever sets SdkSettings.active to true; when disabled it just reads
                // INSTANCE and leaves active unchanged.
                if (enabled) {
                    SdkSettings.active = true;
                    return;
                } else {
                    SdkSettings sdkSettings = SdkSettings.INSTANCE;
                    return;
                }
            case 8:
                // Type 8 acts only when enabled: unless FeatureTracker is flagged as crashing, it
                // sets active before calling start, so start runs with the flag already raised,
                // and a throwable from either step goes to handleThrowable. Disabling does
                // nothing.
                if (enabled) {
                    FeatureTracker featureTracker = FeatureTracker.INSTANCE;
                    if (ExceptionReporter.isCrashing(FeatureTracker.class)) {
                        return;
                    }
                    try {
                        FeatureTracker.active = true;
                        FeatureTracker.INSTANCE.start();
                        return;
                    } catch (Throwable th3) {
                        ExceptionReporter.handleThrowable(FeatureTracker.class, th3);
                        return;
                    }
                }
                return;
        }
    }
}
