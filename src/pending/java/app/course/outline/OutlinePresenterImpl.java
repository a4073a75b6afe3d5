package app.course.outline;

import app.service.ShareService;
import app.replay.ui.toast.CommonUtils;
import app.kodein.config.KodeinHolder;

import com.github.salomonbrys.kodein.conf.ConfigurableKodein;
import com.allalix.network.YxHttpResult;

import d.c0.a.ViewContract;

import r.a.f;

import s.Unit;
import s.q.a.Function0;
import s.q.a.Function1;
import s.q.b.Intrinsics;

public final class OutlinePresenterImpl implements OutlinePresenter {
    public final OutlineView view;
    public final ShareService lessonDataSource;

    /**
     * Only bit 2 of i matters; when set, whatever lessonDataSource was passed is overwritten, null
     * included.
     */
    public OutlinePresenterImpl(OutlineView view, ShareService lessonDataSource, int i) {
        ConfigurableKodein kodein;
        // Bit 2 of the defaults mask: resolve the data source from Kodein
        if ((i & 2) != 0) {
            kodein = KodeinHolder.kodein;
            kodein.b();
            lessonDataSource = kodein.c(new OutlineModel(), null);
        }
        if (view == null) {
            Intrinsics.a("view");
            throw null;
        }
        // Checked after the lookup, so a null from Kodein fails the constructor too.
        if (lessonDataSource == null) {
            Intrinsics.a("lessonDataSource");
            throw null;
        }
        this.view = view;
        this.lessonDataSource = lessonDataSource;
    }

    @Override
    public ViewContract getView() {
        return this.view;
    }

    @Override
    public <T, R extends YxHttpResult<T>> r.a.y.b subscribeResult(f<R> $this$uiSubscribeBy, Function1<? super Throwable, Unit> onError, Function0<Unit> onComplete, Function0<Unit> onFinally, Function1<? super R, Unit> onFail, Function1<? super T, Unit> onNext) {
        // Every argument is required; checks run in parameter order and the first null aborts.
        if ($this$uiSubscribeBy == null) {
            Intrinsics.a("$this$uiSubscribeBy");
            throw null;
        }
        if (onError == null) {
            Intrinsics.a("onError");
            throw null;
        }
        if (onComplete == null) {
            Intrinsics.a("onComplete");
            throw null;
        }
        if (onFinally == null) {
            Intrinsics.a("onFinally");
            throw null;
        }
        if (onFail == null) {
            Intrinsics.a("onFail");
            throw null;
        }
        if (onNext == null) {
            Intrinsics.a("onNext");
            throw null;
        }
        // The presenter itself is handed over together with the stream and callbacks.
        return CommonUtils.uiSubscribeWithView(this, $this$uiSubscribeBy, onError, onComplete, onFinally, onFail, onNext);
    }
}
