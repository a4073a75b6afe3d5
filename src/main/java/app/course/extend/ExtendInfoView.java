/*
 * View contract for the extend-info screen: it receives a list of ExtendInfo and also acts as a
 * refresh delegate.
 */
package app.course.extend;

import com.dravotec.huixue.library.data.channel.api.entities.respond.ExtendInfo;

import app.mvp.PresenterView;

import core.view.RefreshDelegateApi;

import java.util.List;

public interface ExtendInfoView extends PresenterView<ExtendInfoPresenter>, RefreshDelegateApi {
    void updateData(List<ExtendInfo> data);
}
