/*
 * Feeds a list of Lesson items to a multi-type RecyclerView adapter that picks one of two row
 * providers for each item. The constructor rejects a null list, getViewType maps each lesson's
 * type to view type 1 or 2, and registerItemProvider supplies the date-title and lesson providers.
 */
package com.dravotec.huixue.lesson.historylessons.lessonlist;

import com.dravotec.huixue.library.data.channel.api.entities.respond.Lesson;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;

import app.subject.list.DateTitleItemProvider;
import app.subject.list.LessonItemProvider;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class LessonListAdapter extends MultipleItemRvAdapter<Lesson, BaseViewHolder> {
    public LessonListAdapter(List<Lesson> list) {
        super(list);
        if (list != null) {
            finishInitialize();
        } else {
            Intrinsics.checkNotNullParameter(list, "data");
            throw null;
        }
    }

    @Override
    public int getViewType(Lesson lesson) {
        if (lesson != null) {
            // Type 1 gives view type 1; any other type, such as 0 or 3, gives view type 2.
            return lesson.getType() == 1 ? 1 : 2;
        }
        Intrinsics.checkNotNullParameter(lesson, "t");
        throw null;
    }

    @Override
    public void registerItemProvider() {
        this.mProviderDelegate.registerProvider(new DateTitleItemProvider());
        this.mProviderDelegate.registerProvider(new LessonItemProvider());
    }
}
