/*
 * Holds one friend-list string in a static field shared across the process; the setter replaces it
 * and the getter returns the latest value, or null if none was set.
 */
package com.skt.gamecenter.oauth;

/**
 * 친구 목록을 정적으로 보관
 *
 */
public class RequestBuddyList {

    private static String mFriendList = null;
    public static void setFriendList(String strList) {
        mFriendList = strList;
    }
    public static String getFriendList() {
        return mFriendList;
    }

}
