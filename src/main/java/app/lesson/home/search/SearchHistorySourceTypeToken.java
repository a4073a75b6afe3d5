package app.lesson.home.search;

import app.service.SearchHistoryService;
import com.github.salomonbrys.kodein.TypeReference;

/**
 * Passed to kodein.Instance by SearchHistoryPresenterImpl for the SearchHistoryService binding.
 */
public final class SearchHistorySourceTypeToken extends TypeReference<SearchHistoryService> {

}
