package com.dravotec.cloundclass.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.bokecc.ccdocview.DocView;
import com.bokecc.ccdocview.DocWebView;
import com.bokecc.sskt.base.CCAtlasClient;
import com.bokecc.sskt.base.doc.DocInfo;
import com.dravotec.cloundclass.activity.StudentActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

import app.docview.DocCache;
import app.docview.DocManager;
import app.ids.R;
import app.ids.ResourceIds;
import classroom.app.core.session.InteractSessionManager;

/**
 * The lecture (document) fragment of the CC class screen: the room's document (its page and the strokes on it),
 * the video row above it and the toolbar (pages, page grid, full screen, the pen when the teacher allows it, undo,
 * clear).
 */
public class LectureFragment extends ClassBaseFragment {
    public boolean isDocFullScreenS;
    // the teacher's zoom of the videos and the view it applies to ("big")
    public String videoZoom;
    public String videoZoomTarget;
    public DocManager mCCDocViewManager;
    public DocInfo mCurDocInfo;
    public DocView mDocView;
    public DocWebView mPptView;
    public int currentPage;
    public int animationStep;
    public int animationStepCount;
    // whether the page shown follows the room's
    public boolean pageSyncFlag = true;
    public View root;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_lecture, container, false);
        ((ViewGroup) root.findViewById(ResourceIds.id_lecture_video_layout)).addView(super.onCreateView(inflater, container, savedInstanceState));
        mDocView = root.findViewById(ResourceIds.id_lecture_doc_display);
        mPptView = root.findViewById(ResourceIds.id_lecture_docppt_display);
        click(ResourceIds.id_lecture_doc_back, new DocBackClick(this)::invoke);
        click(ResourceIds.id_lecture_doc_forward, new DocForwardClick(this)::invoke);
        click(ResourceIds.id_lecture_bar_doc_back, new DocBackClick(this)::invoke);
        click(ResourceIds.id_lecture_bar_doc_forward, new BarDocForwardClick(this)::invoke);
        click(ResourceIds.id_lecture_doc_fullscreen, new DocFullScreenClick(this)::invoke);
        click(ResourceIds.id_lecture_doc_exit_fullscreen, new DocExitFullScreenClick(this)::invoke);
        click(ResourceIds.id_lecture_doc_img_grid, new ShowDocImgGridClick(this)::invoke);
        click(ResourceIds.id_lecture_draw_paint, new ShowPaintClick(this)::invoke);
        click(ResourceIds.id_lecture_draw_undo, new UndoClick(this)::invoke);
        click(ResourceIds.id_lecture_draw_clear, new ClearClick(this)::invoke);
        click(ResourceIds.id_lecture_video_exit, new ExitVideoFullScreenClick(this)::invoke);
        click(ResourceIds.id_lecture_doc_area, new ToggleOperatingAreaClick(this)::invoke);
        mCCDocViewManager = DocManager.InstanceHolder.INSTANCE;
        EventBus.getDefault().register(this);
        return root;
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    private void click(int id, View.OnClickListener listener) {
        root.findViewById(id).setOnClickListener(listener);
    }

    /** The room's document events: the teacher allowing the pen, the document and page when this user leads it. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomEvent(InteractSessionManager.Event event) {
        switch (event.name) {
            case "onClassStart":
                // the room live: the document views take the room's document and drawing so far
                mCCDocViewManager.setDocViews(mDocView, mPptView);
                break;
            case "onAuth":
                if (CCAtlasClient.getInstance().getInteractBean().getUserId().equals(event.args[0])) {
                    setPenAllowed((Boolean) event.args[1]);
                }
                break;
            case "onDocPage":
                mCurDocInfo = (DocInfo) event.args[0];
                currentPage = (Integer) event.args[1];
                onPageChanged(currentPage);
                break;
            case "onPageChanged":
                pageSyncFlag = true;
                currentPage = (Integer) event.args[0];
                onPageChanged(currentPage);
                break;
        }
    }

    /** The drawing tools (pen, undo, clear) show while the teacher allows this user to draw. */
    public void setPenAllowed(boolean allowed) {
        root.findViewById(ResourceIds.drag_draw_view).setVisibility(allowed ? View.VISIBLE : View.GONE);
        if (getActivity() instanceof StudentActivity) {
            ((StudentActivity) getActivity()).drawEnabled = allowed;
        }
        if (!allowed) {
            mDocView.penEnabled = false;
            root.findViewById(ResourceIds.id_lecture_draw_paint).setSelected(false);
        }
    }

    /** Runs then with the document shown, fetched from the room when it is not the one held. */
    private void withDoc(final Runnable then) {
        if (mDocView.docId == null) {
            return;
        }
        if (mCurDocInfo != null && mDocView.docId.equals(mCurDocInfo.getDocId())) {
            then.run();
            return;
        }
        mCCDocViewManager.getRoomDoc(null, mDocView.docId, new DocManager.DocCallback<DocInfo>() {
            @Override
            public void onResult(DocInfo docInfo) {
                if (docInfo == null || getView() == null) {
                    return;
                }
                mCurDocInfo = docInfo;
                currentPage = mDocView.page;
                then.run();
            }

            @Override
            public void onError(String err) {
            }
        });
    }

    /** The next page; the callbacks step from the document's current animation step, none (0) on a picture document. */
    public void docForward() {
        withDoc(() -> new NextPageCallback<String>(1, this).onReceiveValue("0"));
    }

    public void barDocForward() {
        docForward();
    }

    public void docBack() {
        withDoc(() -> new PrevPageCallback<String>(1, this).onReceiveValue("0"));
    }

    /** The page shown changed: its number of the document's pages. */
    public void onPageChanged(int page) {
        String index = mCurDocInfo == null ? "" : (page + 1) + "/" + mCurDocInfo.getPageTotalNum();
        ((TextView) root.findViewById(R.id.id_lecture_doc_index)).setText(index);
        ((TextView) root.findViewById(ResourceIds.id_lecture_bar_doc_index)).setText(index);
    }

    /** Shows or hides the grid of the document's pages; a page chosen is shown. */
    public void showDocImgGrid() {
        final GridView grid = root.findViewById(R.id.lecture_doc_grid);
        if (grid.getVisibility() == View.VISIBLE) {
            grid.setVisibility(View.GONE);
            return;
        }
        withDoc(() -> {
            ArrayList<String> pages = new ArrayList<>();
            for (int i = 0; i < mCurDocInfo.getPageTotalNum(); i++) {
                pages.add(String.valueOf(i + 1));
            }
            grid.setAdapter(new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, pages) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    TextView item = (TextView) super.getView(position, convertView, parent);
                    item.setGravity(Gravity.CENTER);
                    item.setBackground(DocCache.bitmapCache.containsKey(position)
                            ? new android.graphics.drawable.BitmapDrawable(getResources(), DocCache.bitmapCache.get(position)) : null);
                    return item;
                }
            });
            grid.setOnItemClickListener((parent, view, position, id) -> {
                grid.setVisibility(View.GONE);
                pageSyncFlag = false;
                currentPage = position;
                animationStep = 0;
                mDocView.a(position, mCurDocInfo.getDocId(), mCurDocInfo.getName());
                onPageChanged(position);
            });
            grid.setVisibility(View.VISIBLE);
        });
    }

    public void showPaint() {
        mDocView.penEnabled = !mDocView.penEnabled;
        root.findViewById(ResourceIds.id_lecture_draw_paint).setSelected(mDocView.penEnabled);
    }

    public void doUndo() {
        mDocView.undo();
    }

    public void doClear() {
        mDocView.clear();
    }

    /** The document fills the screen: the videos, the toolbar and the screen's bars give way to the page bar. */
    public void docFullScreen() {
        isDocFullScreenS = true;
        recyclerView.setVisibility(View.GONE);
        root.findViewById(ResourceIds.id_lecture_doc_bottom_layout).setVisibility(View.GONE);
        root.findViewById(ResourceIds.id_lecture_page_change_layout).setVisibility(View.VISIBLE);
        if (getActivity() instanceof StudentActivity) {
            ((StudentActivity) getActivity()).executeDismissTopAndBottom();
        }
    }

    public void docExitFullScreen() {
        restoreNormal();
    }

    public void doExitVideoFullScreen() {
        root.findViewById(ResourceIds.id_lecture_video_full_screen_layout).setVisibility(View.GONE);
    }

    /** Shows or hides the toolbar (a tap on the document). */
    public void toggleOperatingArea() {
        if (isDocFullScreenS) {
            View bar = root.findViewById(ResourceIds.id_lecture_page_change_layout);
            bar.setVisibility(bar.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else {
            View bar = root.findViewById(ResourceIds.id_lecture_doc_bottom_layout);
            bar.setVisibility(bar.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }

    /** Leaves document full screen: the video row, the toolbar and the screen's bars show again. */
    public void restoreNormal() {
        isDocFullScreenS = false;
        restoreClick();
        if (root != null) {
            root.findViewById(ResourceIds.id_lecture_doc_bottom_layout).setVisibility(View.VISIBLE);
            root.findViewById(ResourceIds.id_lecture_page_change_layout).setVisibility(View.GONE);
        }
        if (getActivity() != null) {
            getActivity().findViewById(ResourceIds.id_student_top_layout).setVisibility(View.VISIBLE);
            getActivity().findViewById(ResourceIds.id_student_bottom_layout).setVisibility(View.VISIBLE);
        }
    }

    public void setVideoScale(String zoom, String target) {
        videoZoom = zoom;
        videoZoomTarget = target;
        notifyLayoutManagerRefresh();
    }
}
