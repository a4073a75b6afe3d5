package app.api;

import com.bokecc.sskt.base.net.EasyCall;
import com.bokecc.sskt.base.net.EasyCallback;
import com.bokecc.sskt.base.net.EasyOKHttp;
import com.bokecc.sskt.base.net.EasyOptions;
import com.bokecc.sskt.base.util.CollectCrashToFile;
import app.text.SignedText;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

/**
 * API提供类<br>
 * 以单例的形式存在<br>
 */
public final class ReportApi {
    public EasyOKHttp client;

    public static final class Holder {
        public static ReportApi instance = new ReportApi();
    }

    private ReportApi() {
        client = new EasyOKHttp.Builder()
                .baseUrl("http://report.example/")
                .build();
    }

    public void init() {
    }

    public final EasyOptions buildOptionsWithMethod(String url, int method, Map<String, Object> params) {
        return new EasyOptions.OKHttpOptionsBuilder()
                .path(url)
                .method(method)
                .params(params)
                .build();
    }

    /**
     * 上报基本信息
     *
     * @param roomid              教室ID
     * @param userid              用户ID
     * @param liveid              相当于教室内房间ID
     * @param nodeIP              大wss ip
     * @param resolution          分辨率
     * @param bitRate             本端码率
     * @param systemInfo          手机的型号和系统版本
     * @param socketUrl           大wss地址
     * @param speakersPermission  扬声器权限
     * @param microphonePermission 麦克风权限
     * @param sdkVersion          SDK版本
     * @param role                角色
     * @param callback            回调
     */
    public EasyCall reportBaseInfo(String roomid, String userid, String liveid, String nodeIP,
                                   String resolution, String bitRate, String systemInfo, String socketUrl,
                                   boolean speakersPermission, boolean microphonePermission, String sdkVersion, String role, EasyCallback callback) {
        Map<String, Object> params = SignedText.newMap("roomid", roomid, "userid", userid);
        params.put("liveid", liveid); //liveid 相当于教室内房间ID
        params.put("nodeip", nodeIP);  // 大wss ip
        params.put("device", 1);
        params.put("resolution", resolution); //分辨率
        params.put("bitrate", bitRate); // 本端码率
        params.put("system_info", systemInfo); // 手机的型号和系统版本
        params.put("socketurl", socketUrl); // 大wss地址
        params.put("speakers_permission", speakersPermission);
        params.put("microphone_permission", microphonePermission);
        params.put("atlas_token", "123456");
        params.put("sdkversion", sdkVersion);
        params.put("role", role);
        CollectCrashToFile.getInstance().writeTxtToFile("CCRoom.log", SignedText.newBuilder("").append(new SimpleDateFormat("").format(new Date(System.currentTimeMillis()))).append("]: ").
                append("baseInfo: ").append(params.toString()).toString());
        EasyCall call = client.createCall("api/basicinfo/", buildOptionsWithMethod("api/basicinfo/", 2, params));
        call.enqueue(callback);
        return call;
    }

    /**
     * 上报错误信息
     *
     * @param roomid    教室ID
     * @param userid    校验数据
     * @param liveid    直播id
     * @param errorCode 错误码
     * @param role      角色
     * @param callback  回调
     */
    public EasyCall reportError(String roomid, String userid, String liveid, String errorCode, String role, EasyCallback callback) {
        Map<String, Object> params = SignedText.newMap("roomid", roomid, "userid", userid);
        params.put("liveid", liveid);
        params.put("error_type", "");
        params.put("error_code", errorCode);
        params.put("role", role);
        EasyCall call = client.createCall("api/errorinfo/", buildOptionsWithMethod("api/errorinfo/", 2, params));
        call.enqueue(callback);
        return call;
    }
}
