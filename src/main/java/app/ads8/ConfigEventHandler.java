/*
 * Handles event 15 by updating a Dispatcher interval and flattening a map of string lists from the
 * event parameters into one set of templates. Those templates are written into the shared
 * StoreHolder map, each keyed by a name derived from the template, and then passed to
 * TaskRegistry.setFilters. Other event types are ignored. An exception while collecting, storing
 * or filtering is caught and logged, so a partly written store can remain.
 */
package app.ads8;

import androidx.core.util.Pair;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.ads.AdListener;
import app.ads7.Dispatcher;
import app.ads7.TaskRegistry;
import app.crypto.AppUtils;
import app.store.StoreHolder;
import app.ui.SdkHelper;
import app.util.EmptyUtils;

public final class ConfigEventHandler implements EventListener {

    public ConfigEventHandler(AdListener listener) {
        new WeakReference<>(listener);
    }

    @Override
    public void handleEvent(int eventType, Map<String, Object> params) {
        if (eventType == 15) {
            long updatedAt = AdStateHolder.lastTimestamp.get();
            Object registryStore = TaskRegistry.store;
            Dispatcher dispatcher = Dispatcher.getInstance();
            // A stored 5 sets 5 × 60 × 1000 = 300000; zero or below keeps the previous interval.
            if (updatedAt > 0L) {
                // minutes to milliseconds
                dispatcher.intervalMillis.set(updatedAt * 60L * 1000L);
            }
            LinkedHashMap<String, List<String>> config = (LinkedHashMap<String, List<String>>) cache.AppUtils.castOrDefault(
                    params.get(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})),
                    LinkedHashMap.class, null);

            // A missing config ends the event after one log line, leaving the store and filters as
            // they were.
            if (config == null) {
                SdkHelper.logDetail("", AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                return;
            }

            try {
                String[] allTemplates = collectConfigValues(config);

                // An empty result also stops before the store is cleared.
                if (allTemplates == null || allTemplates.length == 0) {
                    SdkHelper.logDetail("", AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                    return;
                }

                storeConfigPairs(allTemplates);

                TaskRegistry.setFilters(allTemplates);

            } catch (Exception e) {
                SdkHelper.logDetail("",
                        AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + e.getMessage());
            }
        }
    }

    /**
     * Merges every non-empty list into one set, so duplicates across keys collapse: lists [a, b]
     * and [b] give two values. The array order follows the HashSet, not the map order. Returns
     * null for an empty map or when no list adds a value, never an empty array.
     */
    public static String[] collectConfigValues(LinkedHashMap<String, List<String>> config) {
        if (EmptyUtils.isEmptyMap(config)) return null;

        HashSet<String> uniqueValues = new HashSet<>();
        for (List<String> values : config.values()) {
            if (EmptyUtils.isEmptyCollection(values)) continue;
            uniqueValues.addAll(values);
        }

        return uniqueValues.isEmpty() ? null
                : uniqueValues.toArray(new String[uniqueValues.size()]);
    }

    /**
     * Clears the shared map first so entries from an earlier event don't survive, then adds one
     * entry per template. The lock is taken separately for the clear and for each put, so another
     * thread can see a partly filled map. Templates that derive the same key overwrite each other,
     * and the last one wins.
     */
    public static void storeConfigPairs(String[] templates) {
        StoreHolder configStore = StoreHolder.getInstance();
        synchronized (configStore.lock) {
            ((Map<String, String>) configStore.map).clear();
        }

        for (String template : templates) {
            String[] splitName = template.split(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            Pair<String, String> configPair;

            if (splitName.length == 0) {
                configPair = new Pair<>(splitName[0], template);

            } else if (splitName.length == 2) {
                // With exactly two parts, the key is the first part and the value is the whole
                // template.
                configPair = new Pair<>(splitName[0], template);

            } else {

                // joins every part except the last one
                StringBuilder combinedName = new StringBuilder();

                // Keeps all parts but the last, joined with the separator: parts [x, y, z] give x,
                // separator, y. A single part appends nothing and yields an empty key.
                for (int i = 0; i < splitName.length; i++) {
                    if (i + 1 < splitName.length) {
                        combinedName.append(splitName[i]);

                        if (i + 2 < splitName.length) {
                            combinedName.append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                        }
                    }
                }

                configPair = new Pair<>(combinedName.toString(), template);
            }

            StoreHolder entryStore = StoreHolder.getInstance();
            synchronized (entryStore.lock) {
                ((Map<String, String>) entryStore.map).put(configPair.first, configPair.second);
            }
        }
    }

}
