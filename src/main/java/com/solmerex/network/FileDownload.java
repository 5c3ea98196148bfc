/*
 * Downloads the bytes at a URL on its own thread and passes them, or null, to a listener callback.
 * When the server reports a positive content length, it fills a buffer of exactly that size,
 * pausing 300 ms between partial reads. Otherwise it reads in 4096-byte chunks until end of
 * stream. Any exception is only printed, and the listener is then not called.
 */
package com.solmerex.network;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

// *=========================================================================
//                          파일 다운로드 클래스
// *=========================================================================
public class FileDownload extends Thread {

    private String mURL;
    private FileDownloadListener mListener;

    public FileDownload(String url, FileDownloadListener listener) {
        mURL = url;
        mListener = listener;
    }

    public void run() {
        try {

            byte[] data = null;

            URL obj = new URL(mURL);
            URLConnection conn = obj.openConnection();
            conn.connect();
            InputStream ins = null;

            ins = conn.getInputStream();

            BufferedInputStream Bin = new BufferedInputStream(ins);
            // getContentLength gives -1 when the length is unknown, which sends the read to the
            // chunked branch.
            int nLen = conn.getContentLength();

            if (nLen > 0) {
                int nTotal = 0;
                int nReadLen = 0;
                int nRetryCount = 0;

                data = new byte[nLen];

                while(true){
                    nReadLen = Bin.read(data, nTotal, (nLen - nTotal));

                    if(nReadLen == -1)
                        break;

                    // 재시도 횟수를 넘기면 실패로 처리한다.
                    // Only reads that bring no bytes count as retries.
                    if(nReadLen == 0 && nRetryCount++ > 100) {
                        data = null;
                        break;
                    }

                    nTotal += nReadLen;

                    // The loop ends once nTotal reaches nLen, e.g. 10000 bytes read as 4096, 4096
                    // and 1808, sleeping twice.
                    if(nTotal != nLen)
                        sleep(300);
                    else
                        break;
                }
            } else {
                ByteArrayOutputStream bout = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                int nReadLen;
                while ((nReadLen = Bin.read(buf)) != -1)
                    bout.write(buf, 0, nReadLen);
                data = bout.toByteArray();
            }

            // The callback runs on this download thread, not the caller's.
            if (mListener != null)
                mListener.onFileDownloadResult(data);

            Bin.close();
            ins.close();

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
