// Stand-in for the CodeLess analytics SDK's per-screen hooks (vendor SDK, on no public registry).
// Plain: views are not tagged for click tracking; layouts are inflated as they are.
package com.cydedor.codeless;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public class CodeLessFacade {
    public void handleWindow(Window window) {
    }

    public LayoutInflater wrapInflater(LayoutInflater inflater) {
        return inflater;
    }

    public View wrapView(Activity activity, int layoutResID, ViewGroup parent) {
        return activity.getLayoutInflater().inflate(layoutResID, parent, false);
    }
}
