package app.cache.data

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

/**
 * Suspend-style DAO base: each Continuation parameter is the Kotlin suspend form, so call these
 * from coroutines.
 */
interface Dao<T> {
    /**
     * On conflict the existing row is kept; the Long result is the inserted row id, or -1 when ignored.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(t: T): Long

    /**
     * Rows are matched by primary key; an entity with no matching row changes nothing.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(t: T)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(items: List<T>)

    @Delete
    suspend fun delete(item: T)

}
