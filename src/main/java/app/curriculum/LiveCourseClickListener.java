package app.curriculum;

import com.dravotec.huixue.lesson.curriculum.CurriculumFragment;
import com.dravotec.huixue.library.data.channel.api.entities.respond.TableLessonInfo;
import com.dravotec.huixue.library.data.repositories.impl.LessonRepository;
import com.dravotec.huixue.study.curriculum.CurriculumPresenter;
import com.dravotec.huixue.study.curriculum.CurriculumPresenterGetLiveParams1;
import com.dravotec.huixue.study.curriculum.CurriculumPresenterGetLiveParams2;
import com.dravotec.huixue.study.curriculum.CurriculumPresenterGetLiveParams3;
import com.dravotec.huixue.study.curriculum.CurriculumPresenterGetLiveParams4;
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
        CurriculumPresenter presenter = (CurriculumPresenter) curriculumPresenter;
        presenter.view.showProgress();
        Flowable liveParams = ResultExtKt.filterResult(
                ((LessonRepository) presenter.lessonDataSource).getLessonsService().getAttendParams(courseId, mtgKey), false,
                new LessonRepository.GetLiveParam1(courseId, mtgKey));
        CurriculumPresenterGetLiveParams1 onError = new CurriculumPresenterGetLiveParams1(presenter);
        CurriculumPresenterGetLiveParams2 onNext = new CurriculumPresenterGetLiveParams2(presenter);
        CurriculumPresenterGetLiveParams3 onFail = new CurriculumPresenterGetLiveParams3(presenter);
        BasePresenter.DefaultImpls.uiSubscribeBy(presenter, liveParams, onError, RxExtKt.getOnCompleteStub(),
                new CurriculumPresenterGetLiveParams4(presenter), onFail, onNext);
    }

}
