/*
 * Holds one process-wide integer outcome guarded by two read-write locks, plus an ad event adapter
 * whose callbacks log each event and, for a reward or an error, record the result there. The
 * adapter's onStart, onReward and onError first call downgradeStateLock, which waits until no
 * other thread holds stateLock. Only after that does onReward store 2, or onError store 3, through
 * setValue. Every member is static, so all adapter instances share the single value, which the
 * static initializer sets to 0.
 */
package app.ads4;

import androidx.annotation.Nullable;

import app.crypto.AppUtils;
import app.log.AppLogger;
import app.ui.SdkHelper;

import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class AdStateLock {
    /**
     * Outcome code shared by all adapters: 0 at class load, 2 after a reward and 3 after an error;
     * writes here go through setValue under valueLock.
     */
    public static int state;

    public static ReentrantReadWriteLock stateLock;
    public static ReentrantReadWriteLock valueLock;

    static {
        AppUtils.xorDecrypt(new byte[0], new byte[0]);

        state = 0;
        valueLock = new ReentrantReadWriteLock();
        stateLock = new ReentrantReadWriteLock();
    }

    /**
     * Taking the write lock and releasing it at once returns only when no other thread holds
     * stateLock for reading or writing, so it works as a barrier before the outcome changes;
     * nothing stays locked afterwards.
     */
    public static void downgradeStateLock() {
        stateLock.writeLock().lock();
        stateLock.writeLock().unlock();
    }

    public static void setValue(int newState) {
        // Only the assignment runs under the write lock, so a thread holding valueLock's read lock
        // blocks until the new value is in place.
        valueLock.writeLock().lock();
        state = newState;
        valueLock.writeLock().unlock();
    }

    public static final class AdEventAdapter implements mediation.CompleteListener, mediation.StopListener, mediation.PauseListener, mediation.Activity2, mediation.ErrorListener, mediation.ResumeListener, mediation.RewardListener {

        @Override
        public final void onStart() {
            AppLogger.debugWithPrefix(
                    AppUtils.xorDecrypt(new byte[0], new byte[0]),
                    AppUtils.xorDecrypt(new byte[0], new byte[0]), false);

            downgradeStateLock();
        }

        @Override
        public final void onPause() {
            AppLogger.debugWithPrefix(
                    AppUtils.xorDecrypt(new byte[0], new byte[0]),
                    AppUtils.xorDecrypt(new byte[0], new byte[0]), false);
        }

        @Override
        public final void onResume() {
            AppLogger.debugWithPrefix(
                    AppUtils.xorDecrypt(new byte[0], new byte[0]),
                    AppUtils.xorDecrypt(new byte[0], new byte[0]), false);
        }

        @Override
        public final void onStop() {
            AppLogger.debugWithPrefix(
                    AppUtils.xorDecrypt(new byte[0], new byte[0]),
                    AppUtils.xorDecrypt(new byte[0], new byte[0]), false);
        }

        @Override
        public final void onComplete() {
            AppLogger.debugWithPrefix(
                    AppUtils.xorDecrypt(new byte[0], new byte[0]),
                    AppUtils.xorDecrypt(new byte[0], new byte[0]), false
            );
        }

        @Override
        public final void onReward() {
            SdkHelper.logDetail(
                    AppUtils.xorDecrypt(new byte[0], new byte[0]),
                    AppUtils.xorDecrypt(new byte[0], new byte[0])
            );

            downgradeStateLock();
            // The reward is recorded as 2 only after the barrier above has passed, so it cannot
            // land while another thread holds stateLock.
            setValue(2);

            AppUtils.xorDecrypt(new byte[0], new byte[0]);
        }

        @Override
        public final void onError(@Nullable mediation.MediationError mediationError) {
            AppLogger.debugWithPrefix(
                    AppUtils.xorDecrypt(new byte[0], new byte[0]),
                    AppUtils.xorDecrypt(new byte[0], new byte[0]), false);

            downgradeStateLock();
            // Errors are recorded as 3 after the same barrier; mediationError may be null and is
            // not read here.
            setValue(3);
        }

        public AdEventAdapter(ads.RequestListener showListener) {}
    }
}
