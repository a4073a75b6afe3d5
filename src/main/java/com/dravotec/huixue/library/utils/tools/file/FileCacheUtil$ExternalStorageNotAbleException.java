/*
 * Checked exception with no fields or messages of its own beyond serialVersionUID.
 */
package com.dravotec.huixue.library.utils.tools.file;

public class FileCacheUtil$ExternalStorageNotAbleException extends Exception {
    public static final long serialVersionUID = 7537824780464931266L;
}
