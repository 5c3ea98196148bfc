/*
 * Gathers helpers for a game-center client: base server URLs, lenient number parsing, substring
 * replacement, character-class checks, display density queries, and a semicolon-separated header
 * describing the game, app, OS, carrier and model. The largest path starts at
 * startTstoreDownloader, which runs RequestSeedIdTask: doInBackground posts a fixed-layout request
 * over HTTP or HTTPS (via wrapClient and MySSLSocketFactory) and slices a product ID out of the
 * binary reply with getbytes. onPostExecute then uses that ID to broadcast an upgrade request,
 * launch a downloader activity or open a web page. The task's con and uacd fields are set in
 * doInBackground and read later in onPostExecute.
 */
package com.skt.gamecenter.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.skt.gamecenter.GameCenter;
import com.skt.gamecenter.I;
import com.skt.gamecenter.log.Log;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.Socket;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class Utility {

	public static String makeServerURL(int zone, String connectionType) {
		String url 		= "";
		String ipString = "";
		String portString = "";
		
		if(connectionType.equals("BIZ")) {
			ipString = "http://";
            // In BIZ mode only zone 0 uses port 38080; every other zone number uses 80.
            if (zone == 0) {
                portString = ":38080/";
            } else {
                portString = ":80/";
            }
		} else if (connectionType.equals("BIZ_SSL")) {
			ipString = "https://";
			portString = ":443/";
		} else {
			ipString = "";
			portString = "";
		}
		
		if(zone == 0) {
			url = ipString + "203.0.113.10" + portString;
		} else if (zone == 1){
			url = ipString + "203.0.113.11" + portString;
		} else {
			url = ipString + "game-api.example" + portString;
		}
		
		return url;
	}
	
	/**
	 * Produces the MD5 digest of org's bytes in the platform default charset as 32 lowercase hex
	 * characters. Any exception, including a null org, is printed and an empty string is returned.
	 */
	public String encryptMD5(String org) {
		StringBuilder sb = new StringBuilder();
		try {
			MessageDigest md5 = MessageDigest.getInstance("MD5");
			md5.update(org.getBytes());
			byte[] tmp_en = md5.digest();
			 
		    int cnt = tmp_en.length;
		    for(int i = 0; i < cnt; i++) {
		        // Masking turns the signed byte into 0..255, so a byte of -1 prints as "ff" rather
		        // than "ffffffff".
		        int tmp_md5 = (int)tmp_en[i] & 0xff;
		        // toHexString drops leading zeros, so bytes below 0x10 get an explicit '0' to keep
		        // two digits each; 0x0a becomes "0a".
		        if (tmp_md5 < 0x10)
		        	sb.append('0');
		        sb.append(Integer.toHexString(tmp_md5));
		    }
			
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return sb.toString();
	}
	
	public boolean compareMethodName(String reqMethodName, String resMethodName) {
		
		// A null reqMethodName throws NullPointerException; a null resMethodName just gives false.
		return reqMethodName.equals(resMethodName);
	}
	
	public int str2int(String text, int mydefault) {
		// Null or empty text gives mydefault. Other text goes straight to Integer.parseInt, so
		// "1.5" or " 3" throws NumberFormatException.
		return ((text == null || "".equals(text)) ? mydefault: Integer.parseInt(text));
	}
	
	public int str2int(String text) {
		// Unlike the two-argument form, this parses through double2int, so decimal text is
		// accepted and truncated toward zero: "3.9" gives 3 and "-3.9" gives -3. Null or empty
		// text gives 0.
		return ((text == null || "".equals(text)) ? 0: double2int(text));
	}
	
	public int double2int(double num) {
		Double d = new Double(num);
		// intValue truncates toward zero, clamps values beyond int range to Integer.MAX_VALUE or
		// MIN_VALUE, and turns NaN into 0.
		return d.intValue();
	}
	public int double2int(String text) {
		// Parsing follows Double.parseDouble, so null text throws NullPointerException and
		// non-numeric text throws NumberFormatException.
		Double d = new Double(text);
		return d.intValue();
	}
	public double str2double(String text) {
		return ((text == null || "".equals(text)) ? 0: Double.valueOf(text));
	}
	
	public long str2long(String text) {
		// Null or empty text gives 0; Long.valueOf rejects decimal text such as "1.0".
		return ((text == null || "".equals(text)) ? 0: Long.valueOf(text));
	}
	
	/**
	 * Replaces every non-overlapping occurrence of find, scanning left to right. Example: find
	 * "ab", replace "X", str "abcab": the first match at 0 gives "X", the search from 2 finds 3
	 * and appends "c" and "X", and the search from 5 fails and appends the empty tail, giving
	 * "XcX". If find never occurs, str comes back whole.
	 */
	public String str_replace(String find, String replace, String str) {
		String new_str = "";
		int from_index = 0, to_index = 0;
		int i = 0;
		// A null or empty find returns str unchanged, because "".equals(null) is false and the
		// null test then matches.
		if("".equals(find) || find == null) {
			new_str = str;
		} else {
			// The loop ends only through its breaks: from_index takes to_index, which is never
			// negative when no break happened.
			while(from_index >= 0) {
				if(i == 0) {
					to_index = str.indexOf(find, 0);
					if(to_index < 0) {
						new_str = str.substring(0, str.length());
						break;
					}
					
					new_str = str.substring(0, to_index);
					new_str += replace;
				} else {
					// Each later search starts at the end of the previous match, which keeps
					// matches from overlapping.
					to_index = str.indexOf(find, from_index + find.length());
					
					if(to_index < 0) {
						new_str += str.substring(from_index + find.length(), str.length());
						break;
					}
					new_str += str.substring(from_index + find.length(), to_index);
					new_str += replace;
				}
				from_index = to_index;
				i++;
			}
		}
		return new_str;
	}
	
	/**
	 * Uses the same scan as str_replace, but searches uppercase copies so matching ignores case,
	 * while copying text from the original str so unmatched parts keep their case. Example: find
	 * "ab", replace "X", str "xAbY": the match at 1 gives "x" + "X", the search from 3 fails, and
	 * "Y" is appended, giving "xXY".
	 */
	public String str_replace_i(String find, String replace, String str) {
		String str_u = "", find_u = "";
		str_u = str.toUpperCase();
		find_u = find.toUpperCase();
		
		String new_str = "";
		int from_index = 0, to_index = 0;
		int i = 0;
		if("".equals(find) || find == null) {
			new_str = str;
		} else {
			while(from_index >= 0) {
				if(i == 0) {
					to_index = str_u.indexOf(find_u, 0);
					if(to_index < 0) {
						new_str = str.substring(0, str_u.length());
						break;
					}
					
					new_str = str.substring(0, to_index);
					new_str += replace;
				} else {
					to_index = str_u.indexOf(find_u, from_index + find.length());
					
					if(to_index < 0) {
						new_str += str.substring(from_index + find.length(), str.length());
						break;
					}
					new_str += str.substring(from_index + find.length(), to_index);
					new_str += replace;
				}
				from_index = to_index;
				i++;
			}
		}
		return new_str;
	}
	
	/**
	 * An empty string returns true because no character fails. Character.isDigit accepts any
	 * Unicode decimal digit, not only ASCII 0-9.
	 */
	public static boolean isOnlyDigit(String txt) {
		boolean flag = true;
		int cnt = txt.length();
		for(int i = 0; i < cnt; i++){
			
			if(!Character.isDigit(txt.charAt(i))) {
				flag = false;
				break;
			}
		}
		
		return flag;
	}
	
	/**
	 * Checks only the allowed characters (letters, digits, '.', '_', '-', '@'), not their
	 * arrangement, so "@@.." and "" both pass. The case tests accept non-ASCII cased letters.
	 */
	public static boolean isEmailFormat(String txt) {
		boolean flag = true;
		int cnt = txt.length();
		for(int i = 0; i < cnt; i++){
			
			if(!(Character.isUpperCase(txt.charAt(i)) || Character.isLowerCase(txt.charAt(i)) || 
					Character.isDigit(txt.charAt(i)) || txt.charAt(i) == '.' || 
					txt.charAt(i) == '_' || txt.charAt(i) == '-' || txt.charAt(i) == '@')) {
				flag = false;
				break;
			}
		}
		
		return flag;
	}

	/**
	 * Letters are accepted through the upper and lower case tests, so accented cased letters pass
	 * and letters without case fail. An empty string returns true.
	 */
	public static boolean isOnlyEngDigit(String txt) {
		boolean flag = true;
		int cnt = txt.length();
		for(int i = 0; i < cnt; i++){
			
			if(!(Character.isUpperCase(txt.charAt(i)) || Character.isLowerCase(txt.charAt(i)) || 
					Character.isDigit(txt.charAt(i)))) {
				flag = false;
				break;
			}
		}
		
		return flag;
	}
	
	/**
	 * Reads with the platform default charset and appends "\n" after every line, so "\r\n" endings
	 * become "\n" and a last line without a newline gains one. Closing the reader also closes is.
	 */
	public static String inputStreamToString(InputStream is) throws IOException {
        StringBuilder sb = new StringBuilder();
        String line;

        BufferedReader br = new BufferedReader(new InputStreamReader(is));
        while ((line = br.readLine()) != null) {
            sb.append(line + "\n");
        }

        br.close();
        return sb.toString();
    }
	
	public static DisplayMetrics getDisplayMetrics() {

		DisplayMetrics dm = new DisplayMetrics();												
		// The context comes from I.R(), so that object must already hold a context; getDPIInfo
		// depends on this.
		WindowManager wm = (WindowManager) I.R().getContext().getSystemService(Context.WINDOW_SERVICE);
		wm.getDefaultDisplay().getMetrics(dm);
		
		return dm;
	}
	
	public static boolean noPermission(
		String permission, Context con, PackageManager packageManager) {
		// True only when the check for con's own package returns PERMISSION_DENIED.
		boolean result = (PackageManager.PERMISSION_DENIED 
							== packageManager.checkPermission(
									permission, con.getPackageName()));
		
		return result;
	}
	
	// pixel values are designed for an hdpi screen (density 1.5) and scaled to the device density
	private static final float DEFAULT_HDIP_DENSITY_SCALE = 1.5f;
	
	public static int getDPFromPixel(int pixels) {
		Context con = I.R().getContext();
		final float scale = con.getResources().getDisplayMetrics().density;
		// Scales a value laid out for density 1.5 to the device density, and the cast truncates.
		// At density 3.0, 100 becomes 100 / 1.5 * 3.0 = 200; at 1.0 it becomes 66.
		int dp = (int)((pixels / DEFAULT_HDIP_DENSITY_SCALE * scale));
		return dp;
	}
	
	public void startTstoreDownloader(Context ctx) {
		Log.i("GameCenter_Game_API", "[Utility.startTstoreDownloader]");
		// request seedID
		new RequestSeedIdTask().execute(ctx);
	}
	
	private static boolean isInstalledTstoreDownloader(Context ctx) {
		boolean isInstalled = false;
		PackageManager packageManager = ctx.getPackageManager();
        // NameNotFoundException means the fixed package is absent, and the result stays false.
        try {
        	PackageInfo info = packageManager.getPackageInfo("com.skt.skaf.Z0000OMPDL", 0);
            if (info != null) {
            	isInstalled = true;
            }
        } catch (PackageManager.NameNotFoundException e) {
        	e.printStackTrace();
        }
        return isInstalled;
	}
	
	private static boolean isInstalledCombiledTstore(Context ctx) {
		boolean isUsingTstore = false;
		
		Log.i("GameCenter_Game_API", "[Utility.isInstalledCombiledTstore]");
		// the combined T store client is version 2.90 or later
		String strTstoreVersion = getTstoreVersion(ctx);
		// An empty version means the package isn't installed, which gives false. Otherwise major
		// and minor parts are compared as integers against 2.90: "3.1" passes on 3 > 2, "2.95"
		// passes on 95 >= 90, and "2.9" fails because its minor part reads as 9. A versionName
		// must have at least two numeric dot-separated parts.
		if (strTstoreVersion.length() != 0) {
			String[] arrTstoreVersion = strTstoreVersion.split("[.]");
			String[] arrCombineTstoreVersion = "2.90".split("[.]");
			
			int nTstoreFront = Integer.parseInt(arrTstoreVersion[0]);
			int nTstoreRear = Integer.parseInt(arrTstoreVersion[1]);
			int nCombiledTstoreFront = Integer.parseInt(arrCombineTstoreVersion[0]);
			int nCombiledTstoreRear = Integer.parseInt(arrCombineTstoreVersion[1]);

			if (nTstoreFront > nCombiledTstoreFront) {
				isUsingTstore = true;
			} else if (nTstoreFront == nCombiledTstoreFront && nTstoreRear >= nCombiledTstoreRear) {
				isUsingTstore = true;
			} else {
				isUsingTstore = false;
			}
			
		}
        return isUsingTstore;
	}
	
	private static String getTstoreVersion(Context ctx) {
        String ver = "";
        try {
        	PackageInfo info = ctx.getPackageManager().getPackageInfo("com.skt.skaf.A000Z00040", 0);
        	ver = info.versionName;
        	Log.i("GameCenter_Game_API", "[Utility.getTstoreVersion] ver = " + ver);
        } catch (PackageManager.NameNotFoundException e) {
        }
        // Returns the empty string when the package isn't found; isInstalledCombiledTstore relies
        // on that.
        return ver;
    }
	
	public static byte[] getbytes(byte[] array, int start, int end) {
		// end is used as the length of the copy, not as an end index: getbytes(res, 9, 10) returns
		// res[9] through res[18]. start + end must not exceed array.length.
		byte[] val = new byte[end];
		int cnt  = end;

		System.arraycopy(array, start, val, 0, cnt);
		return val;
	}
	
	/**
	 * Reads the last four bytes of b as a big-endian int, padding shorter arrays with leading
	 * zeros. Example: {0x01, 0x02} becomes {0, 0, 1, 2}, which is 258; a five-byte array uses b[1]
	 * through b[4].
	 */
	private static int byteArrayToInt(byte[] b) {
		 ByteBuffer bbuf = ByteBuffer.allocate(4);
		  byte[] tmp = new byte[bbuf.capacity()];
		  for (int i=0; i<tmp.length; i++) {
		    if (b.length + i < bbuf.capacity()) {
		      tmp[i] = 0;
		    } else {
		      tmp[i] = b[b.length+i-bbuf.capacity()];
		    }
		  }
		  ByteBuffer bb = ByteBuffer.wrap(tmp);
		  bb.order(ByteOrder.BIG_ENDIAN);
		  int value = bb.getInt();
		  return value;
		
	}
	
	private static boolean checkUsingWifi(Context ctx) {
		boolean usedWifi = true;
		
		ConnectivityManager mgr = (ConnectivityManager)ctx.getSystemService(Context.CONNECTIVITY_SERVICE);

		boolean isWifi = mgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null && mgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnectedOrConnecting();
		boolean is3G = mgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null && mgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).isConnectedOrConnecting();
		
		// Any connected or connecting mobile network gives false, even with Wi-Fi also up. Wi-Fi
		// alone gives true, and so does no network at all, since usedWifi starts true.
		// doInBackground uses the result to choose HTTPS.
		if (is3G == true) {//3G
			usedWifi = false;
		} else if (isWifi == true) {//Wifi
			usedWifi = true;
		}
		
		Log.i("GameCenter_Game_API", "[LauncherActivity.checkUsingWifi] - usedWifi=" + usedWifi);

		return usedWifi;
	}
	
	/**
	 * Inner non-static class, so it needs a Utility instance, and startTstoreDownloader is
	 * therefore an instance method. con and uacd are written in doInBackground and read in
	 * onPostExecute, which AsyncTask runs afterwards on the main thread.
	 */
	class RequestSeedIdTask extends AsyncTask<Object, Void, String> {
		private Context con = null;
		private String uacd = null;
		
		protected String doInBackground(Object... paramObjs) {
			
			// paramObjs[0] must be a Context.
			con 		= (Context)paramObjs[0];
			String seedProductIDStr = null;
			String addr 	= null;
			String headerIsWifi = null;
			String headerHost = null;
			String headerContentType = null;
			String headerEncoding = null;
			String headerConnection = null;
			int port 	= 0;
			String protocol = null;
			String bodyDeviceCode = null;
			
			Log.i("GameCenter_Game_API", "[Utility.doInBackground]");
			byte [] intToByte = new byte[2];	//	COMMAND
			intToByte[0] |= (byte)0x40;
			intToByte[1] |= (byte)0x20;

			boolean usingSSL = checkUsingWifi(con);
			
			String headerUserAgent = UAProfileDatas.getUAProfileData();

			// With a UA profile, the device code is characters 5 to 8, so that string needs at
			// least 9 characters. Otherwise the alternate profile string is used whole as the
			// device code, and HTTPS is forced.
			if (headerUserAgent.length() > 0) {
				bodyDeviceCode = headerUserAgent.substring(5, 9);
			} else {
				headerUserAgent  = UAProfileDatas.getOtherUAProfileData();
				bodyDeviceCode = headerUserAgent;
				usingSSL = true;
			}
			uacd = bodyDeviceCode;
			
			Log.i("GameCenter_Game_API", "usingSSL= " + usingSSL);
			// The URL port and the Host header port differ in both branches; port feeds only the
			// plain-HTTP scheme registration below.
			if(usingSSL == true) {
				protocol = "https://";
				addr	= protocol + "203.0.113.12"
						+ ":" + "444"
						+ "/shop_client/scproxy.omp";
				headerIsWifi	= "Y";
				headerHost		= "203.0.113.12" + ":443";
				port		= 443;

			} else {
				protocol = "http://";
				addr	= protocol + "203.0.113.12"
						+ ":" + "8204"
						+ "/shop_client/scproxy.omp";
				headerIsWifi	= "N";
				headerHost		= "203.0.113.12" + ":8201";
				port		= 8201;
			}
			Log.i("GameCenter_Game_API", "addr= " + addr);
			headerContentType = "application/octet-stream";
			headerEncoding    = "utf-8";
			headerConnection = "Keep-Alive";

			DefaultHttpClient mHttpClient = new DefaultHttpClient();
            final HttpParams param = mHttpClient.getParams();
            HttpConnectionParams.setConnectionTimeout(param, 30000);
            HttpConnectionParams.setSoTimeout(param, 30000);
            if (usingSSL == false) {
                // A registered scheme port is only the default for URIs that name none; addr
                // carries its own port.
                mHttpClient.getConnectionManager().getSchemeRegistry().register(new Scheme("http", PlainSocketFactory.getSocketFactory(), port));
            } else {
            	mHttpClient = (DefaultHttpClient)wrapClient (mHttpClient);
            }
            
			try {
				URI uri = new URI(addr);
				HttpPost post = new HttpPost(uri);
				post.setHeader("Accept-Language", headerEncoding);
				post.setHeader("Host", headerHost);
				post.setHeader("Content-Type", headerContentType);
				post.setHeader("Is-Wifi", headerIsWifi);
				post.setHeader("Connection", headerConnection);
				
				// The body holds the two command characters, a field of eleven zeros and a space,
				// the device code, and two fixed space-padded fields.
				String reqDataStr = String.format("%s%s%s%s%s%s", (char)intToByte[0]
				                                         , (char)intToByte[1]
				                                         , "00000000000 "
				                                         , bodyDeviceCode
				                                         , "DP12008             "
				                                         , "                            ");     
                 
                 Log.i("GameCenter_Game_API", "reqDataStr= " + reqDataStr);
				post.setEntity(new ByteArrayEntity(reqDataStr.getBytes()));
					
				
				HttpResponse result = mHttpClient.execute(post);
				
				// Only status 200 is parsed; any other status, or a caught exception, leaves the
				// returned ID null.
				if(result.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
					InputStream resultData = result.getEntity().getContent();
					byte[] res = new byte[1024];   
					   
					/* 버퍼생성 */
					BufferedInputStream resBuffer = new BufferedInputStream(resultData);
					// A single read fills at most 1024 bytes and may return fewer; bytes it
					// doesn't fill stay zero, and offsets up to 160 are read below.
					resBuffer.read(res);
					
					byte[] resCmd, resErr, resSeedCount, seedProductID, seedVerCode;
					// The second getbytes argument is a length: command at 0-1, error at 2-3, seed
					// count at 4-7, product ID at 9-18 and version code at 157-160. Only the
					// product ID is returned; the rest are logged.
					resCmd = Utility.getbytes(res, 0, 2);
					resErr = Utility.getbytes(res, 2, 2);
					resSeedCount = Utility.getbytes(res, 4, 4);
					seedProductID = Utility.getbytes(res, 9, 10);
					seedVerCode = Utility.getbytes(res, 157, 4);
					
					seedProductIDStr = new String(seedProductID);

					Log.i("GameCenter_Game_API", "resCmd= " + "0x" + Integer.toHexString(resCmd[0]) + Integer.toHexString(resCmd[1]));
					Log.i("GameCenter_Game_API", "resErr= " + byteArrayToInt(resErr));
					Log.i("GameCenter_Game_API", "resSeedCount= " + byteArrayToInt(resSeedCount));
					Log.i("GameCenter_Game_API", "seedProductID= " + seedProductIDStr);
					Log.i("GameCenter_Game_API", "seedVerCode= " + byteArrayToInt(seedVerCode));

				}
	
			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (URISyntaxException e) {
				e.printStackTrace();
			}
			
			return seedProductIDStr;
		}
		
		 protected void onPostExecute(String seedID) {
			 Log.i("GameCenter_Game_API", "onPostExecute seedID = " + seedID);
			 // A null or empty seedID does nothing. Otherwise three routes are tried in order: an
			 // upgrade broadcast when the store client is version 2.90 or later and the device
			 // isn't in the tablet list; a downloader launch when that package is installed; or a
			 // web page in the browser.
			 if(seedID != null && seedID.length() > 0) {
				 // 1. T store 설치여부
				 boolean isUsingTstore; 
				 boolean isTablet = isTablet(uacd);
				 isUsingTstore = Utility.isInstalledCombiledTstore(con);
				 if (isUsingTstore && !isTablet) {
					 Log.i("GameCenter_Game_API", "Using T store");
					 Intent intent = new Intent();
					 intent.setAction("com.skt.skaf.A000Z00040.COREAPP.UPGRADE");
					 // Lets the broadcast reach receivers in packages that are in the stopped
					 // state.
					 intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
					 intent.putExtra("PACKAGE", "com.skt.skaf.OA00273701");
					 intent.putExtra("PID", seedID);
					 con.sendBroadcast(intent);
					 
					 // doingupgrade

					 Intent doingUpgradeIntent = new Intent("com.skt.skaf.OA00273701.action.DOING_UPGRADE");
					 // Both of the first two routes send this broadcast carrying the game id from
					 // I.R(); the browser route does not.
					 doingUpgradeIntent.putExtra("gameId", I.R().getGameId());
					 con.sendBroadcast(doingUpgradeIntent);
					 
					// 2. T store downloader 설치여부
				} else if(isInstalledTstoreDownloader(con)){
					Log.i("GameCenter_Game_API", "Using T store Downloader");
					// convert : DL_UPGRADE pid version
					String strMsg = "DL_UPGRADE " + seedID + " " + "0";
					
					ComponentName compName = new ComponentName("com.skt.skaf.Z0000OMPDL", 
							"com.skt.skaf.Z0000OMPDL.Z0000OMPDL");
					
					Intent intent = new Intent("android.intent.action.MAIN");
					intent.putExtra("com.skt.skaf.COL.URI", strMsg.getBytes());
					// con may not be an Activity, and starting an activity from a non-Activity
					// context requires FLAG_ACTIVITY_NEW_TASK.
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.addCategory("android.intent.category.LAUNCHER");
					intent.setComponent(compName);
					con.startActivity(intent);
					// doingupgrade
					Intent doingUpgradeIntent = new Intent("com.skt.skaf.OA00273701.action.DOING_UPGRADE");
					doingUpgradeIntent.putExtra("gameId", I.R().getGameId());
					con.sendBroadcast(doingUpgradeIntent);
					
				} else {
					// goto download page
					Log.i("GameCenter_Game_API", "Not installed T store Shop client & T store Downloader --> goto downlaod page");
					Intent intentForBrowser = new Intent(Intent.ACTION_VIEW);
					Uri uri = Uri.parse("http://mobile-store.example");
					intentForBrowser.setData(uri);
					intentForBrowser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					con.startActivity(intentForBrowser);
					
				}
			 }
			 
	         super.onPostExecute(seedID);
	    }
		 
		 private boolean isTablet(String uacd) {
			 boolean istablet = false;
			 // A null or empty code gives false. On the alternate-profile path uacd is the whole
			 // alternate string, so it matches only if it equals a list entry exactly.
			 if (uacd != null && uacd.length() > 0) {
				 if (uacd.equals("MT59") ||
						uacd.equals("SSNV") || uacd.equals("SSPS") || uacd.equals("SSR7") ||
						uacd.equals("T007") || uacd.equals("T006") || uacd.equals("T005") || 
						uacd.equals("T023") || uacd.equals("T024")) {
					 istablet = true;
					}
			 }
			 return istablet;	 
		}

	}
	
	/**
	 * Registers an "https" scheme on port 443 with a MySSLSocketFactory over a TLS context that
	 * init(null, null, null) sets up with the platform's default key and trust managers. The new
	 * client shares base's connection manager and params, so the registration applies to base too.
	 * Any exception is swallowed and null is returned.
	 */
	public static HttpClient wrapClient(HttpClient base) {
		DefaultHttpClient client = null;
		SSLContext ctx;
		try {
			ctx = SSLContext.getInstance("TLS");
			ctx.init(null, null, null);

			MySSLSocketFactory ssf = new MySSLSocketFactory(ctx);
			ssf.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);

			ClientConnectionManager ccm = base.getConnectionManager();
			SchemeRegistry sr = ccm.getSchemeRegistry();
			sr.register(new Scheme("https", ssf, 443));
			client = new DefaultHttpClient(ccm, base.getParams());
		} catch (Exception ex) {

		}
		return client;
	}
	
    /**
     * The field initializer runs before either constructor body and may throw
     * NoSuchAlgorithmException, which is why both constructors declare it. The SSLContext
     * constructor then replaces that context with the caller's.
     */
    static class MySSLSocketFactory extends SSLSocketFactory {
        SSLContext sslContext = SSLContext.getInstance("TLS");

        public MySSLSocketFactory(KeyStore truststore) throws NoSuchAlgorithmException, KeyManagementException,
                KeyStoreException, UnrecoverableKeyException {
            super(truststore);

            // Trust managers come from truststore, so sockets made from sslContext check server
            // certificates against it.
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(truststore);

            sslContext.init(null, tmf.getTrustManagers(), null);
        }

        public MySSLSocketFactory(SSLContext context) throws KeyManagementException, NoSuchAlgorithmException,
                KeyStoreException, UnrecoverableKeyException {
            // The cast selects the KeyStore overload of the superclass constructor.
            super((KeyStore) null);
            sslContext = context;
        }

        @Override
        public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException,
                UnknownHostException {
            // Both overrides take their sockets from sslContext rather than the superclass's own
            // context.
            return sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
        }

        @Override
        public Socket createSocket() throws IOException {
            return sslContext.getSocketFactory().createSocket();
        }
    }
    
    /**
     * Extracts the same characters 5 to 8 as doInBackground, but falls back to "_NU_" instead of
     * the alternate profile.
     */
    public static String getUacd() {
		String uacd = UAProfileDatas.getUAProfileData();
		
		if (uacd.length() > 0) {
			uacd = uacd.substring(5, 9);
		} else {
			uacd = "_NU_";
		}
		
		return uacd;
	}
	
    public static String getTelecomInfo() {
		
		String telecom = null;
		String mnc = "";
		mnc = I.R().getMnc();
		int mncCode = -1;
		try {
			mncCode = Integer.parseInt(mnc);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		// Mapping: 5 gives "1", 6 gives "3" and 8 gives "2", so "05" also gives "1". Any other
		// value, including null or unparsable text (which leaves -1), returns null.
		switch (mncCode) {

		case 5:
			telecom = "1";
			break;

		case 6:
			telecom = "3";
			break;

		case 8:
			telecom = "2";
			break;

		default:
			break;
		}
		
		return telecom;
	}
	
    public static String makeGCInfoHeader(Context con) {
    	ApplicationInfo appInfo = con.getApplicationInfo();
    	PackageManager pm 		= con.getPackageManager();
    	int myFlag = PackageManager.GET_UNINSTALLED_PACKAGES;
    	String appVer	= null;
    	
    	try {
			PackageInfo pkgInfo = pm.getPackageInfo(appInfo.packageName, myFlag);
			appVer = "" + pkgInfo.versionCode;               //앱버전
    	} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
    	
    	String apiVer 	= "3.6";
    	String osVersion  = Build.VERSION.RELEASE;
    	String telecom	= getTelecomInfo();
    	
    	String modelName = Build.MODEL;
		// Fields are joined with ';': game id, versionCode, the fixed API version "3.6", OS
		// release, telecom code and model. An unresolved versionCode or telecom code appears as
		// the text "null".
		String header = String.valueOf(GameCenter.getGameId()) + ";" + appVer + ";" + apiVer + ";" + 
						osVersion + ";" + telecom + ";" + modelName;
		
    	return header;
    }
	
	public static String getDPIInfo() {
		DisplayMetrics dm = Utility.getDisplayMetrics();
		// Returns densityDpi in decimal, such as "240".
		return String.valueOf(dm.densityDpi);
	}
}
