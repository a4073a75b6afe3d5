package app.lesson.home;

import com.github.salomonbrys.kodein.conf.ConfigurableKodein;
import com.allalix.network.YxHttpResult;

import app.view.ViewContract;

import s.Unit;
import s.q.a.Function0;
import s.q.a.Function1;
import s.q.b.Intrinsics;

import app.cache.api.UserCacheSource;
import app.kodein.config.KodeinHolder;
import app.replay.ui.toast.CommonUtils;
import app.service.ShareService;

/**
 * Home presenter; network results are subscribed through CommonUtils with this presenter as owner.
 */
public final class HomePresenterImpl implements HomePresenter {
    public final HomeView view;
    public final ShareService lessonDataSource;

    /**
     * Bits 2 and 4 of {@code ignore} mark the arguments that are resolved from Kodein instead.
     */
    public HomePresenterImpl(
            HomeView view,
            UserCacheSource userSp,
            ShareService lessonDataSource,
            int ignore) {
        // Bit 2 replaces userSp and bit 4 replaces lessonDataSource. For example, ignore = 6
        // replaces both, and 0 keeps the passed arguments.
        if ((ignore & 2) != 0) {
            ConfigurableKodein kodein = KodeinHolder.kodein;
            kodein.b();
            userSp = kodein.c(new UserSpTypeToken(), null);
        }
        if ((ignore & 4) != 0) {
            ConfigurableKodein kodein = KodeinHolder.kodein;
            kodein.b();
            lessonDataSource = kodein.c(new LessonDataSourceTypeToken(), null);
        }
        // Null checks run after the Kodein lookups, so a resolved dependency must also be
        // non-null.
        if (view == null) {
            Intrinsics.throwParameterIsNullException("view");
            throw null;
        }
        if (userSp == null) {
            Intrinsics.throwParameterIsNullException("userSp");
            throw null;
        }
        if (lessonDataSource == null) {
            Intrinsics.throwParameterIsNullException("lessonDataSource");
            throw null;
        }
        this.view = view;
        this.lessonDataSource = lessonDataSource;
    }

    @Override
    public ViewContract getView() {
        return view;
    }

    @Override
    public <T, R extends YxHttpResult<T>> r.a.y.b subscribeResult(r.a.f<R> obs, Function1<? super Throwable, Unit> onError,
            Function0<Unit> onComplete, Function0<Unit> onFinally, Function1<? super R, Unit> onFail,
            Function1<? super T, Unit> onNext) {
        // Every argument is required; a null fails fast with the parameter's name before anything
        // is subscribed.
        if (obs == null) {
            Intrinsics.throwParameterIsNullException("$this$uiSubscribeBy");
            throw null;
        }
        if (onError == null) {
            Intrinsics.throwParameterIsNullException("onError");
            throw null;
        }
        if (onComplete == null) {
            Intrinsics.throwParameterIsNullException("onComplete");
            throw null;
        }
        if (onFinally == null) {
            Intrinsics.throwParameterIsNullException("onFinally");
            throw null;
        }
        if (onFail == null) {
            Intrinsics.throwParameterIsNullException("onFail");
            throw null;
        }
        if (onNext == null) {
            Intrinsics.throwParameterIsNullException("onNext");
            throw null;
        }
        // Delegates with this presenter as the view contract that owns the subscription.
        return CommonUtils.uiSubscribeWithView(this, obs, onError, onComplete, onFinally, onFail, onNext);
    }

}
