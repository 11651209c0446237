package app.ads5;

import android.app.Activity;

import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.applovin.sdk.AppLovinPostbackListener;

import app.adconfig.AppConstants;
import app.remote.ConfigItem;
import app.remote.ConfigResponse;
import app.callback.EventSink;
import app.crypto.AppUtils;
import app.di.AppHelper;
import app.model.Offer;
import app.model2.Stage;
import app.model2.TaskKey;
import app.ui.EarnBalanceView;
import app.util.EmptyUtils;

import io.adjoe.sdk.AdjoeActivity;
import io.adjoe.sdk.c2_2;
import io.adjoe.sdk.e2_2;

import java.util.Arrays;
import java.util.List;

public final class ActionRunnable implements Runnable {
    public final int opcode;
    public final Object owner;
    public final Object item;
    public final Object source;

    @Override
    public final void run() {
        int i = 0;
        switch (this.opcode) {
            case 0: {
                final AdRequest2 adRequest2 = (AdRequest2) this.item;
                final ConfigItem configItem = (ConfigItem) this.source;
                final ConfigResponse configResponse = (ConfigResponse) this.owner;
                final AdRequest2.PrinterImpl primaryListener = adRequest2.primaryListener;
                final List<Integer> ids = configResponse.ids;
                final ConfigItem currentAd = adRequest2.ad;
                if (currentAd != null && currentAd.slotId == configItem.slotId) {
                    AdRequest2.reportState(adRequest2, 1, 1);
                    return;
                }
                final AdDataStore instance = AdDataStore.getInstance();
                final String key = configItem.key;
                instance.entryMap.put(key, new AdDataStore.CacheEntry());
                if (configItem.cacheable) {
                    final AdDataStore instance2 = AdDataStore.getInstance();
                    final String key2 = configItem.key;
                    instance2.pathCache.put(key2, new AdDataStore.CacheEntry());
                }
                adRequest2.ad = configItem;
                if (!configItem.cacheable && (configItem.type != 0
                        || !configItem.url.endsWith(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})))) {
                    adRequest2.ad.signature = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
                    AdRequest2.reportState(adRequest2, 1, 2);
                } else if (!adRequest2.cancelled.get()) {
                    final SourceFactory factory = SourceFactory.getInstance();
                    ContentSource.LoadResult loadResult = SourceCache.load(configItem.url,
                            AppConstants.channelOf(configItem.slotId));
                    if (loadResult != null) {
                        primaryListener.onLoaded(loadResult.path, loadResult.mime);
                        return;
                    }
                    factory.lock.lock();
                    ContentSource contentSource = (ContentSource) factory.sourceMap.get(configItem.slotId);
                    if (contentSource == null) {
                        contentSource = new SourceCache(AppConstants.channelOf(configItem.slotId),
                                Arrays.asList(new String[]{configItem.url}), ids, configItem.slotId);
                        factory.sourceMap.put(configItem.slotId, contentSource);
                    }
                    factory.lock.unlock();
                    contentSource.attach(primaryListener);
                }
                return;
            }
            case 1: {
                final EventSink eventSink = (EventSink) this.item;
                final List list = (List) this.source;
                final String s = (String) this.owner;
                if (list != null && eventSink != null) {
                    for (Offer offer : (List<Offer>) list) {
                        if (offer != null && !EmptyUtils.isEmpty(offer.getStages())) {
                            for (Stage stage : offer.getStages()) {
                                if (s.equals(stage.getId())) {
                                    eventSink.onMatch(s, offer);
                                }
                            }
                            AppHelper.reportTask(3, s, offer);
                        }
                    }
                }
                return;
            }
            case 2: {
                final EventSink eventSink = (EventSink) this.item;
                final Offer offer = (Offer) this.source;
                final String s = (String) this.owner;
                AppHelper.notifyTaskListeners(eventSink, TaskKey.fromTask(offer), s, 2);
                return;
            }
            case 3: {
                com.applovin.impl.adview.d_2.b((com.applovin.impl.sdk.network.i_2) this.item,
                        (AppLovinPostbackListener) this.source, (com.applovin.impl.sdk.n_2) this.owner);
                return;
            }
            case 4: {
                com.applovin.impl.mediation.g_2.d((com.applovin.impl.mediation.g_2) this.item,
                        (MaxAdapterResponseParameters) this.source, (Activity) this.owner);
                return;
            }
            case 5: {
                final AdjoeActivity activity = (AdjoeActivity) this.item;
                final String[] permissions = (String[]) this.source;
                final int[] results = (int[]) this.owner;
                final int openInstalledApps = AdjoeActivity.OPEN_INSTALLED_APPS;
                while (i < permissions.length) {
                    final String permission = permissions[i];
                    final int result = results[i];
                    if ("android.permission.POST_NOTIFICATIONS".equals(permission)) {
                        String event;
                        if (result == 0) {
                            event = "notification_permission_accepted";
                        }
                        else {
                            event = "notification_permission_rejected";
                        }
                        try {
                            e2_2.x(activity).r(activity, event, "user", null, null, null, false);
                        }
                        catch (final Exception ex) {
                            c2_2.h("AdjoeActivity", "unable to send permission event", ex);
                        }
                    }
                    ++i;
                }
                return;
            }
            default: {
                final EarnBalanceView balanceView = (EarnBalanceView) this.item;
                final String text = (String) this.source;
                final String text2 = (String) this.owner;
                balanceView.tipView.setText(text);
                balanceView.badgeView.setText(text2);
            }
        }
    }

    public ActionRunnable(Object o, Object o2, Object o3, int opcode) {
        this.opcode = opcode;
        this.item = o;
        this.source = o2;
        this.owner = o3;
    }
}
