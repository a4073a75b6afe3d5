/*
 * View contract that displays a list of search-history strings.
 */
package app.lesson.home.search;

import java.util.List;

import app.mvp.PresenterView;

public interface SearchHistoryView extends PresenterView<SearchHistoryPresenter> {

    void showData(List<String> results);
}
