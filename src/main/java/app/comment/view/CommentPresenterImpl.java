/*
 * Presenter for the comment screen: it posts a report body or fetches saved comments through the
 * lesson service, and routes each outcome to CommentView. Both request methods pass a Flowable and
 * five lambdas to uiSubscribeBy. uiSubscribeBy null-checks them and hands them to
 * BasePresenter.DefaultImpls. The data source is either passed in or resolved from Kodein in the
 * constructor, and it must be set before any request runs.
 */
package app.comment.view;

import com.allalix.base.RxExtKt;
import com.dravotec.huixue.library.data.channel.api.entities.request.ReportBody;
import com.dravotec.huixue.library.data.repositories.impl.LessonRepository;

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

public final class CommentPresenterImpl implements CommentPresenter {
    public final CommentView view;
    /**
     * Declared as ShareService, but both request methods cast it to LessonRepository.
     */
    public final ShareService lessonDataSource;

    /**
     * i is a defaults mask. When bit 2 is set, the lessonDataSource argument is ignored and
     * replaced from Kodein. For example, i = 2 or i = 3 resolves from Kodein, while i = 0 or i = 1
     * keeps the argument.
     */
    public CommentPresenterImpl(CommentView view, ShareService lessonDataSource, int i) {
        ConfigurableKodein kodein;
        // Bit 2 of the defaults mask: resolve the data source from Kodein
        if ((i & 2) != 0) {
            kodein = KodeinHolder.kodein;
            kodein.getKodein();
            lessonDataSource = kodein.Instance(new CommentModel(), null);
        }
        // Checked only after the Kodein lookup, so a null view still fails even when Kodein
        // supplied the data source.
        if (view == null) {
            Intrinsics.checkParameterIsNotNull(view, "view");
            throw null;
        }
        // When bit 2 is clear, a null data source argument fails here.
        if (lessonDataSource == null) {
            Intrinsics.checkParameterIsNotNull(lessonDataSource, "lessonDataSource");
            throw null;
        }
        this.view = view;
        this.lessonDataSource = lessonDataSource;
    }

    /**
     * Passes mask 2 with a null data source, so this constructor always takes the data source from
     * Kodein.
     */
    public CommentPresenterImpl(CommentView view) {
        this(view, null, 2);
    }

    /**
     * Sends the student's report; once it is stored the view shows the thank-you page.
     */
    public final void uploadCourseComment(ReportBody reportBody) {
        // Progress is shown before subscribing; the lambda passed as onFinally dismisses it.
        view.showProgress();
        // The cast throws ClassCastException if the ShareService held here is not a
        // LessonRepository at runtime.
        uiSubscribeBy(((LessonRepository) lessonDataSource).getLessonsService().postCourseComment(reportBody),
                e -> {
                    view.toast("网络出错");
                    return Unit.INSTANCE;
                }, RxExtKt.getOnCompleteStub(), () -> {
                    view.dismissProgress();
                    return Unit.INSTANCE;
                },
                result -> {
                    // onFail receives the whole result, so this toast shows the result's own
                    // message rather than the fixed error text used for onError.
                    view.toast(result.getMsg());
                    return Unit.INSTANCE;
                },
                data -> {
                    view.jumpToReportSuccessView();
                    return Unit.INSTANCE;
                });
    }

    /**
     * Loads the saved comments of the lesson for the read-only report.
     */
    public final void getCourseComment(String courseId) {
        // No progress indicator is shown for this load, so both onComplete and onFinally are the
        // shared stub.
        uiSubscribeBy(((LessonRepository) lessonDataSource).getLessonsService().getCourseComment(courseId),
                e -> {
                    view.toast("网络出错");
                    return Unit.INSTANCE;
                }, RxExtKt.getOnCompleteStub(), RxExtKt.getOnCompleteStub(),
                result -> {
                    view.toast(result.getMsg());
                    return Unit.INSTANCE;
                },
                data -> {
                    // Comment data reaches the view only through onNext; an error or a failed
                    // result shows a toast and leaves the view's data unchanged.
                    view.showData(data);
                    return Unit.INSTANCE;
                });
    }

    @Override
    public ViewContract getView() {
        return this.view;
    }

    /**
     * Rejects a null receiver or callback, then delegates to the shared implementation with this
     * presenter as the first argument.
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
