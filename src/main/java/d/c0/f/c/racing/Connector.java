/*
 * Declares the strategy for connecting to one of several candidate addresses, and the result shape
 * shared by ParallelConnector and TimedConnector.
 */
package d.c0.f.c.racing;

import app.net.socket.SocketAddress;
import java.net.Socket;
import java.util.List;
import java.util.Map;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public interface Connector {
    Result2 connect(List<SocketAddress> src, int connectTimeout, int soTimeout);

    final class Result2 {
        /**
         * The winning address and its socket; unlike losers, this may be null.
         */
        public Pair<SocketAddress,? extends Socket> winner;
        /**
         * Per-address failures for the addresses that did not win.
         */
        public final Map<SocketAddress,Exception> losers;

        public Result2(Pair<SocketAddress, ? extends Socket> pair, Map<SocketAddress, ? extends Exception> map) {
            if (map == null) {
                Intrinsics.checkNotNullParameter(map, "losers");
                throw null;
            }
            this.winner = pair;
            this.losers = (Map<SocketAddress, Exception>) map;
        }
    }

}
