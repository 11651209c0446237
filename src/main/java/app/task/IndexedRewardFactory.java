package app.task;

/**
 * Each invoke creates a new CountDownTick for the captured index.
 */
public final class IndexedRewardFactory extends ml.l_2 implements ll.a_2 {

    public final int index;

    public IndexedRewardFactory(int index) {
        super(0);
        this.index = index;
    }

    @Override
    public final Object invoke() {
        return new TaskDialogEvent.CountDownTick(index);
    }
}
