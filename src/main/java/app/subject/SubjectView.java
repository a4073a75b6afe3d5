/*
 * Subject screen contract: receives the subject list and controls refresh through
 * RefreshDelegateApi.
 */
package app.subject;

import app.mvp.PresenterView;
import core.view.RefreshDelegateApi;

import java.util.List;

public interface SubjectView extends PresenterView<SubjectPresenter>, RefreshDelegateApi {

    void onGetSubject(List<String> subjects);
}
