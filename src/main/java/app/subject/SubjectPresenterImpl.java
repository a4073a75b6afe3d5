package app.subject;

import com.github.salomonbrys.kodein.conf.ConfigurableKodein;
import com.allalix.network.YxHttpResult;

import app.kodein.config.KodeinHolder;
import app.service.ShareService;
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

    public SubjectPresenterImpl(SubjectView view, int lessonType, ShareService lessonDataSource, int defaultMask) {
        // lessonDataSource 未指定时从 Kodein 获取
        if ((defaultMask & 4) != 0) {
            ConfigurableKodein kodein = KodeinHolder.kodein;
            kodein.getKodein();
            lessonDataSource = kodein.Instance(new SubjectFragment(), null);
        }

        this.view = view;
        this.lessonType = lessonType;
        this.lessonDataSource = lessonDataSource;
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
        return BasePresenter.DefaultImpls.uiSubscribeBy(this, source, onError, onComplete, onFinally, onFail, onNext);
    }
}
