// Stands in for a part of the CC live/replay SDK (com.bokecc), which can't be had.
package com.bokecc.sdk.mobile.live.replay;

import android.media.PlaybackParams;
import android.os.Handler;
import android.os.Looper;

import com.allalix.network.YxNetworkManager;
import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayLoginInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Replay client. Logs in to the replay service with the login parameters, keeps the room it entered
 * and hands the record's medium to the player the replay screen sets. The login's outcome is told
 * on the main looper.
 */
public class DWLiveReplay {

    /** The replay service's host; the app's API setting (huixue.api.base) points it elsewhere. */
    static final String HOST = "https://replay.example/";

    private static final DWLiveReplay instance = new DWLiveReplay();

    private final OkHttpClient http = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private DWLiveReplayLoginListener loginListener;
    private ReplayLoginInfo loginInfo;
    private DWReplayPlayer player;
    private RoomInfo roomInfo;
    private String medium;

    public static DWLiveReplay getInstance() {
        return instance;
    }

    public void setLoginParams(DWLiveReplayLoginListener listener, ReplayLoginInfo info) {
        this.loginListener = listener;
        this.loginInfo = info;
    }

    public void startLogin() {
        final DWLiveReplayLoginListener listener = loginListener;
        HttpUrl url = HttpUrl.get(YxNetworkManager.apiUrl(HOST + "api/replay/login")).newBuilder()
                .addQueryParameter("roomid", loginInfo.getRoomId())
                .addQueryParameter("liveid", loginInfo.getLiveId())
                .addQueryParameter("recordid", loginInfo.getRecordId())
                .addQueryParameter("userid", loginInfo.getUserId())
                .addQueryParameter("viewername", loginInfo.getViewerName())
                .addQueryParameter("viewertoken", loginInfo.getViewerToken())
                .build();
        http.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(listener, DWLiveException.ErrorCode.NETWORK_ERROR, "replay service unreachable: " + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                JSONObject answer;
                try {
                    answer = new JSONObject(response.body().string());
                } catch (JSONException e) {
                    fail(listener, DWLiveException.ErrorCode.NETWORK_ERROR, "replay service answered HTTP " + response.code());
                    return;
                }
                if (!"OK".equals(answer.optString("result"))) {
                    fail(listener, DWLiveException.ErrorCode.LOGIN_REFUSED, answer.optString("errorMsg"));
                    return;
                }
                JSONObject data = answer.optJSONObject("data");
                mainHandler.post(() -> {
                    roomInfo = new RoomInfo(data.optJSONObject("room").optString("name"));
                    medium = data.optString("medium");
                    if (listener != null) listener.onLogin(new TemplateInfo());
                });
            }
        });
    }

    private void fail(DWLiveReplayLoginListener listener, DWLiveException.ErrorCode code, String message) {
        mainHandler.post(() -> {
            if (listener != null) listener.onException(new DWLiveException(code, message));
        });
    }

    /** The replay screen's player: it gets the medium of the record logged in to. */
    public void setPlayer(DWReplayPlayer player) {
        this.player = player;
        if (medium != null) player.play(medium, 0);
    }

    /** The room entered by the last login; null before one gets through. */
    public RoomInfo getRoomInfo() {
        return roomInfo;
    }

    /** Hands the medium to the (reset) player again, to play from position (ms) or from the start. */
    public void retryReplay(long position, boolean fromStart) {
        if (player != null && medium != null) {
            player.play(medium, fromStart ? 0 : (int) position);
        }
    }

    public void setSpeed(float speed) {
        if (player != null) {
            player.setPlaybackParams(new PlaybackParams().setSpeed(speed));
        }
    }
}
