package com.dravotec.huixue.library.widget.preview;

import android.content.Context;
import android.net.Uri;

import java.io.Serializable;

import io.reactivex.Flowable;

/**
 * Every implementation is Serializable, so each field it holds must be serializable too.
 */
public interface PreviewModel extends Serializable {
    Flowable<Integer> loadImageCount(Context context);

    Flowable<Uri> loadImageUriAt(int index, Context context);

    /**
     * 是否使用原图。
     */
    boolean getUseOriginPicture();

    void setUseOriginPicture(boolean value);

    String getTitle();

    boolean isPdf();
}
