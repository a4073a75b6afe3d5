/*
 * Checked exception with no fields or messages of its own beyond serialVersionUID.
 */
package com.dravotec.huixue.library.utils.tools.file;

public class FileCacheUtil$MakeDirException extends Exception {
    public static final long serialVersionUID = 712984902533645730L;
}
