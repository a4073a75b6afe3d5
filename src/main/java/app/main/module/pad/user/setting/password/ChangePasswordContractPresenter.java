package app.main.module.pad.user.setting.password;

import app.mvp.NetworkPresenter;

public interface ChangePasswordContractPresenter extends NetworkPresenter<ChangePasswordContractView> {
}
