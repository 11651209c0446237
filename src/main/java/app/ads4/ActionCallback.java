/*
 * Bridges an initialization outcome to follow-up work, with type choosing the behaviour. With type
 * 0, success posts an InitListener notification on WorkExecutors. It then walks each URL list of
 * the stored AdRequest2, builds one request per entry and hands it to a matching singleton
 * registry to dispatch or load. Any other type posts the notification with a different flag and
 * dispatches only the error URL list, built from a minimal builder. Failure only posts the
 * notification, carrying the reason.
 */
package app.ads4;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ads.AdRequest2;
import ads.InitListener;
import app.context.AppState;
import app.context.WorkExecutors;
import app.util.EmptyUtils;
import entries.Entry;
import lists.ItemList;

public final class ActionCallback implements InitCallback2 {
    /**
     * Cast by both callbacks to AdConfigCopier when type is 0 and to SimpleInitHandler otherwise;
     * the list constructor stores the entry list here instead.
     */
    public final Object owner;
    /**
     * Either the AdRequest2 whose URL lists drive onSuccess, or, from the list constructor, a list
     * of each entry's provider value in entry order.
     */
    public final Object request;
    /**
     * Either the InitListener notified on both outcomes, or a list of one ItemList per entry,
     * index-aligned with request.
     */
    public final Object target;
    /**
     * Selects the branch in both callbacks: 0 takes the AdConfigCopier path and every other value
     * takes the default path.
     */
    public final int type;

    /**
     * Fills target and request in one pass, so index i in both lists comes from entry i; both
     * lists are presized to the entry count. An empty list yields two empty lists, and a null list
     * throws at size().
     */
    public ActionCallback(List<Entry> actions) {
        this.type = 2;
        this.owner = actions;
        this.target = new ArrayList(actions.size());
        this.request = new ArrayList(actions.size());
        for (int i2 = 0; i2 < actions.size(); i2++) {
            ((List) this.target).add(new ItemList((List) ((Entry) actions.get(i2)).group.items));
            ((List) this.request).add(((Entry) actions.get(i2)).provider.get());
        }
    }

    /**
     * Stores the arguments unchanged; the listener and the request may be null, and each callback
     * checks them before use.
     */
    public ActionCallback(Object obj, InitListener initCallbackAdapter, AdRequest2 adRequest2, int type) {
        this.type = type;
        this.owner = obj;
        this.target = initCallbackAdapter;
        this.request = adRequest2;
    }

