/*
 * Room data-access contract for the stored account and visitor. Each read takes a single row, each
 * insert replaces by uid and each token update targets the row with a given uid. Only the account
 * table has a delete method. UserLocalDaoImpl implements every method with the same SQL.
 */
package app.localdb;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

@Dao
public interface UserLocalDao {
    /**
     * limit 1 with no ordering means that, if several rows exist, which one is returned is not
     * fixed. The implementation returns null when the table is empty.
     */
    @Query("select * from accountlocal limit 1")
    AccountLocal getAccount();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAccount(AccountLocal account);

    @Query("update accountlocal SET accessToken=:accessToken, refreshToken=:refreshToken WHERE uid = :uid")
    void updateAccountTokens(String uid, String accessToken, String refreshToken);

    @Query("delete from accountlocal")
    void deleteAccount();

    @Query("select * from visitorlocal limit 1")
    VisitorLocal getVisitor();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertVisitor(VisitorLocal visitor);

    /**
     * If no visitor row has this uid, the statement changes nothing.
     */
    @Query("update visitorlocal SET accessToken=:accessToken, refreshToken=:refreshToken WHERE uid = :uid")
    void updateVisitorTokens(String uid, String accessToken, String refreshToken);
}
