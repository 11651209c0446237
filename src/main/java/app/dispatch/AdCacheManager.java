/*
 * Keeps one shared instance that tracks pending offers and turns loaded offer lists into cached
 * timing rules. getInstance creates that instance on first use. addPending and removePending keep
 * RequestDispatcher2's pending map, keyed by TaskKey, in step with whether an offer is eligible.
 * AdListListener.onLoaded first walks the offers to queue or clear pending entries. It then builds
 * an AdTimingRule for each qualifying stage and merges the rules into EarnDialog's cache holder
 * under its write lock. EventReporter copies memoryCache and notifies each element as an
 * EventSink.
 */
package app.dispatch;

import android.text.TextUtils;

import app.ads7.TaskRegistry;
import app.callback.ListCallback;
import app.crypto.AppUtils;
import app.model.Offer;
import app.model2.Stage;
import app.model2.TaskKey;
import app.util.EmptyUtils;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReadWriteLock;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdCacheManager {
    /**
     * Null until the first getInstance call, which assigns it once.
     */
    public static AdCacheManager instance;
    public EventReporter reporter;
    public AutoSyncController configStore;
    public final AdRequestDispatcher callbacks;
    public AdTrackingManager store;
    public AdListListener listener;
    public MessageRouter sink;
    /**
     * Built once in the constructor. EventReporter reads it through copy() and casts each element
     * to EventSink, so only sinks should be stored here.
     */
    public final SyncList memoryCache;

    public AdCacheManager() {
        this.memoryCache = new SyncList(5);
        this.callbacks = new AdRequestDispatcher();
    }

    /**
     * A static synchronized method already holds the AdCacheManager.class monitor, so the inner
     * block re-enters the same lock. The null check and the assignment run under that lock, so at
     * most one instance is created.
     */
    public static synchronized AdCacheManager getInstance() {
        AdCacheManager adCacheManager;
        synchronized (AdCacheManager.class) {
            if (instance == null) {
                instance = new AdCacheManager();
            }
            adCacheManager = instance;
        }
        return adCacheManager;
    }

    /**
     * A TaskKey that fromTask returns as null leaves the map unchanged. An offer whose key is
     * already present returns early. Only the key's presence matters; the stored value is always
     * Boolean.TRUE.
     */
    public final synchronized void addPending(Offer offer) {
        RequestDispatcher2 dispatcher = RequestDispatcher2.getInstance();
        TaskKey key = TaskKey.fromTask(offer);
        dispatcher.getClass();
        boolean isAdded = key != null && dispatcher.pending.containsKey(key);
        if (isAdded) {
            return;
        }
        RequestDispatcher2 dispatcher2 = RequestDispatcher2.getInstance();
        TaskKey key2 = TaskKey.fromTask(offer);
        dispatcher2.getClass();
        if (key2 != null && !dispatcher2.pending.containsKey(key2)) {
            dispatcher2.pending.put(key2, Boolean.TRUE);
        }
    }

    /**
     * Returns true for any eligible offer, even when configStore is null or the key is empty and
     * nothing is removed. For an ineligible offer it returns false and changes nothing. The
     * removal clears the key from both the pending map and TaskRegistry.
     */
    public final boolean removePending(Offer offer) {
        if (AppUtils.isEligible(offer)) {
            AutoSyncController autoSyncController = this.configStore;
            if (autoSyncController != null) {
                TaskKey adTaskKey = TaskKey.fromTask(offer);
                if (!EmptyUtils.isEmptyObject(adTaskKey)) {
                    RequestDispatcher2 dispatcher2 = RequestDispatcher2.getInstance();
                    dispatcher2.getClass();
                    if (adTaskKey != null) {
                        dispatcher2.pending.remove(adTaskKey);
                        TaskRegistry.remove(adTaskKey);
                    }
                }
            }
            return true;
        }
        return false;
    }

    /**
     * List callback that feeds the pending map and the timing-rule cache; its onDone does nothing.
     */
    public final class AdListListener implements ListCallback {
        @Override
        public final void onLoaded(List<Offer> list, boolean z) {
            for (Offer offer : list) {
                if (offer != null) {
                    // True only for an ineligible offer that has a nonzero pending count or is
                    // hidden. For example, an ineligible offer with getPending() == 0 and hidden
                    // false is skipped, and an eligible offer is never queued here.
                    boolean flag3 = !AppUtils.isEligible(offer) ? offer.getPending() != 0 || offer.hidden : false;
                    if (flag3) {
                        AdCacheManager outer = AdCacheManager.this;
                        outer.getClass();
                        boolean isTaskKeyEmpty = EmptyUtils.isEmptyObject(TaskKey.fromTask(offer));
                        if (!isTaskKeyEmpty) {
                            // flag3 already excludes eligible offers, so removePending returns
                            // false here and flag4 is always true when reached. The offer is
                            // queued only if AppUtils.hasMatchingItem finds no match.
                            boolean flag4 = !outer.removePending(offer);
                            if (flag4) {
                                boolean flag5 = !AppUtils.hasMatchingItem(offer);
                                if (flag5) {
                                    outer.addPending(offer);
                                }
                            }
                        }
                    }
                }
            }
            // Despite its name, this is true when the list has entries; the rule-building pass
            // runs only then.
            boolean listIsEmpty = !EmptyUtils.isEmptyCollection(list);
            if (listIsEmpty) {
                // Maps each ad-unit string to its AdTimingRule across all offers. putAll lets a
                // later offer's rule replace an earlier one that has the same ad unit.
                HashMap timingRules = new HashMap();
                for (Offer offer : list) {
                    HashMap cacheMap = new HashMap();
                    // An offer that is null or has an empty app id contributes no rules.
                    boolean hasAppId = offer != null && !TextUtils.isEmpty(offer.getAppId());
                    if (hasAppId) {
                        for (Stage stage : offer.getStages()) {
                            // A stage qualifies when it has no expiry, or otherwise when it is
                            // active.
                            boolean flag9 = stage.isNoExpiry();
                            if (!flag9) {
                                flag9 = stage.isActive();
                            }
                            if (flag9) {
                                AdTimingRule rule;
                                // A rule is built only when the stage state equals this fixed
                                // string; any other state yields null, and nothing is cached for
                                // that stage.
                                if (!AppUtils.xorDecrypt(new byte[]{}, new byte[]{}).equals(stage.getState())) {
                                    rule = null;
                                } else {
                                    StringBuilder builder = new StringBuilder();
                                    AppUtils.appendAdSummary(offer, builder);
                                    // The key is the offer summary, then a fixed separator, then
                                    // the stage key. Stages of the same offer therefore get
                                    // separate entries as long as their stage keys differ.
                                    String adUnit = builder.append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))
                                            .append(stage.getStageKey()).toString();
                                    int interval = stage.parseProp().timer;
                                    RuleMeta meta = new RuleMeta();
                                    meta.key = adUnit;
                                    meta.taskId = offer.getTaskId();
                                    meta.offerId = offer.getOfferId();
                                    meta.appId = offer.getAppId();
                                    meta.clickId = offer.getClickId();
                                    meta.trackingUrl = offer.getTrackingUrl();
                                    rule = new AdTimingRule();
                                    rule.adUnit = adUnit;
                                    rule.placement = offer.getAppId();
                                    // Converts seconds to milliseconds, and the 1000L makes the
                                    // product a long. For example, a 30-second delay becomes
                                    // 30000.
                                    rule.delayStart = stage.getDelaySeconds() * 1000L;
                                    rule.expiresAt = stage.getExpireSeconds() * 1000L;
                                    rule.minInterval = interval;
                                    rule.mode = 0;
                                    String label = null;
                                    // The JSON label packs the meta fields. If a JSONException
                                    // occurs the label stays null, but the rule is still cached.
                                    try {
                                        JSONObject object = new JSONObject();
                                        object.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), meta.key);
                                        object.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), meta.taskId);
                                        object.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), meta.offerId);
                                        object.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), meta.appId);
                                        object.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), meta.clickId);
                                        object.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), meta.trackingUrl);
                                        object.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), meta.tag);
                                        object.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), meta.note);
                                        label = object.toString();
                                    } catch (JSONException e) {
                                        // the label stays null
                                    }
                                    rule.label = label;
                                }
                                if (rule != null) {
                                    cacheMap.put(rule.adUnit, rule);
                                }
                            }
                        }
                    }
                    // True when this offer produced at least one rule.
                    boolean mapIsEmpty = !EmptyUtils.isEmptyMap(cacheMap);
                    if (mapIsEmpty) {
                        timingRules.putAll(cacheMap);
                    }
                }
                boolean rulesNotEmpty = !EmptyUtils.isEmptyMap(timingRules);
                if (rulesNotEmpty) {
                    EarnDialog dialogManager;
                    // EarnDialog is created lazily under its own class lock, using the same
                    // pattern as getInstance.
                    synchronized (EarnDialog.class) {
                        if (EarnDialog.instance == null) {
                            EarnDialog.instance = new EarnDialog();
                        }
                        dialogManager = EarnDialog.instance;
                    }
                    Collection<AdTimingRule> ruleValues = timingRules.values();
                    // Without a holder, the rules built above are discarded.
                    boolean hasHolder = dialogManager.holder != null;
                    if (hasHolder) {
                        boolean isEmpty4 = !EmptyUtils.isEmptyCollection(ruleValues);
                        if (isEmpty4) {
                            CacheHolder cacheHolder = dialogManager.holder.cacheHolder;
                            cacheHolder.getClass();
                            boolean isNotEmpty = !EmptyUtils.isEmptyCollection(ruleValues);
                            if (isNotEmpty) {
                                ((ReadWriteLock) cacheHolder.lock).writeLock().lock();
                                for (AdTimingRule rule : ruleValues) {
                                    boolean flag13;
                                    // flag13 is true only for a non-null, unexpired rule with a
                                    // positive minInterval. For example, a rule with minInterval 0
                                    // is never cached.
                                    boolean flag14 = rule == null;
                                    if (flag14) {
                                        flag13 = false;
                                    } else {
                                        flag13 = rule.isExpired();
                                        if (flag13) {
                                            flag13 = false;
                                        } else {
                                            flag13 = rule.minInterval > 0;
                                        }
                                    }
                                    if (flag13) {
                                        // The cache has two levels: placement (the offer's app
                                        // id), then ad unit, then rule.
                                        Map<String, AdTimingRule> placementCache = (Map) cacheHolder.cache.get(rule.placement);
                                        if (placementCache == null) {
                                            placementCache = new HashMap();
                                            cacheHolder.cache.put(rule.placement, placementCache);
                                        }
                                        AdTimingRule cachedRule = (AdTimingRule) placementCache.get(rule.adUnit);
                                        // An existing cached object is kept and its timing fields
                                        // and label are overwritten. Any reference already held to
                                        // it sees the new values, and its adUnit and placement
                                        // keys stay the same.
                                        if (cachedRule == null) {
                                            placementCache.put(rule.adUnit, rule);
                                        } else {
                                            cachedRule.delayStart = rule.delayStart;
                                            cachedRule.expiresAt = rule.expiresAt;
                                            cachedRule.minInterval = rule.minInterval;
                                            cachedRule.mode = rule.mode;
                                            cachedRule.label = rule.label;
                                            rule = cachedRule;
                                        }
                                        // After the merge, the ad unit is removed from the stats
                                        // uploader's pending set. That set's own write lock is
                                        // taken while the cache holder's lock is still held, so
                                        // the order is cache holder first, then uploader.
                                        final StatsUploader statsUploader = cacheHolder.policy;
                                        String adUnit = rule.adUnit;
                                        ((ReadWriteLock) statsUploader.lock).writeLock().lock();
                                        statsUploader.pending.remove(adUnit);
                                        ((ReadWriteLock) statsUploader.lock).writeLock().unlock();
                                    }
                                }
                                ((ReadWriteLock) cacheHolder.lock).writeLock().unlock();
                            }
                        }
                    }
                }
            }
        }

        @Override
        public final void onDone() {
        }
    }
}
