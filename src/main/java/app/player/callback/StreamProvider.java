/*
 * Supplies the subscribed remote stream for a given position index.
 */
package app.player.callback;

import com.bokecc.sskt.base.bean.SubscribeRemoteStream;

public interface StreamProvider {
    SubscribeRemoteStream getStream(int position);

}
