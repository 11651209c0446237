package app.ui;

import app.model.Offer;

/**
 * Offer with a time value and a flag.
 */
public final class AdRecord {
    public boolean flagged;
    public Offer ad;
    public long timestamp;
}
