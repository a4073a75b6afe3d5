package com.dravotec.cloundclass.activity

import com.dravotec.cloundclass.utils.NetWorkStateReceiver

/**
 * Each instance stays bound to the one StudentActivity passed in.
 */
class NetworkStateListener(val activity: StudentActivity) : NetWorkStateReceiver.NetChangeListener
