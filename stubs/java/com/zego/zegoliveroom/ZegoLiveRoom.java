// Stand-in for the Zego LiveRoom SDK's room engine (com.zego.zegoliveroom.ZegoLiveRoom): the SDK is native
// Android code that can't run on a JVM host. It keeps the preview settings; nothing is captured or shown.
// Its rooms are shared by the engines of one process: a stream published in a room is in the stream list
// that a later login gets, and its start and end are told to the other engines in the room (on the main
// looper), as Zego's room service does.
package com.zego.zegoliveroom;

import android.os.Handler;
import android.os.Looper;

import com.zego.zegoliveroom.callback.IZegoLoginCompletionCallback;
import com.zego.zegoliveroom.callback.IZegoRoomCallback;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZegoLiveRoom {
    /** Stream update types of onStreamUpdated. */
    private static final int STREAM_ADDED = 2001, STREAM_DELETED = 2002;
    /** The engines logged in to each room, and each room's streams. */
    private static final Map<String, List<ZegoLiveRoom>> MEMBERS = new HashMap<>();
    private static final Map<String, List<ZegoStreamInfo>> STREAMS = new HashMap<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public boolean previewMirror;
    public int previewViewMode;
    private String roomId;
    private String userId;
    private ZegoStreamInfo published;
    private IZegoRoomCallback roomCallback;

    public boolean enablePreviewMirror(boolean enable) {
        previewMirror = enable;
        return true;
    }

    public boolean setPreviewViewMode(int mode) {
        previewViewMode = mode;
        return true;
    }

    public void setZegoRoomCallback(IZegoRoomCallback callback) {
        roomCallback = callback;
    }

    /** Logs in to the room; the callback gets the room's streams. */
    public boolean loginRoom(String roomId, String userId, int role, final IZegoLoginCompletionCallback callback) {
        final ZegoStreamInfo[] streams;
        synchronized (MEMBERS) {
            if (this.roomId != null) {
                return false;
            }
            this.roomId = roomId;
            this.userId = userId;
            members(MEMBERS, roomId).add(this);
            streams = members(STREAMS, roomId).toArray(new ZegoStreamInfo[0]);
        }
        MAIN.post(() -> callback.onLoginCompletion(0, streams));
        return true;
    }

    public boolean logoutRoom() {
        stopPublishing();
        synchronized (MEMBERS) {
            if (roomId != null) {
                members(MEMBERS, roomId).remove(this);
            }
            roomId = null;
        }
        return true;
    }

    /** Publishes a stream of the logged-in user in the room. */
    public boolean startPublishing(String streamId, String title, int flag) {
        synchronized (MEMBERS) {
            if (roomId == null || published != null) {
                return false;
            }
            published = new ZegoStreamInfo();
            published.userID = userId;
            published.streamID = streamId;
            members(STREAMS, roomId).add(published);
        }
        tell(STREAM_ADDED, published);
        return true;
    }

    public boolean stopPublishing() {
        ZegoStreamInfo ended;
        synchronized (MEMBERS) {
            ended = published;
            if (ended == null) {
                return false;
            }
            published = null;
            members(STREAMS, roomId).remove(ended);
        }
        tell(STREAM_DELETED, ended);
        return true;
    }

    /** Tells the room's other engines of the stream. */
    private void tell(final int type, final ZegoStreamInfo stream) {
        final String room = roomId;
        final List<ZegoLiveRoom> others;
        synchronized (MEMBERS) {
            others = new ArrayList<>(members(MEMBERS, room));
        }
        others.remove(this);
        for (final ZegoLiveRoom other : others) {
            MAIN.post(() -> {
                if (other.roomCallback != null && room.equals(other.roomId)) {
                    other.roomCallback.onStreamUpdated(type, new ZegoStreamInfo[]{stream}, room);
                }
            });
        }
    }

    private static <T> List<T> members(Map<String, List<T>> byRoom, String roomId) {
        List<T> list = byRoom.get(roomId);
        if (list == null) {
            list = new ArrayList<>();
            byRoom.put(roomId, list);
        }
        return list;
    }
}
