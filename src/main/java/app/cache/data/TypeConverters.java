/*
 * Room type converters that store Image and Download lists as JSON text and Date values as epoch
 * milliseconds. Lists are written with the shared JsonUtils Gson instance. They are read back by
 * parsing a list of string-keyed maps and converting each map with JsonUtils.mapToObject. Each
 * reader returns a new ArrayList on every path that does not throw, so an empty column never
 * reaches an entity as null.
 */
package app.cache.data;

import androidx.room.TypeConverter;

import com.google.gson.reflect.TypeToken;
import com.melriza.app.model.entity.Download;
import com.melriza.app.model.entity.Image;

import app.ads.json.JsonUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public final class TypeConverters {
    @TypeConverter
    public final String imagesToJson(List<Image> s) {
        return JsonUtils.gson.toJson(s);
    }

    @TypeConverter
    public final List<Image> jsonToImages(String s) {
        // An empty column skips Gson and yields an empty list.
        if (s.equals("")) {
            return new ArrayList<>();
        }
        // Parsing into generic maps first lets each element go through mapToObject on its own. The
        // anonymous TypeToken subclass keeps the generic type at runtime.
        ArrayList<Map<String, Object>> maps = JsonUtils.gson.fromJson(
                s,
                new TypeToken<ArrayList<Map<String, Object>>>() {}.getType());
        List<Image> images = null;
        if (maps != null) {
            images = new ArrayList<>();
            for (Map<String, Object> map : maps) {
                Image image = JsonUtils.mapToObject(map, Image.class);
                // Elements that mapToObject turns into null are dropped, so three stored maps with
                // one failed conversion read back as two images.
                if (image == null) {
                    continue;
                }
                images.add(image);
            }
        }
        // A stored null list (JSON null) reads back as an empty list too.
        if (images == null) {
            return new ArrayList<>();
        }
        return new ArrayList<>(images);
    }


    @TypeConverter
    public final String downloadsToJson(List<Download> s) {
        return JsonUtils.gson.toJson(s);
    }

    @TypeConverter
    public final List<Download> jsonToDownloads(String s) {
        if (s.equals("")) {
            return new ArrayList<>();
        }
        // Same map-first parsing as jsonToImages, applied to Download.
        ArrayList<Map<String, Object>> maps = JsonUtils.gson.fromJson(
                s,
                new TypeToken<ArrayList<Map<String, Object>>>() {}.getType());
        List<Download> downloads = null;
        if (maps != null) {
            downloads = new ArrayList<>();
            for (Map<String, Object> map : maps) {
                Download download = JsonUtils.mapToObject(map, Download.class);
                if (download == null) {
                    continue;
                }
                downloads.add(download);
            }
        }
        if (downloads == null) {
            return new ArrayList<>();
        }
        return new ArrayList<>(downloads);
    }

    @TypeConverter
    public final long dateToMillis(Date date) {
        // Milliseconds since the epoch; fromTimestamp wraps the same number back into a Date.
        return date.getTime();
    }

    /**
     * The inverse of dateToMillis.
     */
    @TypeConverter
    public final Date fromTimestamp(Long value) {
        return new Date(value);
    }


}
