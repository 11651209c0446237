package app.share;

import android.app.Activity;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.util.Base64;

import androidx.room.c0_2;

import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;
import com.facebook.share.ShareApi;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import app.crypto.AppUtils;
import app.log.AppLogger;
import app.model.ShareContent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

public final class PhotoShareCallback implements NativeFeature.UriCallback, com.applovin.impl.sdk.utils.b_2.a_2, k4.o_2.a_2 {
    public final int kind;
    public final Object owner;
    public final Object data;
    public final Object extra;

    @Override
    public final void onUriReady(Uri uri) {
        FacebookShareHandler shareHandler = (FacebookShareHandler) this.owner;
        ShareContent shareContent = (ShareContent) this.data;
        SharePhoto.Builder photoBuilder = (SharePhoto.Builder) this.extra;
        shareHandler.getClass();
        if (uri == null && shareContent.imageUri == null) {
            shareHandler.shareLink(shareContent);
        } else {
            if (uri == null) {
                uri = shareContent.imageUri;
            }
            photoBuilder.setImageUrl(uri);
            SharePhoto sharePhoto = photoBuilder.build();
            SharePhotoContent.Builder photoContentBuilder = new SharePhotoContent.Builder();
            SharePhoto.Builder copyBuilder = new SharePhoto.Builder().readFrom(sharePhoto);
            photoContentBuilder.addPhoto(copyBuilder.build());
            SharePhotoContent sharePhotoContent = photoContentBuilder.build();
            try {
                if (shareHandler.canSharePhotos) {
                    shareHandler.shareDialog.show(sharePhotoContent, ShareDialog.Mode.AUTOMATIC);
                } else if (FacebookShareHandler.hasPublishPermission()) {
                    FacebookShareHandler.FacebookShareCallback callback = shareHandler.new FacebookShareCallback();
                    if (!CrashShieldHandler.isObjectCrashing(ShareApi.class)) {
                        try {
                            new ShareApi(sharePhotoContent).share(callback);
                        } catch (Throwable th) {
                            CrashShieldHandler.handleThrowable(th, ShareApi.class);
                        }
                    }
                } else {
                    shareHandler.reportError(2, "SharePhotoContent" + AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                }
            } catch (Exception e) {
                AppLogger.error(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + e.getMessage(), false);
            }
        }
    }

    public PhotoShareCallback(Object owner, Object data, Object extra, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
        this.extra = extra;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 2:
                {
                    k4.o_2 store = (k4.o_2) this.owner;
                    c4.h_2 event = (c4.h_2) this.data;
                    c4.n_2 transportContext = (c4.n_2) this.extra;
                    SQLiteDatabase database = (SQLiteDatabase) obj;
                    z3.b_2 encoding = k4.o_2.f;
                    long pageCount = store.v();
                    long dbSize = store.u().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount;
                    long maxSize = store.d.e();
                    Long result;
                    // Drop the event when the database has reached its size limit.
                    if (dbSize >= maxSize) {
                        store.e(1L, g4.c_2.a_2.CACHE_FULL, event.g());
                        result = -1L;
                    } else {
                        Long existingContextId = k4.o_2.w(database, transportContext);
                        long contextId;
                        if (existingContextId != null) {
                            contextId = existingContextId;
                        } else {
                            ContentValues contextValues = new ContentValues();
                            contextValues.put("backend_name", transportContext.b());
                            contextValues.put("priority", Integer.valueOf(n4.a_2.a(transportContext.d())));
                            contextValues.put("next_request_ms", Integer.valueOf(0));
                            if (transportContext.c() != null) {
                                contextValues.put("extras", Base64.encodeToString(transportContext.c(), 0));
                            }
                            contextId = database.insert("transport_contexts", null, contextValues);
                        }
                        int maxBlobSize = store.d.d();
                        byte[] payload = event.d().b;
                        boolean inline = payload.length <= maxBlobSize;
                        ContentValues eventValues = new ContentValues();
                        eventValues.put("context_id", Long.valueOf(contextId));
                        eventValues.put("transport_name", event.g());
                        eventValues.put("timestamp_ms", Long.valueOf(event.e()));
                        eventValues.put("uptime_ms", Long.valueOf(event.h()));
                        eventValues.put("payload_encoding", event.d().a_5.a_5);
                        eventValues.put("code", event.c());
                        eventValues.put("num_attempts", Integer.valueOf(0));
                        eventValues.put("inline", Boolean.valueOf(inline));
                        eventValues.put("payload", inline ? payload : new byte[0]);
                        long eventId = database.insert("events", null, eventValues);
                        // Payloads too large to store inline are split into chunks.
                        if (!inline) {
                            int chunkCount = (int) Math.ceil((double) payload.length / maxBlobSize);
                            for (int i = 1; i <= chunkCount; i++) {
                                byte[] chunk = Arrays.copyOfRange(payload, (i - 1) * maxBlobSize, Math.min(i * maxBlobSize, payload.length));
                                ContentValues chunkValues = new ContentValues();
                                chunkValues.put("event_id", Long.valueOf(eventId));
                                chunkValues.put("sequence_num", Integer.valueOf(i));
                                chunkValues.put("bytes", chunk);
                                database.insert("event_payloads", null, chunkValues);
                            }
                        }
                        for (Map.Entry entry : Collections.unmodifiableMap(event.b()).entrySet()) {
                            ContentValues metadataValues = new ContentValues();
                            metadataValues.put("event_id", Long.valueOf(eventId));
                            metadataValues.put("name", (String) entry.getKey());
                            metadataValues.put("value", (String) entry.getValue());
                            database.insert("event_metadata", null, metadataValues);
                        }
                        result = eventId;
                    }
                    return result;
                }
            default:
                {
                    k4.o_2 store = (k4.o_2) this.owner;
                    String statement = (String) this.data;
                    String query = (String) this.extra;
                    SQLiteDatabase database = (SQLiteDatabase) obj;
                    z3.b_2 encoding = k4.o_2.f;
                    store.getClass();
                    database.compileStatement(statement).execute();
                    k4.o_2.z(database.rawQuery(query, null), new c0_2(store, 3));
                    database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
                    return null;
                }
        }
    }

    @Override
    public final void onActivityCreated(Activity activity) {
        com.applovin.impl.mediation.debugger.ui.a.c_2.c((com.applovin.impl.mediation.debugger.b.a.a_2) this.owner,
                (com.applovin.impl.mediation.debugger.ui.d.a_2) this.data, (com.applovin.impl.sdk.n_2) this.extra,
                (MaxDebuggerAdUnitDetailActivity) activity);
    }
}
