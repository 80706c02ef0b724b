/*
 * Receives row taps from the adapter as an event key, the row position and that row's item.
 */
package app.model.adapter;

import app.model.base.JsonModel;

public interface ItemEventListener {
  void onItemClick(String key, int currentPosition, JsonModel data);

  void onItemLongClick(String key, int currentPosition, JsonModel data);
}
