/*
 * Declares the Retrofit calls for the live-course service. They list the user's courses, nearest
 * sessions, history and timetable, and browse courses by tab. They fetch course, teacher and
 * outline details, get the parameters to attend or replay a session, and post comments and student
 * up-down changes. Each call returns a Flowable of HxResult wrapping the typed payload, or Object
 * where no payload is typed. List calls take start and limit, and session calls need both a course
 * id and a meeting key.
 */
package d.a.a.a.m.f.api;

import app.network.BaseUrl;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import com.dravotec.huixue.library.data.channel.api.entities.request.ReportBody;
import com.dravotec.huixue.library.data.channel.api.entities.respond.ClosestSession;
import com.dravotec.huixue.library.data.channel.api.entities.respond.CommentData;
import com.dravotec.huixue.library.data.channel.api.entities.respond.CourseDetailInfo;
import com.dravotec.huixue.library.data.channel.api.entities.respond.CourseDetailTeacherIntro;
import com.dravotec.huixue.library.data.channel.api.entities.respond.CourseItem;
import com.dravotec.huixue.library.data.channel.api.entities.respond.CourseListInfo;
import com.dravotec.huixue.library.data.channel.api.entities.respond.CourseOutlineItem;
import com.dravotec.huixue.library.data.channel.api.entities.respond.HistoryLessons;
import com.dravotec.huixue.library.data.channel.api.entities.respond.HistorySubjects;
import com.dravotec.huixue.library.data.channel.api.entities.respond.LiveParams;
import com.dravotec.huixue.library.data.channel.api.entities.respond.LiveStartOrStopParam;
import com.dravotec.huixue.library.data.channel.api.entities.respond.ReplayParams;
import com.dravotec.huixue.library.data.channel.api.entities.respond.TimeTableLesson;
import com.dravotec.huixue.library.data.net.core.HxResult;

import java.util.List;

import io.reactivex.Flowable;

/**
 * Every path lacks a leading slash, so Retrofit resolves it relative to the client's base URL and
 * keeps that URL's path segments. A leading slash would drop them.
 */
@BaseUrl(baseUrl = "https://service.example/v1/lives/")
public interface LiveCourseApi {

    @GET("courses/my-courses/closest-session")
    Flowable<HxResult<List<ClosestSession>>> getClosestSessions();

    @GET("courses/my-courses/course-record-subject")
    Flowable<HxResult<HistorySubjects>> getHistorySubjects(@Query("type") int type);

    /**
     * start and limit are primitive ints, so both are always put into the query, even when they
     * are 0.
     */
    @GET("courses/my-courses/list")
    Flowable<HxResult<List<CourseItem>>> listMyCourses(@Query("start") int start, @Query("limit") int limit);

    /**
     * tabCode fills the path segment. grade and name are objects, so passing null leaves that
     * parameter out of the query. start, productType and limit are ints and are always sent.
     */
    @GET("courses-tab/{tabCode}/courses-list")
    Flowable<HxResult<List<CourseListInfo>>> listCoursesByTab(@Path("tabCode") int tabCode,
                                                            @Query("start") int start,
                                                            @Query("grade") Integer grade,
                                                            @Query("productType") int productType,
                                                            @Query("limit") int limit,
                                                            @Query("name") String name);

    /**
     * Same query shape as listMyHistoryLessons but under the one-by-one path. A null subjectCode
     * omits the subject filter.
     */
    @GET("courses/my-one-by-one/history-session")
    Flowable<HxResult<HistoryLessons>> listHistoryLessons(@Query("start") int start, @Query("limit") int limit, @Query("subject") String subjectCode);

    /**
     * Differs from listHistoryLessons only in path, and both return HistoryLessons.
     */
    @GET("courses/my-courses/history-session")
    Flowable<HxResult<HistoryLessons>> listMyHistoryLessons(@Query("start") int start, @Query("limit") int limit, @Query("subject") String subjectCode);

    /**
     * startTime and endTime go out as raw long values. Nothing here fixes their unit, so callers
     * must pass whatever unit the server reads.
     */
    @GET("calendar/period-courses-detail")
    Flowable<HxResult<List<TimeTableLesson>>> listTimeTable(@Query("startTime") long startTime, @Query("endTime") long endTime);

    /**
     * Shares its path with getCourseComment. POST writes the comment and GET reads it back by
     * courseId.
     */
    @POST("courses/one-by-one-lesson/course-comment")
    Flowable<HxResult<Object>> postCourseComment(@Body ReportBody reportBody);

    /**
     * The whole LiveStartOrStopParam is serialised as the request body. The result payload is
     * untyped.
     */
    @POST("courses/students/up-down")
    Flowable<HxResult<Object>> updateStudentStatus(@Body LiveStartOrStopParam liveStartOrStopParam);

    @GET("courses/one-by-one-lesson/course-comment")
    Flowable<HxResult<CommentData>> getCourseComment(@Query("courseId") String courseId);

    /**
     * Both ids are path segments, which Retrofit URL-encodes, so a slash inside an id stays within
     * its segment.
     */
    @GET("courses/{courseId}/sessions/{mtgKey}/attend-param")
    Flowable<HxResult<LiveParams>> getAttendParams(@Path("courseId") String courseId,
                                                 @Path("mtgKey") String mtgKey);

    @GET("courses/{courseId}")
    Flowable<HxResult<CourseDetailInfo>> getCourseDetail(@Path("courseId") String courseId);

    /**
     * Takes the same course id and meeting key as getAttendParams, but returns ReplayParams for a
     * finished session.
     */
    @GET("courses/{courseId}/sessions/{mtgKey}/replay-params")
    Flowable<HxResult<ReplayParams>> getReplayParams(@Path("courseId") String courseId,
                                                   @Path("mtgKey") String mtgKey);

    @GET("teachers/{teacherId}")
    Flowable<HxResult<CourseDetailTeacherIntro>> getTeacherIntro(@Path("teacherId") String teacherId);

    /**
     * Returns the outline as a list, one CourseOutlineItem per entry.
     */
    @GET("courses/{courseId}/outline")
    Flowable<HxResult<List<CourseOutlineItem>>> getCourseOutline(@Path("courseId") String courseId);
}
