package app.dispatch;

import android.content.Context;
import app.ads7.TaskRegistry;
import app.context.AppState;
import app.crypto.AppUtils;
import app.log.AppLogger;
import app.model.Offer;
import app.model2.LandpageParam;
import app.model2.TaskKey;
import app.ui.SdkHelper;
import app.util.EmptyUtils;
import java.lang.ref.WeakReference;
import java.util.HashMap;

public final class ActionRouter {

    public static final String TAG = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});

    public final BaseFooter store;
    public final ChangeListener listener;
    public final HashMap actionCache = new HashMap();
    public final HashMap<Integer, Integer> typePriorities = new HashMap();
    public final HashMap<Integer, Integer> fallbackPriorities = new HashMap();
    public final HashMap<Integer, String> labels = new HashMap();
    public final WeakReference<Context> contextRef;

    public interface ChangeListener {
        void onChange(ColorPalette colorPaletteBackup);
    }

    public ActionRouter(Context context, AdTrackingManager.CallbackRelay listener) {

        super();
        AppState appState = AppState.getInstance();
        appState.getClass();
        if (!EmptyUtils.isEmptyCharSequence(null)) {
            appState.sessionId = null;
        }

        this.listener = listener;
        store = new BaseFooter(listener);
        this.contextRef = new WeakReference<>(context);

        labels.put(0, "");
        labels.put(1, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        labels.put(2, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        labels.put(3, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));

        typePriorities.put(1, 1);
        typePriorities.put(3, 4);
        typePriorities.put(2, 2);
        typePriorities.put(4, 5);
        typePriorities.put(5, 6);
        typePriorities.put(6, 7);
        typePriorities.put(8, 11);
        typePriorities.put(7, 6);
        typePriorities.put(9, 6);

        fallbackPriorities.put(android.support.v4.media.d_2.e(9, fallbackPriorities,
                android.support.v4.media.d_2.e(12, typePriorities, 10, 2), 3), 8);

        TaskRegistry.add(new EventDispatcher(this));
    }

    public final synchronized void handleRequest(Offer offer) {
        LandpageParam landpageParam;
        AppLogger.debugWithPrefix(TAG, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + offer.getOfferId(), false);
        landpageParam = offer.getTarget();
        if (landpageParam == null) {
            String str = TAG;
            String str2 = AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + offer.getOfferId();
            SdkHelper.logDetail(str, str2 + AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            return;
        }
        int subType = landpageParam.subType;
        Integer num = typePriorities.get(subType);
        int intValue = num == null ? 0 : num;
        ReportHelper helper = getOrCreateHandler(intValue);
        if (helper == null) {
            String str3 = TAG;
            String str4 = AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + offer.getOfferId();
            SdkHelper.logDetail(str3, str4 + AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            return;
        }
        if (helper.isSupported(landpageParam)) {
            return;
        }
        EntryCache.Entry entry = EntryCache.Holder.instance.getOrCreate(intValue,
                offer.getClickId(), offer.getTrackingUrl());
        if (entry == null) {
            String str5 = TAG;
            String str6 = AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + offer.getOfferId();
            SdkHelper.logDetail(str5, str6 + AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            return;
        } else {
            AppUtils.handleUrlClick(entry.value, TaskKey.fromTask(offer).toString(), entry.name);
            helper.resolveStatus(this.contextRef.get(), landpageParam, entry.name);
            AppLogger.debugWithPrefix(TAG, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + offer.getOfferId(), false);
        }
    }

    public final synchronized void handleRetry(Offer offer) {

        LandpageParam landpageParam;

        AppLogger.debugWithPrefix(TAG, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + offer.getOfferId(), false);
        landpageParam = offer.getTarget();
        if (landpageParam == null) {
            String str = TAG;
            String str2 = AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + offer.getOfferId();
            SdkHelper.logDetail(str, str2 + AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            return;
        }
        int i = landpageParam.subType;
        Integer num = fallbackPriorities.get(i);
        int intValue = num == null ? 0 : num;
        ReportHelper helper = getOrCreateHandler(intValue);
        if (helper == null) {
            String str3 = TAG;
            String str4 = AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + offer.getOfferId();
            SdkHelper.logDetail(str3, str4 + AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            return;
        }
        if (helper.isSupported(landpageParam)) {
            return;
        }

        EntryCache.Entry entry = EntryCache.Holder.instance.getOrCreate(intValue,
                offer.getClickId(), offer.getTrackingUrl());
        if (entry != null) {
            AppUtils.handleUrlClick(entry.value, TaskKey.fromTask(offer).toString(), entry.name);
            helper.resolveStatus(contextRef.get(), landpageParam, entry.name);
            AppLogger.debugWithPrefix(TAG, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + offer.getOfferId(), false);
            return;
        } else {
            AppLogger.errorWithPrefix(TAG, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + offer.getOfferId() + AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false);
            return;
        }
    }

    public final synchronized ReportHelper getOrCreateHandler(int cacheTypeId) {
        ReportHelper helper = (ReportHelper) actionCache.get(cacheTypeId);
        if (helper != null) {
            return helper;
        } else {

            switch (cacheTypeId) {
                case 1:
                case 2:
                case 4:
                case 5:
                case 6:
                case 7:
                case 11:
                case 12:
                    helper = new AdEventSink(cacheTypeId, this.listener);
                    break;

                case 8:
                case 9:
                    helper = new DispatchHandler(cacheTypeId, this.listener);
                    break;

                default:
                    break;
            }
        }

        if (helper != null) {
            actionCache.put(cacheTypeId, helper);
        }

        return helper;
    }
}
