// Stand-in for the CodeLess analytics SDK's network facade (vendor SDK, on no public registry).
// Plain: its server can't be had, so no session is fetched and no user data is sent.
package com.cydedor.codeless.net

class NetFacade private constructor() {
    fun fetchSessionId(appKey: String, deviceId: String) {}

    /** data: the request body bean the app builds (com.cydedor.filewr.RequestBodyBaseInfoBean). */
    fun uploadUserData(appKey: String, data: Any) {}

    companion object {
        private val instance = NetFacade()

        @JvmStatic
        fun Instance(): NetFacade = instance
    }
}
