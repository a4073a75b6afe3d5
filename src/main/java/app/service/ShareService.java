/*
 * Each call is answered as a Flowable of HxResult wrapping its payload. Courses are addressed by a
 * courseId string, and the two history calls page by page and pageSize with a subject filter.
 */
package app.service;

import com.allalix.calendar.YearMonthDay;
import com.dravotec.huixue.library.data.channel.api.entities.respond.CourseDetailInfo;
import com.dravotec.huixue.library.data.channel.api.entities.respond.CourseDetailTeacherIntro;
import com.dravotec.huixue.library.data.channel.api.entities.respond.CourseListInfo;
import com.dravotec.huixue.library.data.channel.api.entities.respond.ReplayParams;
import com.dravotec.huixue.library.data.channel.api.entities.respond.TableLessonInfo;
import com.dravotec.huixue.library.data.channel.api.entities.respond.CourseOutlineItem;
import com.dravotec.huixue.library.data.channel.api.entities.respond.Lesson;
import com.dravotec.huixue.library.data.channel.api.entities.respond.LiveStartOrStopParam;
import com.dravotec.huixue.library.data.net.core.HxResult;

import java.util.List;
import java.util.Map;

import io.reactivex.Flowable;

/**
 * Courses and lessons (bound to LessonRepository).
 */
public interface ShareService {
    Flowable<HxResult<CourseDetailInfo>> getCourseDetail(String courseId);

    Flowable<HxResult<List<CourseOutlineItem>>> getCourseOutline(String courseId);

    Flowable<HxResult<List<Lesson>>> get1v1HistoryLessons(int page, String subject, int pageSize);

    Flowable<HxResult<List<Lesson>>> getClassHistoryLessons(int page, String subject, int pageSize);

    /**
     * Its data is typed Object, so no payload type is promised for this call.
     */
    Flowable<HxResult<Object>> startOrStopLive(LiveStartOrStopParam liveStartOrStopParam);

    Flowable<HxResult<CourseDetailTeacherIntro>> getTeacherIntro(String teacherId);

    /**
     * grade is a boxed Integer and may be null, unlike the int tabCode and start.
     */
    Flowable<HxResult<List<CourseListInfo>>> fetchCourseList(int tabCode, int start, Integer grade, String name);

    /**
     * Lessons arrive in a map keyed by YearMonthDay for the range startTime to endTime, both
     * passed as long values.
     */
    Flowable<HxResult<Map<YearMonthDay, List<TableLessonInfo>>>> getCalenderLessons(long startTime, long endTime);

    Flowable<HxResult<ReplayParams>> getReplayParam(String courseId, String mtgKey);
}
