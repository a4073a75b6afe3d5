/*
 * A text-view tab for the main tab bar that holds a jump flag, a disabled flag and an attached
 * fragment, and answers the tab-controller calls from those fields. The constructors chain down to
 * the three-argument view constructor.
 */
package com.dravotec.huixue.pad.main;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import app.main.notify.MainTabController;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class DefaultTab extends AppCompatTextView implements MainTabController {
    public boolean canJump = true;
    public boolean disabled;
    public Fragment fragment;

    @Override
    public boolean isTabSelected() {
        return canJump;
    }

    @Override
    public boolean handleTabChange(MainTabController targetTab, TabBar tabBar) {
        // Both parameters are required, and a null one makes the Kotlin check throw
        // NullPointerException naming it; with both present the answer is always false.
        if (targetTab == null) {
            Intrinsics.checkNotNullParameter(targetTab, "targetTab");
            throw null;
        }
        if (tabBar != null) {
            return false;
        }
        Intrinsics.checkNotNullParameter(tabBar, "tabBar");
        throw null;
    }

    public boolean getDisable() {
        return this.disabled;
    }

    @Override
    public Fragment getFragment() {
        return this.fragment;
    }

    @Override
    public void refresh() {
    }

    @Override
    public void setCanJump(boolean canJump) {
        this.canJump = canJump;
    }

    @Override
    public void setDisable(boolean z) {
        // Turns the view's enabled state off when z is true; the disabled field is not written
        // here.
        setEnabled(!z);
    }

    public DefaultTab(Context context) {
        this(context, null, 0, 6, null);
    }

    public DefaultTab(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public DefaultTab(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
    }

    public DefaultTab(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        // Mask bits choose defaults: bit 2 replaces attributeSet with null and bit 4 replaces the
        // style with 0. The one-argument constructor passes 6, so both default; the two-argument
        // one passes 4, so only the style does.
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }
}
