/*
 * Keeps one shared document-display state for a live room. The constructor registers four
 * listeners on the CCAtlasClient singleton, which turn socket messages and HTTP history replies
 * into page, animation and drawing updates for the attached IDocView and IPPTView. Page state
 * comes from three paths: history replay (applyDocHistory and applyAnimation), live page messages
 * (onImageView) and sync messages. They share mDocInfo, and they share lastTimestamp to drop stale
 * page messages. Drawing data is posted to DocHandler, so drawContent is only called on the main
 * looper. setDocViews must run first: it attaches the views and starts the history fetch, and the
 * three OnDocViewListener callbacks return early while docView is null.
 */
package app.docview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.bokecc.sskt.base.CCAtlasClient;
import com.bokecc.sskt.base.callback.IDocView;
import com.bokecc.sskt.base.callback.IPPTView;
import com.bokecc.sskt.base.callback.OnDocSyncMessageListener;
import com.bokecc.sskt.base.callback.OnDocViewListener;
import com.bokecc.sskt.base.callback.OnDoubleTeacherDocListener;
import com.bokecc.sskt.base.callback.OnOperationDocListener;
import com.bokecc.sskt.base.doc.DocInfo;
import com.bokecc.sskt.base.doc.PageInfo;
import com.bokecc.sskt.base.exception.ApiException;
import com.bokecc.sskt.base.util.CCInteractSDK;
import com.bokecc.sskt.base.util.CollectCrashToFile;
import com.bokecc.sskt.base.util.LogUtil;
import com.bokecc.sskt.base.util.ParseUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.docview.net.HttpHelper;
import app.docview.net.RequestCallback;
import app.docview.net.RequestParams;

public class DocManager {

    /**
     * Bound to the main looper in the constructor. Both sendDrawData and onDrawData post through
     * it, so drawContent runs only on the main thread.
     */
    public DocHandler handler;

    /**
     * Holder for a shared instance. INSTANCE is built the first time the holder class is touched,
     * and that construction registers this object's listeners on the client singleton.
     */
    public static class InstanceHolder {
        public static DocManager INSTANCE = new DocManager();
    }

    /**
     * SDK 课件显示
     */
    public IDocView docView;
    /**
     * SDK ppt动画效果显示
     */
    public IPPTView pptView;
    /**
     * Copied into every newly built mDocInfo. Only onSetTeacherStatus changes it, when the local
     * role is 1 and the event names the local user.
     */
    public boolean setupTeacher = false;
    /**
     * SDK 客户端
     */
    public CCAtlasClient atlasClient;
    /**
     * 教师授权监听器
     **/
    public TalkerAuthListener talkerAuthListener;
    /**
     * Newest page-message time accepted so far, shared by onImageView (value.currentTime) and the
     * sync listener (timestamp). A message is applied only when its time is strictly greater, so
     * equal or older ones are dropped. It starts at 0, so the first message with a positive time
     * passes.
     */
    public long lastTimestamp = 0;
    /**
     * Rebuilt from scratch by applyDocHistory and onImageView, but only for roles 1, 3, 4 and 0.
     * For other roles it keeps its previous value, possibly null, and that value is still handed
     * to the page listener. applyAnimation and onWebView update its step when it is non-null.
     */
    public DocInfo mDocInfo;
    /**
     * 房间翻页活动监听
     */
    public PageListener mPageListener;

    public DocManager() {
        //初始化Client
        HttpClientFactory client = HttpClientFactory.InstanceHolder.instance;
        //初始化网络框架
        HttpHelper.initClient();
        atlasClient = CCAtlasClient.getInstance();
        // Field initializers run before the constructor body, so the four listener objects passed
        // here already exist when they are registered.
        atlasClient.setOnDocViewListener(mDocViewListener);
        atlasClient.setOnOperationDocListener(operationDocListener);
        atlasClient.setDoubleTeacherDocListener(doubleTeacherDocListener);
        atlasClient.setDocSyncMessageListener(docSyncMessageListener);
        handler = new DocHandler(Looper.getMainLooper());
    }

