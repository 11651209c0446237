package xm;

/** An app or extra entry of the SDK's ad config: its type (never 0) and name. */
public final class AdExtra {
    public int type;
    public String name;
}
