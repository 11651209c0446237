// Stand-in for the OpenMediation ads SDK (com.openmediation.sdk), which no registry serves: it shows nothing, pays nothing
// and reports ready/loaded only when a test says so.
package com.openmediation.sdk;

/** The settings OmAds.init starts with. */
public final class InitConfiguration {
    public final String initHost;
    public final String appKey;
    public final boolean logEnable;
    public final String channel;

    InitConfiguration(Builder builder) {
        this.initHost = builder.initHost;
        this.appKey = builder.appKey;
        this.logEnable = builder.logEnable;
        this.channel = builder.channel;
    }

    public static final class Builder {
        String initHost;
        String appKey;
        boolean logEnable;
        String channel;

        public Builder initHost(String host) { this.initHost = host; return this; }

        public Builder appKey(String key) { this.appKey = key; return this; }

        public Builder logEnable(boolean enable) { this.logEnable = enable; return this; }

        public Builder channel(String channel) { this.channel = channel; return this; }

        public InitConfiguration build() { return new InitConfiguration(this); }
    }
}
