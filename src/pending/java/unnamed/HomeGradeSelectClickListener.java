/*
 * Turns a click on one grade button into a grade code for the popup, using a mode number fixed
 * when the listener is built. Each click casts the two stored objects to the popup and its view,
 * calls the popup's onSelected callback with the code, then passes the matching grade TextView to
 * highlightGrade.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.dravotec.huixue.lesson.chooselessons.HomeSelectGradlePop;

import app.course.ViewIds;

/**
 * Grade buttons in the HomeSelectGradlePop popup. view is searched for the grade TextView ids,
 * and pop receives the selection.
 */
public final class HomeGradeSelectClickListener implements View.OnClickListener {
    /**
     * Picks the switch branch in onClick; only 0 to 11 have a branch.
     */
    public final int mode;
    /**
     * Cast to View on every click, so an object of another type fails only when a button is
     * clicked; findViewById returns null if the id is absent.
     */
    public final Object view;
    /**
     * Cast to HomeSelectGradlePop on every click; its onSelected callback receives the grade code.
     */
    public final Object pop;

    /**
     * Stores the arguments unchecked, so a bad mode or object type shows up only in onClick.
     */
    public HomeGradeSelectClickListener(int mode, Object view, Object pop) {
        this.mode = mode;
        this.view = view;
        this.pop = pop;
    }

    /**
     * The clicked view v is not used; ids are looked up in the stored view.
     */
    @Override
    public final void onClick(View v) {
        // Modes 3 to 8 send codes 11 to 16 with primary1 to primary6, and 9 to 11 send 21 to 23
        // with middle1 to middle3. Modes 0 to 2 send 31, 36 and 37 with high1 to high3, so the
        // high codes are not consecutive. HomeGradeClickListener uses the same table.
        switch (mode) {
            // Example: mode 3 invokes onSelected with 11, then highlights primary1; if the
            // callback throws, the highlight step is skipped.
            case 3:
                ((HomeSelectGradlePop) this.pop).onSelected.invoke(11);
                ((HomeSelectGradlePop) this.pop).highlightGrade((TextView)((View) view).findViewById(ViewIds.primary1));
                return;
            case 4:
                ((HomeSelectGradlePop) this.pop).onSelected.invoke(12);
                ((HomeSelectGradlePop) this.pop).highlightGrade((TextView)((View) view).findViewById(ViewIds.primary2));
                return;
            case 5:
                ((HomeSelectGradlePop) this.pop).onSelected.invoke(13);
                ((HomeSelectGradlePop) this.pop).highlightGrade((TextView)((View) view).findViewById(ViewIds.primary3));
                return;
            case 6:
                ((HomeSelectGradlePop) this.pop).onSelected.invoke(14);
                ((HomeSelectGradlePop) this.pop).highlightGrade((TextView)((View) view).findViewById(ViewIds.primary4));
                return;
            case 7:
                ((HomeSelectGradlePop) this.pop).onSelected.invoke(15);
                ((HomeSelectGradlePop) this.pop).highlightGrade((TextView)((View) view).findViewById(ViewIds.primary5));
                return;
            case 8:
                ((HomeSelectGradlePop) this.pop).onSelected.invoke(16);
                ((HomeSelectGradlePop) this.pop).highlightGrade((TextView)((View) view).findViewById(ViewIds.primary6));
                return;
            case 9:
                ((HomeSelectGradlePop) this.pop).onSelected.invoke(21);
                ((HomeSelectGradlePop) this.pop).highlightGrade((TextView)((View) view).findViewById(ViewIds.middle1));
                return;
            case 10:
                ((HomeSelectGradlePop) this.pop).onSelected.invoke(22);
                ((HomeSelectGradlePop) this.pop).highlightGrade((TextView)((View) view).findViewById(ViewIds.middle2));
                return;
            case 11:
                ((HomeSelectGradlePop) this.pop).onSelected.invoke(23);
                ((HomeSelectGradlePop) this.pop).highlightGrade((TextView)((View) view).findViewById(ViewIds.middle3));
                return;
            // Example: mode 1 sends 36, not 32, and highlights high2.
            case 0:
                ((HomeSelectGradlePop) this.pop).onSelected.invoke(31);
                ((HomeSelectGradlePop) this.pop).highlightGrade((TextView)((View) view).findViewById(ViewIds.high1));
                return;
            case 1:
                ((HomeSelectGradlePop) this.pop).onSelected.invoke(36);
                ((HomeSelectGradlePop) this.pop).highlightGrade((TextView)((View) view).findViewById(ViewIds.high2));
                return;
            case 2:
                ((HomeSelectGradlePop) this.pop).onSelected.invoke(37);
                ((HomeSelectGradlePop) this.pop).highlightGrade((TextView)((View) view).findViewById(ViewIds.high3));
                return;
            // Reached by modes such as 12 or -1, before any callback or highlight runs.
            default:
                // Any other mode throws a NullPointerException.
                throw null;
        }
    }
}
