package app.admodel;

/** The key of a loaded native ad's info in app.ads4.AdInfoCache: its placement id. */
public final class AdKey {
    public final String placementId;

    public AdKey(String placementId) {
        this.placementId = placementId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AdKey)) {
            return false;
        }
        String otherId = ((AdKey) other).placementId;
        return placementId == null ? otherId == null : placementId.equals(otherId);
    }

    @Override
    public int hashCode() {
        return placementId == null ? 0 : placementId.hashCode();
    }
}
