package xm;

import java.util.ArrayList;

/** The interstitial group of the SDK's ad config: its named, typed entries with their URLs. */
public final class AdGroup {
    public ArrayList<Entry> entries;

    public static final class Entry {
        public int type;
        public String name;
        public String url;
    }
}
