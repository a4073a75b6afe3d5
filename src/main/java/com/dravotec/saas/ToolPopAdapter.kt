/*
 * Kodein type token for ShareService; subclassing TypeReference keeps the generic type available
 * at runtime.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package com.dravotec.saas

import app.service.ShareService
import com.github.salomonbrys.kodein.TypeReference

internal class ToolPopAdapter : TypeReference<ShareService>()
