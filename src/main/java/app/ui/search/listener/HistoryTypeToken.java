/*
 * Captures ArrayList<String> for Gson so saved search history parses as strings.
 */
package app.ui.search.listener;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class HistoryTypeToken extends TypeToken<ArrayList<String>> {}
