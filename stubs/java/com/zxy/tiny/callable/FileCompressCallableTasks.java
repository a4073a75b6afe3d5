// Stand-in for the Tiny image compressor (com.zxy.tiny), not served by Maven Central: compresses an image,
// from each kind of source, into a JPEG file no larger than the options ask, stepping the quality down
// and then halving the size until it fits.
package com.zxy.tiny.callable;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.zxy.tiny.Tiny;
import com.zxy.tiny.common.CompressResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Callable;

public final class FileCompressCallableTasks {
    /** Longest side a source is decoded at; larger images are sampled down while decoding. */
    private static final int MAX_SIDE = 2560;

    private abstract static class Task implements Callable<CompressResult> {
        final Tiny.FileCompressOptions options;

        Task(Tiny.FileCompressOptions options) {
            this.options = options == null ? new Tiny.FileCompressOptions() : options;
        }

        abstract Bitmap decode(BitmapFactory.Options decodeOptions) throws IOException;

        @Override
        public CompressResult call() throws IOException {
            BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
            decodeOptions.inJustDecodeBounds = true;
            decode(decodeOptions);
            int side = Math.max(decodeOptions.outWidth, decodeOptions.outHeight);
            decodeOptions.inJustDecodeBounds = false;
            decodeOptions.inSampleSize = 1;
            while (side / decodeOptions.inSampleSize > MAX_SIDE) decodeOptions.inSampleSize *= 2;
            if (options.config != null) decodeOptions.inPreferredConfig = options.config;
            Bitmap bitmap = decode(decodeOptions);
            if (bitmap == null) throw new IOException("the source is not an image");
            return compress(bitmap, options);
        }
    }

    static CompressResult compress(Bitmap bitmap, Tiny.FileCompressOptions options) throws IOException {
        long maxBytes = options.size > 0 ? (long) (options.size * 1024) : Long.MAX_VALUE;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        while (true) {
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            if (out.size() <= maxBytes) break;
            if (quality > 10) {
                quality -= 10;
            } else if (bitmap.getWidth() > 1 && bitmap.getHeight() > 1) {
                bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / 2, bitmap.getHeight() / 2, true);
                quality = 90;
            } else {
                break;
            }
        }
        File file = outputFile(options.outfile);
        try (FileOutputStream stream = new FileOutputStream(file)) {
            out.writeTo(stream);
        }
        CompressResult result = new CompressResult();
        result.success = true;
        result.outfile = file.getAbsolutePath();
        return result;
    }

    private static File outputFile(String outfile) throws IOException {
        if (outfile == null) return File.createTempFile("tiny", ".jpg");
        File file = new File(outfile);
        if (file.isDirectory() || outfile.endsWith(File.separator)) {
            file.mkdirs();
            return File.createTempFile("tiny", ".jpg", file);
        }
        File parent = file.getParentFile();
        if (parent != null) parent.mkdirs();
        return file;
    }

    private static byte[] readAll(InputStream stream) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = stream.read(buffer)) != -1; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    /** The file is read once, into memory, and decoded from there. */
    public static final class FileAsFileCallable extends Task {
        private final File file;
        private byte[] bytes;

        public FileAsFileCallable(Tiny.FileCompressOptions options, boolean withBitmap, File file) {
            super(options);
            this.file = file;
        }

        @Override
        Bitmap decode(BitmapFactory.Options decodeOptions) throws IOException {
            if (bytes == null) {
                try (InputStream in = new FileInputStream(file)) {
                    bytes = readAll(in);
                }
            }
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, decodeOptions);
        }
    }

    public static final class BitmapAsFileCallable implements Callable<CompressResult> {
        private final Tiny.FileCompressOptions options;
        private final Bitmap bitmap;

        public BitmapAsFileCallable(Tiny.FileCompressOptions options, boolean withBitmap, Bitmap bitmap) {
            this.options = options == null ? new Tiny.FileCompressOptions() : options;
            this.bitmap = bitmap;
        }

        @Override
        public CompressResult call() throws IOException {
            return compress(bitmap, options);
        }
    }

    /** Only file: URIs; other schemes need a ContentResolver, which this stand-in is not given. */
    public static final class UriAsFileCallable implements Callable<CompressResult> {
        private final Tiny.FileCompressOptions options;
        private final Uri uri;

        public UriAsFileCallable(Tiny.FileCompressOptions options, boolean withBitmap, Uri uri) {
            this.options = options;
            this.uri = uri;
        }

        @Override
        public CompressResult call() throws IOException {
            if (!"file".equals(uri.getScheme())) throw new IOException("cannot open " + uri);
            return new FileAsFileCallable(options, false, new File(uri.getPath())).call();
        }
    }

    public static final class ByteArrayAsFileCallable extends Task {
        private final byte[] bytes;

        public ByteArrayAsFileCallable(Tiny.FileCompressOptions options, boolean withBitmap, byte[] bytes) {
            super(options);
            this.bytes = bytes;
        }

        @Override
        Bitmap decode(BitmapFactory.Options decodeOptions) {
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, decodeOptions);
        }
    }

    /** The stream is read once, into memory, so it can be decoded twice. */
    public static final class InputStreamAsFileCallable extends Task {
        private final InputStream stream;
        private byte[] bytes;

        public InputStreamAsFileCallable(Tiny.FileCompressOptions options, boolean withBitmap, InputStream stream) {
            super(options);
            this.stream = stream;
        }

        @Override
        Bitmap decode(BitmapFactory.Options decodeOptions) throws IOException {
            if (bytes == null) bytes = readAll(stream);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, decodeOptions);
        }
    }

    /** Resources of the system only; the app's own need a Context, which this stand-in is not given. */
    public static final class ResourceAsFileCallable extends Task {
        private final int resId;

        public ResourceAsFileCallable(Tiny.FileCompressOptions options, boolean withBitmap, int resId) {
            super(options);
            this.resId = resId;
        }

        @Override
        Bitmap decode(BitmapFactory.Options decodeOptions) {
            return BitmapFactory.decodeResource(Resources.getSystem(), resId, decodeOptions);
        }
    }
}
