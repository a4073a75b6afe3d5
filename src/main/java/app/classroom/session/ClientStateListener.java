/*
 * Receives an RTMDataAdapter client state through one setter that returns nothing.
 */
package app.classroom.session;

import com.allalix.cp.dataadapter.RTMDataAdapter;

public interface ClientStateListener {
    void setClientState(RTMDataAdapter.ClientState clientState);
}
