package com.dravotec.huixue.library.base.exception;

/**
 * 加载更多异常
 */

public final class LoadMoreException extends BaseException {

}
