/*
 * Joins the YxRTM state callbacks with a hook for sending a Packet.
 */
package app.telvafen.packet;

import com.allalix.cp.base.yxrtm.YxRTM;

public interface RoomRtmListener extends YxRTM.StateListener {

    void sendPacket(app.net.socket.Packet packet);
}
