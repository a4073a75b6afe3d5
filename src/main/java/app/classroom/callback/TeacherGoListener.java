/*
 * One shared instance serves as the teacher-go listener; the received flag is not acted upon.
 */
package app.classroom.callback;

import com.bokecc.sskt.base.callback.OnTeacherGoListener;

public final class TeacherGoListener implements OnTeacherGoListener {
   public static final TeacherGoListener INSTANCE = new TeacherGoListener();

   @Override
   public final void OnTeacherGo(boolean teacherGo) {
   }

}
