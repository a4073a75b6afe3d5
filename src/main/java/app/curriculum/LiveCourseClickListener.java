/*
 * Requests live-course parameters for one timetable lesson once the callback reports it is ready.
 * It takes the fragment's presenter and uses it for the whole request: it shows progress, builds
 * the request and subscribes to it with the presenter's handlers.
 */
package app.curriculum;

import com.dravotec.huixue.lesson.curriculum.CurriculumFragment;
import com.dravotec.huixue.library.data.channel.api.entities.respond.TableLessonInfo;
import com.dravotec.huixue.library.data.repositories.impl.LessonRepository;
import com.dravotec.huixue.study.curriculum.CurriculumPresenter;
import com.dravotec.huixue.study.curriculum.GetLiveParamsOnError;
import com.dravotec.huixue.study.curriculum.GetLiveParamsOnNext;
import com.dravotec.huixue.study.curriculum.GetLiveParamsOnFail;
import com.dravotec.huixue.study.curriculum.GetLiveParamsOnFinally;
import com.allalix.base.RxExtKt;
import com.app.common.net.result.ResultExtKt;
import lib.mvp.BasePresenter;

import app.classroom.callback2.Callback;

import io.reactivex.Flowable;


/**
 * 请求课程的直播参数
 */
public final class LiveCourseClickListener implements Callback {

    public final CurriculumFragment fragment;
    public final TableLessonInfo info;

    public LiveCourseClickListener(CurriculumFragment fragment, TableLessonInfo info) {
        this.fragment = fragment;
        this.info = info;
    }

    @Override
    public final void onReady() {
        CurriculumContractPresenter curriculumPresenter = fragment.getPresenter();
        String courseId = info.getCourseId();
        String mtgKey = info.getMtgKey();
        // The fragment's presenter must be a CurriculumPresenter, otherwise this cast throws
        // ClassCastException before anything is shown.
        CurriculumPresenter presenter = (CurriculumPresenter) curriculumPresenter;
        // Progress appears before the subscription starts, so it is visible while the request
        // runs.
        presenter.view.showProgress();
        // The presenter's data source must be a LessonRepository; getAttendParams takes the
        // lesson's course id and mtgKey, and filterResult wraps that Flowable.
        Flowable liveParams = ResultExtKt.filterResult(
                ((LessonRepository) presenter.lessonDataSource).getLessonsService().getAttendParams(courseId, mtgKey), false,
                new LessonRepository.GetLiveParam1(courseId, mtgKey));
        GetLiveParamsOnError onError = new GetLiveParamsOnError(presenter);
        GetLiveParamsOnNext onNext = new GetLiveParamsOnNext(presenter);
        GetLiveParamsOnFail onFail = new GetLiveParamsOnFail(presenter);
        // Handlers go in uiSubscribeBy's order: error, a do-nothing complete, finally, fail and
        // next, each bound to the same presenter.
        BasePresenter.DefaultImpls.uiSubscribeBy(presenter, liveParams, onError, RxExtKt.getOnCompleteStub(),
                new GetLiveParamsOnFinally(presenter), onFail, onNext);
    }

}
