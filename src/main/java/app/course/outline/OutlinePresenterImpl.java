/*
 * Presenter that loads a course outline through ShareService.getCourseOutline and pushes the items
 * to OutlineView. Both an error and a failed result are shown to the view as an empty list. The
 * constructor either takes the data source or resolves it from Kodein. uiSubscribeBy null-checks
 * the callbacks before delegating to BasePresenter.DefaultImpls.
 */
package app.course.outline;

import com.allalix.base.RxExtKt;
import com.dravotec.huixue.library.data.channel.api.entities.respond.CourseOutlineItem;
import java.util.ArrayList;

import app.service.ShareService;
import lib.mvp.BasePresenter;
import app.kodein.config.KodeinHolder;

import com.github.salomonbrys.kodein.conf.ConfigurableKodein;
import com.allalix.network.YxHttpResult;

import lib.mvp.ViewContract;

import io.reactivex.Flowable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class OutlinePresenterImpl implements OutlinePresenter {
    public final OutlineView view;
    public final ShareService lessonDataSource;

    /**
     * Bit 2 of i selects Kodein resolution; otherwise the lessonDataSource argument is used as
     * given and must be non-null. Unlike the comment presenter, this class has no one-argument
     * constructor.
     */
    public OutlinePresenterImpl(OutlineView view, ShareService lessonDataSource, int i) {
        ConfigurableKodein kodein;
        // Bit 2 of the defaults mask: resolve the data source from Kodein
        if ((i & 2) != 0) {
            kodein = KodeinHolder.kodein;
            kodein.getKodein();
            lessonDataSource = kodein.Instance(new OutlineModel(), null);
        }
        // view is checked only after the Kodein lookup has run.
        if (view == null) {
            Intrinsics.checkParameterIsNotNull(view, "view");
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
     * Shows the course's lesson plan; a failed load shows none.
     */
    public final void loadOutline(String courseId) {
        // No cast is needed here, because getCourseOutline is called on ShareService itself.
        uiSubscribeBy(lessonDataSource.getCourseOutline(courseId),
                e -> {
                    // A new empty list on error clears any outline that an earlier load had shown.
                    view.updateData(new ArrayList<CourseOutlineItem>());
                    return Unit.INSTANCE;
                }, RxExtKt.getOnCompleteStub(), RxExtKt.getOnCompleteStub(),
                result -> {
                    // A failed result is handled the same way as an error, and the result's
                    // message is not shown.
                    view.updateData(new ArrayList<CourseOutlineItem>());
                    return Unit.INSTANCE;
                },
                items -> {
                    // items are passed straight through, so an empty outline from the server looks
                    // the same to the view as a failure.
                    view.updateData(items);
                    return Unit.INSTANCE;
                });
    }

    @Override
    public ViewContract getView() {
        return this.view;
    }

    /**
     * Same null-check-then-delegate wrapper as the comment presenter.
     */
    @Override
    public <T, R extends YxHttpResult<T>> io.reactivex.disposables.Disposable uiSubscribeBy(Flowable<R> $this$uiSubscribeBy, Function1<? super Throwable, Unit> onError, Function0<Unit> onComplete, Function0<Unit> onFinally, Function1<? super R, Unit> onFail, Function1<? super T, Unit> onNext) {
        if ($this$uiSubscribeBy == null) {
            Intrinsics.checkParameterIsNotNull($this$uiSubscribeBy, "$this$uiSubscribeBy");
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
        return BasePresenter.DefaultImpls.uiSubscribeBy(this, $this$uiSubscribeBy, onError, onComplete, onFinally, onFail, onNext);
    }
}
