/*
 * Personal info view contract that receives the avatar URL, username and grade text to display.
 */
package app.user.personal;

import app.mvp.PresenterView;

public interface PersonalInfoView extends PresenterView<PersonalInfoContractPresenter> {
    void showAvatar(String icUrl);

    void showUsername(String value);

    void showGrade(String grade);
}
