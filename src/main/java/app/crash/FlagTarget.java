package app.crash;

/** Something that takes the survey indicator's two flags (SetFlagAction sets them). */
public interface FlagTarget {
    void setFlags(boolean first, boolean expanded);

    static void applyFlags(FlagTarget target, boolean first, boolean expanded) {
        target.setFlags(first, expanded);
    }
}
