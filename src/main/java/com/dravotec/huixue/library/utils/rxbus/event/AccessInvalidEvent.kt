package com.dravotec.huixue.library.utils.rxbus.event

import java.io.Serializable

/**
 * Posted when the server reports the login as no longer valid (result code 1005). Carries no data.
 */
class AccessInvalidEvent : Serializable
