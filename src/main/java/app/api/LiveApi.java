/*
 * Wraps the HTTP endpoints of a live classroom service behind one shared object, reached through
 * Holder.instance. The base URL comes from one of two places: initClient reads the preference key
 * "severUrl", and setServerUrl also writes that key. Either method builds the shared EasyOKHttp
 * client, and every request method needs that client to exist first. Each request method fills a
 * parameter map and turns it into EasyOptions with buildOptions or buildOptionsWithHeaders. It
 * then creates a call for the same path, enqueues the caller's callback and returns the call.
 * Apart from the client, the three timeouts and the static serverUrl, nothing is kept between
 * requests.
 */
package app.api;

import com.bokecc.sskt.base.bean.CCSharePBaseUtil;
import com.bokecc.sskt.base.net.EasyCall;
import com.bokecc.sskt.base.net.EasyCallback;
import com.bokecc.sskt.base.net.EasyOKHttp;
import com.bokecc.sskt.base.net.EasyOptions;
import com.bokecc.sskt.base.util.CollectCrashToFile;
import app.text.SignedText;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * API提供类<br>
 * 以单例的形式存在<br>
 */
public final class LiveApi {
    /**
     * 10 * 1000 gives 10000, which is passed to the builder's readTimeout. The three timeout
     * fields are read only when a client is built. Changing them afterwards has no effect until
     * setServerUrl rebuilds the client or initClient finds none.
     */
    public long readTimeout = 10 * 1000;
    /**
     * Same value and the same build-time rule as readTimeout, used for the builder's
     * connectTimeout.
     */
    public long connectTimeout = 10 * 1000;
    /**
     * Same value and the same build-time rule as readTimeout, used for the builder's writeTimeout.
     */
    public long writeTimeout = 10 * 1000;

    /**
     * Every request method calls client.createCall without a null check. The field stays null
     * until initClient finds a stored URL or setServerUrl runs, and only setServerUrl replaces a
     * client that already exists.
     */
    public EasyOKHttp client;
    /**
     * Static, so it holds one value for the class. Only setServerUrl assigns it; initClient does
     * not, so after initClient alone getServerUrl still returns null.
     */
    public static String serverUrl;

    /**
     * Java initialises Holder, and so constructs the LiveApi, on first access to Holder.instance
     * rather than when LiveApi itself is loaded.
     */
    public static final class Holder {
        public static LiveApi instance = new LiveApi();
    }

    /**
     * Private, so other classes reach the object only through Holder.instance; no client is built
     * here.
     */
    private LiveApi() {
    }

    public void initClient() {
        // With no stored URL there is nothing to build, so the method returns and client stays
        // null. setServerUrl must then run before any request method is used.
        if (CCSharePBaseUtil.getInstance().getString("severUrl") == null)
            return;

        // An existing client is kept even if the stored URL has changed since it was built; only
        // setServerUrl swaps it.
        if (client == null) {
            // The base URL is read from preferences again here, and the timeouts come from the
            // current field values.
            client = new EasyOKHttp.Builder()
                    .baseUrl(CCSharePBaseUtil.getInstance().getString("severUrl"))
                    .readTimeout(readTimeout)
                    .connectTimeout(connectTimeout)
                    .writeTimeout(writeTimeout)
                    .build();
        }
    }

    public void setServerUrl(String url) {
        // url must not be null, since equals is called on it. For example, with serverUrl "a" and
        // url "a", changed is false, so an existing client is kept as it is.
        boolean changed = !url.equals(serverUrl);
        serverUrl = url;
        // Stores the URL under the same "severUrl" key that initClient reads, so a later
        // initClient call can build from it.
        CCSharePBaseUtil.getInstance().put("severUrl", serverUrl);
        // The client is rebuilt when none exists yet or when the URL differs from the previous
        // static value. Otherwise the old client and its timeouts stay in use.
        if (client == null || changed) {
            client = new EasyOKHttp.Builder()
                    .baseUrl(url)
                    .readTimeout(readTimeout)
                    .connectTimeout(connectTimeout)
                    .writeTimeout(writeTimeout)
                    .build();
        }
    }

    public String getServerUrl() {
        // Returns only what setServerUrl last assigned to the static field, not the value held in
        // preferences.
        return serverUrl;
    }

    public final EasyOptions buildOptions(String url, Map<String, Object> params){
        // Each request method passes the same path string here and to client.createCall, so both
        // must be edited together when an endpoint path changes.
        return new EasyOptions.OKHttpOptionsBuilder()
                .path(url)
                .params(params)
                .build();
    }

