package app.lesson.home.search;

import app.service.SearchHistoryService;
import d.p.c.a.n_2;

/**
 * Passed to kodein.c by SearchHistoryPresenterImpl for the SearchHistoryService binding.
 */
public final class SearchHistorySourceTypeToken extends n_2<SearchHistoryService> {

}
