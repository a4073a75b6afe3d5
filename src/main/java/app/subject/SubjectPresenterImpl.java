/*
 * Presenter that fetches the subject names of past lessons of one lesson type and hands them to
 * SubjectView. Its data source is a ShareService, which getSubject casts to LessonRepository. The
 * repository's Flowable goes through uiSubscribeBy, which forwards to BasePresenter's shared
 * subscription code together with this presenter. The error, fail and success handlers each end in
 * onGetSubject, and the list is empty unless the call succeeded.
 */
package app.subject;

import com.github.salomonbrys.kodein.conf.ConfigurableKodein;
import com.allalix.network.YxHttpResult;

import app.kodein.config.KodeinHolder;
import app.service.ShareService;
import com.allalix.base.RxExtKt;
import com.dravotec.huixue.library.data.repositories.impl.LessonRepository;

import java.util.ArrayList;
import lib.mvp.ViewContract;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import io.reactivex.Flowable;

import lib.mvp.BasePresenter;

public final class SubjectPresenterImpl implements SubjectPresenter {

    public final SubjectView view;
    public final int lessonType;
    public final ShareService lessonDataSource;

    public SubjectPresenterImpl(SubjectView view, int lessonType) {
        // Null plus mask 4 makes the full constructor fetch the ShareService from Kodein.
        this(view, lessonType, null, 4);
    }

    public SubjectPresenterImpl(SubjectView view, int lessonType, ShareService lessonDataSource, int defaultMask) {
        // lessonDataSource 未指定时从 Kodein 获取
        if ((defaultMask & 4) != 0) {
            ConfigurableKodein kodein = KodeinHolder.kodein;
            kodein.getKodein();
            // SubjectFragment serves only as the ShareService type token here, and the null second
            // argument asks for the binding without a tag.
            lessonDataSource = kodein.Instance(new SubjectFragment(), null);
        }

        this.view = view;
        this.lessonType = lessonType;
        this.lessonDataSource = lessonDataSource;
    }


    /**
     * The subjects of the user's past lessons of lessonType; a failure shows its message and no
     * subjects.
     */
    @Override
    public void getSubject() {
        // The bound ShareService must be a LessonRepository, otherwise the cast throws
        // ClassCastException before any subscription. A thrown error gives an empty list with no
        // toast, unlike a failed result.
        uiSubscribeBy(((LessonRepository) lessonDataSource).getHistorySubjects(lessonType),
                e -> {
                    view.onGetSubject(new ArrayList<String>());
                    return Unit.INSTANCE;
                }, RxExtKt.getOnCompleteStub(), RxExtKt.getOnCompleteStub(),
                result -> {
                    view.toast(result.getMsg());
                    view.onGetSubject(new ArrayList<String>());
                    return Unit.INSTANCE;
                },
                subjects -> {
                    view.onGetSubject(subjects);
                    return Unit.INSTANCE;
                });
    }

    @Override
    public ViewContract getView() {
        return view;
    }

    @Override
    public <T, R extends YxHttpResult<T>> io.reactivex.disposables.Disposable uiSubscribeBy(Flowable<R> source,
            Function1<? super Throwable, Unit> onError,
            Function0<Unit> onComplete,
            Function0<Unit> onFinally,
            Function1<? super R, Unit> onFail,
            Function1<? super T, Unit> onNext) {
        // Forwards all six handlers unchanged, along with this presenter, to BasePresenter's
        // shared implementation.
        return BasePresenter.DefaultImpls.uiSubscribeBy(this, source, onError, onComplete, onFinally, onFail, onNext);
    }
}
