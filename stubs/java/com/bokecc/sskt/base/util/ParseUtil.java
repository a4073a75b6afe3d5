// Stands in for a part of the CC classroom SDK (com.bokecc), which can't be had.
package com.bokecc.sskt.base.util;

import com.bokecc.sskt.base.bean.Ballot;
import com.bokecc.sskt.base.bean.BallotResult;
import com.bokecc.sskt.base.bean.BrainStom;
import com.bokecc.sskt.base.bean.CCCallBackLogin;
import com.bokecc.sskt.base.bean.CCCustomBean;
import com.bokecc.sskt.base.bean.CCDispatchBean;
import com.bokecc.sskt.base.bean.CCInteractBean;
import com.bokecc.sskt.base.bean.CCUser;
import com.bokecc.sskt.base.bean.Count;
import com.bokecc.sskt.base.bean.NamedInfo;
import com.bokecc.sskt.base.bean.NamedResult;
import com.bokecc.sskt.base.bean.PicToken;
import com.bokecc.sskt.base.bean.RoomContext;
import com.bokecc.sskt.base.bean.RoomDomain;
import com.bokecc.sskt.base.bean.SendReward;
import com.bokecc.sskt.base.bean.UserSetting;
import com.bokecc.sskt.base.bean.UserSettingResult;
import com.bokecc.sskt.base.bean.Vote;
import com.bokecc.sskt.base.bean.VoteResult;
import com.bokecc.sskt.base.exception.ApiException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Reads the room API replies and the socket messages (JSON) into the SDK's beans.
 */
public class ParseUtil {

    /** The reply as an object; a reply whose "result" is not "OK" fails with its "errorMsg". */
    public static JSONObject getJsonObj(String json) throws JSONException, ApiException {
        JSONObject object = new JSONObject(json);
        if (object.has("result") && !"OK".equals(object.optString("result"))) {
            throw new ApiException(object.optString("errorMsg", object.optString("msg")));
        }
        return object;
    }

    private static JSONObject data(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        JSONObject data = object.optJSONObject("data");
        return data == null ? object : data;
    }

    public static String parseRole(int role) {
        switch (role) {
            case 0:
                return "presenter";
            case 1:
                return "talker";
            case 2:
                return "auditor";
            case 3:
                return "inspector";
            case 4:
                return "assistant";
            default:
                return "";
        }
    }

    public static RoomDomain parseRoomDomain(String json) throws JSONException {
        JSONArray list = data(json).optJSONArray("list");
        RoomDomain roomDomain = new RoomDomain();
        roomDomain.dispatchBean = new ArrayList<>();
        for (int i = 0; list != null && i < list.length(); i++) {
            JSONObject item = list.getJSONObject(i);
            CCDispatchBean bean = new CCDispatchBean();
            bean.setDomain(item.optString("domain"));
            bean.setAreaCode(item.optString("area_code"));
            bean.setAbroad(item.optInt("abroad"));
            roomDomain.dispatchBean.add(bean);
        }
        return roomDomain;
    }

    public static String parseUserId(String json) throws JSONException {
        return data(json).getString("userid");
    }

    public static long parseTimestamp(String json) throws JSONException {
        return new JSONObject(json).optLong("time");
    }

    private static CCUser parseUser(JSONObject item) {
        CCUser user = new CCUser();
        user.setUserId(item.optString("id"));
        user.setUserName(item.optString("name"));
        String role = item.optString("role");
        user.setUserRole("presenter".equals(role) ? 0 : "talker".equals(role) ? 1 : "inspector".equals(role) ? 3
                : "assistant".equals(role) ? 4 : 2);
        user.setLianmaiStatus(item.optInt("status"));
        user.setStreamId(item.optString("streamid"));
        user.setPlatForm(item.optInt("platform"));
        user.setRequestTime(item.optString("requesttime", "0"));
        user.setCustom(item.optInt("custom"));
        user.setLock(item.optBoolean("lock"));
        user.setUserSetting(parseUserSetting(item));
        return user;
    }

    private static UserSetting parseUserSetting(JSONObject item) {
        UserSetting setting = new UserSetting(item.optBoolean("allow_chat", true), item.optBoolean("allow_video", true),
                item.optBoolean("allow_audio", true), item.optBoolean("allow_draw"), item.optBoolean("setup_teacher"));
        setting.setHandUp(item.optBoolean("hand_up"));
        return setting;
    }

