/*
 * Callable that, when called, runs ImageCompressor on the stored file with an empty second
 * argument and returns the result.
 */
package app.user.personal;

import com.dravotec.huixue.library.utils.bitmapcompress.ImageCompressor;

import java.io.File;
import java.util.concurrent.Callable;

final public class AvatarCompressCallable<V> implements Callable {
    final public File file;

    public AvatarCompressCallable(File file) {
        this.file = file;
    }

    @Override
    final public Object call() {
        return ImageCompressor.INSTANCE.compressImage(file, "");
    }
}
