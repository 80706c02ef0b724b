package app.net.mods

import com.melriza.app.model.entity.Appdata
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The suspend form of ModsApi's Continuation methods, for Kotlin callers. Retrofit reads the Java
 * interface's trailing Continuation parameter as a suspend call.
 */
suspend fun ModsApi.loadMods(): Appdata = suspendCoroutineUninterceptedOrReturn { loadMods(it) }

/**
 * Suspends until Retrofit resumes with the parsed Appdata, or rethrows the call's failure.
 */
suspend fun ModsApi.loadMaps(): Appdata = suspendCoroutineUninterceptedOrReturn { loadMaps(it) }
