/*
 * Fixed-capacity first-in, first-out queue of byte arrays. Add appends at the tail and Get removes
 * from the head. Clear empties the queue but keeps the slots. Release drops the storage, so every
 * later Add returns false and every later Get returns null.
 */
package com.solmerex.smashpangpang2.googlerealtimemultiplayer;

public class NetworkData {
    private byte[][] mData;
    private int mDataCount = 0;
    private int mDataMaxCount;

    public NetworkData(int maxCount) {
        this.mDataMaxCount = maxCount;
        this.mData = new byte[this.mDataMaxCount][];
    }

    public void Release() {
        if (this.mData != null) {
            for (int i = 0; i < this.mDataMaxCount; i++) {
                this.mData[i] = null;
            }
            this.mData = null;
        }
        this.mDataCount = 0;
        this.mDataMaxCount = 0;
    }

    public void Clear() {
        if (this.mData != null) {
            for (int i = 0; i < this.mDataMaxCount; i++) {
                this.mData[i] = null;
            }
        }
        this.mDataCount = 0;
    }

    /**
     * Returns false without storing when the queue is full or released. The array is kept by
     * reference, so later changes to it show up when Get returns it.
     */
    public boolean Add(byte[] data) {
        if (this.mData == null || this.mDataCount >= this.mDataMaxCount) {
            return false;
        }
        this.mData[this.mDataCount++] = data;
        return true;
    }

    /**
     * Takes the head and shifts the remaining entries down one slot. For example, with A, B, C
     * queued it returns A, leaves B, C and nulls slot 2; each call costs time proportional to the
     * count.
     */
    public byte[] Get() {
        if (this.mData == null || this.mDataCount <= 0) {
            return null;
        }
        byte[] tmpData = this.mData[0];
        this.mDataCount--;
        for (int i = 0; i < this.mDataCount; i++) {
            this.mData[i] = this.mData[i + 1];
        }
        this.mData[this.mDataCount] = null;
        return tmpData;
    }
}
