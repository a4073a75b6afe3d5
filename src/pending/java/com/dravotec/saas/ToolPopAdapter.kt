package com.dravotec.saas

import app.service.ShareService
import d.p.c.a.n_2

/**
 * Adds no members; all behaviour comes from the base class with ShareService.
 */
internal class ToolPopAdapter : n_2<ShareService>()
