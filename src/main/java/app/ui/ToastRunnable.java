/*
 * Runnable that builds a view through AdIconFactory for a progress value and shows it using the
 * owner fragment's context.
 */
package app.ui;

public final class ToastRunnable implements Runnable {
    public final EarnFragment owner;

    public final float progress;

    public ToastRunnable(EarnFragment earnFragment, float progress) {

        this.owner = earnFragment;
        this.progress = progress;
    }

    @Override
    public final void run() {
        String tag = EarnFragment.TAG;
        // progress is a fraction turned into a whole percentage by truncation, e.g. 0.456 becomes
        // 45.
        AdIconFactory.createAdView(
                (int) (progress * 100), this.owner.getContext())
                .show();
    }
}
