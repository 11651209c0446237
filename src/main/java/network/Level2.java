package network;

/** The level of a report or breadcrumb, written as the report format names it. */
public enum Level2 {
    DEBUG("debug"),
    INFO("info"),
    WARN("warning"),
    ERROR("error");

    private final String value;

    Level2(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
