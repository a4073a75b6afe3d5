/*
 * Marker view contract typed by its presenter, adding nothing to ViewContract.
 */
package app.mvp;

import lib.mvp.ViewContract;

public interface PresenterView<P> extends ViewContract<P> {

}
