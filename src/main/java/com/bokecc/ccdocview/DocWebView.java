/*
 * Shows a remote document page in a WebView and drives it by loading javascript: URLs, while a
 * JsBridge registered as "android" receives the page's load and error callbacks. Background and
 * history JSON come in through setPPTBackground, setDocHistory and setPPTHistory. While ready is
 * false, setPPTBackground stashes its JSON in pptBackgroundJson instead of sending it. Handler
 * message 1 is the recovery path: if it fires while not ready, it forces ready and reapplies the
 * stashed or default background, and retryDefaultBackground schedules it again. The bridge runs
 * off the main thread, so UI work is posted and ready and the background JSON fields are volatile.
 */
package com.bokecc.ccdocview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bokecc.sskt.base.callback.IPPTView;
import com.bokecc.sskt.base.util.CollectCrashToFile;

import app.docview.PageChangeTask;
import app.docview.PptBackgroundTask;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class DocWebView extends WebView implements IPPTView
{
  /**
   * Bound to the constructing thread's looper; it carries timeout message 1 as well as the delayed
   * history and background runnables.
   */
  public Handler handler;
  /**
   * Last page-change JSON from setDocHistory, which dpLoadComplete replays; with the initial
   * single-space value the replayed call is pageChange( ).
   */
  public String pageHistory;
  public String pptHistory;
  public DocWebView.DpCompleteListener dpListener;
  public String docBackgroundColor;
  public String whiteBoardColor;
  /**
   * When false, setPPTBackground only stashes its JSON; the bridge callbacks, message 1 and
   * reloadBackground set it back to true.
   */
  public volatile boolean ready;
  /**
   * Background JSON held back while not ready; null means nothing is pending, and it is cleared
   * once a background is actually sent.
   */
  public volatile String pptBackgroundJson;
  /**
   * Fallback background used by message 1 and retryDefaultBackground when nothing is pending; it
   * is public and starts null.
   */
  public volatile String defaultBackgroundJson;
  /**
   * Counts how many times retryDefaultBackground has rescheduled message 1.
   */
  public volatile int retryCount;

  public DocWebView(Context context)
  {
    super(context);
    // If message 1 arrives while still not ready, the page is treated as stuck: ready is set first
    // so setPPTBackground sends rather than stashes, then the stashed JSON or else the default is
    // applied; returning false lets the Handler's own handleMessage run too.
    this.handler = new Handler(new Handler.Callback()
    {
      public boolean handleMessage(Message message)
      {
        if ((message.what == 1) && (!DocWebView.this.ready))
        {
          DocWebView.this.ready = true;
          try
          {
            if (DocWebView.this.pptBackgroundJson != null)
              DocWebView.this.setPPTBackground(new JSONObject(DocWebView.this.pptBackgroundJson), false);
            else
              DocWebView.this.setPPTBackground(new JSONObject(DocWebView.this.defaultBackgroundJson), false);
          }
          catch (JSONException localJSONException)
          {
            localJSONException.printStackTrace();
          }
        }
        return false;
      }
    });
    this.pageHistory = " ";
    this.pptHistory = " ";
    this.docBackgroundColor = "#FFFFFF";
    this.whiteBoardColor = "#FFFFFF";
    this.pptBackgroundJson = null;
    this.defaultBackgroundJson = null;
    this.ready = true;
    this.retryCount = 0;
    initSettings();
  }

  /**
   * Same setup as the single-argument constructor; this is the form used when the view is inflated
   * from a layout.
   */
  public DocWebView(Context context, AttributeSet attributeSet)
  {
    super(context, attributeSet);
    this.handler = new Handler(new Handler.Callback()
    {
      public boolean handleMessage(Message message)
      {
        if ((message.what == 1) && (!DocWebView.this.ready))
        {
          DocWebView.this.ready = true;
          try
          {
            if (DocWebView.this.pptBackgroundJson != null)
              DocWebView.this.setPPTBackground(new JSONObject(DocWebView.this.pptBackgroundJson), false);
            else
              DocWebView.this.setPPTBackground(new JSONObject(DocWebView.this.defaultBackgroundJson), false);
          }
          catch (JSONException localJSONException)
          {
            localJSONException.printStackTrace();
          }
        }
        return false;
      }
    });
    this.pageHistory = " ";
    this.pptHistory = " ";
    this.docBackgroundColor = "#FFFFFF";
    this.whiteBoardColor = "#FFFFFF";
    this.pptBackgroundJson = null;
    this.defaultBackgroundJson = null;
    this.ready = true;
    this.retryCount = 0;
    initSettings();
  }

  /**
   * Used by the bridge's error callbacks: cancels any queued message 1, then resends the pending
   * background with ready forced true, or hands over to retryDefaultBackground when nothing is
   * pending.
   */
  public static void reloadBackground(DocWebView view)
  {
    view.handler.removeMessages(1);
    if (view.pptBackgroundJson != null)
    {
      try
      {
        view.ready = true;
        view.setPPTBackground(new JSONObject(view.pptBackgroundJson), false);
      }
      catch (JSONException localJSONException)
      {
        localJSONException.printStackTrace();
      }
    }
    else
    {
      view.retryDefaultBackground();
    }
  }

  public static String formatTimeFor(DocWebView view, long time)
  {
    return view.formatTime(time);
  }

  /**
   * Formats a millisecond timestamp as 24-hour time in the default time zone, e.g. 13:05:09; a new
   * formatter per call avoids sharing a SimpleDateFormat, which is not thread-safe, with the
   * bridge thread.
   */
  public final String formatTime(long time)
  {
    return new SimpleDateFormat("HH:mm:ss").format(new Date(time));
  }

  /**
   * Acts only when defaultBackgroundJson is set: it applies that JSON if the view is not ready,
   * then restarts the 5-second message 1 timer and counts the attempt.
   */
  public final void retryDefaultBackground()
  {
    if (this.retryCount >= 2)
      throw null;
    if (this.defaultBackgroundJson != null)
    {
      if (!this.ready)
      {
        try
        {
          this.ready = true;
          setPPTBackground(new JSONObject(this.defaultBackgroundJson), false);
        }
        catch (JSONException localJSONException)
        {
          localJSONException.printStackTrace();
        }
      }
      // Removing first keeps at most one message 1 queued, so repeated retries don't stack timers.
      this.handler.removeMessages(1);
      this.retryCount++;
      this.handler.sendEmptyMessageDelayed(1, 5000L);
    }
  }

  @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
  public void initSettings()
  {
    WebSettings localWebSettings = getSettings();
    localWebSettings.setJavaScriptEnabled(true);
    // Mode 0 lets an HTTPS page load HTTP resources; the setting exists only from API 21.
    if (Build.VERSION.SDK_INT >= 21)
      localWebSettings.setMixedContentMode(0);
    localWebSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
    // Mode 2 bypasses the cache so each load fetches fresh content.
    localWebSettings.setCacheMode(2);
    localWebSettings.setBuiltInZoomControls(false);
    localWebSettings.setSupportZoom(false);
    // A fixed text zoom keeps the page layout independent of the system font size.
    localWebSettings.setTextZoom(100);
    if (Build.VERSION.SDK_INT >= 21)
      CookieManager.getInstance().setAcceptThirdPartyCookies(this, true);
    CookieManager.getInstance().setAcceptCookie(true);
    this.ready = true;
    // From API 17 only @JavascriptInterface methods are exposed, so the bridge is registered
    // there; older versions get an empty Object under the same name, which exposes no callbacks.
    if (Build.VERSION.SDK_INT >= 17)
    {
      addJavascriptInterface(new DocWebView.JsBridge(), "android");
      return;
    }
    addJavascriptInterface(new Object(), "android");
  }

  public void loadUrl(String url)
  {
    super.loadUrl(url);
  }

  public void onDetachedFromWindow()
  {
    // A null token removes every pending callback and message, so delayed page loads and message 1
    // can't run after the view leaves the window.
    this.handler.removeCallbacksAndMessages(null);
    super.onDetachedFromWindow();
  }

  public boolean onTouchEvent(MotionEvent event)
  {
    // The view never consumes touches, so they pass on to the views around or behind it.
    return false;
  }

  public void setDocBackGroundColor(String color)
  {
    this.docBackgroundColor = color;
  }

  public void setDocBackground()
  {
    // Posting moves visibility changes and the load onto the UI thread.
    super.post(new Runnable()
    {
      public void run()
      {
        DocWebView.this.setVisibility(View.VISIBLE);
        DocWebView.this.loadUrl("https://image.csslcloud.net/iclass/dp.html?displayMode=1&t=100");
      }
    });
  }

  public void setDocHistory(final JSONObject docHistory)
  {
    // The 1-second delay gives the page time to define pageChange; the JSON is also stored so
    // dpLoadComplete can replay it after the page reloads.
    this.handler.postDelayed(new Runnable()
    {
      public void run()
      {
        DocWebView.this.setVisibility(View.VISIBLE);
        DocWebView.this.loadUrl("javascript:pageChange(" + docHistory.toString() + ")");
      }
    }
    , 1000L);
    this.pageHistory = docHistory.toString();
  }

  public void setDocSetVisibility(DocView docView)
  {
  }

  public void setNOPPTDocBackground()
  {
    super.post(new Runnable()
    {
      public void run()
      {
        // Replaces the current WebViewClient with one that only does default page-finished
        // handling.
        DocWebView.this.setWebViewClient(new WebViewClient()
        {
          public void onPageFinished(WebView view, String url)
          {
            super.onPageFinished(view, url);
          }
        });
      }
    });
  }

  public void setOnDpCompleteListener(DocWebView.DpCompleteListener listener)
  {
  }

  public void setPPTBackground(JSONObject background, boolean flag)
  {
    // Not ready: keep only the latest JSON, which message 1 or reloadBackground will send later.
    if (!this.ready)
    {
      this.pptBackgroundJson = background.toString();
      return;
    }
    this.pptBackgroundJson = null;
    // PageChangeTask is posted to the UI thread, any queued message 1 is dropped, and
    // PptBackgroundTask is scheduled 3 seconds later.
    super.post(new PageChangeTask(this, background));
    this.handler.removeMessages(1);
    this.handler.postDelayed(new PptBackgroundTask(this), 3000L);
  }

  public void setPPTDocBackground(final JSONObject docPPTBackground)
  {
    super.post(new Runnable()
    {
      public void run()
      {
        DocWebView.this.setVisibility(View.VISIBLE);
        DocWebView.this.loadUrl("javascript:animationChange(" + docPPTBackground.toString() + ")");
      }
    });
  }

  public void setPPTHistory(final JSONObject docPPTHistory)
  {
    this.pptHistory = docPPTHistory.toString();
    // The 1.5-second delay is longer than setDocHistory's 1 second, so when both are called
    // together the animation step runs after the page change.
    this.handler.postDelayed(new Runnable()
    {
      public void run()
      {
        DocWebView.this.loadUrl("javascript:animationChange(" + docPPTHistory.toString() + ")");
      }
    }
    , 1500L);
  }

  public static abstract interface DpCompleteListener
  {
  }

  /**
   * Page script calls these through window.android on a WebView background thread, which is why UI
   * calls are posted and shared flags are volatile.
   */
  public class JsBridge
  {
    public JsBridge()
    {
    }

    /**
     * Each load-complete callback logs to CCApi.log, clears the not-ready state and repaints the
     * page background with docBackgroundColor.
     */
    @JavascriptInterface
    public void animationSliderChange(int index)
    {
      CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" + DocWebView.this.formatTime(System.currentTimeMillis()) + "]: 调用animationSliderChange");
      DocWebView.this.ready = true;
      setDocCssColor(DocWebView.this.docBackgroundColor);
    }

    @JavascriptInterface
    public void dpAnimateLoadComplete(int width, int height)
    {
      CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" + DocWebView.this.formatTime(System.currentTimeMillis()) + "]: 调用dpAnimateLoadComplete ");
      DocWebView.this.ready = true;
      setDocCssColor(DocWebView.this.docBackgroundColor);
    }

    @JavascriptInterface
    public void dpImageLoadComplete(int width, int height)
    {
      CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" + DocWebView.this.formatTime(System.currentTimeMillis()) + "]: 调用dpImageLoadComplete");
      DocWebView.this.ready = true;
      setDocCssColor(DocWebView.this.docBackgroundColor);
    }

    @JavascriptInterface
    public void dpImageLoadError(String error)
    {
      CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" + DocWebView.this.formatTime(System.currentTimeMillis()) + "]: 调用dpImageLoadError");
      // Setting ready first means that, when nothing is pending, retryDefaultBackground only
      // restarts the timer instead of applying the default at once.
      DocWebView.this.ready = true;
      DocWebView.reloadBackground(DocWebView.this);
      setDocCssColor(DocWebView.this.docBackgroundColor);
    }

    @JavascriptInterface
    public void dpLoadComplete()
    {
      // Runs once page script has loaded: shows the view and, 200 ms later, replays the stored
      // page and animation history so a reloaded page returns to its last state.
      DocWebView.this.post(new Runnable()
      {
        public void run()
        {
          DocWebView.this.setVisibility(View.VISIBLE);
        }
      });
      CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" + DocWebView.this.formatTime(System.currentTimeMillis()) + "]: 调用dpLoadComplete ");
      if (DocWebView.this.pageHistory != null)
        DocWebView.this.handler.postDelayed(new Runnable()
        {
          public void run()
          {
            DocWebView.this.setVisibility(View.VISIBLE);
            DocWebView.this.loadUrl("javascript:pageChange(" + DocWebView.this.pageHistory + ")");
          }
        }
        , 200L);
      if (DocWebView.this.pptHistory != null)
        DocWebView.this.handler.postDelayed(new Runnable()
        {
          public void run()
          {
            DocWebView.this.loadUrl("javascript:animationChange(" + DocWebView.this.pptHistory + ")");
          }
        }
        , 200L);
    }

    @JavascriptInterface
    public void dpwhiteBoardComplete(int width, int height)
    {
      CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" + DocWebView.this.formatTime(System.currentTimeMillis()) + "]: 调用dpwhiteBoardComplete");
      // Whiteboard callbacks paint with whiteBoardColor instead of docBackgroundColor.
      DocWebView.this.ready = true;
      setDocCssColor(DocWebView.this.whiteBoardColor);
    }

    @JavascriptInterface
    public void dpwhiteBoardError(String error)
    {
      CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" + DocWebView.this.formatTime(System.currentTimeMillis()) + "]: 调用dpwhiteBoardError");
      DocWebView.this.ready = true;
      DocWebView.reloadBackground(DocWebView.this);
      setDocCssColor(DocWebView.this.whiteBoardColor);
    }

    public final void setDocCssColor(final String color)
    {
      // For #FFFFFF the script is window.setDocCss("background-color:#FFFFFF;\n" +
      // "display:inline-block;"), a JS string concatenation across a line break; it is posted
      // because WebView calls belong on the UI thread.
      DocWebView.this.post(new Runnable()
      {
        public void run()
        {
          DocWebView.this.loadUrl("javascript:window.setDocCss(\"background-color:" + color + ";\\n\" +\n" + "\"display:inline-block;\")");
        }
      });
    }
  }
}
