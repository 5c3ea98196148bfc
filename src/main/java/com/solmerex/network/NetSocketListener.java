package com.solmerex.network;

/**
 * eventID is one of the NetSocket.NETSOCKETEVENT_ constants.
 */
public interface NetSocketListener {
    // 리시브 이벤트는 Activity와는 별도의 스레드에서 작동하므로 뷰를 핸들링 해서는 안된다.
    public void OnNetSocketEvent(int eventID);
}
