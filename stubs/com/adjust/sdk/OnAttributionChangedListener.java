// Stand-in for the Adjust attribution SDK (not served by the registry): attribution callback.
package com.adjust.sdk;

public interface OnAttributionChangedListener {
    void onAttributionChanged(AdjustAttribution attribution);
}
