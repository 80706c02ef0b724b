package app.data.dao;

import com.melriza.app.model.entity.Recent;

import kotlin.Unit;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Inserts a list of Recent rows (OR REPLACE) in one transaction and yields the unit value.
 */
public class RecentInsertAllTask implements Callable<Unit> {
    public final RecentDaoImpl dao;
    public final List<? extends Recent> recents;

    public RecentInsertAllTask(RecentDaoImpl dao, List<? extends Recent> recents) {
        this.dao = dao;
        this.recents = recents;
    }

    @Override
    public Unit call() {
        this.dao.__db.beginTransaction();
        try {
            // Rows are written together: a throw on any row skips setTransactionSuccessful, so
            // endTransaction rolls back every row of this list.
            this.dao.__insertionAdapterOfRecent_1.insert(this.recents);
            this.dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.__db.endTransaction();
        }
    }
}
