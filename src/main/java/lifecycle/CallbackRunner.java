/*
 * Calls b() on each entry of the lifecycle object's list f. Iterating a CopyOnWriteArrayList walks
 * a snapshot, so entries added or removed during the run do not throw.
 */
package lifecycle;

import com.ironsource.lifecycle.c_2;
import com.ironsource.lifecycle.d_2;

import java.util.concurrent.CopyOnWriteArrayList;

public final class CallbackRunner implements Runnable {
    public d_2 lifecycler;

    @Override
    public final void run() {
        for (c_2 callback : (CopyOnWriteArrayList<c_2>) this.lifecycler.f) {
            callback.b();
        }
    }

    public CallbackRunner(d_2 lifecyclemanager) {
        this.lifecycler = lifecyclemanager;
    }
}
