package io.adjoe.sdk;

/**
 * The SDK's core; error reports name it (by its canonical name) as their logger.
 */
public final class SdkCore {
    private SdkCore() {
    }
}
