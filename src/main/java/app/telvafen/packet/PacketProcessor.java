/*
 * Routes incoming packets to handler functions keyed by service, group and type. putHandlers and
 * removeHandlers edit a SparseArray of handlers; dispatch computes the packet's key with keyOf and
 * calls the matching handler with the user id. Packets that have no handler go to logMissedPacket.
 * removeHandlers, putHandlers and dispatch all synchronize on the instance, so handler changes
 * never interleave with a dispatch.
 */
package app.telvafen.packet;

import android.util.Log;
import android.util.SparseArray;

import app.net.socket.Packet;
import app.rtc.GlobalState;
import app.text.SignedText;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class PacketProcessor {

    /**
     * Written only under the instance lock. keyOf values are the indices, and a key holds at most
     * one handler.
     */
    public final SparseArray<Function2<Packet,String,Unit>> handlers = new SparseArray<>();

    /**
     * Keys stay distinct only while group is 0-9 and type is 0-999. For example, 2/3/5 gives
     * 23005, while group 10 would spill into the service digit.
     */
    public int keyOf(Packet packet) {
        if (packet == null) {
            Intrinsics.checkParameterIsNotNull(packet, "packet");
            throw null;
        }
        // Same keys as PacketKey: service, group and a three-digit type (2/1/10 -> 21010).
        return packet.service * 10000 + packet.group * 1000 + packet.type;
    }

    public final synchronized void removeHandlers(Set<Integer> keys){
        if(keys == null){
            Intrinsics.checkParameterIsNotNull(keys, "keys");
            throw null;
        }
        // SparseArray.remove ignores keys that have no handler, so removing a key twice is
        // harmless.
        Iterator<Integer> iterator = keys.iterator();
        while (iterator.hasNext()) {
            int key = iterator.next();
            handlers.remove(key);
        }
    }

    @SuppressWarnings("unchecked")
    public final synchronized void putHandlers(Map<Integer, ? extends Function2<? super Packet, ? super String, Unit>> map){
        if(map == null){
            Intrinsics.checkParameterIsNotNull(map, "map");
            throw null;
        }
        // A key already present gets its handler replaced. A null value is stored as is, and a
        // later dispatch for that key goes to logMissedPacket.
        for(int key:map.keySet()){
            handlers.put(key,(Function2<Packet,String,Unit>) map.get(key));
        }
    }

    public final synchronized void dispatch(Packet packet, String userId){
        if ((packet == null)) {
            Intrinsics.checkParameterIsNotNull(packet, "packet");
            throw null;
        }
        if((userId == null)){
            Intrinsics.checkParameterIsNotNull(userId, "userId");
            throw null;
        }
        // The handler runs while the lock is held, so a slow handler delays other threads'
        // dispatches and handler edits. A handler may itself call putHandlers on the same thread
        // because the lock is reentrant.
        Function2<Packet,String,Unit> function2 = handlers.get(keyOf(packet));
        if(function2 != null){
            function2.invoke(packet,userId);
        }else {
           logMissedPacket(packet);
        }
    }

    public final void logMissedPacket(Packet packet) {
        // When GlobalState.enabled is false nothing is logged, and this return comes before the
        // null check.
        if(!GlobalState.enabled){
            return;
        }
        if (packet == null) {
            Intrinsics.checkParameterIsNotNull(packet, "$this$typeStr");
            throw null;
        }
        // Unknown services print the packet itself after the prefix.
        Object typeValue = packet;
        StringBuilder builder;
        // Services 1-4 print the prefix, the group enum and the type enum, as in
        // Liveroom--group--type. forNumber returns null for numbers the enum lacks, and append
        // prints that as null.
        switch (packet.service) {
            case 1:
                builder = SignedText.newBuilder("Scheduling--");
                builder.append(scheduling.Base.Group.forNumber(packet.group));
                builder.append("--");
                typeValue = scheduling.Base.Type.forNumber(packet.type);
                break;
            case 2:
                builder = SignedText.newBuilder("Liveroom--");
                builder.append(liveroom.Base.Group.forNumber(packet.group));
                builder.append("--");
                typeValue = liveroom.Base.Type.forNumber(packet.type);
                break;
            case 3:
                builder = SignedText.newBuilder("IM--");
                builder.append(im.Base.Group.forNumber(packet.group));
                builder.append("--");
                typeValue = im.Base.Type.forNumber(packet.type);
                break;
            case 4:
                builder = SignedText.newBuilder("Gate--");
                builder.append(gate.Base.Group.forNumber(packet.group));
                builder.append("--");
                typeValue = gate.Base.Type.forNumber(packet.type);
                break;
            default:
                builder = SignedText.newBuilder("unknown ");
        }
        Log.i("telvafen-sdk", "PacketProcessor miss process:" + builder.append(typeValue).toString());
    }
}
