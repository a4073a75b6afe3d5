package app.user.personal;

import app.mvp.NetworkPresenter;

public interface PersonalInfoPresenter2 extends NetworkPresenter<PersonalInfoView> {
    void getUserInfo();

    void changeAvatar(String filePath);
}
