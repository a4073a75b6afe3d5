// Stand-in for the vendor update checker's core (app.checkupdate.core), which no registry serves:
// what a check hands its outcome to.
package app.checkupdate.core.listener;

import app.checkupdate.core.UpdateInfoBundle;

public interface UpdateListener {
    /** The version source could not be read. */
    void notifyFailure(String errorMsg);

    /** The version source's answer; returns the update found, or null for none. */
    UpdateInfoBundle parseUpdate(String json);
}
