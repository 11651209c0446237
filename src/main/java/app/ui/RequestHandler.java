package app.ui;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import am.Strings;
import app.ad.AuthResult;
import app.config4.ReportEntry;
import app.config4.SessionInfo;
import app.crypto.AppUtils;
import app.di.AppHelper;
import app.dispatch.BaseResponse;
import app.info.ReportBuilder;
import app.model.Offer;
import app.model2.Stage;
import app.model2.TaskKey;
import app.ads7.Dispatcher;
import app.ads7.SyncRequester;
import app.share.CallbackDispatcher;
import app.util.EmptyUtils;
import com.google.gson.JsonSyntaxException;
import net.report.PayloadBuilder;
import app.callback.RequestCallback2;
import app.model.ResponseData;

/**
 * Handles responses in two ways depending on type, and can also build a report payload; payload
 * holds a different type for each use. Type 1 parses an AuthResult and reports it on code 11 to a
 * BaseResponse. Every other type reads a JSON array of offers, tags each one with its index and
 * the session uid, and hands the list to a SyncRequester. The list goes out directly when the uid
 * is unchanged, or through the Dispatcher when the uid is new. build() turns a List<ReportEntry>
 * payload into a JSON report that includes device info.
 */
public final class RequestHandler implements RequestCallback2, PayloadBuilder {
    public final int type;
    public Object payload;

    public static RequestHandler instance;

    /**
     * Lazily creates one shared type-0 handler. It is synchronized so concurrent first calls
     * create only one.
     */
    public static synchronized RequestHandler getInstance() {
        if (instance == null) {
            instance = new RequestHandler(0);
        }
        return instance;
    }

    public RequestHandler(SyncRequester syncRequester) {
        this.type = 2;
        this.payload = syncRequester;
    }

    @Override // app.callback.RequestCallback2
    public void onResponse(ResponseData responseData) {
        int i = this.type;
        // Only type 1 treats the body as an auth result. Any other type takes the offer-list path
        // and casts payload to SyncRequester.
        if (i == 1) {
            if (responseData.code != 0) {
                ((BaseResponse) this.payload).notifyError(11, responseData.message);
            } else {
                try {
                    AuthResult authFlag = (AuthResult) BaseResponse.parseJson(AuthResult.class, responseData.body);
                    if (authFlag == null) {
                        ((BaseResponse) this.payload).notifyError(11, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                    } else {
                        ((BaseResponse) this.payload).notifyResult(11, authFlag);
                    }
                } catch (JsonSyntaxException unused) {
                    ((BaseResponse) this.payload).notifyError(11, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                }
            }
        } else {
            JSONArray jSONArray = null;
            // A null body, malformed JSON or a missing key leaves the array null, which is then
            // reported as an error. Parse exceptions are only printed.
            if (responseData.body != null) {
                try {
                    JSONObject jSONObject = new JSONObject(responseData.body);
                    if (jSONObject.has(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
                        jSONArray = jSONObject.getJSONArray(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (jSONArray == null) {
                ((SyncRequester) this.payload).notifyError(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                return;
            }
            SyncRequester syncRequester = (SyncRequester) this.payload;
            ArrayList<Offer> arrayList = new ArrayList<>();
            // A missing uid becomes an empty string, so each stage gets a non-null extraData.
            // remark below takes the raw uid, which may be null.
            String uid = SessionInfo.getInstance().getUid() == null ? "" : SessionInfo.getInstance().getUid();
            for (int i2 = 0; i2 < jSONArray.length(); i2++) {
                JSONObject optJSONObject = jSONArray.optJSONObject(i2);
                if (optJSONObject != null) {
                    Offer task = (Offer) AppHelper.parseTaskFromJson(optJSONObject.toString());
                    // Entries that fail to parse or yield no TaskKey are dropped. sequence keeps
                    // the original array index, so if entry 1 is dropped, the kept offers carry 0,
                    // 2, 3.
                    if (!(task == null || TaskKey.fromTask(task) == null)) {
                        task.sequence = i2;
                        task.level = 1;
                        task.remark = SessionInfo.getInstance().getUid();
                        if (!EmptyUtils.isEmptyCollection(task.getStages())) {
                            for (Stage stage : task.getStages()) {
                                stage.sortOrder = 1;
                                stage.extraData = uid;
                            }
                        }
                        arrayList.add(task);
                    }
                }
            }
            // If no entry survives, it counts as an error even though the array was present.
            if (arrayList.isEmpty()) {
                syncRequester.notifyError(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                return;
            }
            String uid2 = SessionInfo.getInstance().getUid();
            // An empty uid, or one equal to the requester's lastKey, dispatches the list directly.
            // A new uid is stored in lastKey first, so the Dispatcher path runs once per uid
            // change.
            if (TextUtils.isEmpty(uid2) || uid2.equals(syncRequester.lastKey.get())) {
                syncRequester.dispatch(arrayList, false);
                return;
            }
            syncRequester.lastKey.set(uid2);
            Dispatcher.getInstance().load(new CallbackDispatcher(syncRequester, arrayList, 15));
        }
    }

    @Override // app.callback.RequestCallback2
    public void onError(String str) {
        // Routes transport errors the same way as onResponse: type 1 to the BaseResponse on code
        // 11, any other type to the SyncRequester.
        int i = this.type;
        if (i == 1) {
            ((BaseResponse) this.payload).notifyError(11, str);
        } else {
            ((SyncRequester) this.payload).notifyError(str);
        }
    }

    @Override // net.report.PayloadBuilder
    public String build() {
        // Guests get no report. null means no payload is built.
        if (Strings.isGuest()) {
            return null;
        }
        // Expects payload to hold a List<ReportEntry>. The shown constructors never set one, so it
        // must be assigned before build is called.
        List<ReportEntry> list = (List) this.payload;
        if (list == null || list.isEmpty()) {
            return null;
        }
        try {
            // The device info object is extended with the uid and an array holding one object per
            // entry: name, label (null becomes empty) and count.
            JSONObject deviceInfo = ReportBuilder.getDeviceInfo();
            deviceInfo.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), SessionInfo.getInstance().getUid());
            JSONArray jSONArray = new JSONArray();
            for (ReportEntry reportEntry : (List<ReportEntry>) this.payload) {
                JSONObject jSONObject = new JSONObject();
                jSONObject.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), reportEntry.getName() == null ? "" : reportEntry.getName());
                jSONObject.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), reportEntry.getLabel() == null ? "" : reportEntry.getLabel());
                jSONObject.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), reportEntry.getCount());
                jSONArray.put(jSONObject);
            }
            deviceInfo.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), jSONArray);
            return deviceInfo.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public RequestHandler(int i) {
        this.type = i;
        // Type 3 leaves payload null until assigned; every other type starts with a
        // DelegatingCallbackState.
        if (i != 3) {
            this.payload = new DelegatingCallbackState();
        }
    }
}
