/*
 * Sends a tap on one of twelve buttons in HomeFragment to a two-argument callback, passing a fixed
 * numeric code and the tapped button's cached view. The mode picks both values. Modes 3 to 8 map
 * to 11 to 16 with primary1 to primary6, modes 9 to 11 map to 21 to 23 with middle1 to middle3,
 * and modes 0 to 2 map to 31, 36 and 37 with high1 to high3.
 */
package unnamed;

import android.view.View;

import com.dravotec.huixue.lesson.chooselessons.HomeFragment;

import app.course.ViewIds;
import kotlin.jvm.functions.Function2;

public final class HomeGradeClickListener implements View.OnClickListener {
    /**
     * Cast to Function2 on each click; the int code is boxed to Integer before it is passed.
     */
    public final Object callback;
    public final int mode;
    public final Object target;

    /**
     * The target must be a HomeFragment, and the mode must be one of 0 to 11 from the table in
     * onClick.
     */
    public HomeGradeClickListener(int mode, Object target, Object callback) {
        this.mode = mode;
        this.target = target;
        this.callback = callback;
    }

    @Override
    public final void onClick(View it) {
        switch (this.mode) {
            case 3:
                ((Function2)this.callback).invoke(11, ((HomeFragment)this.target)._$_findCachedViewById(ViewIds.primary1));
                return;
            case 4:
                ((Function2)this.callback).invoke(12, ((HomeFragment)this.target)._$_findCachedViewById(ViewIds.primary2));
                return;
            case 5:
                ((Function2)this.callback).invoke(13, ((HomeFragment)this.target)._$_findCachedViewById(ViewIds.primary3));
                return;
            case 6:
                ((Function2)this.callback).invoke(14, ((HomeFragment)this.target)._$_findCachedViewById(ViewIds.primary4));
                return;
            case 7:
                ((Function2)this.callback).invoke(15, ((HomeFragment)this.target)._$_findCachedViewById(ViewIds.primary5));
                return;
            case 8:
                ((Function2)this.callback).invoke(16, ((HomeFragment)this.target)._$_findCachedViewById(ViewIds.primary6));
                return;
            case 9:
                ((Function2)this.callback).invoke(21, ((HomeFragment)this.target)._$_findCachedViewById(ViewIds.middle1));
                return;
            case 10:
                ((Function2)this.callback).invoke(22, ((HomeFragment)this.target)._$_findCachedViewById(ViewIds.middle2));
                return;
            case 11:
                ((Function2)this.callback).invoke(23, ((HomeFragment)this.target)._$_findCachedViewById(ViewIds.middle3));
                return;
            case 0:
                ((Function2)this.callback).invoke(31, ((HomeFragment)this.target)._$_findCachedViewById(ViewIds.high1));
                return;
            case 1:
                ((Function2)this.callback).invoke(36, ((HomeFragment)this.target)._$_findCachedViewById(ViewIds.high2));
                return;
            case 2:
                ((Function2)this.callback).invoke(37, ((HomeFragment)this.target)._$_findCachedViewById(ViewIds.high3));
                return;
            default:
                // Modes outside 0 to 11 throw a NullPointerException.
                throw null;
        }
    }
}
