/*
 * ARouter provider contract for the cloud class feature. It has one method that sets the feature
 * up from the application and a test-environment flag, and three methods that open a class or
 * lesson. Each of those three takes seven strings, a context and a ResultListener.
 */
package com.dravotec.huixue.library.router;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

import app.media.listener.ResultListener;

public interface CloundClassProvider extends IProvider {
    void initCloudClass(Application application, boolean isTestNetEnv);

    void openCloudClass(Context context, String first, String second, String third, String fourth, String fifth, String sixth, String seventh, ResultListener resultListener);

    void openCloudClassFromHome(String first, String second, String third, String fourth, String fifth, String sixth, String seventh, Context context, ResultListener resultListener);

    void openCloudLesson(String first, String second, String third, String fourth, String fifth, String sixth, String seventh, Context context, ResultListener resultListener);
}
