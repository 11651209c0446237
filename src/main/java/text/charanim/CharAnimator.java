package text.charanim;

/**
 * Produces the character change for a given animation progress.
 */
public interface CharAnimator {

    /**
     * Reports the character change for the given progress.
     *
     * @param currentProgressing The current progress of the animation.
     * @param dynamicNumberListener Receives the resulting {@link CharChange}.
     */
    void animate(float currentProgressing, DynamicNumberListener dynamicNumberListener);
}
