/*
 * Subject screen presenter contract with one call that fetches the subject list.
 */
package app.subject;

import app.mvp.NetworkPresenter;

public interface SubjectPresenter extends NetworkPresenter<SubjectView> {
    void getSubject();

}