    public final EasyOptions buildOptionsWithHeaders(String url, Map<String, Object> params, Map<String, ?> headers){
        // Like buildOptions but also attaches a header map. joinRoom, loginRoom and
        // loginRoomAsViewer are the methods that call it.
        return new EasyOptions.OKHttpOptionsBuilder()
                .path(url)
                .params(params)
                .header(headers)
                .build();
    }

    /**
     * 上课，开始直播
     *
     * @param roomId   教室ID
     * @param sign     校验数据
     * @param isrecord 云端录制
     * @param callback 回调
     */
    public EasyCall startLive(String roomId, String sign, int isrecord, EasyCallback callback) {
        // The sign argument is sent under the "userid" key. The map returned by SignedText.newMap
        // is then extended with put, so it has to accept further entries.
        Map<String, Object> params = SignedText.newMap("roomid", roomId, "userid", sign);
        // isrecord is stored as a boxed Integer rather than a string.
        params.put("isrecord", isrecord);
        // createCall receives the path twice: once directly, and once inside the options built
        // from it.
        EasyCall call = client.createCall("api/live/start", buildOptions("api/live/start", params));
        // The callback goes to enqueue, and the call is returned so the caller holds a handle on
        // the request. Every request method below follows the same create, enqueue and return
        // steps.
        call.enqueue(callback);
        return call;
    }

    /**
     * 退出
     *
     * @param sessionid 房间token
     * @param callback  回调
     */
    public EasyCall logout(String sessionid, EasyCallback callback) {
        // A plain HashMap is used, so sessionid is the only parameter sent.
        Map<String, Object> params = new HashMap<>();
        params.put("sessionid", sessionid);
        EasyCall call = client.createCall("api/user/logout", buildOptions("api/user/logout", params));
        call.enqueue(callback);
        return call;
    }

    /**
     * 获取直播状态
     *
     * @param roomid   教室ID
     * @param callback 回调
     */
    public EasyCall getLiveStat(String roomid, EasyCallback callback) {
        // roomid is the only parameter for the status query.
        Map<String, Object> params = new HashMap<>();
        params.put("roomid", roomid);
        EasyCall call = client.createCall("api/live/stat", buildOptions("api/live/stat", params));
        call.enqueue(callback);
        return call;
    }

    /**
     * 上报新的直播流
     *
     * @param roomid      教室ID
     * @param userid      校验数据
     * @param streamid    连麦id
     * @param videoBitrade 视频码率
     * @param audioBitrade 音频码率
     * @param resolution  分辨率
     * @param timeMillis  时间戳
     * @param callback    回调
     */
    public EasyCall addAtlasStream(String roomid, String userid, String streamid, int videoBitrade, int audioBitrade,
                                   int resolution, long timeMillis, EasyCallback callback) {
        // The parameters come from buildAtlasStreamParams, which includes resolution.
        // removeAtlasStream sends the same keys without it.
        Map<String, Object> params = buildAtlasStreamParams(roomid, userid, streamid, videoBitrade, audioBitrade,
                resolution, timeMillis);
        EasyCall call = client.createCall("api/atlas/stream/added",
                buildOptions("api/atlas/stream/added", params));
        call.enqueue(callback);
        return call;
    }

    /**
     * 主动断开直播流
     *
     * @param roomid      教室ID
     * @param userid      校验数据
     * @param streamid    连麦id
     * @param videoBitrade 视频码率
     * @param audioBitrade 音频码率
     * @param timeMillis  时间戳
     * @param callback    回调
     */
    public EasyCall removeAtlasStream(String roomid, String userid, String streamid, int videoBitrade, int audioBitrade,
                                      long timeMillis, EasyCallback callback) {
        // Same keys as addAtlasStream except resolution, built by
        // buildAtlasStreamParamsNoResolution.
        Map<String, Object> params = buildAtlasStreamParamsNoResolution(roomid, userid, streamid, videoBitrade,
                audioBitrade, timeMillis);
        EasyCall call = client.createCall("api/atlas/stream/remove",
                buildOptions("api/atlas/stream/remove", params));
        call.enqueue(callback);
        return call;
    }

    /**
     * 换流
     *
     * @param roomid   教室ID
     * @param userid   校验数据
     * @param streamid 流ID
     * @param role     角色
     * @param cb       回调
     */
    public EasyCall replaceAtlasStream(String roomid, String userid, String streamid, int role, EasyCallback cb) {
        Map<String, Object> params = SignedText.newMap("roomid", roomid, "userid", userid);
        params.put("streamid", streamid);
        // role stays an int here. authRoom, by contrast, converts its role to a string first.
        params.put("role", role);
        EasyCall call = client.createCall("api/atlas/stream/replace",
                buildOptions("api/atlas/stream/replace", params));
        call.enqueue(cb);
        return call;
    }

