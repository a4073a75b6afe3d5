package com.dravotec.cloundclass.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dravotec.cloundclass.activity.StudentActivity;

import app.chat.model.RemoteStreamView;

/** Base of the fragments of the CC class screen: the row of the room's videos (the screen's adapter). */
public abstract class ClassBaseFragment extends Fragment {
    public RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext(), LinearLayoutManager.HORIZONTAL, false));
        if (getActivity() instanceof StudentActivity) {
            recyclerView.setAdapter(((StudentActivity) getActivity()).adapter);
        }
        return recyclerView;
    }

    /** A video view was added to (added) or removed from the activity's list at position. */
    public void notifyItemChanged(RemoteStreamView view, int position, boolean added) {
        RecyclerView.Adapter adapter = recyclerView == null ? null : recyclerView.getAdapter();
        if (adapter == null) {
            return;
        }
        if (added) {
            adapter.notifyItemInserted(position);
        } else {
            adapter.notifyItemRemoved(position);
        }
    }

    public void notifyLayoutManagerRefresh() {
        if (recyclerView != null) {
            recyclerView.requestLayout();
        }
    }

    /** Brings the video row back after a tap on the screen. */
    public void restoreClick() {
        if (recyclerView != null) {
            recyclerView.setVisibility(View.VISIBLE);
        }
    }
}
