// Stand-in for the TapResearch survey SDK (com.tapr.sdk), which no registry serves: it shows no survey and pays nothing.
package com.tapr.sdk;

/** Told of survey placement events. */
public interface PlacementEventListener {
}
