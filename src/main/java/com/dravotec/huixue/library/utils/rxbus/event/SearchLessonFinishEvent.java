/*
 * Carries no fields, so its type alone is the signal.
 */
package com.dravotec.huixue.library.utils.rxbus.event;

import java.io.Serializable;

public final class SearchLessonFinishEvent implements Serializable {
}
