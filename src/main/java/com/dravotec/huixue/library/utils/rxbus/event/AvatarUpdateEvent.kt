package com.dravotec.huixue.library.utils.rxbus.event

import java.io.Serializable

/**
 * Posted when the user's avatar is shown anew; the main screen then reloads the cached avatar. Carries no data.
 */
class AvatarUpdateEvent : Serializable