    /**
     * 创建atlas token
     *
     * @param roomid     教室ID
     * @param userid     校验数据
     * @param region     区域
     * @param localsp    角色
     * @param gslbdetect 需要排除的运营商
     * @param cb         回调
     */
    public EasyCall createAtlasToken(String roomid, String userid, String region, int localsp, String gslbdetect, EasyCallback cb) {
        Map<String, Object> params = SignedText.newMap("roomid", roomid, "userid", userid);
        params.put("region", region);
        // The keys differ from the argument names: localsp is sent as "role" and gslbdetect as
        // "exclude_isp".
        params.put("role", localsp);
        params.put("exclude_isp", gslbdetect);
        EasyCall call = client.createCall("api/atlas/token/create", buildOptions("api/atlas/token/create", params));
        call.enqueue(cb);
        return call;
    }

    /**
     * 加入房间
     *
     * @param userid    校验数据
     * @param sessionid 房间token
     * @param track     附加参数
     * @param cb        回调
     */
    public EasyCall joinRoom(String userid, String sessionid, String track, EasyCallback cb) {
        Map<String, String> headers = new HashMap<>();
        // Only joinRoom sends this header map. It is a Map<String, String>, which
        // buildOptionsWithHeaders accepts through its Map<String, ?> parameter.
        headers.put("SDKVersion", "5.1.10");
        // sessionid and userid seed the map, and track is then added as one more entry.
        Map<String, Object> params = SignedText.newMap("sessionid", sessionid, "userid", userid);
        params.put("", track);
        EasyCall call = client.createCall("api/room/join", buildOptionsWithHeaders("api/room/join", params, headers));
        call.enqueue(cb);
        return call;
    }

    /**
     * 获取调度信息
     *
     * @param userid 校验数据
     * @param cb     回调
     */
    public EasyCall getDispatch(String userid, EasyCallback cb) {
        Map<String, Object> params = new HashMap<>();
        params.put("userid", userid);
        // userid is the single parameter sent to the dispatch path.
        EasyCall call = client.createCall("api/dispatch", buildOptions("api/dispatch", params));
        call.enqueue(cb);
        return call;
    }

    /**
     * 获取调度信息
     *
     * @param userid 校验数据
     * @param cb     回调
     */
    public EasyCall getDispatchByUser(String userid, EasyCallback cb) {
        Map<String, Object> params = new HashMap<>();
        params.put("userid", userid);
        // Same path and same single parameter as getDispatch, so both methods produce an identical
        // request.
        EasyCall call = client.createCall("api/dispatch", buildOptions("api/dispatch", params));
        call.enqueue(cb);
        return call;
    }

    /**
     * 获取atlas token
     *
     * @param roomid   教室ID
     * @param userid   校验数据
     * @param callback 回调
     */
    public EasyCall getAtlasToken(String roomid, String userid, EasyCallback callback) {
        Map<String, Object> params = SignedText.newMap("roomid", roomid, "userid", userid);
        // Only roomid and userid are sent, both placed in the map by SignedText.newMap.
        EasyCall call = client.createCall("api/atlas/token/get", buildOptions("api/atlas/token/get", params));
        call.enqueue(callback);
        return call;
    }

