/*
 * Network presenter contract for the protocol screen, bound to ProtocolView, adding no methods.
 */
package app.contract.list;

import app.mvp.NetworkPresenter;

public interface ProtocolPresenter extends NetworkPresenter<ProtocolView> {
}
