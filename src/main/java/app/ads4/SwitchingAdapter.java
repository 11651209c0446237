package app.ads4;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import androidx.arch.core.util.Function;
import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.applovin.exoplayer2.aj_2;
import com.applovin.exoplayer2.an_2;
import com.applovin.exoplayer2.e.i.ac_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.messaging.FcmBroadcastProcessor;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.ironsource.mediationsdk.logger.IronSourceLogger;
import com.ironsource.mediationsdk.logger.LogListener;

import app.crypto.AppUtils;
import app.fb.core.SdkSettings;
import app.fb.core.UserSettings;
import app.fb.crash.ExceptionReporter;
import app.fb.features.NotificationHolder;
import app.fb.monitor.ActivityMonitor;
import app.fb.monitor.PeriodicChecker;
import app.log.AppLogger;
import app.player.Bundleable;
import app.player.HeartRating;
import app.player.PercentageRating;
import app.player.PlaybackException;
import app.player.Player;
import app.player.PlayerImpl;
import app.player.PlayerTimeoutException;
import app.player.VideoFormat;
import app.player.events.AnalyticsListener;
import app.player.extractor.DefaultExtractorsFactory;
import app.player.extractor.Extractor;
import app.player.extractor.ExtractorsFactory;
import app.player.extractor.stream.StreamExtractor;
import app.player.source.TrackGroup;
import app.player.util.Assertions;
import app.player.util.BundleableUtils;
import app.player.util.Flags;
import app.player.util.Provider2;
import app.transport.Encoding;
import app.transport.store.EventLogStore;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Multi-purpose callback whose behaviour is selected by {@code type}.
 */
