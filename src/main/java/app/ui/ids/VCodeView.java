package app.ui.ids;

import com.dravotec.huixue.pad.user.widget.VCodeTextView;

/**
 * getVCodeDelegate exposes the widget itself, so callers can act on it without going through
 * setVCodeClickable.
 */
public interface VCodeView {
  VCodeTextView getVCodeDelegate();

  void setVCodeClickable(boolean isClickable);

  void startVCodeCount();
}
