/*
 * Reads the whole body of a URL as text over blocking java.net.URL streams, or sends purchase
 * details as query parameters. Any exception gives null or is silently ignored.
 */
package com.solmerex.base;

import java.io.InputStream;
import java.net.URL;

public class UrlData {
	public static String GetUrlData(String url){
		try{
			InputStream is = new URL(url).openStream();
			StringBuffer sb = new StringBuffer();
			int len = 0;
			byte[] buf = new byte[1024];
			while((len = is.read(buf)) != -1){
				// Each chunk of up to 1024 bytes is decoded on its own with the platform default
				// charset.
				sb.append(new String(buf, 0, len));
			}
			is.close();
			return sb.toString();
		}
		catch(Exception e){
			return null;
		}
	}

	public static String GetUrlData(String url, String ccode, String ver){
		try{
			// The parameters are appended unencoded after a '?'.
			InputStream is;
			is = new URL(url+"?os=android"+"&country_code="+ccode+"&version="+ver).openStream();
	
			StringBuffer sb = new StringBuffer();
			int len = 0;
			byte[] buf = new byte[1024];
			while((len = is.read(buf)) != -1){
				sb.append(new String(buf, 0, len));
			}
			is.close();
			return sb.toString();
		}
		catch(Exception e){
			return null;
		}
	}
	
	public static void ChargeLog(String url, String gname, String mdn, String ccode, String market, int item, int price){
		try {
			InputStream is;
			is = new URL(url+"?gamename="+gname+"&mdn="+mdn+"&country="+ccode+"&market="+market+"&item="+item+"&price="+price).openStream();
			// Only one byte is read. The response content is ignored, and every exception is
			// swallowed.
			is.read();
			is.close();
		} catch (Exception e) {
		}
	}
}
