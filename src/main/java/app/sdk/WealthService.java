package app.sdk;

import app.model.Pricing;

/**
 * The user's wealth (balance) figures as the SDK last answered them (WealthRequestCallback).
 */
public final class WealthService {
    public static WealthService instance;

    /** The last wealth answer, null before the first one. */
    public volatile Pricing latest;
}
