package app.service;

import com.dravotec.huixue.library.data.channel.api.entities.respond.CourseDetailInfo;
import com.dravotec.huixue.library.data.channel.api.entities.respond.CourseOutlineItem;
import com.dravotec.huixue.library.data.channel.api.entities.respond.Lesson;
import com.dravotec.huixue.library.data.channel.api.entities.respond.LiveStartOrStopParam;
import com.dravotec.huixue.library.data.net.core.HxResult;

import java.util.List;

import io.reactivex.Flowable;

/**
 * Courses and lessons (bound to LessonRepository).
 */
public interface ShareService {
    Flowable<HxResult<CourseDetailInfo>> getCourseDetail(String courseId);

    Flowable<HxResult<List<CourseOutlineItem>>> getCourseOutline(String courseId);

    Flowable<HxResult<List<Lesson>>> get1v1HistoryLessons(int page, String subject, int pageSize);

    Flowable<HxResult<List<Lesson>>> getClassHistoryLessons(int page, String subject, int pageSize);

    Flowable<HxResult<Object>> startOrStopLive(LiveStartOrStopParam liveStartOrStopParam);
}
