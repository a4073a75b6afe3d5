/*
 * Writes text lines into per-day files under CCInfo on external storage, prunes old content there
 * and packs that folder into a timestamped zip under CCInfoZip. The single instance is built on
 * the first getInstance call, and its constructor prunes CCInfo before any write can happen.
 * writeTxtToFile reaches CCInfo/yyyyMMdd/fileName through createFile and ensureDir and appends one
 * line per call. setZipFile prunes CCInfoZip, then zip and addToZip walk CCInfo recursively into
 * the new archive.
 */
package com.bokecc.sskt.base.util;

import android.os.Build;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class CollectCrashToFile {
    /**
     * The JVM initializes this holder, and so runs the constructor and its cleanup, only when
     * getInstance first reads the field.
     */
    public static class InstanceHolder {
        public static CollectCrashToFile instance = new CollectCrashToFile();
    }
    public static CollectCrashToFile getInstance() {
        return InstanceHolder.instance;
    }
    public String baseDir;

    /**
     * Pruning runs once per process, when the shared instance is created.
     */
    public CollectCrashToFile() {
        cleanOldFiles(Environment.getExternalStorageDirectory().getPath() + "/CCInfo");
    }

    private String formatDateTime(long mill){
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(mill);
        return formatter.format(date);
    }

    private String currentDate(){
        DateFormat formatter = new SimpleDateFormat("yyyyMMdd");
        Date date = new Date(System.currentTimeMillis());
        return formatter.format(date);
    }

    /**
     * path must end with a separator because fileName is appended directly. An existing file is
     * left as it is, so later writes append to it. A failed createNewFile is only printed, and the
     * File object is still returned.
     */
    private File createFile(String path,String fileName){
        String filePath = path;
        File file = null;
        ensureDir(filePath);
        try {
            file = new File(filePath + fileName);
            if (!file.exists()) {
                file.createNewFile();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * 删除文件
     */
    public static boolean deleteFile(String filePath) {
        // Returns false for a missing path or a directory; otherwise it returns the result of
        // File.delete.
        boolean flag = false;
        File file = new File(filePath);
        // 路径为文件且不为空则进行删除
        if (file.exists() && file.isFile()) {
            flag = file.delete();
        }
        return flag;
    }

    /**
     * True only when this call created the directory; an existing directory gives false.
     * Exceptions are swallowed.
     */
    private boolean ensureDir(String path) {
        boolean suc = false;
        try {
            File baseDir = new File(path);
            if (!baseDir.exists()) {
                suc = baseDir.mkdirs();
            }
        } catch (Exception e) {
        }
        return suc;
    }

    // 删除目录下的文件及超过36小时的子目录，删除失败时停止
    private void cleanOldFiles(String path){
        if(path == null){
            return;
        }
        boolean suc = true;
        File dir = new File(path);
        File[] files = dir.listFiles();
        if(files != null){
            for (File file : files) {
                if(file.isFile()){
                    suc = deleteFile(file.getAbsolutePath());
                    if(!suc){
                        break;
                    }
                } else if(file.isDirectory()){
                    // Age in whole hours by integer division: a folder modified 40 hours ago gives
                    // 144,000,000 / 3,600,000 = 40 and is removed. One modified 35.9 hours ago
                    // gives 35 and stays.
                    long lastModified = System.currentTimeMillis() - file.lastModified();
                    long dateMillis = 3600 * 1000;
                    long deltaHour = lastModified / dateMillis;
                    long deltaMinus = (lastModified - deltaHour / dateMillis) / (dateMillis / 60);
                    if(deltaHour >= 36){
                        suc = deleteDirectory(file.getAbsolutePath());
                    }
                    if(!suc){
                        break;
                    }
                }
            }
        }
    }

    /**
     * Depth-first: the folder itself is deleted only after every child was deleted. The first
     * failure returns false and leaves a partly emptied tree. A missing path or a regular file
     * also gives false.
     */
    public static boolean deleteDirectory(String dir) {
        if (!dir.endsWith(File.separator))
            dir = dir + File.separator;
        File dirFile = new File(dir);
        if ((!dirFile.exists()) || (!dirFile.isDirectory())) {
            return false;
        }
        boolean suc = true;
        File[] files = dirFile.listFiles();
        for (int i = 0; i < files.length; i++) {
            if (files[i].isDirectory()) {
                suc = deleteDirectory(files[i].getAbsolutePath());
                if (!suc){
                    break;
                }
            } else if (files[i].isFile()) {
                suc = deleteFile(files[i].getAbsolutePath());
                if (!suc){
                    break;
                }
            }
        }
        if(!suc){
            return false;
        }
        if (dirFile.delete()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * A folder's children go in at the archive root, so CCInfo/<day>/a.txt becomes entry
     * <day>/a.txt, while a single file becomes one entry. An existing zip at that path is
     * overwritten. Only the file name is returned, even after an IOException.
     */
    public static String zip(String srcDir, String zipFilePath){
        ZipOutputStream out = null;
        File zipFile = new File(zipFilePath);
        try {
            out = new ZipOutputStream(new FileOutputStream(zipFile));
            File src = new File(srcDir);
            if(src.isFile()){
                addToZip(out, src, "");
            } else {
                File[] files = src.listFiles();
                if (files != null) {
                    for (int i = 0; i < files.length; i++) {
                        addToZip(out, files[i], "");
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return zipFile.getName();
    }

    /**
     * desPath is the entry prefix, either empty or ending in a slash. Folders recurse with their
     * name added and get no entry of their own, so empty folders do not appear in the archive.
     * Files are copied in 4096-byte chunks. An IOException is printed and the walk goes on, so
     * that entry may be missing or cut short.
     */
    public static void addToZip(ZipOutputStream out, File src, String desPath) {
        FileInputStream is = null;
        try {
            if (src.isDirectory()) {
                File[] files = src.listFiles();
                for (int i = 0; i < files.length; i++) {
                    addToZip(out, files[i], desPath + src.getName() + "/");
                }
            } else {
                byte[] buffer = new byte[4096];
                int r_len;
                is = new FileInputStream(src);
                ZipEntry zipEntry = new ZipEntry(desPath + src.getName());
                out.putNextEntry(zipEntry);
                while ((r_len = is.read(buffer)) != -1) {
                    out.write(buffer, 0, r_len);
                }
                out.closeEntry();
            }
        } catch (IOException e){
            e.printStackTrace();
        } finally {
            if(is != null){
                try {
                    is.close();
                } catch (IOException e){
                    e.printStackTrace();
                }
            }
        }

    }

    public String getTime(long mill){
        DateFormat formatter = new SimpleDateFormat("HH:mm:ss");
        Date date = new Date(mill);
        return formatter.format(date);
    }

    /**
     * Every plain file in CCInfoZip is deleted first, so only the new archive remains there. The
     * name joins Build.MODEL and the current millisecond time. The full path is rebuilt here
     * because zip returns only the file name.
     */
    public String setZipFile(){
        String zipFile;
        ensureDir(Environment.getExternalStorageDirectory().getPath()+"/CCInfoZip/");
        cleanOldFiles(Environment.getExternalStorageDirectory().getPath()+"/CCInfoZip/");
        zipFile = zip(Environment.getExternalStorageDirectory().getPath()+"/CCInfo", Environment.getExternalStorageDirectory().getPath()+"/CCInfoZip/android_"+Build.MODEL+"_"+System.currentTimeMillis()+".zip");
        zipFile = Environment.getExternalStorageDirectory().getPath()+"/CCInfoZip/"+zipFile;
        return zipFile;
    }

    public void writeTxtToFile(String fileName, String txt){
        String strFilePath = Environment.getExternalStorageDirectory().getPath() + "/CCInfo/" + currentDate() + "/";
        File outFile = createFile(strFilePath,fileName);

        if (outFile!=null){
            String filePath = strFilePath + fileName;
            String strContent = txt + "\r\n";
            try {
                // Seeking to the current file length makes each call append. Mode rwd writes the
                // content synchronously to storage, and getBytes uses the platform default
                // charset.
                RandomAccessFile raf = new RandomAccessFile(outFile, "rwd");
                try {
                    raf.seek(outFile.length());
                    raf.write(strContent.getBytes());
                } finally {
                    raf.close();
                }
            } catch (Exception e) {
                Log.e("TestFile", "Error on write File:" + e);
            }
        }
    }
}
