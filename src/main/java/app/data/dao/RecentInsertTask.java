/*
 * Inserts one Recent inside a transaction using the OR IGNORE adapter and returns the row id from
 * that insert; if the insert throws, endTransaction rolls it back.
 */
package app.data.dao;

import com.melriza.app.model.entity.Recent;

import java.util.concurrent.Callable;

public class RecentInsertTask implements Callable<Long> {
    public final RecentDaoImpl dao;
    public final Recent recent;

    public RecentInsertTask(RecentDaoImpl dao, Recent recent) {
        this.dao = dao;
        this.recent = recent;
    }

    @Override
    public Long call() {
        this.dao.__db.beginTransaction();
        try {
            long id = this.dao.__insertionAdapterOfRecent.insertAndReturnId(this.recent);
            this.dao.__db.setTransactionSuccessful();
            return id;
        } finally {
            // Runs on every path; without a prior setTransactionSuccessful, the insert is
            // discarded.
            this.dao.__db.endTransaction();
        }
    }
}
