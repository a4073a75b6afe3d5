/*
 * Bundles a username and password with rememberMe, from, token and yidata into one serializable
 * request object.
 */
package com.dravotec.huixue.library.data.channel.api.entities.request

import java.io.Serializable

/**
 * Every property is private, so other code cannot read the values directly; only username and
 * password lack defaults.
 */
data class UserParam(
        private val username : String ,
        private val password : String ,
        private val rememberMe : Boolean = true,
        private val from : Int = 1,
        private val token : String = "",
        private val yidata : String = ""
) : Serializable
