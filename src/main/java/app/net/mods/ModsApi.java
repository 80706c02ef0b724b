/*
 * Retrofit endpoints for two JSON lists, each parsed into Appdata; as suspend functions they take
 * a Continuation.
 */
package app.net.mods;

import com.melriza.app.model.entity.Appdata;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;

public interface ModsApi {

    /**
     * Relative paths, resolved against the base URL of the Retrofit instance that creates this
     * interface.
     */
    @GET("mods.json")
    Object loadMods(Continuation<? super Appdata> continuation);

    @GET("maps.json")
    Object loadMaps(Continuation<? super Appdata> continuation);

}
