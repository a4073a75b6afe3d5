/*
 * Registered with the router at /hx_lesson/lessonProvider, so other modules can open a lesson
 * through the LessonProvider interface. init does nothing. openLesson rejects any null argument
 * with an exception before any work starts. It then hands the view and context to a new
 * PlaybackDispatcher and passes the course id and mtgKey on to it.
 */
package com.dravotec.huixue.lesson;

import android.content.Context;

import com.dravotec.huixue.lesson.playback.PlaybackDispatcher;
import com.dravotec.huixue.library.router.LessonProvider;
import com.alibaba.android.arouter.facade.annotation.Route;

import lib.base.common.CommonView;

import kotlin.jvm.internal.Intrinsics;

@Route(path = "/hx_lesson/lessonProvider")
public final class LessonProviderImpl implements LessonProvider {

    @Override
    public void init(Context context) {
    }

    @Override
    public void openLesson(CommonView view, Context context, String courseId, String mtgKey) {
        if (view == null) {
            Intrinsics.checkNotNullParameter(view, "view");
            throw null;
        }

        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }

        if (courseId == null) {
            Intrinsics.checkNotNullParameter(courseId, "courseId");
            throw null;
        }

        if (mtgKey == null) {
            Intrinsics.checkNotNullParameter(mtgKey, "mtgKey");
            throw null;
        }

        // A new dispatcher is made on each call, so no playback state carries over from one call
        // to the next.
        PlaybackDispatcher dispatcher = new PlaybackDispatcher(view, context);
        dispatcher.dispatchPlayback(courseId, mtgKey);
    }

}
