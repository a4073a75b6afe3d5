/*
 * ARouter provider contract for opening a lesson from a CommonView, given a context and two
 * strings.
 */
package com.dravotec.huixue.library.router;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

import lib.base.common.CommonView;

public interface LessonProvider extends IProvider {
    void openLesson(CommonView source, Context context, String first, String second);
}
