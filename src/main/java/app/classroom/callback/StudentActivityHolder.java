package app.classroom.callback;

import app.classroom.chat.holder.ChatHolderCallback;
import com.dravotec.cloundclass.activity.StudentActivity;

/**
 * Chat holder callback giving access to the student activity, which AtlasVideoModeCallback reaches
 * through its activity field.
 */
public final class StudentActivityHolder implements ChatHolderCallback {
  public final StudentActivity activity;

  public StudentActivityHolder(StudentActivity activity) {
      this.activity = activity;
  }
}
