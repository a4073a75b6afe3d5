package app.cache.api;

import com.dravotec.huixue.library.data.channel.api.entities.request.LoginParam;
import com.dravotec.huixue.library.data.channel.api.entities.respond.LoginData;
import com.dravotec.huixue.library.data.channel.api.entities.respond.UserBasicInfoData;

/**
 * The signed-in user as stored on the device; RequestBodyFactory resolves it and casts it to UserSpImpl.
 */
public interface UserCacheSource {
    void saveLoginInfo(LoginParam param, LoginData data, UserBasicInfoData basicInfoData);

    boolean hasUserId();

    String getUserId();

    void setUserId(String value);

    int getGrade();

    void setGrade(int value);

    String getLoginAccount();

    String getName();

    String getAvatar();

    int getSex();

    boolean getNeedVideo();

    void setNeedVideo(boolean value);
}
