package app.attribution;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.widget.TextView;

import com.applovin.exoplayer2.analytics.z_2;
import com.applovin.exoplayer2.l.p_2;
import com.chartboost.sdk.impl.u0_2;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.albevo.music.guidelines.R$color;
import com.albevo.music.modules.login.R$string;
import com.albevo.music.modules.login.signup.SignUpInputNumberActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import color.ColorStateListBuilder;
import app.config.ConfigStore;
import app.crypto.AppUtils;
import device.DeviceIdStore;
import download.DownloadTask;
import drm.DrmListener;
import app.video.coroutines.BaseVideoFragment;
import app.video.coroutines.VideoEffect;
import logging.Logger2;
import app.log.AppLogger;
import app.logging.model.JsonParser;
import player.PlayerNotifier;
import rules.RuleManager;
import rules.RuleSet;
import rules.RuleStore;
import rules.RuleTable;
import runtime.DeliveryContext;
import safety.ExceptionReporter;
import scheduling.StartupRescheduler;
import store.EventLogStore;
import sync.SyncGuard;
import kotlin.text.Charsets;
import tracking.EventTracker;
import transport.TransportBackend;
import ui.RefreshListener;
import util.FlagSet;
import util.Log2;
import util.Provider2;
import video.FrameReleaseTimer;
import video.VideoDimensions;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CallbackAdapter implements p_2.a_2, com.applovin.exoplayer2.c.i_2.a_2, OnSuccessListener,
        DownloadTask.Callback, SyncGuard.Work, EventLogStore.Function, Provider2.IterationListener,
        Provider2.Observer2, FrameReleaseTimer.DisplayWatcher.Listener, Deferred.DeferredHandler, Continuation,
        com.google.android.material.tabs.e_2.b_2, RefreshListener {
    public final int type;
    public final Object target;

    @Override
    public final void onComplete(File file) {
        List entries = (List) target;
        HashMap<String, RuleTable> tables = null;
        if (!ExceptionReporter.isDisabled(RuleStore.class)) {
            try {
                // Layout: 4-byte little-endian header length, JSON header of shapes, then float32 data.
                InputStream input = new FileInputStream(file);
                int available = input.available();
                DataInputStream dataInput = new DataInputStream(input);
                byte[] bytes = new byte[available];
                dataInput.readFully(bytes);
                dataInput.close();
                if (available >= 4) {
                    ByteBuffer header = ByteBuffer.wrap(bytes, 0, 4);
                    header.order(ByteOrder.LITTLE_ENDIAN);
                    int headerLength = header.getInt();
                    int offset = headerLength + 4;
                    if (available >= offset) {
                        JSONObject shapes = new JSONObject(new String(bytes, 4, headerLength, Charsets.UTF_8));
                        JSONArray names = shapes.names();
                        int count = names.length();
                        String[] keys = new String[count];
                        for (int k = 0; k < count; k++) {
                            keys[k] = names.getString(k);
                        }
                        if (count > 1) {
                            Arrays.sort(keys);
                        }
                        HashMap<String, RuleTable> parsed = new HashMap<>();
                        boolean complete = true;
                        for (String key : keys) {
                            if (key == null) {
                                continue;
                            }
                            JSONArray shapeArray = shapes.getJSONArray(key);
                            int dimensions = shapeArray.length();
                            int[] shape = new int[dimensions];
                            int size = 1;
                            for (int k = 0; k < dimensions; k++) {
                                size *= shape[k] = shapeArray.getInt(k);
                            }
                            int byteCount = size * 4;
                            int end = offset + byteCount;
                            if (end > available) {
                                complete = false;
                                break;
                            }
                            ByteBuffer data = ByteBuffer.wrap(bytes, offset, byteCount);
                            data.order(ByteOrder.LITTLE_ENDIAN);
                            RuleTable table = new RuleTable(shape);
                            data.asFloatBuffer().get(table.values, 0, size);
                            parsed.put(key, table);
                            offset = end;
                        }
                        if (complete) {
                            tables = parsed;
                        }
                    }
                }
            } catch (Exception e) {
            } catch (Throwable e) {
                ExceptionReporter.report(RuleStore.class, e);
            }
        }
        HashMap<String, RuleTable> renamed = null;
        if (tables != null) {
            renamed = new HashMap<>();
            Map mapping;
            if (!ExceptionReporter.isDisabled(RuleSet.class)) {
                try {
                    mapping = RuleSet.nameMapping;
                } catch (Throwable e) {
                    ExceptionReporter.report(RuleSet.class, e);
                    mapping = null;
                }
            } else {
                mapping = null;
            }
            for (Map.Entry<String, RuleTable> entry : tables.entrySet()) {
                String key = entry.getKey();
                if (mapping.containsKey(entry.getKey())) {
                    key = (String) mapping.get(entry.getKey());
                    if (key == null) {
                        renamed = null;
                        break;
                    }
                }
                renamed.put(key, entry.getValue());
            }
        }
        RuleSet ruleSet;
        if (renamed != null) {
            try {
                ruleSet = new RuleSet(renamed);
            } catch (Exception e) {
                ruleSet = null;
            }
        } else {
            ruleSet = null;
        }
        if (ruleSet != null) {
            for (RuleManager.RuleEntry entry : (List<RuleManager.RuleEntry>) entries) {
                String fileName = android.support.v4.media.session.b_2.j(
                        new StringBuilder().append(entry.useCase).append('_'), entry.version, "_rule");
                String ruleUrl = entry.ruleUrl;
                z_2 callback = new z_2(entry, ruleSet, 2);
                File ruleFile = new File(RuleStore.getDirectory(), fileName);
                if (ruleUrl != null && !ruleFile.exists()) {
                    new DownloadTask(ruleUrl, ruleFile, callback).execute(new String[0]);
                    continue;
                }
                callback.onComplete(ruleFile);
            }
        }
    }

    @Override
    public final Object apply(Object o) {
        try {
            switch (type) {
                case 5: {
                    TransportBackend backend = (TransportBackend) target;
                    TransportBackend.HttpRequest request = (TransportBackend.HttpRequest) o;
                    URL url = request.url;
                    String tag = Logger2.getTag("CctTransportBackend");
                    if (Log.isLoggable(tag, 4)) {
                        Log.i(tag, String.format("Making request to: %s", url));
                    }
                    HttpURLConnection connection = (HttpURLConnection) request.url.openConnection();
                    connection.setConnectTimeout(30000);
                    connection.setReadTimeout(backend.readTimeout);
                    connection.setDoOutput(true);
                    connection.setInstanceFollowRedirects(false);
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.7"));
                    connection.setRequestProperty("Content-Encoding", "gzip");
                    connection.setRequestProperty("Content-Type", "application/json");
                    connection.setRequestProperty("Accept-Encoding", "gzip");
                    String apiKey = request.apiKey;
                    if (apiKey != null) {
                        connection.setRequestProperty("X-Goog-Api-Key", apiKey);
                    }
                    try (OutputStream outputStream = connection.getOutputStream();
                            OutputStream stream = new GZIPOutputStream(outputStream)) {
                        backend.dataEncoder.encode(request.requestBody,
                                new BufferedWriter(new OutputStreamWriter(stream)));
                    } catch (ConnectException | UnknownHostException e) {
                        Logger2.error("CctTransportBackend", "Couldn't open connection, returning with 500", e);
                        return new TransportBackend.HttpResponse(500, null, 0L);
                    } catch (EncodingException | IOException e) {
                        Logger2.error("CctTransportBackend", "Couldn't encode request, returning with 400", e);
                        return new TransportBackend.HttpResponse(400, null, 0L);
                    }
                    int responseCode = connection.getResponseCode();
                    String statusTag = Logger2.getTag("CctTransportBackend");
                    if (Log.isLoggable(statusTag, 4)) {
                        Log.i(statusTag, String.format("Status Code: %d", responseCode));
                    }
                    Logger2.debug("CctTransportBackend", "Content-Type: %s",
                            connection.getHeaderField("Content-Type"));
                    Logger2.debug("CctTransportBackend", "Content-Encoding: %s",
                            connection.getHeaderField("Content-Encoding"));
                    if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
                        String location = connection.getHeaderField("Location");
                        return new TransportBackend.HttpResponse(responseCode, new URL(location), 0L);
                    }
                    if (responseCode != 200) {
                        return new TransportBackend.HttpResponse(responseCode, null, 0L);
                    }
                    try (InputStream inputStream = connection.getInputStream();
                            InputStream stream = "gzip".equals(connection.getHeaderField("Content-Encoding"))
                                    ? new GZIPInputStream(inputStream) : inputStream) {
                        long nextRequestMillis = JsonParser.parse(
                                new BufferedReader(new InputStreamReader(stream))).nextRequestMillis;
                        return new TransportBackend.HttpResponse(responseCode, null, nextRequestMillis);
                    }
                }
                default: {
                    EventLogStore store = (EventLogStore) target;
                    SQLiteDatabase database = (SQLiteDatabase) o;
                    database.compileStatement("DELETE FROM log_event_dropped").execute();
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms="
                            + store.clock.getTime()).execute();
                    return null;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onRefresh(SmartRefreshLayout layout) {
        BaseVideoFragment fragment = (BaseVideoFragment) target;
        fragment.getViewModel().dispatch(new VideoEffect.Refresh(null));
    }

    public final void onDisplayChanged(Display display) {
        FrameReleaseTimer timer = (FrameReleaseTimer) target;
        if (display != null) {
            timer.vsyncOffsetNs = (timer.vsyncDurationNs = (long) (1E09 / display.getRefreshRate())) * 80L / 100L;
        } else {
            Log2.warn("VideoFrameReleaseHelper", "Unable to query display refresh rate");
            timer.vsyncDurationNs = -9223372036854775807L;
            timer.vsyncOffsetNs = -9223372036854775807L;
        }
    }

    @Override
    public final void e(TabLayout.f tab, int position) {
        Context context = (SignUpInputNumberActivity) target;
        TextView view = new TextView(context.getApplicationContext());
        view.setGravity(17);
        view.setText(position == 0 ? context.getString(R$string.music_login_signup_type_phone)
                : context.getString(R$string.music_login_signup_type_email));
        ColorStateListBuilder builder = new ColorStateListBuilder(R$color.music_guidelines_FFA6A6A6);
        builder.setSelectedColor(R$color.music_guidelines_FF13101A);
        view.setTextColor(builder.build());
        TextViewExtKt.setTextSize(view, 14.0F);
        TextViewExtKt.applyTypeface(view);
        tab.c(view);
    }

    @Override
    public final Object execute() {
        StartupRescheduler rescheduler = (StartupRescheduler) target;
        for (DeliveryContext context : rescheduler.eventStore.loadActiveContexts()) {
            rescheduler.scheduler.schedule(context, 1);
        }
        return null;
    }

    @Override
    public final void invoke(Object o) {
        switch (type) {
            case 1:
                com.applovin.exoplayer2.a.a_2.J((com.applovin.exoplayer2.a.b_2.a_2) target,
                        (com.applovin.exoplayer2.a.b_2) o);
                return;
            case 10: {
                VideoDimensions size = (VideoDimensions) target;
                ((PlayerNotifier.Listener) o).onVideoSizeChanged(size);
                return;
            }
            default:
                ((DrmListener) o).onDrmKeysRestored();
                return;
        }
    }

    @Override
    public final void onSuccess(Object o) {
        switch (type) {
            case 3:
                u0_2.a((u0_2) target, (AppSetIdInfo) o);
                return;
            default: {
                HashMap params = (HashMap) target;
                String id = (String) o;
                if (TextUtils.isEmpty(id)) {
                    params.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                            AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                    EventTracker.track(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), params);
                } else {
                    params.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), id);
                    ConfigStore config = ConfigStore.Holder.INSTANCE;
                    byte[] encodedKey = {};
                    String stored = (String) config.get(String.class, AppUtils.xorDecrypt(encodedKey, new byte[]{}));
                    if (!TextUtils.isEmpty(stored)) {
                        params.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), stored);
                    }
                    StringBuilder builder = new StringBuilder();
                    android.support.v4.media.session.h_2.o(new byte[]{}, new byte[]{}, builder, id);
                    AppLogger.log("",
                            builder.append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})).append(stored).toString(),
                            false);
                    if (!id.equals(stored)) {
                        DeviceIdStore.save(id);
                    }
                    EventTracker.track(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), params);
                }
                return;
            }
        }
    }

    public CallbackAdapter(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onIterationFinished(Object o, FlagSet flags) {
        PlayerNotifier.Listener listener = (PlayerNotifier.Listener) o;
        listener.onEvents(new PlayerNotifier.EventSet(flags));
    }

    public final Object beginTransaction() {
        SQLiteDatabase database = (SQLiteDatabase) target;
        database.beginTransaction();
        return null;
    }

    @Override
    public final void handle(Provider provider) {
        AnalyticsDeferredProxy.a((AnalyticsDeferredProxy) target, provider);
    }

    @Override
    public final void releaseOutputBuffer(com.applovin.exoplayer2.c.i_2 buffer) {
        ((com.applovin.exoplayer2.i.d_2) target).releaseOutputBuffer((com.applovin.exoplayer2.i.k_2) buffer);
    }

    @Override
    public final Object then(Task task) {
        return SessionReportingCoordinator.a((SessionReportingCoordinator) target, task);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
