/*
 * Gives subclasses blocking get and put calls for string, int, boolean and long values kept in a
 * DataStore preferences file named by dataStoreName(). The DataStore is built lazily on first
 * access, and every accessor reaches it through getDataStore(). Reads pass the data flow through a
 * typed preference flow and take its first value. Writes call edit with an action object.
 */
package app.persistent.datastore

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile
import app.persist.Persistent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

abstract class AbsDataStorePersistent : Persistent {
    /**
     * Becomes the file name; two live instances returning the same name would open two DataStores
     * on one file, which DataStore rejects.
     */
    abstract fun dataStoreName(): String

    /**
     * Volatile so the unlocked read in getDataStore sees an instance another thread created.
     */
    @Volatile
    private var dataStore: DataStore<Preferences>? = null

    private val lock = Any()

    protected lateinit var context: Context

    /**
     * DataStore runs its work in this scope; SupervisorJob stops one failed child from cancelling
     * the rest.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * Returns an empty list, so no migration runs when the store is created.
     */
    private val migrations = NoOpContextAction

    fun getDataStore(): DataStore<Preferences> {
        // The store cannot be built without a context, so any get or put before the context is set
        // fails here.
        if (!::context.isInitialized) {
            throw UninitializedPropertyAccessException("miss persistent initialized(context)??")
        }

        // The first check skips the lock once the store exists. The second check, under the lock,
        // stops two racing threads from each creating a DataStore.
        return dataStore ?: synchronized(lock) {
            if (dataStore == null) {
                dataStore = PreferenceDataStoreFactory.create(
                    corruptionHandler = null,
                    migrations = migrations(context), // 提供默认的数据迁移，这里可以自定义
                    scope = scope
                ) {
                    context.preferencesDataStoreFile(dataStoreName())
                }
            }
            // Non-null here, because the block above assigned it while holding the lock.
            dataStore!!
        }
    }

    private fun initialized(context: Context) {
        this.context = context
    }

    private object NoOpContextAction : (Context) -> List<DataMigration<Preferences>> {
        override fun invoke(context: Context) = emptyList<DataMigration<Preferences>>()
    }

    fun getString(key: String, default: String): String {
        val keyString = stringPreferencesKey(key)

        // Blocks the calling thread until the first snapshot arrives; a missing key yields
        // default.
        return runBlocking {
            val localHashProto = getDataStore().data
            val data = StringPreferenceFlow(localHashProto, keyString, default).first()
            data
        }
    }

    fun putString(key: String, value: String) {
        // Blocks until edit returns, so the write has finished when putString returns.
        runBlocking {
            getDataStore().edit(PutStringAction(key, value))
        }
    }

    fun getInt(key: String, default: Int): Int {
        val keyInt = intPreferencesKey(key)

        return runBlocking {
            val localHashProto = getDataStore().data
            val data = IntPreferenceFlow(localHashProto, keyInt, default).first()
            data
        }
    }

    fun putInt(key: String, value: Int) {
        runBlocking {
            getDataStore().edit(PutIntAction(key, value))
        }
    }

    fun getBool(key: String, default: Boolean): Boolean {
        val keyBoolean = booleanPreferencesKey(key)

        return runBlocking {
            val localHashProto = getDataStore().data
            val data = BoolPreferenceFlow(localHashProto, keyBoolean, default).first()
            data
        }
    }

    fun putBool(key: String, value: Boolean) {
        runBlocking {
            getDataStore().edit(PutBooleanAction(key, value))
        }
    }

    fun getLong(key: String, default: Long): Long {
        val keyBoolean = longPreferencesKey(key)

        return runBlocking {
            val localHashProto = getDataStore().data
            val data = LongPreferenceFlow(localHashProto, keyBoolean, default).first()
            data
        }
    }

    fun putLong(key: String, value: Long) {
        runBlocking {
            getDataStore().edit(PutLongAction(key, value))
        }
    }
}
