/*
 * Keeps a process-wide list of open activities in a static Stack shared by every ActivityStack
 * object. push adds to the end, remove drops entries, and finishAll calls finish on each entry and
 * then empties the stack.
 */
package app.mvp.activity;

import android.support.v4.app.FragmentActivity;

import java.util.Iterator;
import java.util.Stack;

public class ActivityStack {
    public static final ActivityStack instance = new ActivityStack();
    public static final Stack<FragmentActivity> act = new Stack<>();

    public void finishAll() {
        Iterator<FragmentActivity> interator = act.iterator();
        while (interator.hasNext()) {
            interator.next().finish();
        }
        act.clear();
    }

    public void push(FragmentActivity activity) {
        act.add(activity);
    }

    public void remove(FragmentActivity activity) {
        Iterator<FragmentActivity> interator = act.iterator();
        FragmentActivity tem = null;
        while (interator.hasNext()) {
            tem = interator.next();
            // Matches by identity rather than equals, so every occurrence of this exact activity
            // is removed; iterator.remove keeps the loop valid while deleting.
            if (activity == tem) {
                interator.remove();
            }

        }
    }
}
