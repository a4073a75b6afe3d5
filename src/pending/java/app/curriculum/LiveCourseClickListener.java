package app.curriculum;

import com.dravotec.huixue.lesson.curriculum.CurriculumFragment;
import com.dravotec.huixue.library.data.channel.api.entities.respond.TableLessonInfo;
import com.dravotec.huixue.library.data.repositories.impl.LessonRepository;
import com.dravotec.huixue.library.data.repositories.impl.LessonRepository$getLiveParam$1;
import com.dravotec.huixue.study.curriculum.CurriculumPresenter;
import com.dravotec.huixue.study.curriculum.CurriculumPresenter$getLiveParams$1;
import com.dravotec.huixue.study.curriculum.CurriculumPresenter$getLiveParams$2;
import com.dravotec.huixue.study.curriculum.CurriculumPresenter$getLiveParams$3;
import com.dravotec.huixue.study.curriculum.CurriculumPresenter$getLiveParams$4;

import app.classroom.callback2.Callback;

import io.reactivex.Flowable;

import app.replay.ui.toast.CommonUtils;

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
        CurriculumPresenter2 curriculumPresenter = fragment.getPresenter();
        String courseId = info.getCourseId();
        String mtgKey = info.getMtgKey();
        CurriculumPresenter presenter = (CurriculumPresenter) curriculumPresenter;
        presenter.view.showProgress();
        Flowable liveParams = CommonUtils.handleResult(
                ((LessonRepository) presenter.lessonDataSource).lessonService.getLiveParam(courseId, mtgKey), false,
                new LessonRepository$getLiveParam$1(courseId, mtgKey), 1);
        CurriculumPresenter$getLiveParams$1 onError = new CurriculumPresenter$getLiveParams$1(presenter);
        CurriculumPresenter$getLiveParams$2 onNext = new CurriculumPresenter$getLiveParams$2(presenter);
        CurriculumPresenter$getLiveParams$3 onFail = new CurriculumPresenter$getLiveParams$3(presenter);
        CommonUtils.uiSubscribe$default(presenter, liveParams, onError, null,
                new CurriculumPresenter$getLiveParams$4(presenter), onFail, onNext, 2, null);
    }

}