public final class SwitchingAdapter implements LogListener, Interpolator, Function, com.applovin.exoplayer2.g_2.a_2,
        com.applovin.exoplayer2.e.l_2, com.applovin.exoplayer2.l.p_2.a_2, com.facebook.internal.s_2.a_2,
        EventLogStore.StoreFunction, Provider2.Event, Bundleable.Creator, Provider2.Observer2,
        DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier, ExtractorsFactory,
        LibraryVersionComponent.VersionExtractor, Continuation {
    public final int type;

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        return FcmBroadcastProcessor.b(task);
    }

    @Override // com.google.firebase.platforminfo.LibraryVersionComponent.VersionExtractor
    public String extract(Object obj) {
        return FirebaseCommonRegistrar.b((Context) obj);
    }

    @Override // com.ironsource.mediationsdk.logger.LogListener
    public void onLog(IronSourceLogger.IronSourceTag logTag, String message, int level) {
        String tag = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        StringBuilder builder = new StringBuilder();
        builder.append(logTag);
        android.support.v4.media.session.h_2.o(new byte[]{-101, -79}, new byte[]{}, builder, message);
        AppLogger.logDebug(tag, builder.append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})).append(level).toString(), false);
    }

    public SwitchingAdapter(int type) {
        this.type = type;
    }

    @Override
    public void invoke(Object obj) {
        int i = this.type;
        if (i == 8) {
            ((an_2.b_2) obj).cD();
            return;
        }
        if (i == 12) {
            Player.Listener listener = (Player.Listener) obj;
            int stateCode = PlayerImpl.stateCode;
            PlayerTimeoutException cause = new PlayerTimeoutException(1);
            listener.onPlayerError(new PlaybackException(2, cause, 1003));
        } else {
            ((Player.Listener) obj).onSeekProcessed();
        }
    }

    @Override // androidx.arch.core.util.Function
    public Object apply(Object obj) {
        switch (this.type) {
            case 2:
                return Boolean.valueOf(((SupportSQLiteDatabase) obj).isDbLockedByCurrentThread());
            case 3:
                return Long.valueOf(((SupportSQLiteDatabase) obj).getPageSize());
            default:
                Cursor cursor = (Cursor) obj;
                Encoding encoding = EventLogStore.encoding;
                ArrayList chunks = new ArrayList();
                int totalLength = 0;
                while (cursor.moveToNext()) {
                    byte[] blob = cursor.getBlob(0);
                    chunks.add(blob);
                    totalLength += blob.length;
                }
                byte[] result = new byte[totalLength];
                int offset = 0;
                for (int index = 0; index < chunks.size(); index++) {
                    byte[] chunk = (byte[]) chunks.get(index);
                    System.arraycopy(chunk, 0, result, offset, chunk.length);
                    offset += chunk.length;
                }
                return result;
        }
    }

    @Override // com.facebook.internal.s_2.a_2
    public void c(boolean enabled) {
        if (this.type == 9) {
            if (enabled) {
                NotificationHolder holder = NotificationHolder.INSTANCE;
                if (!ExceptionReporter.isDisabled(NotificationHolder.class)) {
                    try {
                        NotificationHolder.active.set(true);
                        NotificationHolder.start();
                    } catch (Throwable th) {
                        ExceptionReporter.report(NotificationHolder.class, th);
                    }
                }
            }
            return;
        }
        if (enabled) {
            AtomicBoolean started = ActivityMonitor.started;
            synchronized (ActivityMonitor.class) {
                if (!ExceptionReporter.isDisabled(ActivityMonitor.class)) {
                    try {
                        if (!ActivityMonitor.started.getAndSet(true)) {
                            SdkSettings settings = SdkSettings.INSTANCE;
                            if (UserSettings.isEnabled()) {
                                ActivityMonitor.start();
                            }
                            int checkCount = PeriodicChecker.checkCount;
                            if (!ExceptionReporter.isDisabled(PeriodicChecker.class)) {
                                try {
                                    PeriodicChecker.executor.scheduleAtFixedRate(PeriodicChecker.task, 0L, 500L, TimeUnit.MILLISECONDS);
                                } catch (Throwable th) {
                                    ExceptionReporter.report(PeriodicChecker.class, th);
                                }
                            }
                        }
                    } catch (Throwable th2) {
                        ExceptionReporter.report(ActivityMonitor.class, th2);
                    }
                }
            }
        }
    }

    @Override // androidx.constraintlayout.core.state.Interpolator
    public float getInterpolation(float f) {
        return Transition.b(f);
    }

    @Override // com.applovin.exoplayer2.e.l_2
    public com.applovin.exoplayer2.e.h_2[] createExtractors() {
        switch (this.type) {
            case 5:
                return com.applovin.exoplayer2.e.f.d_2.a();
            default:
                return ac_2.a();
        }
    }

    @Override // Provider2.Observer2
    public void onBind(Object obj, Flags flags) {
        AnalyticsListener listener = (AnalyticsListener) obj;
    }

    @Override // com.applovin.exoplayer2.g_2.a_2
    public com.applovin.exoplayer2.g_2 fromBundle(Bundle bundle) {
        if (this.type != 4) {
            return com.applovin.exoplayer2.p_2.b(bundle);
        }
        return aj_2.b(bundle);
    }

    @Override // com.applovin.exoplayer2.e.l_2
    public com.applovin.exoplayer2.e.h_2[] a(Uri uri, Map map) {
        switch (this.type) {
            case 5:
                return com.applovin.exoplayer2.e.b0_2.a(this, uri, map);
            default:
                return com.applovin.exoplayer2.e.b0_2.a(this, uri, map);
        }
    }

    @Override // ExtractorsFactory
    public Extractor[] getExtractors(Uri uri, Map map) {
        return createDefaultExtractors();
    }

    @Override // DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier
    public Constructor createFlacExtractor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        int[] order = DefaultExtractorsFactory.extractorOrder;
        if (!Boolean.TRUE.equals(Class.forName("com.google.android.exoplayer2.ext.flac.FlacLibrary").getMethod("isAvailable", new Class[0]).invoke(null, new Object[0]))) {
            return null;
        }
        return Class.forName("com.google.android.exoplayer2.ext.flac.FlacExtractor").asSubclass(Extractor.class).getConstructor(Integer.TYPE);
    }

    public Extractor[] createDefaultExtractors() {
        return new Extractor[]{new StreamExtractor()};
    }

    @Override // Bundleable.Creator
    public Bundleable createFromBundle(Bundle bundle) {
        boolean defaultValue = false;
        switch (this.type) {
            case 14:
                Assertions.checkArgument(bundle.getInt(Integer.toString(0, 36), -1) == 0);
                return bundle.getBoolean(Integer.toString(1, 36), false) ? new HeartRating(bundle.getBoolean(Integer.toString(2, 36), false)) : new HeartRating();
            case 15:
                Assertions.checkArgument(bundle.getInt(Integer.toString(0, 36), -1) == 1 ? true : defaultValue);
                float f = bundle.getFloat(Integer.toString(1, 36), -1.0f);
                return f == -1.0f ? new PercentageRating() : new PercentageRating(f);
            default:
                ArrayList parcelableArrayList = bundle.getParcelableArrayList(Integer.toString(0, 36));
                com.google.common.collect.ImmutableCollection formats;
                if (parcelableArrayList == null) {
                    formats = com.google.common.collect.ImmutableList.of();
                } else {
                    formats = BundleableUtils.fromBundleList(VideoFormat.CREATOR, parcelableArrayList);
                }
                return new TrackGroup(bundle.getString(Integer.toString(1, 36), ""), (VideoFormat[]) formats.toArray(new VideoFormat[0]));
        }
    }
}
