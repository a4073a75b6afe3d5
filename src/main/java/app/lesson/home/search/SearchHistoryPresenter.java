/*
 * Network presenter contract for search history, bound to SearchHistoryView.
 */
package app.lesson.home.search;

import app.mvp.NetworkPresenter;

public interface SearchHistoryPresenter extends NetworkPresenter<SearchHistoryView> {
}
