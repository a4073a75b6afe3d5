/*
 * Personal info presenter contract that loads user info and changes the avatar from a file path.
 */
package app.user.personal;

import app.mvp.NetworkPresenter;

public interface PersonalInfoContractPresenter extends NetworkPresenter<PersonalInfoView> {
    void getUserInfo();

    void changeAvatar(String filePath);
}
