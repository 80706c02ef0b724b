package app.cache.data

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The suspend form of Dao's Continuation methods, for Kotlin callers: each hands the caller's
 * continuation to the Java method, as a Kotlin suspend call does.
 */
suspend fun <T> Dao<T>.insert(t: T): Long = suspendCoroutineUninterceptedOrReturn { insert(t, it) }

/**
 * Each lambda returns what the Java method returns: either a result or COROUTINE_SUSPENDED, in
 * which case that method resumes the continuation later.
 */
suspend fun <T> Dao<T>.update(t: T): Unit = suspendCoroutineUninterceptedOrReturn { update(t, it) }

suspend fun <T> Dao<T>.insertAll(items: List<T>): Unit = suspendCoroutineUninterceptedOrReturn { insertAll(items, it) }

suspend fun <T> Dao<T>.delete(item: T): Unit = suspendCoroutineUninterceptedOrReturn { delete(item, it) }
