/*
 * Counts down in one-second ticks without acting on them. When it ends, it sets the owner's
 * goldView to a prefix from xorDecrypt followed by scale × 100; scale 3, for example, appends 300.
 */
package app.ui;

import android.os.CountDownTimer;

public final class CountdownTextTimer extends CountDownTimer {

    public final RewardVideoView owner;
    public final int scale;

    public CountdownTextTimer(RewardVideoView owner, long millisInFuture, int scale) {
        super(millisInFuture, 1000);
        this.owner = owner;
        this.scale = scale;
    }

    @Override
    public void onTick(long l) {
    }

    @Override
    public void onFinish() {
        owner.goldView.setText(
                app.crypto.AppUtils.xorDecrypt(new byte[]{-65}, new byte[]{-108, -16})
                        + scale * 100);
    }
}
