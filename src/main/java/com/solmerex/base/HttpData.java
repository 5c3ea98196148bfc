/*
 * Sends a form POST on a worker thread and blocks the caller until the body is read or the timeout
 * passes, then returns the response lines joined without separators. The static mObj acts as a
 * per-call token: the worker appends only while mObj is still its own lock, so a late worker
 * cannot write into a later call's result.
 */
package com.solmerex.base;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpData {

	private static Object mObj = null;
	private static String mResponseData = "";

	public static String Connect(final String url, final String param) {
		return Connect(url, param, 10000);
	}
	
	public static String Connect(final String url, final String param, final int timeoutMS) {
		
		mResponseData = "";
		mObj = new Object();
		final Object lock = mObj;
		// The done flag is set under the lock, so a worker that finishes before the caller reaches
		// wait does not cost the full timeout.
		final boolean[] done = new boolean[1];
		
		new Thread( new Runnable() {
			@Override
			public void run() {
				try {
					HttpURLConnection http = (HttpURLConnection) (new URL(url)).openConnection();

					http.setDoInput(true);
					http.setDoOutput(true);
					http.setUseCaches(false);
					http.setDefaultUseCaches(false);
					http.setRequestMethod("POST");
					http.setConnectTimeout(timeoutMS);
					http.setRequestProperty("Content-type", "application/x-www-form-urlencoded;charset=euc-kr");

					if (param != null) {
						// A literal plus sign would be read as a space in form encoding, so it is
						// escaped first.
						String str = param.replace("+", "%2B");
						OutputStream out = http.getOutputStream();
						out.write(str.getBytes());
						out.flush();
						out.close();
					}

					BufferedReader in = new BufferedReader(new InputStreamReader(http.getInputStream(), "euc-kr"));
					String line = "";
					while ((line = in.readLine()) != null) {
						synchronized( lock ) {
							if (mObj == lock) mResponseData += line;
						}
					}
					in.close();

				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					synchronized( lock ) {
						done[0] = true;
						lock.notify();
					}
				} catch( Exception e ) {
				}
			}
		}).start();

		// wait for the worker thread or the timeout
		try {
			synchronized( lock ) {
				if (!done[0]) lock.wait(timeoutMS);
			}
		} catch( Exception e ) {
		}
		
		// Clearing the token under the lock stops any further appends from a worker that is still
		// running.
		synchronized( lock ) { mObj = null; }
		
		return mResponseData;
	}

}
