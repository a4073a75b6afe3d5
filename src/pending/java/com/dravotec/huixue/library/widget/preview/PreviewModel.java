package com.dravotec.huixue.library.widget.preview;

import android.content.Context;
import android.net.Uri;

import java.io.Serializable;

import r.a.f;

/**
 * Every implementation is Serializable, so each field it holds must be serializable too.
 */
public interface PreviewModel extends Serializable {
    f<Integer> loadImageCount(Context context);

    f<Uri> loadImageUriAt(int index, Context context);

    /**
     * 是否使用原图。
     */
    boolean getUseOriginPicture();

    void setUseOriginPicture(boolean value);

    String getTitle();

    boolean isPdf();
}
