/*
 * Search-history presenter that loads saved search terms and passes them to a SearchHistoryView.
 * The history service comes from the caller or, when bit 2 of the mask is set, from Kodein via
 * KodeinHolder. loadSearchHistory reads directly from stored preferences without any Flowable.
 * uiSubscribeBy null-checks its arguments and forwards them to BasePresenter's default
 * implementation.
 */
package app.lesson.home.search;

import com.dravotec.huixue.library.data.channel.cache.impl.HxSpImpl;
import com.github.salomonbrys.kodein.conf.ConfigurableKodein;
import com.allalix.network.YxHttpResult;

import lib.mvp.ViewContract;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.kodein.config.KodeinHolder;
import lib.mvp.BasePresenter;
import app.service.SearchHistoryService;
import app.service.impl.SearchHistoryServiceImpl;

/**
 * Search history presenter; network results are subscribed through BasePresenter with this presenter
 * as owner.
 */
public final class SearchHistoryPresenterImpl implements SearchHistoryPresenter {
    public final SearchHistoryView view;
    public final SearchHistoryService searchHistorySource;

    public SearchHistoryPresenterImpl(SearchHistoryView view) {
        // Mask 2 makes this constructor always fetch the service from Kodein, replacing the null
        // passed here.
        this(view, null, 2);
    }

    /**
     * Bit 2 of {@code ignore} marks the history source as resolved from Kodein instead.
     */
    public SearchHistoryPresenterImpl(
            SearchHistoryView view,
            SearchHistoryService searchHistorySource,
            int ignore) {
        if ((ignore & 2) != 0) {
            ConfigurableKodein kodein = KodeinHolder.kodein;
            kodein.getKodein();
            searchHistorySource = kodein.Instance(new SearchHistorySourceTypeToken(), null);
        }
        // The checks run after injection, so a null is allowed for a flagged argument. Each check
        // throws on null before its throw null line is reached.
        if (view == null) {
            Intrinsics.checkParameterIsNotNull(view, "view");
            throw null;
        }
        if (searchHistorySource == null) {
            Intrinsics.checkParameterIsNotNull(searchHistorySource, "searchHistorySource");
            throw null;
        }
        this.view = view;
        this.searchHistorySource = searchHistorySource;
    }

    /**
     * Reads the stored history from preferences and shows it.
     */
    public void loadSearchHistory() {
        // Both casts tie this method to SearchHistoryServiceImpl and HxSpImpl; any other binding
        // throws ClassCastException. The raw stored items are parsed into a list, and that list
        // goes to showData as is, even when it is empty.
        SearchHistoryServiceImpl source = (SearchHistoryServiceImpl) searchHistorySource;
        ArrayList<String> results = source.parseSearchHistory(((HxSpImpl) source.hxSp).getSearchItems());
        view.showData(results);
    }

    @Override
    public ViewContract getView() {
        return view;
    }

    @Override
    public <T, R extends YxHttpResult<T>> io.reactivex.disposables.Disposable uiSubscribeBy(io.reactivex.Flowable<R> obs, Function1<? super Throwable, Unit> onError,
            Function0<Unit> onComplete, Function0<Unit> onFinally, Function1<? super R, Unit> onFail,
            Function1<? super T, Unit> onNext) {
        if (obs == null) {
            // Same null checks as the home presenter, with the receiver Flowable reported as
            // $this$uiSubscribeBy.
            Intrinsics.checkParameterIsNotNull(obs, "$this$uiSubscribeBy");
            throw null;
        }
        if (onError == null) {
            Intrinsics.checkParameterIsNotNull(onError, "onError");
            throw null;
        }
        if (onComplete == null) {
            Intrinsics.checkParameterIsNotNull(onComplete, "onComplete");
            throw null;
        }
        if (onFinally == null) {
            Intrinsics.checkParameterIsNotNull(onFinally, "onFinally");
            throw null;
        }
        if (onFail == null) {
            Intrinsics.checkParameterIsNotNull(onFail, "onFail");
            throw null;
        }
        if (onNext == null) {
            Intrinsics.checkParameterIsNotNull(onNext, "onNext");
            throw null;
        }
        return BasePresenter.DefaultImpls.uiSubscribeBy(this, obs, onError, onComplete, onFinally, onFail, onNext);
    }

}
