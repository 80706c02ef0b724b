/*
 * Base for models that data binding can observe and that can be serialized; each model turns
 * itself into JSON with the shared Gson instance in JsonUtils.
 */
package app.model.base;

import androidx.databinding.BaseObservable;

import app.ads.json.ConfigMarker;
import app.ads.json.JsonUtils;

import java.io.Serializable;

public class JsonModel extends BaseObservable implements ConfigMarker, Serializable {
  
  public String toJSON() {
    return JsonUtils.gson.toJson(this);
  }
}
