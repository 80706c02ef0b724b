package app.net.mods

import com.melriza.app.model.entity.Appdata

import retrofit2.http.GET

interface ModsApi {

    /**
     * Both calls are relative to the Retrofit base URL and decode the body as Appdata.
     */
    @GET("mods.json")
    suspend fun loadMods(): Appdata

    @GET("maps.json")
    suspend fun loadMaps(): Appdata

}
