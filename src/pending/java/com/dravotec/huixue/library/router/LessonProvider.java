package com.dravotec.huixue.library.router;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

import d.c0.a.a;

public interface LessonProvider extends IProvider {
    /**
     * Context sits between source and the two strings, unlike in the cloud class methods.
     */
    void openLesson(a source, Context context, String first, String second);
}
