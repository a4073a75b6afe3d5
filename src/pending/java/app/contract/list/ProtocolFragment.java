package app.contract.list;

import d.p.c.a.n_2;

import app.service.ShareService;

public final class ProtocolFragment extends n_2<ShareService> {
}
