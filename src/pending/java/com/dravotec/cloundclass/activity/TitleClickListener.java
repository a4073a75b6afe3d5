/*
 * Click listener that carries a type code and its target activity. On a click it casts the target
 * to TitleActivity and dispatches code 0 to onLeftClick, 1 to onRightNameClick and 2 to
 * onRightClick. The target is stored as Object, so a target that is not a TitleActivity fails with
 * ClassCastException on click.
 */
package com.dravotec.cloundclass.activity;

import android.view.View;

import org.jetbrains.annotations.NotNull;

public final class TitleClickListener implements View.OnClickListener {
    public final Object activity;
    public final int type;

    public TitleClickListener(int i, @NotNull Object obj) {
        this.type = i;
        this.activity = obj;
    }

    public final void onClick(View view) {
        int i = this.type;
        if (i != 0) {
            if (i == 1) {
                ((TitleActivity) this.activity).onRightNameClick();
            } else if (i == 2) {
                ((TitleActivity) this.activity).onRightClick();
            } else {
                throw null;
            }
        } else {
            ((TitleActivity) this.activity).onLeftClick();
        }
    }
}
