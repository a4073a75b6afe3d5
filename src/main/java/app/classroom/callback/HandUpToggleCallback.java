/*
 * Applies a hand-up toggle once the server accepts it: it flips the student activity's isHandUp
 * flag and restyles the hand-up button to match the new value.
 */
package app.classroom.callback;

import android.support.v4.content.ContextCompat;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.barley.BarLeyCallback;
import app.ids.DrawableRes2;
import app.ids.ResourceIds;
import com.dravotec.cloundclass.activity.StudentActivity.HandUpHolder;

public final class HandUpToggleCallback implements BarLeyCallback<Void> {
  /**
   * Gives access to the student activity whose views and isHandUp flag are changed.
   */
  public final HandUpHolder handUpHolder;

  /**
   * Flips isHandUp only after the request succeeds, so a failed request leaves the flag and the
   * button untouched.
   */
  @Override public void onSuccess(Void unused) {
    TextView textView;
    handUpHolder.studentActivity.isHandUp=!handUpHolder.studentActivity.isHandUp;
    // The raised state gets the r25 background and the cancel label; the lowered state gets the
    // c13_50 background and the raise-hand label.
    if (handUpHolder.studentActivity.isHandUp) {
      ((LinearLayout)handUpHolder.studentActivity._$_findCachedViewById(ResourceIds.id_student_handup)).setBackgroundResource(DrawableRes2.shape_rect_half_r25_16dp);
      textView = (TextView)handUpHolder.studentActivity._$_findCachedViewById(ResourceIds.id_student_handup_des);
      textView.setText("取消");
    } else {
      ((LinearLayout)handUpHolder.studentActivity._$_findCachedViewById(ResourceIds.id_student_handup)).setBackgroundResource(DrawableRes2.shape_rect_half_c13_50_16dp);
      textView = (TextView)handUpHolder.studentActivity._$_findCachedViewById(ResourceIds.id_student_handup_des);
      textView.setText("举手");
    }
    ((ImageView)handUpHolder.studentActivity._$_findCachedViewById(ResourceIds.id_student_handup_icon)).setImageDrawable(ContextCompat.getDrawable(handUpHolder.studentActivity, DrawableRes2.shangke_icon_jushou_dfault));
  }

  @Override public void onFailure(String err) {
  }

  public HandUpToggleCallback(HandUpHolder handUpHolder) {
      this.handUpHolder = handUpHolder;
  }
}
