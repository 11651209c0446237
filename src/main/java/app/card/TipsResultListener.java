/*
 * Declares one callback, onTipsDismissed, which receives the TreasureTipsDialog instance.
 */
package app.card;

public interface TipsResultListener {
    void onTipsDismissed(TreasureTipsDialog dialog);
}
