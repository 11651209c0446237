/*
 * Inserts a list of videos through the DAO's insertion adapter in one transaction, so either all
 * rows are written or, on failure, none are; rows whose code already exists are replaced.
 */
package videodb;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class InsertAllCallable implements Callable {
    public final VideoDaoImpl dao;
    public final List list;

    public InsertAllCallable(VideoDaoImpl videoDaoImpl, ArrayList videos) {
        this.dao = videoDaoImpl;
        this.list = videos;
    }

    @Override
    public final Object call() throws Exception {
        VideoDaoImpl videoDaoImpl = this.dao;
        videoDaoImpl.database.beginTransaction();
        try {
            videoDaoImpl.insertAdapter.insert(this.list);
            videoDaoImpl.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // If setTransactionSuccessful was not reached, endTransaction rolls the inserts back.
            videoDaoImpl.database.endTransaction();
        }
    }
}
