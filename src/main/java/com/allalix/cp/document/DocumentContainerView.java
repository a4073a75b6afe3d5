/*
 * Hosts a single DocumentView at a time and stores the current drawing settings, so that every
 * newly created view gets them through configureView. Each setter updates the stored value and
 * then the current view, if there is one. useDocument builds a page sized to the container and
 * loads a bitmap into it after a short delay. resetDocument builds a blank page on a 986x768 base,
 * scaled by a factor kept in RoomState.instance's volume. Marks drawn locally leave through the
 * line, graph and cancel listeners to operationMarkListener. Remote marks, undos and per-user
 * clears come in through addMark, applyOperation and clearByUser.
 */
package com.allalix.cp.document;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import app.document.control.BitmapUpdater;
import app.document.control.ClearListener;
import app.document.control.ErrorCallback;
import app.document.control.ModeListener;
import app.document.control.ShapeListener;
import app.document.control.ToolListener;
import app.document.control.SyncListener;
import app.live.model.MarkInfo;
import app.live.model.TextElement;
import app.rtc.RoomState;
import kotlin.jvm.internal.Intrinsics;

/**
 * <p> 文档悬浮容器
 */
public final class DocumentContainerView extends FrameLayout implements
    ViewTreeObserver.OnGlobalLayoutListener, ClearListener {

  /**
   * Null until useDocument or resetDocument runs; each of those removes the previous page and
   * replaces it, and every forwarding method checks for null first.
   */
  public DocumentView documentView;
  public OperationMode operationMode = OperationMode.SCALE_MODE;
  public OperationType operationType;
  public float eraserWidth;
  /**
   * Colour for the PEN tool; fluorescentPenColor holds the separate colour for FLUORESCENT_PEN,
   * and setPenColor writes whichever one matches the current tool.
   */
  public int penColor;
  public float linePenWidth;
  public int fluorescentPenColor;
  public int graphColor;
  public float graphWidth;
  public int textColor;
  public float textSize;
  /**
   * Only gates onGlobalLayout: a blank page is built automatically on layout only when this is
   * true.
   */
  public boolean liveStatus;
  /**
   * Rejects null; the listener receives marks drawn locally and notices of marks removed.
   */
  public final void setOnOperationMarkListener(SyncListener listener) {
    if (listener == null) {
      Intrinsics.checkNotNullParameter(listener, "listener");
      throw null;
    }
    this.operationMarkListener = listener;
  }
  /**
   * May stay null; every sending site checks it first, so local marks are dropped silently until a
   * listener is set.
   */
  public SyncListener operationMarkListener;

  /**
   * Turns a removal into a sync message by putting the removed mark's id into a TextElement's text
   * field.
   */
  public final ShapeListener cancelMarkListener
        = new ShapeListener() {
    @Override
    public void notityMarkRemoved(String opsId) {
      if (opsId == null) {
        Intrinsics.checkNotNullParameter(opsId, "opsId");
        throw null;
      }

      final TextElement textElement = new TextElement();
      textElement.text = opsId;
      SyncListener syncListener = operationMarkListener;
      if (syncListener != null) {
        syncListener.onOperationMarkSynced(textElement);
      }
    }
  };
  public final String logTag = DocumentContainerView.class.getSimpleName();

  /** Shapes and lines drawn here are handed to operationMarkListener to be sent to the room. */
  public final ErrorCallback drawGraphListener = new ErrorCallback() {
    // Line marks (below) and graph marks both go out the same way, through submitMark.
    @Override
    public void onDrawGraph(MarkInfo mark) {
      if (operationMarkListener != null) {
        operationMarkListener.submitMark(mark);
      }
    }
  };
  public final ToolListener drawTextListener = new ToolListener() {
  };
  public final ModeListener drawLineListener = new ModeListener() {
    @Override
    public void onDrawLine(MarkInfo mark) {
      if (operationMarkListener != null) {
        operationMarkListener.submitMark(mark);
      }
    }
  };
  public DocumentContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Defaults that configureView applies to each new page until the matching setter changes them.
    operationType = OperationType.PEN;
    eraserWidth = 5.0F;
    penColor = Color.parseColor("#F6EE02");
    linePenWidth = 5.0F;
    // Color.parseColor reads the first two hex digits of an eight-digit string as alpha.
    fluorescentPenColor = Color.parseColor("#80FFF700");
    graphColor = -16777216;
    graphWidth = 2.0F;
    textColor = -16777216;
    textSize = 5.0F;
  }

  /**
   * After storing the tool, reapplies the colour saved for it, so switching between PEN and
   * FLUORESCENT_PEN restores each tool's own colour; other tools leave the view's pen colour as it
   * was.
   */
  public final void setOperationType(OperationType type) {
    if (type == null) {
      Intrinsics.checkNotNullParameter(type, "type");
      throw null;
    }

    this.operationType = type;
    DocumentView view = this.documentView;
    if (view != null) {
      view.setOperationType(type);
    }

    this.setDocumentPenColor(this.documentView);
  }

  public final void setOperationMode(OperationMode operationMode) {
    if (operationMode == null) {
      Intrinsics.checkNotNullParameter(operationMode, "mode");
      throw null;
    }

    this.operationMode = operationMode;
    DocumentView view = this.documentView;
    if (view != null) {
      view.setOperationMode(operationMode);
    }

  }

  /**
   * Does nothing when the view is null or when the tool is neither PEN nor FLUORESCENT_PEN.
   */
  private final void setDocumentPenColor(DocumentView documentView) {
    int pc;
    if (this.operationType == OperationType.PEN) {
      if (documentView == null) {
        return;
      }

      pc = this.penColor;
      documentView.setPenColor(pc);
    } else if (this.operationType == OperationType.FLUORESCENT_PEN &&
        documentView != null) {
      pc = this.fluorescentPenColor;
      documentView.setPenColor(pc);
    }

  }

  /**
   * ClearListener entry point: removes the given user's marks from the current page, and is a
   * no-op when there is no page.
   */
  public void clearByUser(String userId) {
    if (userId == null) {
      Intrinsics.checkNotNullParameter(userId, "userId");
      throw null;
    }
    DocumentView documentView = this.documentView;
    if (documentView != null) {
      documentView.clearMarksForUser(userId);
    }
  }

  /**
   * Chains to the three-argument constructor with null attributes and style 0, so the defaults set
   * there apply.
   */
  public DocumentContainerView(Context context) {
    this(context, null);
    if (context == null) {
      Intrinsics.checkNotNullParameter(context, "context");
      throw null;
    }
  }

  public DocumentContainerView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
    if (context == null) {
      Intrinsics.checkNotNullParameter(context, "context");
      throw null;
    }
  }

  public final void setLiveStatus(final boolean live) {
    this.liveStatus = live;
  }

  /**
   * A null bitmap falls back to the blank scaled page from resetDocument.
   */
  public void useDocument(Bitmap bitmap) {
    if (bitmap == null) {
      Log.i(logTag, "useDoc bitmap == null");
      this.resetDocument();
    } else {
      Log.i(logTag, "useDoc bitmap != null");
      removeAllViews();
      // Setting the volume back to 1.0 makes the next resetDocument recompute its scale.
      RoomState.instance.setVolume(1.0F);
      documentView = new DocumentView(getContext(), null, 0);
      configureView(documentView);
      int width = getWidth();
      int height = getHeight();
      // Takes the container's size at call time; before the first layout pass both values are 0.
      FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
      // The page is centred in the container.
      params.gravity = Gravity.CENTER;
      addView(documentView, params);
      // The bitmap is applied 100 ms later via a BitmapUpdater posted to this view's handler, not
      // right away.
      getHandler().postDelayed(new BitmapUpdater(this, bitmap), 100L);
    }
  }

  public final void resetDocument() {
    removeAllViews();
    // 以 986x768 为基准尺寸，按容器大小等比缩放
    if (RoomState.instance.getVolume() == 1.0F) {
      float widthScale = (float)this.getWidth() * 1.0F / (float)986;
      int containerHeight = this.getHeight();
      float heightScale = (float)containerHeight * 1.0F / (float)768;
      // Picks the larger of the two ratios; for example, a 493x768 container gives 0.5 and 1.0, so
      // the scale is 1.0.
      float scale = !(widthScale > heightScale) ? widthScale : heightScale;
      RoomState.instance.setVolume(scale);
    }

    Log.i(logTag, "scale == " + RoomState.instance.getVolume());
    documentView = new DocumentView(getContext(), null, 0);
    configureView(this.documentView);
    // The casts truncate; a scale of 0.5 gives a page of 493x384.
    int width = (int)((float)986 * RoomState.instance.getVolume());
    int height = (int)((float)768 * RoomState.instance.getVolume());
    Log.i(logTag, "width == " + width + ",height == " + height);
    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
    params.gravity = Gravity.CENTER;
    addView(this.documentView, params);
  }

  /**
   * Wires all four listeners and pushes every stored setting into a freshly created view, so a
   * replaced page keeps the current mode, tool, widths, colours and text size.
   */
  public final void configureView(DocumentView documentView) {
    documentView.setOnDrawLineListener(this.drawLineListener);
    documentView.setOnDrawGraphListener(this.drawGraphListener);
    documentView.setOnDrawTextListener(this.drawTextListener);
    documentView.setOnCancelMarkListener(this.cancelMarkListener);
    documentView.setOperationMode(operationMode);
    documentView.setOperationType(operationType);
    documentView.setEraserWidth(eraserWidth);
    documentView.setPenWidth(linePenWidth);
    setDocumentPenColor(documentView);
    documentView.setGraphColor(graphColor);
    documentView.setGraphWidth(graphWidth);
    documentView.setTextColor(textColor);
    documentView.setTextSize(textSize);
  }

  /**
   * Draws a mark that came from elsewhere; it is dropped if no page exists yet.
   */
  public void addMark(MarkInfo markInfo) {
    if (markInfo == null) {
      Intrinsics.checkNotNullParameter(markInfo, "mark");
      throw null;
    }
    DocumentView view = this.documentView;
    if (view != null) {
      view.addMark(markInfo);
    }
  }

  public void setEraserWidth(float strokeWidth) {
    this.eraserWidth = strokeWidth;
    DocumentView view = this.documentView;
    if (view != null) {
      view.setEraserWidth(strokeWidth);
    }

  }

  public void setGraphColor(int color) {
    this.graphColor = color;
    DocumentView view = this.documentView;
    if (view != null) {
      view.setGraphColor(color);
    }

  }

  public void setGraphWidth(float width) {
    this.graphWidth = width;
    DocumentView view = this.documentView;
    if (view != null) {
      view.setGraphWidth(width);
    }

  }

  public void setLinePenWidth(float path) {
    this.linePenWidth = path;
    DocumentView view = this.documentView;
    if (view != null) {
      view.setPenWidth(path);
    }

  }

  /**
   * The colour always reaches the view; when the tool is neither pen type, no stored field
   * changes, so configureView will not reapply this colour to a later page.
   */
  public void setPenColor(int penColor) {
    if (this.operationType == OperationType.PEN) {
      this.penColor = penColor;
    } else if (this.operationType == OperationType.FLUORESCENT_PEN) {
      this.fluorescentPenColor = penColor;
    }

    DocumentView view = this.documentView;
    if (view != null) {
      view.setPenColor(penColor);
    }

  }

  public void setTextColor(int textColor) {
    this.textColor = textColor;
    DocumentView view = this.documentView;
    if (view != null) {
      view.setTextColor(textColor);
    }

  }

  public void setTextSize(float textSize) {
    this.textSize = textSize;
    DocumentView view = this.documentView;
    if (view != null) {
      view.setTextSize(textSize);
    }

  }

  /**
   * Undoes the mark whose id is given, passing isSync and refresh to undoMark unchanged.
   */
  public void applyOperation(String operationMark, boolean isSync, boolean refresh) {
    if (operationMark == null) {
      Intrinsics.checkNotNullParameter(operationMark, "opsId");
      throw null;
    }
    DocumentView view = this.documentView;
    if (view != null) {
      view.undoMark(operationMark, isSync, refresh);
    }


  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent event) {
    return super.dispatchTouchEvent(event);
  }

  /**
   * Registration here is paired with removal in onDetachedFromWindow, so layout callbacks arrive
   * only while the view is attached.
   */
  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    this.getViewTreeObserver().addOnGlobalLayoutListener(this);
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    this.getViewTreeObserver().removeOnGlobalLayoutListener(this);
  }

  /**
   * Once a page exists this becomes a no-op, so only layout passes with no page and liveStatus
   * true build one.
   */
  public void onGlobalLayout() {
    Log.i(logTag, "onGlobalLayout()");
    if (documentView == null && liveStatus) {
      this.resetDocument();
    }
  }
}
