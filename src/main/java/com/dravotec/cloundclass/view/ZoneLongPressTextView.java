package com.dravotec.cloundclass.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A chat text view whose long press counts only inside one range of its text (the message after
 * the sender's name).
 */
public class ZoneLongPressTextView extends AppCompatTextView {

    public interface OnZoneLongPressedListener {
        void onLongClick(View view);
    }

    private int zoneStart;
    private int zoneEnd;
    private int downOffset = -1;
    private OnZoneLongPressedListener zoneListener;

    public ZoneLongPressTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (zoneListener == null || downOffset < zoneStart || downOffset >= zoneEnd) {
                    return false;
                }
                zoneListener.onLongClick(v);
                return true;
            }
        });
    }

    public void setLongPressZone(int start, int end) {
        this.zoneStart = start;
        this.zoneEnd = end;
    }

    public void setOnZoneLongPressedListener(OnZoneLongPressedListener listener) {
        this.zoneListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downOffset = getOffsetForPosition(event.getX(), event.getY());
        }
        return super.onTouchEvent(event);
    }
}
