/*
 * Sets up and empties a local cache folder. a() uses external storage when it reports a non-empty
 * path and the data directory otherwise, appends a fixed folder name, stores the path in c.d,
 * creates the folder and passes it to a(String). a(String) deletes the entries in oldest-first
 * order set by a_2, c() reports free external space in whole MB, and b() just runs a().
 */
package com.umeng.socialize.b.b;

import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import com.umeng.socialize.utils.SLog;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

/**
 * 本地缓存文件管理
 */

public class a {

    /**
     * 清理path目录下的缓存文件
     * 
     * @param path
     */
    public static void a(String path) {
        File dir = new File(path);
        File[] files = dir.listFiles();
        if (files == null || files.length == 0) {
            return;
        }
        int dirSize = 0;
        for (File file : files) {
            dirSize += file.length();
        }
        // The test passes when the entries hold any bytes at all or less than 40 MB of external
        // storage is free, so a folder of only zero-length files is kept unless space is low.
        if (dirSize > 0
                || 40 > c()) {
            Arrays.sort(files, new a_2());
            for (int i = 0, len = files.length; i < len; i++) {
                files[i].delete();
            }
        }

    }

    /**
     * 根据文件上次修改时间进行排序
     * 
     */
    public static class a_2 implements Comparator<Object> {
        private a_2() {
        }

        /**
         * 根据文件最后修改时间进行对比
         * 
         * @param file
         * @param file1
         */
        public int a(File file, File file1) {
            // Sorts in ascending order of last-modified time, so a file changed earlier comes
            // before one changed later.
            if (file.lastModified() > file1.lastModified()) {
                return 1;
            } else if (file.lastModified() == file1.lastModified()) {
                return 0;
            } else {
                return -1;
            }
        }

        @Override
        public int compare(Object lhs, Object rhs) {
            return a((File) lhs, (File) rhs);
        }
    }

    /**
     * 初始化缓存空间目录
     * 
     */
    public static void a() {
        boolean hasSDCard = Environment.getExternalStorageDirectory() != null
                && !TextUtils.isEmpty(Environment.getExternalStorageDirectory().getPath());
        c.d = (hasSDCard ? Environment.getExternalStorageDirectory().getPath()
                : Environment.getDataDirectory().getPath())
                + File.separator
                + "umeng_cache"
                + File.separator;
        File cacheDir = new File(c.d);

        if (!cacheDir.exists()) {
            // If mkdir fails, listFiles in a(String) returns null and the cleanup returns at once.
            cacheDir.mkdir();
        }

        try {
            a(c.d);
        } catch (Exception e) {
            SLog.error(e);
        }
    }

    /**
     * 获取sd卡剩余空间 单位mb
     */
    public static int c() {
        StatFs mStatFs = new StatFs(Environment.getExternalStorageDirectory()
                .getPath());

        // Casting the block size to double makes the product a double, so large volumes do not
        // wrap around as int arithmetic would: 1,000,000 blocks of 4096 bytes give 4,096,000,000
        // bytes, which is 3906 MB after truncation.
        double byteSize = mStatFs.getAvailableBlocks()
                * (double) mStatFs.getBlockSize();
        double mbSize = byteSize / 1024 / 1024;
        return (int) mbSize;
    }

    /**
     * 初始化缓存目录
     */
    public static void b() {
        a();
    }

}
