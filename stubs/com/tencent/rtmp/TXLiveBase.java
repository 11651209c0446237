// Stand-in for the video player SDK's global settings (com.tencent.rtmp): no registry serves the SDK.
package com.tencent.rtmp;

/** Holds the SDK-wide log level; the stand-in logs nothing else. */
public class TXLiveBase {
    private static int logLevel;

    public static void setLogLevel(int level) {
        logLevel = level;
    }

    public static int getLogLevel() {
        return logLevel;
    }
}
