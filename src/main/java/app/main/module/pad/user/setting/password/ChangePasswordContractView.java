package app.main.module.pad.user.setting.password;

import app.mvp.PresenterView;

public interface ChangePasswordContractView extends PresenterView<ChangePasswordContractPresenter> {
    void finish();
}
