/*
 * Holds only an RTM data adapter reference, assigned by callers.
 */
package app.classroom.session

import com.allalix.cp.dataadapter.RTMDataAdapter

class PresenterToolModule : PresenterToolContract {
    var rtmDataAdapter: RTMDataAdapter? = null
}
