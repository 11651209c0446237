package state;

/** The "nothing here yet" entry of a details list: it has no data, so one shared instance serves. */
public final class Empty {
    public static final Empty INSTANCE = new Empty();

    private Empty() {
    }
}