    /**
     * 连麦状态回调
     *
     * @param userid    校验数据
     * @param roomid    教室ID
     * @param published 连麦者的推流状态
     * @param streamid  连麦id
     * @param callback  回调
     */
    public EasyCall updateLianmaiStatus(String userid, String roomid, String published, String streamid, EasyCallback callback) {
        // Writes a start line to CCApi.log before the request is built. The logged time and the
        // "time" parameter come from separate currentTimeMillis calls, so they can differ
        // slightly.
        CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", SignedText.newBuilder("").append(new SimpleDateFormat("").format(new Date(System.currentTimeMillis())))
                .append("]: updateLianmaiStatus start!").append(roomid).append("userid:").append(userid).append("time:").append(System.currentTimeMillis()).append("published:").append(published).append("streamid").append(streamid).toString());
        Map<String, Object> params = new HashMap<>();
        params.put("roomid", roomid);
        params.put("userid", userid);
        // time is sent as a decimal string here, so 1234 becomes "1234". preSpeak, presenterDown
        // and assistDown put the long value itself instead.
        params.put("time", String.valueOf(System.currentTimeMillis()));
        params.put("published", published);
        params.put("streamid", streamid);
        // The parameter map is a plain HashMap here, not one seeded by SignedText.newMap.
        EasyCall call = client.createCall("api/user/speak/result", buildOptions("api/user/speak/result", params));
        call.enqueue(callback);
        // The end line is written after enqueue returns and before the call is handed back.
        CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", SignedText.newBuilder("").append(new SimpleDateFormat("").format(new Date(System.currentTimeMillis()))).append("]: updateLianmaiStatus end!").toString());
        return call;
    }

    /**
     * 辅导连麦状态回调
     *
     * @param userid   校验数据
     * @param roomid   教室ID
     * @param play     连麦者的推流状态
     * @param streamid 连麦id
     * @param cb       回调
     */
    public EasyCall reportAssistResult(String userid, String roomid, String play, String streamid, EasyCallback cb) {
        Map<String, Object> params = SignedText.newMap("roomid", roomid, "userid", userid);
        params.put("time", String.valueOf(System.currentTimeMillis()));
        // The play argument is sent under "published", the same key updateLianmaiStatus uses.
        params.put("published", play);
        params.put("streamid", streamid);
        EasyCall call = client.createCall("api/user/assist/result", buildOptions("api/user/assist/result", params));
        call.enqueue(cb);
        return call;
    }

    /**
     * 检测
     *
     * @param userid   校验数据
     * @param callback 回调
     */
    public EasyCall detect(String userid, EasyCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("userid", userid);
        EasyCall call = client.createCall("api/detect", buildOptions("api/detect", params));
        call.enqueue(callback);
        return call;
    }

    /**
     * 生成参数数组
     *
     * @param roomid       教室ID
     * @param userid       校验数据
     * @param streamid     连麦id
     * @param videoBitrade 视频码率
     * @param audioBitrade 音频码率
     * @param resolution   分辨率
     * @param timeMillis   时间戳
     */
    public final synchronized Map<String, Object> buildAtlasStreamParams(String roomid, String userid, String streamid,
                                                                    int videoBitrade, int audioBitrade, int resolution, long timeMillis) {
        // A new map is built on each call and given to the caller. The two ints and the long are
        // boxed as they go in.
        Map<String, Object> params = new HashMap<>();
        params.put("userid", userid);
        params.put("roomid", roomid);
        params.put("streamid", streamid);
        params.put("video_bitrade", videoBitrade);
        params.put("audio_bitrade", audioBitrade);
        params.put("resolution", resolution);
        // timeMillis is stored as a Long, not turned into a string as in updateLianmaiStatus.
        params.put("time", timeMillis);
        return params;
    }

    /**
     * 生成参数数组,没有resolution
     *
     * @param roomid       教室ID
     * @param userid       校验数据
     * @param streamid     连麦id
     * @param videoBitrade 视频码率
     * @param audioBitrade 音频码率
     * @param timeMillis   时间戳
     */
    public final synchronized Map<String, Object> buildAtlasStreamParamsNoResolution(String roomid, String userid,
                                                                                String streamid, int videoBitrade,
                                                                                int audioBitrade, long timeMillis) {
        // Matches buildAtlasStreamParams except that it has no resolution entry; keep the shared
        // keys identical in both when editing either one.
        Map<String, Object> params = new HashMap<>();
        params.put("userid", userid);
        params.put("roomid", roomid);
        params.put("streamid", streamid);
        params.put("video_bitrade", videoBitrade);
        params.put("audio_bitrade", audioBitrade);
        params.put("time", timeMillis);
        return params;
    }

    /**
     * 上课，预处理显示
     *
     * @param userid   校验数据
     * @param roomid   教室ID
     * @param cb       回调
     */
    public EasyCall preSpeak(String userid, String roomid, EasyCallback cb) {
        Map<String, Object> params = SignedText.newMap("userid", userid, "roomid", roomid);
        // time is the current moment as a long, taken while the request is being built.
        params.put("time", System.currentTimeMillis());
        EasyCall call = client.createCall("api/user/speak/prespeak", buildOptions("api/user/speak/prespeak", params));
        call.enqueue(cb);
        return call;
    }

    /**
     * 学生主动离开连麦
     *
     * @param userid   校验数据
     * @param roomid   教室ID
     * @param callback 回调
     */
    public EasyCall presenterDown(String userid, String roomid, EasyCallback callback) {
        Map<String, Object> params = SignedText.newMap("userid", userid, "roomid", roomid);
        // As in preSpeak, the long timestamp is added after userid and roomid.
        params.put("time", System.currentTimeMillis());
        EasyCall call = client.createCall("api/user/presenter/down", buildOptions("api/user/presenter/down", params));
        call.enqueue(callback);
        return call;
    }

    /**
     * 主动断开连麦
     *
     * @param userid   校验数据
     * @param roomid   教室ID
     * @param callback 回调
     */
    public EasyCall breakAtlasStream(String userid, String roomid, EasyCallback callback) {
        Map<String, Object> params = SignedText.newMap("userid", userid, "roomid", roomid);
        // Only the two seeded entries are sent; there is no timestamp.
        EasyCall call = client.createCall("api/atlas/stream/break", buildOptions("api/atlas/stream/break", params));
        call.enqueue(callback);
        return call;
    }

    /**
     * 回放信息
     *
     * @param userid   校验数据
     * @param roomid   教室ID
     * @param liveid   直播id
     * @param callback 回调
     */
    public EasyCall getCallbackInfo(String userid, String roomid, String liveid, EasyCallback callback) {
        Map<String, Object> params = SignedText.newMap("userid", userid, "roomid", roomid);
        // liveid is added to the two seeded entries.
        params.put("liveid", liveid);
        EasyCall call = client.createCall("api/v1/serve/callback/info", buildOptions("api/v1/serve/callback/info", params));
        call.enqueue(callback);
        return call;
    }

    /**
     * 辅导连麦退出
     *
     * @param userid   校验数据
     * @param roomid   教室ID
     * @param callback 回调
     */
    public EasyCall assistDown(String userid, String roomid, EasyCallback callback) {
        Map<String, Object> params = SignedText.newMap("userid", userid, "roomid", roomid);
        // Same parameters as presenterDown, sent to the assist path instead.
        params.put("time", System.currentTimeMillis());
        EasyCall call = client.createCall("api/user/assist/down", buildOptions("api/user/assist/down", params));
        call.enqueue(callback);
        return call;
    }

    /**
     * 获取ago token
     *
     * @param roomid   教室ID
     * @param userid   校验数据
     * @param uid      uid
     * @param callback 回调
     */
    public EasyCall getAgoToken(String roomid, String userid, String uid, EasyCallback callback) {
        Map<String, Object> params = SignedText.newMap("roomid", roomid, "userid", userid);
        // uid is sent under its own key, next to roomid and userid.
        params.put("uid", uid);
        EasyCall call = client.createCall("api/v1/serve/room/ago/token", buildOptions("api/v1/serve/room/ago/token", params));
        call.enqueue(callback);
        return call;
    }

    /**
     * 停止直播
     *
     * @param roomid   教室ID
     * @param sign     校验数据
     * @param callback 回调
     */
    public EasyCall stopLive(String roomid, String sign, EasyCallback callback) {
        Map<String, Object> params = SignedText.newMap("roomid", roomid, "userid", sign);
        // Same two entries as startLive, without isrecord.
        EasyCall call = client.createCall("api/live/stop", buildOptions("api/live/stop", params));
        call.enqueue(callback);
        return call;
    }

    /**
     * 切换开始直播
     *
     * @param roomid   教室ID
     * @param sign     校验数据
     * @param isrecord 云端录制
     * @param callback 回调
     */
    public EasyCall switchStartLive(String roomid, String sign, int isrecord, EasyCallback callback) {
        Map<String, Object> params = SignedText.newMap("roomid", roomid, "userid", sign);
        // Same parameters as startLive, sent to the switch_start path.
        params.put("isrecord", isrecord);
        EasyCall call = client.createCall("api/live/switch_start", buildOptions("api/live/switch_start", params));
        call.enqueue(callback);
        return call;
    }

    /**
     * 切换停止直播
     *
     * @param roomid   教室ID
     * @param sign     校验数据
     * @param callback 回调
     */
    public EasyCall switchStopLive(String roomid, String sign, EasyCallback callback) {
        Map<String, Object> params = SignedText.newMap("roomid", roomid, "userid", sign);
        // Same parameters as stopLive, sent to the switch_stop path.
        EasyCall call = client.createCall("api/live/switch_stop", buildOptions("api/live/switch_stop", params));
        call.enqueue(callback);
        return call;
    }

    /**
     * 切换学生的音频或视频权限
     *
     * @param value    权限值
     * @param isAudio  true 修改 allow_audio，false 修改 allow_video
     * @param userid   学生ID
     * @param role     当前操作的学生的角色
     * @param roomid   教室ID
     * @param liveid   直播id
     * @param operator 操作者
     * @param cb       回调
     */
    public EasyCall switchAudio(String value, boolean isAudio, String userid, String role, String roomid, String liveid, String operator, EasyCallback cb) {
        Map<String, Object> params = new HashMap<>();
        // isAudio chooses which permission changes: true sends changed=allow_audio, and false
        // sends changed=allow_video. The value argument carries the new setting.
        params.put("changed", isAudio ? "allow_audio" : "allow_video");
        params.put("value", value);
        params.put("role", role);
        params.put("userid", userid);
        params.put("liveid", liveid);
        params.put("roomid", roomid);
        params.put("operator", operator);
        StringBuilder errorCode = new StringBuilder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            errorCode.append(entry.getKey());
            errorCode.append("=");
            errorCode.append(entry.getValue());
            errorCode.append("&");
        }

        // The request carries the seven entries put above as plain HashMap parameters.
        EasyCall call = client.createCall("api/user/audio/switch", buildOptions("api/user/audio/switch", params));
        call.enqueue(cb);
        return call;
    }

    /**
     * 开始云端录制
     *
     * @param liveid   直播id
     * @param callback 回调
     */
    public EasyCall startRecord(String liveid, EasyCallback callback) {
        Map<String, Object> params = new HashMap<>();
        // Each record method sends only liveid; start, end, pause and resume differ only in their
        // path.
        params.put("liveid", liveid);
        EasyCall call = client.createCall("api/record/start", buildOptions("api/record/start", params));
        call.enqueue(callback);
        return call;
    }

    /**
     * 停止云端录制
     *
     * @param liveid   直播id
     * @param callback 回调
     */
    public EasyCall endRecord(String liveid, EasyCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("liveid", liveid);
        EasyCall call = client.createCall("api/record/end", buildOptions("api/record/end", params));
        call.enqueue(callback);
        return call;
    }

    /**
     * 暂停云端录制
     *
     * @param liveid   直播id
     * @param callback 回调
     */
    public EasyCall pauseRecord(String liveid, EasyCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("liveid", liveid);
        EasyCall call = client.createCall("api/record/pause", buildOptions("api/record/pause", params));
        call.enqueue(callback);
        return call;
    }

    /**
     * 恢复云端录制
     *
     * @param liveid   直播id
     * @param callback 回调
     */
    public EasyCall resumeRecord(String liveid, EasyCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("liveid", liveid);
        EasyCall call = client.createCall("api/record/resume", buildOptions("api/record/resume", params));
        call.enqueue(callback);
        return call;
    }

    /**
     * 查询录制
     *
     * @param userid   校验数据
     * @param recordid 录制id
     * @param callback 回调
     */
    public EasyCall searchRecord(String userid, String recordid, EasyCallback callback) {
        // userid and recordid are the only two entries.
        Map<String, Object> params = SignedText.newMap("userid", userid, "recordid", recordid);
        EasyCall call = client.createCall("api/record/search", buildOptions("api/record/search", params));
        call.enqueue(callback);
        return call;
    }


    /**
     * 登录房间接口
     *
     * @param roomId   userid 参数
     * @param nick     附加参数
     * @param token    token
     * @param role     clientId
     * @param callback 回调
     */
    public EasyCall loginRoom(String roomId, String nick, String token, String role, EasyCallback callback) {
        // token and role travel as the headers "token" and "clientId". roomId is sent as the
        // "userid" parameter, with nick as a second entry.
        Map<String, Object> headers = SignedText.newMap("token", token, "clientId", role);
        Map<String, Object> params = SignedText.newMap("userid", roomId, "", nick);
        EasyCall call = client.createCall("api/v1/serve/room/login", buildOptionsWithHeaders("api/v1/serve/room/login", params, headers));
        call.enqueue(callback);
        return call;
    }

    /**
     * 以观看者身份登录房间接口
     *
     * @param roomId   userid 参数
     * @param token    token
     * @param role     clientId
     * @param nick     附加参数
     * @param callback 回调
     */
    public EasyCall loginRoomAsViewer(String roomId, String token, String role, String nick, EasyCallback callback) {
        Map<String, Object> headers = SignedText.newMap("token", token, "clientId", role);
        // The only difference from loginRoom is the added isview entry. The argument order also
        // differs, with nick coming after role.
        Map<String, Object> params = SignedText.newMap("userid", roomId, "", nick);
        // isview is an Integer with value 1.
        params.put("isview", 1);
        EasyCall call = client.createCall("api/v1/serve/room/login", buildOptionsWithHeaders("api/v1/serve/room/login", params, headers));
        call.enqueue(callback);
        return call;
    }

    /**
     * 创建房间token
     */
    public EasyCall createRoomToken(String appid, String userId, String roomId, String secretKey, EasyCallback callback) {
        Map<String, Object> params = SignedText.newMap("userid", appid, "roomid", userId);
        params.put("name", roomId);
        params.put("password", secretKey);
        // role and client are the fixed strings "2" and "1" in both token-create methods.
        params.put("role", "2");
        params.put("client", "1");


        EasyCall call = client.createCall("api/v1/serve/room/token/create", buildOptions("api/v1/serve/room/token/create", params));
        call.enqueue(callback);
        return call;
    }

    /**
     * 创建房间token
     */
    public EasyCall createRoomTokenWithLive(String appid, String userId, String liveid, String recordid, String name, String secretKey, EasyCallback callback) {
        Map<String, Object> params = SignedText.newMap("userid", appid, "roomid", userId);
        params.put("name", name);
        params.put("password", secretKey);
        params.put("role", "2");
        params.put("client", "1");
        // Same as createRoomToken, except that name comes from its own argument and liveid and
        // recordid are added.
        params.put("liveid", liveid);
        params.put("recordid", recordid);


        EasyCall call = client.createCall("api/v1/serve/room/token/create", buildOptions("api/v1/serve/room/token/create", params));
        call.enqueue(callback);
        return call;
    }

    /**
     * 获取拉流播放地址
     */
    public EasyCall getVideoPlayUrl(String accountId, String videoId, String mediaType, EasyCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("account_id", accountId);
        params.put("video_id", videoId);
        // All three values are sent as given. getVideoPlayUrlByAccount sends the same path with
        // media_type fixed to "1".
        params.put("media_type", mediaType);


        EasyCall call = client.createCall("api/v1/serve/video/playurl", buildOptions("api/v1/serve/video/playurl", params));
        call.enqueue(callback);
        return call;
    }

    /**
     * 获取拉流播放地址，media_type 为 1
     */
    public EasyCall getVideoPlayUrlByAccount(String accountId, String videoId, EasyCallback callback) {
        // media_type is seeded as the string "1", and video_id is added afterwards.
        Map<String, Object> params = SignedText.newMap("account_id", accountId, "media_type", "1");
        params.put("video_id", videoId);


        EasyCall call = client.createCall("api/v1/serve/video/playurl", buildOptions("api/v1/serve/video/playurl", params));
        call.enqueue(callback);
        return call;
    }

    /**
     * 获取rtmp播放信息
     *
     * @param userid   校验数据
     * @param roomid   教室ID
     * @param callback 回调
     */
    public EasyCall playRtmp(String userid, String roomid, EasyCallback callback) {
        Map<String, Object> params = SignedText.newMap("userid", userid, "roomid", roomid);


        EasyCall call = client.createCall("api/v1/serve/rtmp/play", buildOptions("api/v1/serve/rtmp/play", params));
        call.enqueue(callback);
        return call;
    }

    /**
     * 获取拉流地址
     *
     * @param userid   用户ID
     * @param recordid 录制id
     * @param rnd      rnd 参数
     * @param callback 回调
     */
    public EasyCall playMobileSdk(String userid, String recordid, int rnd, EasyCallback callback) {
        Map<String, Object> params = SignedText.newMap("userid", userid, "recordid", recordid);
        // rnd is stored as an Integer, next to the two seeded entries.
        params.put("rnd", rnd);


        EasyCall call = client.createCall("api/v1/serve/callback/play/mobilesdk", buildOptions("api/v1/serve/callback/play/mobilesdk", params));
        call.enqueue(callback);
        return call;
    }

    /**
     * 获取聊天图片上传地址
     *
     * @param userid 校验数据
     * @param roomid 教室ID
     */
    public EasyCall getOssTokenChatImg(String userid, String roomid, EasyCallback callback) {
        Map<String, Object> params = SignedText.newMap("roomid", roomid, "userid", userid);
        // type selects chat images. The path here is "api/oss/token", while getOssTokenClientLog
        // uses "api/v1/serve/oss/token".
        params.put("type", "chatimg");
        EasyCall call = client.createCall("api/oss/token", buildOptions("api/oss/token", params));
        call.enqueue(callback);
        return call;
    }

    /**
     * 获取客户端日志上传地址
     *
     * @param userid 校验数据
     * @param roomid 教室ID
     */
    public EasyCall getOssTokenClientLog(String userid, String roomid, EasyCallback callback) {
        Map<String, Object> params = SignedText.newMap("userid", userid, "roomid", roomid);
        // type selects client logs; the seeded pairs are the same as in getOssTokenChatImg, in the
        // opposite order.
        params.put("type", "clientlog");


        EasyCall call = client.createCall("api/v1/serve/oss/token", buildOptions("api/v1/serve/oss/token", params));
        call.enqueue(callback);
        return call;
    }

    /**
     * 获取课程信息接口
     */
    public EasyCall getRoomDesc(String roomid, EasyCallback callback) {
        Map<String, Object> params = new HashMap<>();
        // roomid is the only parameter.
        params.put("roomid", roomid);

        EasyCall call = client.createCall("api/room/room_desc", buildOptions("api/room/room_desc", params));
        call.enqueue(callback);
        return call;
    }

    /**
     * 获取调度接口
     */
    public EasyCall dispatchLive(String roomid, String liveid, EasyCallback callback) {
        // Same path as getDispatch, but it sends roomid and liveid instead of userid.
        Map<String, Object> params = SignedText.newMap("roomid", roomid, "liveid", liveid);

        EasyCall call = client.createCall("api/dispatch", buildOptions("api/dispatch", params));
        call.enqueue(callback);
        return call;
    }

    /**
     * 添加文档
     */
    public EasyCall addDoc(String accountId, String docName, long size, String roomId, EasyCallback callback) {
        Map<String, Object> params = SignedText.newMap("room_id", roomId, "account_id", accountId);
        params.put("doc_name", docName);
        // doc_size is the long size as given, next to the seeded room_id and account_id and the
        // added doc_name.
        params.put("doc_size", size);
        EasyCall call = client.createCall("api/v1/serve/doc/add", buildOptions("api/v1/serve/doc/add", params));
        call.enqueue(callback);
        return call;
    }

    /**
     * 更新连麦设备状态
     *
     * @param roomid   教室ID
     * @param userid   校验数据
     * @param status   设备状态
     * @param callback 回调
     */
    public EasyCall updateSpeakDevice(String roomid, String userid, int status, EasyCallback callback) {
        Map<String, Object> params = SignedText.newMap("roomid", roomid, "userid", userid);
        // status is stored as an Integer.
        params.put("status", status);
        EasyCall call = client.createCall("api/user/speak/device", buildOptions("api/user/speak/device", params));
        call.enqueue(callback);
        return call;
    }

    /**
     * 更新房间
     *
     * @param userid   校验数据
     * @param room_id  live_roomid
     * @param stype    talker_audio
     * @param callback 回调
     */
    public EasyCall updateRoom(String userid, String room_id, int stype, EasyCallback callback) {
        Map<String, Object> params = SignedText.newMap("userid", userid, "live_roomid", room_id);
        // stype is sent as "talker_audio" and room_id as "live_roomid". This path begins with
        // "own/", while every other path in this class begins with "api/".
        params.put("talker_audio", stype);
        EasyCall call = client.createCall("own/api/room/update", buildOptions("own/api/room/update", params));
        call.enqueue(callback);
        return call;
    }

    /**
     * 更新连麦状态
     *
     * @param room_id  教室ID
     * @param userid   校验数据
     * @param stype    状态
     * @param streamid 连麦id，为null时不上传
     * @param callback 回调
     */
    public EasyCall updateSpeakStatus(String room_id, String userid, int stype, String streamid, EasyCallback callback) {
        Map<String, Object> params = SignedText.newMap("roomid", room_id, "userid", userid);
        params.put("status", stype);
        // A null streamid leaves the key out entirely rather than sending a null value.
        if (streamid != null) {
            params.put("streamid", streamid);
        }
        EasyCall call = client.createCall("api/user/speak/patch", buildOptions("api/user/speak/patch", params));
        call.enqueue(callback);
        return call;
    }

    /**
     * 房间鉴权
     *
     * @param room_id  教室ID
     * @param userid   校验数据
     * @param role     角色
     * @param name     名称
     * @param password 密码
     * @param callback 回调
     */
    public EasyCall authRoom(String room_id, String userid, int role, String name, String password, EasyCallback callback) {
        Map<String, Object> params = SignedText.newMap("roomid", room_id, "userid", userid);
        // role is converted to a string, so 2 becomes "2", matching the string role used by the
        // token-create methods.
        params.put("role", String.valueOf(role));
        params.put("name", name);
        params.put("password", password);
        // client is the fixed string "1", as in both token-create methods.
        params.put("client", "1");
        EasyCall call = client.createCall("api/room/auth", buildOptions("api/room/auth", params));
        call.enqueue(callback);
        return call;
    }
}
