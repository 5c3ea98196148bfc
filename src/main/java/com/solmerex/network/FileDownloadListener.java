/*
 * Declares one callback that receives downloaded data as a byte array.
 */
package com.solmerex.network;

public interface FileDownloadListener {
    void onFileDownloadResult(byte[] data);
}
