package app.adunit;

/** An ad unit as the ad reports name it: its unit id and the network that serves it (analytics.device.ParamMap2). */
public final class AdItem {
    public String adUnitId;
    public String network;
}
