/*
 * Builds one shared Gson when the class loads: dates use the yyyy-MM-dd pattern, null fields are
 * kept, and Strings go through StringTypeAdapter.
 */
package app.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class LogGsonHolder {
    public static final Gson gson;

    static {
        GsonBuilder builder = new GsonBuilder();
        builder.setDateFormat("yyyy-MM-dd");
        builder.serializeNulls();
        builder.registerTypeAdapter(String.class, new StringTypeAdapter());
        gson = builder.create();
    }

}
