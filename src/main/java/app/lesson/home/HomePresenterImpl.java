/*
 * Home-screen presenter that fetches the nearest pending course and passes results to a HomeView.
 * Its dependencies come either from the caller or, when flagged in the ignore mask, from the
 * Kodein container held by KodeinHolder. getRecentPendingCourse hands the repository's Flowable
 * and a set of handler objects to uiSubscribeBy. uiSubscribeBy null-checks every argument and then
 * delegates to BasePresenter's default implementation.
 */
package app.lesson.home;

import com.github.salomonbrys.kodein.conf.ConfigurableKodein;
import com.allalix.network.YxHttpResult;

import lib.mvp.ViewContract;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.cache.api.UserCacheSource;
import app.kodein.config.KodeinHolder;
import lib.mvp.BasePresenter;
import app.service.ShareService;
import com.allalix.base.RxExtKt;
import com.dravotec.huixue.lesson.chooselessons.RecentPendingErrorHandler;
import com.dravotec.huixue.lesson.chooselessons.RecentPendingListHandler;
import com.dravotec.huixue.lesson.chooselessons.RecentPendingResultHandler;
import com.dravotec.huixue.library.data.repositories.impl.LessonRepository;

/**
 * Home presenter; network results are subscribed through BasePresenter with this presenter as owner.
 */
public final class HomePresenterImpl implements HomePresenter {
    public final HomeView view;
    public final ShareService lessonDataSource;

    public HomePresenterImpl(HomeView view) {
        // Mask 6 sets both bit 2 and bit 4, so userSp and lessonDataSource are both fetched from
        // Kodein and the two nulls passed here are replaced.
        this(view, null, null, 6);
    }

    /**
     * Bits 2 and 4 of {@code ignore} mark the arguments that are resolved from Kodein instead.
     */
    public HomePresenterImpl(
            HomeView view,
            UserCacheSource userSp,
            ShareService lessonDataSource,
            int ignore) {
        if ((ignore & 2) != 0) {
            ConfigurableKodein kodein = KodeinHolder.kodein;
            kodein.getKodein();
            userSp = kodein.Instance(new UserSpTypeToken(), null);
        }
        if ((ignore & 4) != 0) {
            ConfigurableKodein kodein = KodeinHolder.kodein;
            kodein.getKodein();
            lessonDataSource = kodein.Instance(new LessonDataSourceTypeToken(), null);
        }
        // Nulls are rejected only after injection, so a caller may pass null for any argument
        // whose bit is set. checkParameterIsNotNull throws on a null value, so the throw null
        // after it is not reached.
        if (view == null) {
            Intrinsics.checkParameterIsNotNull(view, "view");
            throw null;
        }
        // userSp must be non-null, but it is not stored in any field.
        if (userSp == null) {
            Intrinsics.checkParameterIsNotNull(userSp, "userSp");
            throw null;
        }
        if (lessonDataSource == null) {
            Intrinsics.checkParameterIsNotNull(lessonDataSource, "lessonDataSource");
            throw null;
        }
        this.view = view;
        this.lessonDataSource = lessonDataSource;
    }

    /**
     * The first closest session goes to the view; a failure or an empty list clears it.
     */
    public final void getRecentPendingCourse() {
        // The cast requires the ShareService binding to be a LessonRepository; any other type
        // fails here with ClassCastException. By position, the error handler is onError, both
        // completion and finally receive the stub, the result handler gets failed responses
        // (onFail), and the list handler gets the unwrapped data (onNext).
        uiSubscribeBy(((LessonRepository) lessonDataSource).getRecentPendingCourse(),
                new RecentPendingErrorHandler(this), RxExtKt.getOnCompleteStub(), RxExtKt.getOnCompleteStub(),
                new RecentPendingResultHandler(this), new RecentPendingListHandler(this));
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
