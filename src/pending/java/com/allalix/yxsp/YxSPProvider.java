/*
 * Exposes named preference stores to other processes through a content provider, with the value
 * type encoded in the URI path. attachInfo registers the path patterns against the provider's
 * authority and keeps the Context. query, insert and delete use that Context to open, through
 * SpHelper, the store named by the second path segment. query returns a single-row cursor holding
 * one value, insert writes the first entry of the supplied ContentValues, and delete either clears
 * the store or removes one key.
 */
package com.allalix.yxsp;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.List;

import shared.prefs.store.IPreferences;
import shared.prefs.store.SpHelper;
import shared.prefs.store.ValueCursor;

public class YxSPProvider extends ContentProvider {
    /**
     * Static and shared by all instances; attachInfo assigns codes 1 to 6, and query and insert
     * switch on them.
     */
    public static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    public Context context;

    @Override
    public void attachInfo(Context context, ProviderInfo info) {
        super.attachInfo(context, info);
        this.context = context;
        uriMatcher.addURI(info.authority, "string/*", 1);
        uriMatcher.addURI(info.authority, "boolean/*", 2);
        uriMatcher.addURI(info.authority, "int/*", 3);
        uriMatcher.addURI(info.authority, "float/*", 4);
        uriMatcher.addURI(info.authority, "long/*", 5);
        uriMatcher.addURI(info.authority, "contains/*", 6);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Nullable
    @Override
    public Cursor query(
            @NonNull Uri uri,
            String[] projection,
            @Nullable String selection,
            @Nullable String[] selectionArgs,
            @Nullable String sortOrder
    ) {
        List<String> paths = uri.getPathSegments();
        // Segment 0 is the type matched below; segment 1 names the store to open.
        String sharePreferencesName = paths.get(1);
        // The key is the first projection entry, so callers must pass a non-empty projection.
        String key = projection[0];
        MatrixCursor cursor = new ValueCursor(projection);
        IPreferences sp = SpHelper.open(context, sharePreferencesName, Context.MODE_PRIVATE);
        Object o;
        // selection carries the default value as text
        switch (uriMatcher.match(uri)) {
            case 1:
                o = sp.getString(key, selection);
                break;
            case 2:
                // Boolean.valueOf yields true only for a case-insensitive "true", so a null or any
                // other default reads as false.
                o = sp.getBoolean(key, Boolean.valueOf(selection));
                break;
            case 3:
                // Integer.parseInt throws NumberFormatException when the default text is null or
                // not numeric.
                o = sp.getInt(key, Integer.parseInt(selection));
                break;
            case 4:
                o = sp.getFloat(key, Float.parseFloat(selection));
                break;
            case 5:
                o = sp.getLong(key, Long.parseLong(selection));
                break;
            case 6:
                o = sp.contains(key);
                break;
            default:
                throw new IllegalArgumentException("不可能");
        }
        // One row with one column, matching the single projection entry.
        cursor.addRow(new Object[]{o});
        return cursor;
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        return null;
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, ContentValues values) {
        List<String> paths = uri.getPathSegments();
        String sharePreferencesName = paths.get(1);
        // Only the first entry of the ContentValues is written; any other entries are ignored.
        String key = values.keySet().iterator().next();
        Object value = values.get(key);
        // A null value ends the call before the store is opened, so nothing is written.
        if (value == null) {
            return null;
        }
        IPreferences sp = SpHelper.open(context, sharePreferencesName, Context.MODE_PRIVATE);
        // Code 6 has no write form and falls to default, which leaves the store unchanged.
        switch (uriMatcher.match(uri)) {
            case 1:
                sp.putString(key, value.toString());
                break;
            case 2:
                sp.putBoolean(key, values.getAsBoolean(key));
                break;
            case 3:
                sp.putInt(key, values.getAsInteger(key));
                break;
            case 4:
                sp.putFloat(key, values.getAsFloat(key));
                break;
            case 5:
                sp.putLong(key, values.getAsLong(key));
                break;
            default:
                break;
        }
        return null;
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, String[] selectionArgs) {
        List<String> paths = uri.getPathSegments();
        String sharePreferencesName = paths.get(1);
        // selectionArgs[0] == "true" clears everything, otherwise only the key in selection is removed
        boolean clean = Boolean.parseBoolean(selectionArgs[0]);
        IPreferences sp = SpHelper.open(context, sharePreferencesName, Context.MODE_PRIVATE);
        if (clean) {
            sp.clear();
        } else {
            sp.remove(selection);
        }
        // The count returned is 0 whichever branch ran.
        return 0;
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
        // Updates change nothing here; writes go through insert.
        return 0;
    }
}
