/*
 * Declares the Room operations on search history: save or replace an entry, read the twenty
 * entries with the newest lastTime, and delete one key or all rows.
 */
package app.searchhistory;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.ArrayList;

@Dao
public interface SearchHistoryDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(SearchHistory history);

    @Query("select * from searchhistory order by lastTime desc limit 20 ")
    ArrayList<SearchHistory> getAll();

    @Query("delete  from searchhistory where `key`=:key")
    void delete(String key);

    @Query("delete  from searchhistory")
    void deleteAll();
}
