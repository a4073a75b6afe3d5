// Stands in for the document view of the CC classroom SDK (com.bokecc.ccdocview), which can't be had:
// draws the page image it is given (fetched from the page's URL; the app's API setting, huixue.api.base,
// points the CC hosts at the stand-in server) and the strokes it is handed; with the pen on, a finger's
// stroke is drawn and sent to the room, and undo and clear remove strokes and tell the room.
package com.bokecc.ccdocview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.allalix.network.YxNetworkManager;
import com.bokecc.sskt.base.CCAtlasClient;
import com.bokecc.sskt.base.callback.IDocView;
import com.bokecc.sskt.base.doc.LinePoint;
import com.bokecc.sskt.base.doc.PageInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.docview.DocCache;

public class DocView extends View implements IDocView {
    private static final ExecutorService loader = Executors.newSingleThreadExecutor();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final List<JSONObject> strokes = new ArrayList<>();
    public String docId;
    public String fileName;
    public String pageUrl;
    public int page;
    public int docWidth;
    public int docHeight;
    public Bitmap pageBitmap;
    public boolean penEnabled;
    private ArrayList<LinePoint> drawing;

    public DocView(Context context) {
        super(context);
    }

    public DocView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setDocBackground(PageInfo pageInfo) {
        show(pageInfo.getDocId(), pageInfo.getPageIndex(), pageInfo.getPageUrl());
        docWidth = pageInfo.getWith();
        docHeight = pageInfo.getHeight();
    }

    @Override
    public void setWebViewData(JSONObject data) {
        fileName = data.optString("fileName");
    }

    /** The live's saved page: the strokes held before are not the live's (its drawing so far comes after). */
    @Override
    public void setHistoryData(JSONObject data) {
        fileName = data.optString("fileName");
        strokes.clear();
        invalidate();
    }

    /** Shows page of the document on screen (its image sits beside the current page's). */
    public void a(int page, String docId, String name) {
        fileName = name;
        show(docId, page, pageUrl == null ? null : pageUrl.substring(0, pageUrl.lastIndexOf('/') + 1) + page + ".jpg");
    }

    private void show(String docId, int page, final String url) {
        if (!docId.equals(this.docId)) {
            DocCache.bitmapCache.clear();
        }
        this.docId = docId;
        this.page = page;
        this.pageUrl = url;
        pageBitmap = DocCache.bitmapCache.get(page);
        invalidate();
        if (pageBitmap != null || url == null || url.isEmpty()) {
            return;
        }
        final int asked = page;
        loader.execute(() -> {
            Bitmap bitmap = null;
            try (InputStream in = new URL(YxNetworkManager.apiUrl(url)).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                e.printStackTrace();
            }
            final Bitmap loaded = bitmap;
            main.post(() -> {
                if (loaded == null || !url.equals(pageUrl)) return;
                DocCache.bitmapCache.put(asked, loaded);
                pageBitmap = loaded;
                invalidate();
            });
        });
    }

    /** One message of the room's drawing: type 2 a stroke, type 0 clears its page. */
    @Override
    public void drawContent(JSONObject data) {
        if (data.optInt("type") == 0) {
            for (Iterator<JSONObject> it = strokes.iterator(); it.hasNext(); ) {
                JSONObject s = it.next();
                if (s.optString("docid").equals(data.optString("docid")) && s.optInt("page") == data.optInt("page")) it.remove();
            }
        } else if (data.optInt("type") == 2) {
            strokes.add(data);
        }
        invalidate();
    }

    /** The room's drawing so far, each entry one drawing message. */
    @Override
    public void drawContent(JSONArray data) {
        for (int i = 0; i < data.length(); i++) {
            JSONObject entry = data.optJSONObject(i);
            if (entry != null) drawContent(entry);
        }
    }

    /** The strokes on the page shown. */
    public List<JSONObject> pageStrokes() {
        List<JSONObject> shown = new ArrayList<>();
        for (JSONObject s : strokes) {
            if (s.optString("docid").equals(docId) && s.optInt("page") == page) shown.add(s);
        }
        return shown;
    }

    /** Takes back the user's own last stroke on this page and tells the room. */
    public void undo() {
        CCAtlasClient client = CCAtlasClient.getInstance();
        List<JSONObject> shown = pageStrokes();
        for (int i = shown.size() - 1; i >= 0; i--) {
            JSONObject s = shown.get(i);
            if (s.optString("viewerid").equals(client.getInteractBean().getUserId())) {
                strokes.remove(s);
                invalidate();
                client.undo(client.getmSessionId(), 2, s.optString("drawid"), s.toString());
                return;
            }
        }
    }

    /** Clears this page's strokes and tells the room. */
    public void clear() {
        JSONObject data = new JSONObject();
        try {
            data.put("type", 0).put("docid", docId).put("page", page);
            drawContent(data);
            CCAtlasClient.getInstance().sendDrawRecord(CCAtlasClient.getInstance().getInteractBean().getUserId(), fileName, page, docId,
                    UUID.randomUUID().toString(), CCAtlasClient.getInstance().getLiveTime());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!penEnabled || docId == null || getWidth() == 0 || getHeight() == 0) {
            return false;
        }
        LinePoint point = new LinePoint();
        point.x = event.getX() / getWidth();
        point.y = event.getY() / getHeight();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            drawing = new ArrayList<>();
        }
        if (drawing == null) {
            return true;
        }
        drawing.add(point);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            sendStroke(drawing);
            drawing = null;
        }
        return true;
    }

    private void sendStroke(ArrayList<LinePoint> points) {
        CCAtlasClient client = CCAtlasClient.getInstance();
        String name = client.getInteractBean().getUserName(), userId = client.getInteractBean().getUserId();
        String drawId = UUID.randomUUID().toString();
        try {
            JSONArray draw = new JSONArray();
            for (LinePoint p : points) draw.put(new JSONObject().put("x", p.x).put("y", p.y));
            drawContent(new JSONObject().put("type", 2).put("docid", docId).put("page", page).put("drawid", drawId)
                    .put("viewerid", userId).put("color", "#E53935").put("thickness", 3).put("draw", draw));
            client.sendDrawEvent(name, userId, fileName, page, docId, docWidth, docHeight, "#E53935", 3,
                    points, drawId, null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.WHITE);
        if (pageBitmap != null) {
            canvas.drawBitmap(pageBitmap, null, new RectF(0, 0, getWidth(), getHeight()), null);
        }
        paint.setStyle(Paint.Style.STROKE);
        for (JSONObject s : pageStrokes()) {
            JSONArray draw = s.optJSONArray("draw");
            if (draw == null) continue;
            Path path = new Path();
            for (int i = 0; i < draw.length(); i++) {
                JSONObject p = draw.optJSONObject(i);
                float x = (float) p.optDouble("x") * getWidth(), y = (float) p.optDouble("y") * getHeight();
                if (i == 0) path.moveTo(x, y);
                else path.lineTo(x, y);
            }
            try {
                paint.setColor(Color.parseColor(s.optString("color", "#000000")));
            } catch (IllegalArgumentException e) {
                paint.setColor(Color.BLACK);
            }
            paint.setStrokeWidth((float) s.optDouble("thickness", 2));
            canvas.drawPath(path, paint);
        }
    }
}