    /**
     * 获取课程中的课件
     *
     * @param roomId   房间id，为空时使用当前房间
     * @param docId    课件Id
     * @param callback 课件信息回调
     */
    public void getRoomDoc(@Nullable String roomId, @NonNull String docId, final DocCallback<DocInfo> callback) {
        // Asks the doc server's servlet/doc endpoint for one document. DocLoadCallback feeds the
        // reply into the adapter listener below, which forwards it to callback.
        CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log",
                "[" + formatTime(System.currentTimeMillis()) + "]: getRoomDoc");
        Context context = CCInteractSDK.getInstance().getContext();
        String docServer = atlasClient.getInteractBean().getDocServer();
        // A null or empty roomId falls back to the client's current room.
        if (TextUtils.isEmpty(roomId)) {
            roomId = atlasClient.getRoomId();
        }
        // Adapts the caller's DocCallback to a ResultListener. With a null callback the result or
        // error is simply discarded.
        ResultListener<DocInfo> listener = new ResultListener<DocInfo>() {
            @Override
            public void onResult(DocInfo result) {
                if (callback != null) {
                    callback.onResult(result);
                }
            }

            @Override
            public void onError(String err) {
                if (callback != null) {
                    callback.onError(err);
                }
            }
        };
        // If the interact bean has no doc server, no request is sent and neither callback method
        // is ever called.
        if (docServer != null) {
            String net;
            // Exactly one slash ends up between server and path: "a/" gives "a/servlet/doc" and
            // "a" gives "a/servlet/doc".
            if (docServer.endsWith("/")) {
                net = "servlet/";
            } else {
                net = "/servlet/";
            }
            HashMap<String, Object> params = new HashMap<>();
            params.put("roomid", roomId);
            params.put("docid", docId);
            String url = docServer + net + "doc";
            if (TextUtils.isEmpty(url)) {
                throw new NullPointerException("\u8bf7\u8c03\u7528url()\u5bf9url\u8fdb\u884c\u521d\u59cb\u5316");
            }
            RequestParams requestParams = new RequestParams(url);
            // method 1 and bodyType 0 are codes interpreted by HttpHelper. The two history
            // requests in this class use the same values.
            requestParams.method = 1;
            requestParams.bodyType = 0;
            requestParams.params = params;
            HttpHelper.request(context, requestParams, new DocLoadCallback(listener));
        }
    }

    /**
     * 给文档SDK设置画板
     *
     * @param docView ppt画板
     * @param pptView 动画画板
     */
    public void setDocViews(IDocView docView, IPPTView pptView) {
        // Both views are stored before anything else because the history callback and every
        // listener read these fields. pptView must be non-null, since setDocBackground is called
        // on it at once.
        this.docView = docView;
        this.pptView = pptView;
        this.pptView.setDocBackground();

        CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log",
                "[" + formatTime(System.currentTimeMillis()) + "]: setDocHistory");

        HashMap<String, Object> params = new HashMap<>();
        //noinspection ConstantConditions
        params.put("roomid", atlasClient.getInteractBean().getDoubleTechSwitch() == 1 ? atlasClient.getInteractBean().getTechRoomId() : CCAtlasClient.getInstance().getRoomId());
        params.put("userid", CCAtlasClient.getInstance().getUserId());
        params.put("key", CCAtlasClient.getInstance().getmSessionId());

        String t = "https://view.csslcloud.net/api/view/info";
        if (TextUtils.isEmpty(t)) {
            throw new NullPointerException("\u8bf7\u8c03\u7528url()\u5bf9url\u8fdb\u884c\u521d\u59cb\u5316");
        }
        RequestParams requestParams = new RequestParams(t);
        requestParams.method = 1;
        requestParams.bodyType = 0;
        requestParams.params = params;
        long mCurrentTime = System.currentTimeMillis();
        HttpHelper.request(CCInteractSDK.getInstance().getContext(), requestParams, new RequestCallback() {
            @Override
            public void onSuccessed(String result) {
                // Replies that arrive after the room stops being live are ignored. applyDocHistory
                // must run before applyAnimation, because the animation step is written into the
                // mDocInfo that applyDocHistory has just built.
                if (CCAtlasClient.getInstance().isRoomLive()) {
                    try {
                        JSONObject loadRootConfigData = ParseUtil.parseDocHistoryInfo(result);
                        JSONArray docHistoryArray = loadRootConfigData.getJSONArray("pageChange");
                        applyDocHistory(docHistoryArray);
                        applyAnimation(docHistoryArray, loadRootConfigData.getJSONArray("animation"));
                        sendDrawData(loadRootConfigData.getJSONArray("draw"));
                    } catch (JSONException | ApiException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // On failure the error is only logged, so the views keep whatever background they
                // already had.
                Log.i("ContentValues", "wdh----->onFailure: " + msg);
            }
        });
    }

    /**
     * 房间翻页活动监听
     */
    public interface PageListener {
        /** The room's page shown changed: its document and page. */
        void onPageChange(DocInfo docInfo, int page);
    }

    /**
     * Replaces any earlier listener. Passing null silences every talker callback, because each
     * call site checks for null.
     */
    public void setTalkerAuthListener(TalkerAuthListener listener) {
        CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log",
                "[" + formatTime(System.currentTimeMillis()) + "]: setOnTalkerAuthDocListener");
        this.talkerAuthListener = listener;
    }

    /**
     * 双老师模式课件监听
     */
    public OnDoubleTeacherDocListener doubleTeacherDocListener = new OnDoubleTeacherDocListener() {
        @Override
        public void doubleTeacherToDoc(String techRoomId) {
            // Runs the same history request as setDocViews, but for the teacher room id supplied
            // by the client, and applies the same three steps in the same order.
            HashMap<String, Object> params = new HashMap<>();
            params.put("roomid", techRoomId);
            params.put("userid", CCAtlasClient.getInstance().getUserId());
            params.put("key", CCAtlasClient.getInstance().getmSessionId());
            String t = "https://view.csslcloud.net/api/view/info";
            if (TextUtils.isEmpty(t)) {
                throw new NullPointerException("\u8bf7\u8c03\u7528url()\u5bf9url\u8fdb\u884c\u521d\u59cb\u5316");
            }
            RequestParams requestParams = new RequestParams(t);
            requestParams.method = 1;
            requestParams.bodyType = 0;
            requestParams.params = params;
            HttpHelper.request(CCInteractSDK.getInstance().getContext(), requestParams, new RequestCallback() {
                @Override
                public void onSuccessed(String result) {
                    if (CCAtlasClient.getInstance().isRoomLive()) {
                        try {
                            JSONObject loadRootConfigData = ParseUtil.parseDocHistoryInfo(result);
                            applyDocHistory(loadRootConfigData.getJSONArray("pageChange"));
                            applyAnimation(loadRootConfigData.getJSONArray("pageChange"), loadRootConfigData.getJSONArray("animation"));
                            sendDrawData(loadRootConfigData.getJSONArray("draw"));
                        } catch (JSONException | ApiException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailed(int code, String msg) {
                    Log.i("ContentValues", "wdh----->onFailure: " + msg);
                }
            });
        }
    };

    /**
     * Replays only the last pageChange entry, which is the page the room ended on. An empty array
     * returns without touching the views. For roles 1, 3, 4 and 0 it rebuilds mDocInfo and
     * notifies the talker listener. It then hands the raw entry to both views, sets the page
     * background and tells the page listener. A JSONException from a missing key is logged and
     * skips every later step.
     */
    public final void applyDocHistory(JSONArray docHistoryArray) {
        try {
            if (docHistoryArray.length() <= 0) {
                return;
            }
            JSONObject pageObject = (JSONObject) docHistoryArray.get(docHistoryArray.length() - 1);
            int docTotalPage = pageObject.getInt("docTotalPage");
            final PageInfo pageInfo = new PageInfo();
            pageInfo.setHistoryPageInfo(pageObject);

            // These role codes are compared exactly as the client reports them. Any other role
            // leaves mDocInfo untouched.
            if (CCAtlasClient.getInstance().getRole() == 1
                    || CCAtlasClient.getInstance().getRole() == 3
                    || CCAtlasClient.getInstance().getRole() == 4
                    || CCAtlasClient.getInstance().getRole() == 0) {
                mDocInfo = new DocInfo();
                mDocInfo.setDocId(pageInfo.getDocId());
                mDocInfo.setName(pageInfo.getFileName());
                mDocInfo.setPageTotalNum(docTotalPage);
                mDocInfo.setRoomId(CCAtlasClient.getInstance().getRoomId());
                mDocInfo.setWidth(pageInfo.getWith());
                mDocInfo.setHeight(pageInfo.getHeight());
                mDocInfo.setUseSDK(pageInfo.isUseSDK());
                mDocInfo.setDocMode(pageInfo.getDocMode());
                List<String> allImgs = new ArrayList<>();
                // Every doc except the one whose id is "WhiteBorad" gets one image URL per page.
                // Each URL is the current page URL up to and including its last slash, plus the
                // index and ".jpg". For example, "x/d/5.jpg" with 3 pages gives "x/d/0.jpg",
                // "x/d/1.jpg" and "x/d/2.jpg". A URL with no slash gives "0.jpg" and so on, and
                // zero pages gives an empty list.
                if (!pageInfo.getDocId().equals("WhiteBorad")) {
                    for (int i = 0; i < docTotalPage; i++) {
                        allImgs.add(pageInfo.getPageUrl().substring(0, pageInfo.getPageUrl().lastIndexOf("/") + 1) + i + ".jpg");
                    }
                }
                mDocInfo.setAllImgUrls(allImgs);
                mDocInfo.setPosition(pageInfo.getPageIndex());
                mDocInfo.setSetupTeacher(setupTeacher);
                // Role 1 gets onDocPage only when setupTeacher is true. Roles 4 and 0 get it only
                // when the assistant switch is 1. Role 3 builds mDocInfo but gets no callback.
                if (talkerAuthListener != null) {
                    if (CCAtlasClient.getInstance().getRole() == 1) {
                        if (mDocInfo.isSetupTeacher()) {
                            talkerAuthListener.onDocPage(mDocInfo, mDocInfo.getPosition());
                        }
                    } else if (CCAtlasClient.getInstance().getRole() == 4
                            || CCAtlasClient.getInstance().getRole() == 0) {
                        if (CCAtlasClient.getInstance().getInteractBean().getAssistantSwitch() == 1) {
                            talkerAuthListener.onDocPage(mDocInfo, mDocInfo.getPosition());
                        }
                    }
                }
            }

            // Both views receive the raw history entry. They are the ones attached by setDocViews.
            pptView.setDocHistory(pageObject);
            docView.setHistoryData(pageObject);

            docView.setDocBackground(pageInfo);
            // the saved page reaches the page listener as a teacher's turn does
            if (mPageListener != null) {
                // For roles outside the four above, mDocInfo here may be stale from an earlier
                // page or null.
                mPageListener.onPageChange(mDocInfo, pageInfo.getPageIndex());
            }
        } catch (JSONException e) {
            Log.i("ContentValues", "parseLogin: " + e);
        }
    }

    /**
     * 播放动画
     *
     * @param pageChanges 翻页记录
     * @param animations  动画记录
     * @throws JSONException
     */
    public final void applyAnimation(JSONArray pageChanges, JSONArray animations) throws JSONException {
        // If either array is empty, nothing happens, not even the no-PPT background. The last
        // animation is replayed only when it is on the same doc and page as the last page change
        // and not earlier than it. For example, page time 100 and animation time 120 replays the
        // step, while animation time 90 means the page was turned afterwards, so the fallback
        // background is used. getString turns numbers into text, so pageNum 3 and "3" compare
        // equal.
        if (pageChanges.length() > 0 && animations.length() > 0) {
            JSONObject lastPage = (JSONObject) pageChanges.get(pageChanges.length() - 1);
            JSONObject lastAnimation = (JSONObject) animations.get(animations.length() - 1);
            if (lastPage.getString("docId").equals(lastAnimation.getString("docId")) && lastPage.getString("pageNum").equals(lastAnimation.getString("pageNum")) && lastPage.getInt("time") <= lastAnimation.getInt("time")) {
                JSONObject stepInfo = new JSONObject();
                stepInfo.put("docid", lastAnimation.get("docId"));
                stepInfo.put("step", lastAnimation.get("step"));
                stepInfo.put("page", lastAnimation.get("pageNum"));

                // The step is recorded only for roles 1 and 3, and only once mDocInfo exists.
                if (CCAtlasClient.getInstance().getRole() == 1
                        || CCAtlasClient.getInstance().getRole() == 3) {
                    if (mDocInfo != null) {
                        mDocInfo.setStep(stepInfo.getInt("step"));
                    }
                }

                pptView.setPPTHistory(lastAnimation);
            } else {
                Log.e("ContentValues", "not available animation data");
                pptView.setNOPPTDocBackground();
            }
        }
    }

    /**
     * 发送ppt动画步骤变化
     *
     * @param docid    课件id
     * @param currPage 当前页
     * @param type     动画方向
     * @return 是否发送成功
     */
    public boolean sendPptAnimation(String docid, int currPage, int type) {
        try {
            // Stamps the change with the current wall-clock millis. true only means the call
            // returned without a JSONException.
            atlasClient.pptAnimationChange(docid, currPage, type, System.currentTimeMillis());
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 翻页
     *
     * @param docid    课件id
     * @param fileName 课件名称
     * @param with     图片宽度
     * @param height   图片高度
     * @return 是否发送成功
     */
    public boolean sendDocPageChange(String docid, String fileName, int docId, String docFileType, boolean docTurn,
                                     int with, int height, int docPage, int currPage) {
        try {
            CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log",
                    "[" + formatTime(System.currentTimeMillis()) + "]: docPageChange");
            // Arguments are passed through unchanged and in the same order. The return value
            // reports only whether a JSONException was thrown.
            atlasClient.socketdocPageChange(docid, fileName, docId, docFileType, docTurn, with, height, docPage, currPage);
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 发送画笔数据
     *
     * @param pptDrawData 画笔数据
     */
    public final void sendDrawData(JSONArray pptDrawData) {
        // DocHandler chooses what to do by the type of obj, not by what, so this array reaches
        // drawContent(JSONArray).
        Message msg = new Message();
        msg.obj = pptDrawData;
        msg.what = 0;
        handler.sendMessage(msg);
    }

    public interface TalkerAuthListener {
        /**
         * 老师授权或者取消授权
         *
         * @param userId 用户id
         * @param auth   是否授权
         */
        void onAuth(String userId, boolean auth);

        /**
         * 老师状态变化
         *
         * @param userId 用户id
         * @param auth   老师状态
         */
        void onTeacherStatus(String userId, boolean auth);

        /**
         * 课件
         *
         * @param docInfo 课件信息
         * @param page    当前页
         */
        void onDocPage(DocInfo docInfo, int page);

        /**
         * 翻页
         *
         * @param pageIndex 当前页
         */
        void onPageChanged(int pageIndex);
    }

    public interface DocCallback<Result> {
        void onResult(Result result);

        void onError(String err);
    }

    /**
     * 在主线程把画笔数据交给课件视图绘制
     */
    public final class DocHandler extends Handler {

        public DocHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            // Drawing data queued before setDocViews attaches a docView is dropped.
            if (docView == null) {
                return;
            }
            // The obj type picks the drawContent overload: a JSONObject from onDrawData, a
            // JSONArray from a history reply. Any other type is ignored.
            if (msg.obj instanceof JSONObject) {
                docView.drawContent((JSONObject) msg.obj);
            } else if (msg.obj instanceof JSONArray) {
                docView.drawContent((JSONArray) msg.obj);
            }
        }
    }

    /**
     * 课件页面监听器，包括翻页等属性回调等接口处理
     */
    public OnDocViewListener mDocViewListener = new OnDocViewListener() {
        @Override
        public void onDrawData(String message) {
            try {
                LogUtil.e("ContentValues", message);
                if(docView == null) {
                    return;
                }
                // Only value.data is forwarded, posted with what 1. A message missing either key
                // throws, is printed and is dropped.
                JSONObject jsonObject = new JSONObject(message);
                Message msg = new Message();
                msg.obj = jsonObject.getJSONObject("value").getJSONObject("data");
                msg.what = 1;
                handler.sendMessage(msg);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onImageView(String data) {
            try {
                if(docView == null) {
                    return;
                }
                LogUtil.e("ContentValues", data);
                JSONObject loadRootConfigData = new JSONObject(data);
                // If reading the timestamp fails, the error is logged and processing goes on with
                // no staleness check and no update of lastTimestamp. For example, with
                // lastTimestamp 500, currentTime 500 is dropped and 501 is accepted and stored.
                try {
                    //只更新大于前一个消息时间戳的那个
                    if (lastTimestamp >= loadRootConfigData.getJSONObject("value").getLong("currentTime")) {
                        return;
                    }
                    lastTimestamp = loadRootConfigData.getJSONObject("value").getLong("currentTime");
                    //本人发出的翻页消息需要同步
                    if (atlasClient.getInteractBean() != null && atlasClient.getInteractBean().getUserId().equals(loadRootConfigData.getJSONObject("value").getString("userid"))
                            && atlasClient.getRole() == 0) {
                        atlasClient.dealDocSync(atlasClient.getInteractBean().getUserId(), loadRootConfigData.toString(), lastTimestamp);
                    }
                } catch (Exception e) {
                    Log.i("ContentValues", "parseLogin: " + e);
                }
                PageInfo pageInfo = new PageInfo(loadRootConfigData.getJSONObject("value"));
                int docTotalPage = loadRootConfigData.getJSONObject("value").getInt("totalPage");

                if (atlasClient.getRole() == 1
                        || atlasClient.getRole() == 3
                        || atlasClient.getRole() == 4
                        || atlasClient.getRole() == 0) {
                    // Built like applyDocHistory, except that the room id is not set here.
                    mDocInfo = new DocInfo();
                    mDocInfo.setDocId(pageInfo.getDocId());
                    mDocInfo.setName(pageInfo.getFileName());
                    mDocInfo.setPageTotalNum(docTotalPage);
                    mDocInfo.setWidth(pageInfo.getWith());
                    mDocInfo.setHeight(pageInfo.getHeight());
                    mDocInfo.setUseSDK(pageInfo.isUseSDK());
                    mDocInfo.setDocMode(pageInfo.getDocMode());
                    List<String> allImgs = new ArrayList<>();
                    if (!pageInfo.getDocId().equals("WhiteBorad")) {
                        for (int i = 0; i < docTotalPage; i++) {
                            allImgs.add(pageInfo.getPageUrl().substring(0, pageInfo.getPageUrl().lastIndexOf("/") + 1) + i + ".jpg");
                        }
                    }
                    mDocInfo.setPosition(pageInfo.getPageIndex());
                    mDocInfo.setAllImgUrls(allImgs);
                    mDocInfo.setSetupTeacher(setupTeacher);
                    //通知当前课件信息
                    if (talkerAuthListener != null) {
                        if (CCAtlasClient.getInstance().getRole() == 1) {
                            if (mDocInfo.isSetupTeacher()) {
                                talkerAuthListener.onDocPage(mDocInfo, mDocInfo.getPosition());
                            }
                        } else if (CCAtlasClient.getInstance().getRole() == 4
                                || CCAtlasClient.getInstance().getRole() == 0) {
                            if (CCAtlasClient.getInstance().getInteractBean().getAssistantSwitch() == 1) {
                                talkerAuthListener.onDocPage(mDocInfo, mDocInfo.getPosition());
                            }
                        }
                    }
                }
                // A role 0 user also gets onPageChanged with the new index, whatever the assistant
                // switch says.
                if (CCAtlasClient.getInstance().getRole() == 0 && talkerAuthListener != null) {
                    talkerAuthListener.onPageChanged(pageInfo.getPageIndex());
                }
                CollectCrashToFile.getInstance().writeTxtToFile("CCSocket.log",
                        "[" + CollectCrashToFile.getInstance().getTime(System.currentTimeMillis()) + "]: onImageView" + " ->" + data);
                docView.setWebViewData(loadRootConfigData.getJSONObject("value"));
                // Every accepted page message resets the stored DOC_ID preference to an empty
                // string before the background is set.
                PreferenceStore.InstanceHolder.instance.put("DOC_ID", "");
                docView.setDocBackground(pageInfo);

                if(mPageListener != null) {
                    mPageListener.onPageChange(mDocInfo, pageInfo.getPageIndex());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onWebView(String data) {
            try {
                if(docView == null) {
                    return;
                }
                LogUtil.e("ContentValues", data);
                JSONObject loadRootConfigData = new JSONObject(data);
                // Copies docid, step and page, but only step is used, and only for roles 1 and 3.
                // A missing key throws before pptView gets the message, so the animation state is
                // not updated.
                JSONObject value = loadRootConfigData.getJSONObject("value");
                JSONObject stepInfo = new JSONObject();
                stepInfo.put("docid", value.get("docid"));
                stepInfo.put("step", value.get("step"));
                stepInfo.put("page", value.get("page"));

                if (atlasClient.getRole() == 1 || atlasClient.getRole() == 3) {
                    if (mDocInfo != null) {
                        mDocInfo.setStep(stepInfo.getInt("step"));
                    }
                }

                CollectCrashToFile.getInstance().writeTxtToFile("CCSocket.log",
                        "[" + CollectCrashToFile.getInstance().getTime(System.currentTimeMillis()) + "]: onWebView" + " ->" + loadRootConfigData);

                pptView.setPPTDocBackground(loadRootConfigData);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    public OnOperationDocListener operationDocListener = new OnOperationDocListener() {
        @Override
        public void onAuth(String userId, boolean auth) {
            // Forwarded unchanged, regardless of role.
            if (talkerAuthListener != null) {
                talkerAuthListener.onAuth(userId, auth);
            }
        }

        @Override
        public void onSetTeacherStatus(String userId, boolean status) {
            if (talkerAuthListener != null) {
                // The condition holds only when the local role is 1 and the event names the local
                // user. In that case the new status is stored and onDocPage is sent again so the
                // UI can refresh the teacher flag.
                if (CCAtlasClient.getInstance().getRole() != 3
                        && CCAtlasClient.getInstance().getRole() != 0
                        && CCAtlasClient.getInstance().getRole() != 4
                        && atlasClient.getInteractBean().getUserId().equals(userId)
                        && CCAtlasClient.getInstance().getRole() == 1) {
                    //本人为老师时刷新课件上的老师状态
                    setupTeacher = status;
                    if (mDocInfo != null) {
                        mDocInfo.setSetupTeacher(status);
                        talkerAuthListener.onDocPage(mDocInfo, mDocInfo.getPosition());
                    }
                }
                // onTeacherStatus fires for every status event, whether or not the branch above
                // ran.
                talkerAuthListener.onTeacherStatus(userId, status);
            }
        }
    };

    public OnDocSyncMessageListener docSyncMessageListener = new OnDocSyncMessageListener() {
        @Override
        public void OnDocSyncMessageReceived(String message) {
            try {
                JSONObject syncObject = new JSONObject(message);
                //只更新大于前一个消息时间戳的那个
                if (lastTimestamp < syncObject.getLong("timestamp")) {
                    JSONObject pageData = new JSONObject(syncObject.getString("pageData"));
                    lastTimestamp = syncObject.getLong("timestamp");
                    PageInfo pageInfo = new PageInfo(pageData.getJSONObject("value"));
                    docView.setWebViewData(pageData.getJSONObject("value"));
                    docView.setDocBackground(pageInfo);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * 日志用的时分秒格式时间
     *
     * @param time 毫秒时间戳
     * @return HH:mm:ss 格式的时间
     */
    public final String formatTime(long time) {
        // A new formatter is made on each call, using the default locale and time zone, so callers
        // on different threads never share one. Output is 24-hour, for example 13:05:09.
        return new SimpleDateFormat("HH:mm:ss").format(new Date(time));
    }
}
