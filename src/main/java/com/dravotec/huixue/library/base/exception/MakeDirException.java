package com.dravotec.huixue.library.base.exception;

/**
 * 创建文件夹异常
 */

public final class MakeDirException extends BaseException {

}
