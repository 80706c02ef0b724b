/*
 * Generic Room write operations for any entity type, declared in the suspend-function shape Room
 * expects: a Kotlin Continuation as the last parameter and an Object result.
 */
package app.cache.data;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Update;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface Dao<T> {
    /**
     * REPLACE overwrites a row whose key already exists, and the Long handed to the continuation
     * is the inserted row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Object insert(T t, Continuation<? super Long> continuation);

    @Update
    Object update(T t, Continuation<? super Unit> continuation);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Object insertAll(List<? extends T> items, Continuation<? super Unit> continuation);

    @Delete
    Object delete(T item, Continuation<? super Unit> continuation);

}
