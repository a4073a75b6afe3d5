/*
 * Declares one callback for opening a page that shows a given LessonProtocol.
 */
package app.lesson.confirm;

import com.dravotec.huixue.library.data.channel.api.entities.respond.LessonProtocol;

public interface LessonProtocolNavigator {
    void gotoLessonProtocolPage(LessonProtocol lessonProtocol);
}
