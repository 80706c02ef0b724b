/*
 * Loads maps and then mods on the IO dispatcher, and decrypts each payload with timeFlag. Each
 * payload is parsed into a list of maps, converted to Addon or Mod, and stored in the matching
 * repository. A failure or exception at the maps stage returns early, so mods are never fetched.
 * callback runs only after the mods are stored.
 */
package app.home

import android.util.Log
import app.ads.json.JsonUtils
import app.cache.data.insertAll
import app.net.mods.loadMaps
import app.net.mods.loadMods
import app.ui.UiHelper
import com.google.gson.reflect.TypeToken
import com.melriza.app.model.entity.Addon
import com.melriza.app.model.entity.Mod
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun shareInit(viewModel: ShareViewModel, timeFlag: String,callback: () -> Unit){
    // runCatching turns a thrown network error into a Result, so the onSuccess and onFailure
    // branches below decide the flow.
    val responseMap =runCatching {
        withContext(Dispatchers.IO){
            viewModel.api.loadMaps()
        }
    }
    responseMap.onSuccess {
        try {
            val decode: String = UiHelper.decryptAes(timeFlag, it.data)
            // An empty decrypted string gives an empty list instead of being handed to Gson.
            val result: ArrayList<Map<String, Any>>? = if (decode != "") JsonUtils.gson.fromJson(
                decode,
                object : TypeToken<ArrayList<Map<String, Any>>>() {}.type
            ) else ArrayList<Map<String, Any>>()
            // Entries that mapToObject turns into null are dropped, and a null parse result
            // becomes an empty list.
            val maps = ArrayList(result?.mapNotNull { JsonUtils.mapToObject(it, Addon::class.java) } ?: emptyList())
            Log.d("xxxxxxx", "onSuccess $maps")
            viewModel.addonRepo.insertAll(maps)
        }catch (e: Exception){
            Log.d("xxxxxxx", "onSuccess $e")
            // onSuccess is inline, so this return leaves shareInit itself, not just the lambda.
            return
        }
    }
    responseMap.onFailure {
        Log.d("xxxxxxx", "onFailure ${it}")
        return
    }

    val responseMods =runCatching {
        withContext(Dispatchers.IO){
            viewModel.api.loadMods()
        }
    }
    responseMods.onSuccess {
        try {
            val decode: String = UiHelper.decryptAes(timeFlag, it.data)
            val result: ArrayList<Map<String, Any>>? = if (decode != "") JsonUtils.gson.fromJson(
                decode,
                object : TypeToken<ArrayList<Map<String, Any>>>() {}.type
            ) else ArrayList<Map<String, Any>>()
            val mods = ArrayList(result?.mapNotNull { JsonUtils.mapToObject(it, Mod::class.java) } ?: emptyList())
            Log.d("xxxxxxx", "onSuccess $mods")
            viewModel.modRepo.insertAll(mods)
            callback()
        }catch (e: Exception){
            Log.d("xxxxxxx", "onSuccess $e")
            return
        }
    }
}
