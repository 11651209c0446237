/*
 * Declares Room access to the CacheLocal table: an insert that replaces any row with the same key,
 * and a lookup by key.
 */
package app.cache;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

@Dao
public interface CacheDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(CacheLocal cacheLocal);

    @Query("select * from cachelocal where `key`=:key")
    CacheLocal findByKey(String key);
}
