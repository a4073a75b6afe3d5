/*
 * Kodein type token naming ShareService, for looking up its bound instance.
 */
package app.contract.list;

import com.github.salomonbrys.kodein.TypeReference;

import app.service.ShareService;

public final class ProtocolFragment extends TypeReference<ShareService> {
}
