/*
 * Single callback that delivers an integer count result to the implementer.
 */
package com.solmerex.smashpangpang2.googlerealtimemultiplayer;

public interface InviteListener {
    void onGetInviteRecvCountResult(int count);
}
