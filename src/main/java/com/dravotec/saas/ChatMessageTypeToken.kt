/*
 * Captures ShareService as a Kodein TypeReference. The file-level suppressions allow subclassing
 * that restricted superclass.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")
package com.dravotec.saas

import app.service.ShareService
import com.github.salomonbrys.kodein.TypeReference

class ChatMessageTypeToken: TypeReference<ShareService>()
