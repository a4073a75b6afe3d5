package com.dravotec.saas

import app.service.ShareService
import d.p.c.a.n_2

class ChatMessageTypeToken: n_2<ShareService>()
