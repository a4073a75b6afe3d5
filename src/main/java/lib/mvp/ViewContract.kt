package lib.mvp

import lib.base.common.CommonView

/**
 * A screen driven by a presenter of type P.
 */
interface ViewContract<P> : CommonView {
    var presenter: P
}
