/*
 * Deletes every video row of one channel inside a transaction, reusing the DAO's shared compiled
 * delete statement, and returns Unit to the coroutine caller.
 */
package videodb;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteByChannelCallable implements Callable {
    public final VideoDaoImpl dao;
    public final String channel;

    public DeleteByChannelCallable(VideoDaoImpl videoDaoImpl, String channel) {
        this.dao = videoDaoImpl;
        this.channel = channel;
    }

    @Override
    public final Object call() throws Exception {
        VideoDaoImpl videoDaoImpl = this.dao;
        SupportSQLiteStatement statement = videoDaoImpl.deleteByChannelStatement.acquire();
        String channel = this.channel;
        // A null channel binds SQL NULL, and since channel=NULL is never true, nothing is deleted.
        if (channel == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, channel);
        }
        videoDaoImpl.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            videoDaoImpl.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // Ending the transaction and releasing the statement in finally lets the next acquire
            // reuse the statement even when the delete throws.
            videoDaoImpl.database.endTransaction();
            videoDaoImpl.deleteByChannelStatement.release(statement);
        }
    }
}