    /** The online users of the message; each keeps the lianmai status it had before as its previous one. */
    public static ArrayList<CCUser> parseOnLineUsers(String json, ArrayList<CCUser> before) throws JSONException {
        JSONArray list = new JSONObject(json).getJSONArray("onlineUsers");
        ArrayList<CCUser> users = new ArrayList<>();
        for (int i = 0; i < list.length(); i++) {
            CCUser user = parseUser(list.getJSONObject(i));
            if (before != null) {
                int index = before.indexOf(user);
                if (index >= 0) user.setLianmaiStatusPre(before.get(index).getLianmaiStatus());
            }
            users.add(user);
        }
        return users;
    }

    public static NamedResult parseNamedResult(String json) throws JSONException {
        JSONObject data = data(json);
        ArrayList<String> ids = new ArrayList<>();
        JSONArray list = data.optJSONArray("userids");
        for (int i = 0; list != null && i < list.length(); i++) ids.add(list.getString(i));
        return new NamedResult(data.optBoolean("allow"), ids);
    }

    public static RoomContext parseRoomContext(String json, RoomContext context, CCInteractBean bean) throws JSONException {
        JSONObject object = new JSONObject(json);
        RoomContext result = context == null ? new RoomContext() : context;
        result.setRoomId(object.optString("roomid", bean == null || bean.getRoom() == null ? null : bean.getRoom().getRoomId()));
        result.setAction(object.optString("action"));
        result.setOnLineUsers(parseOnLineUsers(json, context == null ? null : context.getOnLineUsers()));
        result.setUserCount(object.optInt("userCount", result.getOnLineUsers().size()));
        return result;
    }

    public static ArrayList<String> parseChangeAction(String json) throws JSONException {
        ArrayList<String> actions = new ArrayList<>();
        JSONArray list = new JSONObject(json).optJSONArray("changed");
        for (int i = 0; list != null && i < list.length(); i++) actions.add(list.getString(i));
        return actions;
    }

    /** Applies the room settings of the message to the bean. */
    public static void parseSetting(String json, CCInteractBean bean) throws JSONException {
        JSONObject setting = data(json).optJSONObject("setting");
        if (setting == null || bean == null) return;
        bean.setAllAllowAudio(setting.optBoolean("allow_audio", bean.isAllAllowAudio()));
        bean.setAollowChat(setting.optBoolean("allow_chat", bean.isAollowChat()));
        bean.setLianmaiMode(setting.optInt("classtype", bean.getLianmaiMode()));
        bean.setMediaMode(setting.optInt("video_mode", bean.getMediaMode()));
        bean.setFollowId(setting.optString("is_follow", bean.getFollowId()));
        bean.setTalkerOpenAudio(setting.optBoolean("talker_audio", bean.getTalkerOpenAudio()));
    }

    public static NamedInfo parseNamedInfo(String json) throws JSONException {
        JSONObject data = data(json);
        return new NamedInfo(data.optInt("duration"), data.optString("publisherId"), data.optString("rollcallId"));
    }

    public static VoteResult parseVoteResult(String json) throws JSONException {
        JSONObject data = data(json);
        VoteResult result = new VoteResult();
        result.voteId = data.optString("voteId");
        result.voteType = data.optInt("voteType");
        result.voteCount = data.optInt("voteCount");
        result.answerCount = data.optInt("answerCount");
        result.correctOptionSingle = data.optInt("correctOption");
        result.statisics = new ArrayList<>();
        JSONArray list = data.optJSONArray("statisics");
        for (int i = 0; list != null && i < list.length(); i++) {
            JSONObject item = list.getJSONObject(i);
            VoteResult.Statisic statisic = new VoteResult.Statisic();
            statisic.option = item.optInt("option");
            statisic.count = item.optInt("count");
            statisic.percent = item.optString("percent");
            result.statisics.add(statisic);
        }
        return result;
    }

    public static String parseRoomMsg(String json) throws JSONException, ApiException {
        return getJsonObj(json).getJSONObject("data").optString("desc");
    }

    public static String getUploadImageUrl(String json) throws JSONException, ApiException {
        return getJsonObj(json).getJSONObject("data").getString("url");
    }

