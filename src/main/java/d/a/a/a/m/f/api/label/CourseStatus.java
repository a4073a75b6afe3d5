/*
 * Maps a course status code to its display label through a shared singleton lookup.
 */
package d.a.a.a.m.f.api.label;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** 课程状态 */
@Retention(RetentionPolicy.RUNTIME)
public @interface CourseStatus {
    CourseStatusLookup statusLookup = CourseStatusLookup.INSTANCE;

    final class CourseStatusLookup {
        public static final CourseStatusLookup INSTANCE=new CourseStatusLookup();

        /**
         * Codes 1 to 4 give not started, about to start, in class and watch replay. Any other
         * value, including 0, gives an empty string.
         */
        public final String statusText(int status){
            switch (status){
                case 1:return "未开始";
                case 2:return "即将上课";
                case 3:return "上课";
                case 4:return "看回放";
                default:return "";
            }
        }
    }
}
