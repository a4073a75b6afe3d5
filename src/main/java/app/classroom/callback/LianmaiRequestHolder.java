package app.classroom.callback;

import app.classroom.popup.base.PopupListener;
import com.dravotec.cloundclass.activity.ClassBaseActivity;

/**
 * Popup listener that keeps a reference to the class activity; it adds no members beyond that
 * constructor-set field.
 */
public final class LianmaiRequestHolder implements PopupListener {
  public final ClassBaseActivity activity;

  public LianmaiRequestHolder(ClassBaseActivity activity) {
      this.activity = activity;
  }
}
