package com.dravotec.core.util.ext

fun <T> chooseValue(condition: Boolean, ifTrue: T, otherwise: T): T = if (condition) ifTrue else otherwise

fun <T> Boolean.getOrDefault(ifTrue: T, otherwise: T): T = chooseValue(this, ifTrue, otherwise)
