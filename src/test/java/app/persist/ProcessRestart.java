package app.persist;

import java.lang.reflect.Field;

import app.di.AppHelper;
import app.persistent.datastore.AbsDataStorePersistent;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;

/**
 * What a new process starts without: the stores' open DataStores (each is read again from its file), the account
 * held in memory (read again from AccountDatabase). The files stay, as on a device.
 */
public final class ProcessRestart {
    private ProcessRestart() {
    }

    public static void restart() throws Exception {
        PersistentRegistry registry = (PersistentRegistry) PersistentManager.InstanceHolder.instance.registry.getValue();
        Field scopeField = AbsDataStorePersistent.class.getDeclaredField("scope");
        scopeField.setAccessible(true);
        for (Persistent persistent : registry.persistents.values()) {
            if (persistent instanceof AbsDataStorePersistent) {
                CoroutineScope scope = (CoroutineScope) scopeField.get(persistent);
                CoroutineScopeKt.cancel(scope, null);
                Job job = (Job) scope.getCoroutineContext().get(Job.Key);
                for (int i = 0; i < 250 && !job.isCompleted(); i++) {
                    Thread.sleep(20);
                }
            }
        }
        registry.persistents.clear();
        AppHelper.userInfo = null;
        AppHelper.cachedUserInfo = null;
    }
}
