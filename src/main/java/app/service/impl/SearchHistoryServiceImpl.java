/*
 * Holds the HxCache handle and parses search history, held as a JSON string array, into an
 * ArrayList of strings.
 */
package app.service.impl;

import app.cache.api.HxCache;
import app.kodein.config.KodeinHolder;
import app.service.SearchHistoryService;

import com.github.salomonbrys.kodein.conf.ConfigurableKodein;
import com.google.gson.Gson;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * 搜索历史记录
 */
public final class SearchHistoryServiceImpl implements SearchHistoryService {
    public final HxCache hxSp;

    public final ArrayList<String> parseSearchHistory(String searchItem) {
        // Gson with StringListTypeRef yields an ArrayList<String>; a null from Gson, as for null
        // input, fails the not-null check that follows.
        Object parsed = (new Gson()).fromJson(searchItem, (new StringListTypeRef()).getType());
        Intrinsics.checkExpressionValueIsNotNull(parsed, "Gson().fromJson(searchIt…yList<String>>() {}.type)");
        return (ArrayList) parsed;
    }

    public SearchHistoryServiceImpl(HxCache hxSp, int defaults) {
        // defaults = 1 replaces the hxSp argument with the Kodein HxCache binding; defaults = 0
        // keeps the argument.
        if ((defaults & 1) != 0) {
            ConfigurableKodein kodein = KodeinHolder.kodein;
            kodein.getKodein();
            hxSp = (HxCache) kodein.Instance(new HxSpTypeRef(), null);
        }

        Intrinsics.checkParameterIsNotNull(hxSp, "hxSp");
        this.hxSp = hxSp;
    }
}
