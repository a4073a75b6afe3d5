/*
 * Base support fragment that adds a requireView that throws and a per-fragment cache of views
 * found by id, cleared in onDestroyView.
 */
package com.dravotec.huixue.library.base.mvp;

import android.support.annotation.Nullable;
import android.view.View;

import com.dravotec.huixue.library.data.channel.api.entities.respond.ReplayParams;
import com.allalix.base.YxBaseFragment;

import java.util.HashMap;

public class BaseFragment extends YxBaseFragment {

  public void gotoCoursePlayBack(ReplayParams params) {

  }

  public HashMap viewCache5;

  /**
   * The fragment's view; throws while there is none (the support Fragment has no requireView).
   */
  public final View requireView() {
    View view = getView();
    if (view == null) {
      // Throws IllegalStateException before onCreateView has returned a view, or after the view is
      // destroyed.
      throw new IllegalStateException("Fragment " + this + " has no view");
    }
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Dropping the cache keeps views from a destroyed hierarchy from being returned once a new
    // view is created.
    _$_clearFindViewByIdCache();
  }

  @Override
  public void _$_clearFindViewByIdCache() {
    if (viewCache5 != null) {
      viewCache5.clear();
    }
  }

  @Nullable
  @Override
  public View _$_findCachedViewById(int i) {
    if (viewCache5 == null) {
      viewCache5 = new HashMap();
    }
    View view = (View) viewCache5.get(Integer.valueOf(i));
    if (view == null) {
      View container = getView();
      if (container == null) {
        // With no view there is nothing to search, and the miss is not cached.
        return null;
      }
      view = container.findViewById(i);
      viewCache5.put(i, view);
    }
    return view;
  }
}
