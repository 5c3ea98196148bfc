/*
 * Callback that receives a packet's header value and its payload queue.
 */
package com.alrevio.aceoftennis.net;

import com.solmerex.base.ByteQueue;

/**
 * Callers pick onErrorPacket or onPacket for a header, passing the same arguments to either.
 */
public interface PacketHandlerListener {
    public void onPacket(int headerValue, ByteQueue queue);

    public void onErrorPacket(int headerValue, ByteQueue queue);
}