    @Override
    public final void onSuccess() {
        switch (this.type) {
            case 0:
                ((AdConfigCopier) this.owner).getClass();
                InitListener initListener = (InitListener) this.target;
                if (initListener != null) {
                    // The listener is notified on WorkExecutors rather than on the calling thread,
                    // with a null message where onFailure passes its reason; flag 1 marks this
                    // path, while the default path passes 0.
                    WorkExecutors.execute(new InitCallbackRunnable(null, initListener, 1));
                }
                ((AdConfigCopier) this.owner).getClass();
                AdRequest2 adRequest2 = (AdRequest2) this.request;
                // A null request ends the method after the notification; each of the five URL
                // lists below is skipped when empty.
                if (adRequest2 != null) {
                    if (!EmptyUtils.isEmptyCollection(adRequest2.errorUrls)) {
                        // One builder per list starts as a copy of the request; each built request
                        // takes its title from the current entry and its other fields from that
                        // copy.
                        AdRequest2.AdRequestBuilder builder = AdConfigCopier.copyOf(adRequest2);
                        Iterator<String> it = adRequest2.errorUrls.iterator();
                        while (it.hasNext()) {
                            builder.title = it.next();
                            AdLoaderRegistry.InstanceHolder.INSTANCE.dispatch(new AdRequest2(builder));
                        }
                    }
                    if (!EmptyUtils.isEmptyCollection(adRequest2.impressionUrls)) {
                        AdRequest2.AdRequestBuilder builder2 = AdConfigCopier.copyOf(adRequest2);
                        Iterator<String> it2 = adRequest2.impressionUrls.iterator();
                        while (it2.hasNext()) {
                            builder2.title = it2.next();
                            AdapterRegistry3 adapterRegistry3 = AdapterRegistry3.InstanceHolder.INSTANCE;
                            AdRequest2 adRequest22 = new AdRequest2(builder2);
                            adapterRegistry3.getClass();
                            // The request's timeout value picks the adapter kind. Only 10 leads to
                            // a load here, which fetches or creates the banner view for the
                            // entry's title and loads it.
                            BaseAdAdapter adAdapter = adapterRegistry3.getOrCreateAdapter(adRequest22.timeout, adRequest22);
                            if (adAdapter != null) {
                                switch (adRequest22.timeout) {
                                    case 3:
                                        InterstitialAdapter interstitialAdapter = (InterstitialAdapter) adAdapter;
                                        break;
                                    case 10:
                                        MaxBannerAdapter maxBannerAdapter = (MaxBannerAdapter) adAdapter;
                                        maxBannerAdapter.getOrCreateAdView(adRequest22.title).loadBanner();
                                        break;
                                }
                            }
                        }
                    }
                    if (!EmptyUtils.isEmptyCollection(adRequest2.rewardUrls)) {
                        AdRequest2.AdRequestBuilder builder3 = AdConfigCopier.copyOf(adRequest2);
                        Iterator<String> it3 = adRequest2.rewardUrls.iterator();
                        while (it3.hasNext()) {
                            builder3.title = it3.next();
                            AdapterCache adapterCache = AdapterCache.InstanceHolder.INSTANCE;
                            AdRequest2 adRequest23 = new AdRequest2(builder3);
                            adapterCache.getClass();
                            BaseAdAdapter adAdapter2 = adapterCache.getOrCreateAdapter(adRequest23.timeout, adRequest23);
                            // Only a non-null adapter with timeout 10 is treated as a
                            // MultiPlacementAdapter; a null placement for the title is skipped.
                            if (adAdapter2 != null && adRequest23.timeout == 10) {
                                MultiPlacementAdapter multiPlacementAdapter = (MultiPlacementAdapter) adAdapter2;
                                RewardedAdWrapper rewardedAdWrapper = multiPlacementAdapter.getOrCreatePlacement(adRequest23.title);
                                if (rewardedAdWrapper != null) {
                                    rewardedAdWrapper.load();
                                }
                            }
                        }
                    }
                    if (!EmptyUtils.isEmptyCollection(adRequest2.closeUrls)) {
                        AdRequest2.AdRequestBuilder builder4 = AdConfigCopier.copyOf(adRequest2);
                        Iterator<String> it4 = adRequest2.closeUrls.iterator();
                        while (it4.hasNext()) {
                            builder4.title = it4.next();
                            AdapterRegistry adapterRegistry = AdapterRegistry.InstanceHolder.INSTANCE;
                            AdRequest2 adRequest24 = new AdRequest2(builder4);
                            adapterRegistry.getClass();
                            BaseAdAdapter adAdapter3 = adapterRegistry.getOrCreateHandler(adRequest24.timeout, adRequest24);
                            if (adAdapter3 != null && adRequest24.timeout == 10) {
                                MaxNativeAdHandler nativeAdAdapter = (MaxNativeAdHandler) adAdapter3;
                                MaxNativeAdListener2 listener = nativeAdAdapter.getOrCreateNativeListener(adRequest24.title);
                                // Holding the listener's lock keeps the two getNativeAdLoader
                                // calls and loadAd together as one step against other code that
                                // locks the same listener.
                                synchronized (listener) {
                                    if (listener.getNativeAdLoader() != null) {
                                        listener.getNativeAdLoader().loadAd();
                                    }
                                }
                            }
                        }
                    }
                    if (!EmptyUtils.isEmptyCollection(adRequest2.clickUrls)) {
                        AdRequest2.AdRequestBuilder builder5 = AdConfigCopier.copyOf(adRequest2);
                        Iterator<String> it5 = adRequest2.clickUrls.iterator();
                        while (it5.hasNext()) {
                            builder5.title = it5.next();
                            AdapterRegistry2 adapterRegistry2 = AdapterRegistry2.InstanceHolder.INSTANCE;
                            AdRequest2 adRequest25 = new AdRequest2(builder5);
                            adapterRegistry2.getClass();
                            BaseAdAdapter adAdapter4 = adapterRegistry2.getOrCreateAdapter(adRequest25.timeout, adRequest25);
                            if (adAdapter4 != null && adRequest25.timeout == 10) {
                                MultiPlacementAdapter2 multiPlacementAdapter2 = (MultiPlacementAdapter2) adAdapter4;
                                String unitId = adRequest25.title;
                                // Loading needs a current activity and a non-empty unit id;
                                // otherwise the entry is skipped without any report.
                                if (AppState.getCurrentActivity() != null && !TextUtils.isEmpty(unitId)) {
                                    multiPlacementAdapter2.getOrCreateSession(unitId).loadAd();
                                }
                            }
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                ((SimpleInitHandler) this.owner).getClass();
                InitListener initListener2 = (InitListener) this.target;
                if (initListener2 != null) {
                    WorkExecutors.execute(new InitCallbackRunnable(null, initListener2, 0));
                }
                ((SimpleInitHandler) this.owner).getClass();
                AdRequest2 adRequest3 = (AdRequest2) this.request;
                // On this path only errorUrls are processed, and only when the request is
                // non-null.
                if (adRequest3 != null && !EmptyUtils.isEmptyCollection(adRequest3.errorUrls)) {
                    // Unlike copyOf, this builder carries over only timeout and adUnitId, so each
                    // dispatched request gets just those two fields plus the entry title from the
                    // source.
                    AdRequest2.AdRequestBuilder builder6 = new AdRequest2.AdRequestBuilder();
                    builder6.timeout = adRequest3.timeout;
                    builder6.adUnitId = adRequest3.adUnitId;
                    Iterator<String> it6 = adRequest3.errorUrls.iterator();
                    while (it6.hasNext()) {
                        builder6.title = it6.next();
                        AdLoaderRegistry.InstanceHolder.INSTANCE.dispatch(new AdRequest2(builder6));
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public final void onFailure(String str) {
        switch (this.type) {
            case 0:
                ((AdConfigCopier) this.owner).getClass();
                InitListener initListener = (InitListener) this.target;
                if (initListener != null) {
                    // Failure forwards the reason to the same runnable with this branch's flag 1;
                    // no URL lists are processed.
                    WorkExecutors.execute(new InitCallbackRunnable(str, initListener, 1));
                    return;
                }
                return;
            default:
                ((SimpleInitHandler) this.owner).getClass();
                InitListener initListener2 = (InitListener) this.target;
                if (initListener2 != null) {
                    // Same as the type 0 failure path but with flag 0.
                    WorkExecutors.execute(new InitCallbackRunnable(str, initListener2, 0));
                    return;
                }
                return;
        }
    }
}
