// Stand-in for the OpenMediation ads SDK (com.openmediation.sdk), which no registry serves: it shows nothing, pays nothing
// and reports ready/loaded only when a test says so.
package com.openmediation.sdk;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** Which placements a test has marked ready; shared by the ad kinds of this stand-in. */
public final class AdState {
    private final Set<String> ready = ConcurrentHashMap.newKeySet();
    private final Map<String, String> extIds = new ConcurrentHashMap<>();

    /** A test's own call: mark a placement (or "" for the default one) ready or not. */
    public void setReady(String placementId, boolean isReady) {
        String key = placementId == null ? "" : placementId;
        if (isReady) ready.add(key); else ready.remove(key);
    }

    public boolean isReady(String placementId) {
        return ready.contains(placementId == null ? "" : placementId);
    }

    public boolean anyReady() {
        return !ready.isEmpty();
    }

    /** Showing uses the ad up: it is no longer ready. Returns whether it was. */
    public boolean consume(String placementId) {
        return ready.remove(placementId == null ? "" : placementId);
    }

    public void setExtId(String placementId, String extId) {
        if (placementId != null && extId != null) extIds.put(placementId, extId);
    }

    public String getExtId(String placementId) {
        return placementId == null ? null : extIds.get(placementId);
    }
}