    public static PicToken parsePicToken(String json) throws JSONException {
        JSONObject data = data(json);
        PicToken token = new PicToken();
        token.accessid = data.optString("accessid");
        token.callback = data.optString("callback");
        token.dir = data.optString("dir");
        token.expire = data.optString("expire");
        token.host = data.optString("host");
        token.policy = data.optString("policy");
        token.signature = data.optString("signature");
        return token;
    }

    public static CCCallBackLogin parseCallbackLogin(String json) throws JSONException {
        JSONObject data = data(json);
        CCCallBackLogin login = new CCCallBackLogin();
        login.desc = data.optString("desc");
        login.name = data.optString("name");
        return login;
    }

    public static JSONObject parseLockData(String json) throws JSONException {
        return data(json);
    }

    /** [start, remaining] of the room timer; a negative remaining time means it stopped. */
    public static long[] parseRoomTimer(String json) throws JSONException {
        JSONObject data = data(json);
        return new long[]{data.optLong("start"), data.optLong("last", -1)};
    }

    public static Count parseUserCount(String json) throws JSONException {
        JSONObject data = data(json);
        Count count = new Count();
        count.classCount = data.optInt("classCount");
        count.audienceCount = data.optInt("audienceCount");
        return count;
    }

    public static String parseRouterAction(String json) throws JSONException {
        return new JSONObject(json).getString("action");
    }

    public static CCCustomBean parseCustomData(String json) throws JSONException {
        JSONObject data = data(json);
        CCCustomBean bean = new CCCustomBean();
        bean.setUserId(data.optString("userid"));
        bean.setCustom(data.optInt("custom"));
        return bean;
    }

    public static BrainStom parseBrainStomData(String json) throws JSONException {
        JSONObject data = data(json);
        BrainStom brainStom = new BrainStom();
        brainStom.brainStomId = data.optString("id");
        brainStom.pusherId = data.optString("publisherId");
        brainStom.pusherName = data.optString("publisherName");
        brainStom.tileName = data.optString("title");
        brainStom.content = data.optString("content");
        return brainStom;
    }

    public static Ballot parseBallotData(String json) throws JSONException {
        JSONObject data = data(json);
        Ballot ballot = new Ballot();
        ballot.ballotId = data.optString("id");
        ballot.ballotType = data.optInt("type");
        ballot.publishName = data.optString("publisherName");
        ballot.publisherId = data.optString("publisherId");
        ballot.tileName = data.optString("title");
        ballot.content = new ArrayList<>();
        JSONArray list = data.optJSONArray("content");
        for (int i = 0; list != null && i < list.length(); i++) {
            Ballot.Statisic item = new Ballot.Statisic();
            item.content = list.getString(i);
            ballot.content.add(item);
        }
        return ballot;
    }

    public static BallotResult parseBallotResultData(String json) throws JSONException {
        JSONObject data = data(json);
        BallotResult result = new BallotResult();
        result.ballotResultId = data.optString("id");
        result.ballotResultNum = data.optInt("count");
        result.content = new ArrayList<>();
        JSONArray list = data.optJSONArray("content");
        for (int i = 0; list != null && i < list.length(); i++) {
            BallotResult.choices item = new BallotResult.choices();
            item.content = list.getString(i);
            result.content.add(item);
        }
        return result;
    }

    public static SendReward parseRewardData(String json) throws JSONException {
        JSONObject data = data(json);
        SendReward reward = new SendReward();
        reward.userId = data.optString("uid");
        reward.userName = data.optString("uname");
        reward.pusherId = data.optString("sender");
        reward.rewardId = data.optString("id");
        return reward;
    }

    public static Vote parseVote(String json) throws JSONException {
        JSONObject data = data(json);
        Vote vote = new Vote();
        vote.publisherId = data.optString("publisherId");
        vote.voteId = data.optString("voteId");
        vote.voteType = data.optInt("voteType");
        vote.voteCount = data.optInt("voteCount");
        return vote;
    }

    public static String parseVoteId(String json) throws JSONException {
        return data(json).getString("voteId");
    }

    public static UserSettingResult parseUserSetting(String json) throws JSONException {
        JSONObject data = data(json);
        UserSettingResult result = new UserSettingResult();
        result.userId = data.optString("userid");
        result.changed = data.optString("changed");
        result.userSetting = parseUserSetting(data);
        return result;
    }

    public static JSONObject parseDocHistoryInfo(String json) throws JSONException, ApiException {
        getJsonObj(json);
        return data(json);
    }
}
