/*
 * Runs one of four deferred actions chosen by an opcode, reading its three constructor arguments
 * as the types that branch expects. Opcode 0 starts the config-item half of an AdRequest2. It
 * records the item, then either reports a state at once or attaches the request's primary listener
 * to ready files or to a shared content source. Opcode 1 passes offers with a matching stage to an
 * event sink and reports each offer that has stages. Opcode 2 notifies task listeners about one
 * offer, and any other opcode sets the two texts of a balance view.
 */
package app.ads5;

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
import cache.DownloadCache;

import java.util.Arrays;
import java.util.List;

public final class ActionRunnable implements Runnable {
    /**
     * Selects the branch in run; 0, 1 and 2 have their own cases and every other value falls to
     * the balance-view branch.
     */
    public final int opcode;
    /**
     * Each branch casts owner, item and source to different types, so a caller must pass the
     * objects that the chosen opcode expects, or run fails with ClassCastException.
     */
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
                // If the request already holds an item for the same slot, the config half reports
                // status 1 and no download starts; reportState then waits only for the ad-unit
                // half.
                if (currentAd != null && currentAd.slotId == configItem.slotId) {
                    AdRequest2.reportState(adRequest2, 1, 1);
                    return;
                }
                final CacheRegistry instance = CacheRegistry.getInstance();
                final String key = configItem.key;
                // Each run puts a fresh Holder under the item's key, replacing any earlier entry;
                // the name map gets one only for cacheable items.
                instance.entriesByKey.put(key, new CacheRegistry.Holder());
                if (configItem.cacheable) {
                    final CacheRegistry instance2 = CacheRegistry.getInstance();
                    final String key2 = configItem.key;
                    instance2.entriesByName.put(key2, new CacheRegistry.Holder());
                }
                // The item is stored before the branches below because PrinterImpl.onLoaded later
                // writes the signature and token into adRequest2.ad.
                adRequest2.ad = configItem;
                // Non-cacheable items are fetched only when their type is 0 and the URL has the
                // expected ending; otherwise the signature is set directly and status 2 is
                // reported without any download.
                if (!configItem.cacheable && (configItem.type != 0
                        || !configItem.url.endsWith(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})))) {
                    adRequest2.ad.signature = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
                    AdRequest2.reportState(adRequest2, 1, 2);
                } else if (!adRequest2.cancelled.get()) {
                    final SourceFactory factory = SourceFactory.getInstance();
                    // Files already present at the slot's path go straight to the listener,
                    // bypassing the source map.
                    ContentSource.Result loadResult = DownloadTask.findReadyFiles(DownloadCache.getFilePath(configItem.slotId),
                            Arrays.asList(configItem.url));
                    if (loadResult != null) {
                        primaryListener.onLoaded(loadResult.path, loadResult.status);
                        return;
                    }
                    // Holding the lock makes the get-or-create on sourceMap atomic, so two
                    // requests for one slot share a single DownloadTask; the listener is added
                    // after unlocking.
                    factory.lock.lock();
                    ContentSource contentSource = (ContentSource) factory.sourceMap.get(configItem.slotId);
                    if (contentSource == null) {
                        contentSource = new DownloadTask(DownloadCache.getFilePath(configItem.slotId),
                                Arrays.asList(new String[]{configItem.url}), ids, configItem.slotId);
                        factory.sourceMap.put(configItem.slotId, contentSource);
                    }
                    factory.lock.unlock();
                    contentSource.addListener(primaryListener);
                }
                return;
            }
            case 1: {
                final EventSink eventSink = (EventSink) this.item;
                final List list = (List) this.source;
                final String s = (String) this.owner;
                if (list != null && eventSink != null) {
                    // Each non-null offer with stages triggers onTitle once per stage whose id
                    // equals s, so repeated stage ids give repeated calls; the offer is then
                    // reported with code 3 whether or not any stage matched.
                    for (Offer offer : (List<Offer>) list) {
                        if (offer != null && !EmptyUtils.isEmptyCollection(offer.getStages())) {
                            for (Stage stage : offer.getStages()) {
                                if (s.equals(stage.getStageId())) {
                                    eventSink.onTitle(s, offer);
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
            default: {
                final EarnBalanceView balanceView = (EarnBalanceView) this.item;
                final String text = (String) this.source;
                final String text2 = (String) this.owner;
                // In this branch source is the tip text and owner the badge text.
                balanceView.tipView.setText(text);
                balanceView.badgeView.setText(text2);
            }
        }
    }

    /**
     * Argument order differs from field order: o becomes item, o2 source and o3 owner;
     * handleResponse passes (request, item, response, 0), which matches the casts in case 0.
     */
    public ActionRunnable(Object o, Object o2, Object o3, int opcode) {
        this.opcode = opcode;
        this.item = o;
        this.source = o2;
        this.owner = o3;
    }
}
