/*
 * Base class for the places a device identifier record is kept. save serializes the record and
 * encodes it, and passes the text to write only if the subclass reports support. read returns the
 * stored text as written, and MidManager.loadRecord decodes it. Subclasses supply isSupported,
 * write and read.
 */
package app.device.id;

import android.content.Context;
import android.os.Build;
import android.util.Base64;
import android.util.Log;

import app.device.codec.RefreshHelper;

/**
 * MID 存储的抽象类
 *
 */
public abstract class MidStorage {

    public Context context = null;

    /**
     * 构造 MidStorage
     *
     * @param paramContext 上下文
     */
    public MidStorage(Context paramContext) {
        this.context = paramContext;
    }

    /**
     * 存储MID
     *
     * @param paramMidRecord mid record
     */
    public final void save(MidRecord paramMidRecord) {
        // A null record writes nothing.
        if (paramMidRecord == null) {
            return;
        }

        String content = paramMidRecord.toString();

        if (isSupported()) {
            String encodeContent = content;
            if (encodeContent != null) {
                int sdkInt = Build.VERSION.SDK_INT;
                try {
                    // The UTF-8 JSON bytes pass through RefreshHelper.CodecUtils.encode and then
                    // Base64. The line breaks that Base64.DEFAULT inserts every 76 characters, and
                    // any outer whitespace, are stripped so the stored value is a single line.
                    encodeContent = new String(Base64.encode(
                            RefreshHelper.CodecUtils.encode(encodeContent.getBytes("UTF-8")),
                            Base64.DEFAULT), "UTF-8");
                    encodeContent = encodeContent.trim();
                    encodeContent = encodeContent.replace("\t", "");
                    encodeContent = encodeContent.replace("\n", "");
                    encodeContent = encodeContent.replace("\r", "");
                }
                catch (Throwable throwable) {
                    // If encoding fails, the plain JSON is written instead, because encodeContent
                    // still holds the unencoded text.
                    Log.e("MID", "decode error", throwable);
                }
            }

            write(encodeContent);
        }
    }

    /**
     * MID存储是否支持
     *
     * @return true:支持，false不支持
     */
    public abstract boolean isSupported();

    /**
     * 写入内容
     *
     * @param content 内容
     */
    public abstract void write(String content);

    /**
     * 读取内容
     *
     * @return	内容
     */
    public abstract String read();
}
