package app.crash;

/**
 * Where the survey indicator sits on the screen: one of three heights on the left or right edge.
 */
public enum Alignment {
    TOP_LEFT,
    TOP_RIGHT,
    MIDDLE_LEFT,
    MIDDLE_RIGHT,
    BOTTOM_LEFT,
    BOTTOM_RIGHT;

    /** The position as the error reports name it: the constant's name in lower case, e.g. "top_left". */
    public String getValue() {
        return name().toLowerCase(java.util.Locale.ROOT);
    }
}
