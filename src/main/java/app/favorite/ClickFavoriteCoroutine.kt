/*
 * Toggles a favorite by converting the item to a Favorite through its JSON, tagging it with type
 * and inserting it; a -1 insert result deletes it instead, and loading reports the resulting
 * state.
 */
package app.favorite

import app.ads.json.JsonUtils
import app.cache.data.delete
import app.cache.data.insert
import com.melriza.app.model.entity.Favorite
import com.melriza.app.model.entity.Toltal

suspend fun clickFavorite(item: Toltal, type: String,viewModel: FavoriteViewModel){
    val famo = JsonUtils.gson.fromJson(item.toJSON(), Favorite::class.java).apply {
        this.type = type
    }
    val check = viewModel.dao.insert(famo).toInt()
    if(check != -1){
       viewModel.loading.value = true
    }else{
        viewModel.dao.delete(famo)
        viewModel.loading.value = false
    }
}
