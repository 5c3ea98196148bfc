/*
 * Gets the device's UA profile code in one of two ways: getUAProfileData reads it from a system
 * file, and getOtherUAProfileData asks the server for it by posting the model name and telecom
 * code. Both are static and share no state. Failures they catch are handled by printing the stack
 * trace and returning an empty string.
 */
package com.skt.gamecenter.util;

import android.os.Build;

import com.skt.gamecenter.ConfigData;
import com.skt.gamecenter.GameCenter;
import com.skt.gamecenter.dataset.DataSet;
import com.skt.gamecenter.dataset.ResponseValueData;
import com.skt.gamecenter.dataset.XMLParser;
import com.skt.gamecenter.exception.GeneralException;
import com.skt.gamecenter.net.Packet;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.client.DefaultHttpRequestRetryHandler;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.xmlpull.v1.XmlPullParserException;

public class UAProfileDatas {
	
	/** uafield.dat 로 부터 uaprofile 데이터 구하기 */
	public static String getUAProfileData() {

		String strUAProfile = "";
		// Fixed system path on the device; the code is taken from this file's first line.
		String strPath = "/system/skt/ua/uafield.dat";

		File in = new File(strPath);
		try {
			if (in != null) {
				FileReader fileRead = new FileReader(in);
				if (fileRead != null) {
					BufferedReader bufferRead = new BufferedReader(fileRead);
					if (bufferRead != null) {
						// Only the first 25 characters of the first line are kept. An empty file
						// (readLine returns null) or a shorter first line throws and is caught
						// below, so the method returns "".
						strUAProfile = bufferRead.readLine().substring(0, 25);
						bufferRead.close();
						fileRead.close();
					}
				}
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			// A missing file is the usual case on devices without this path, and it also yields
			// "".
			strUAProfile = "";
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return strUAProfile;
	}
	
	/** 기타 단말들의 UAProfile 데이터 가져오기.
	 * <message>
        <requestRes>0</requestRes>
        <UACD>A1206723937</UACD>
    	</message>
    	*/
	public static String getOtherUAProfileData() {

		String strUAProfile = "";
		String strModelName = android.os.Build.MODEL; //모델명 획득
		
		try {
			DefaultHttpClient client = null;
			HttpParams params = new BasicHttpParams();

			SchemeRegistry schemeRegistry = new SchemeRegistry();
			schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
			schemeRegistry.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));

			// A thread-safe connection manager backs a client that registers plain http on port 80
			// and https on port 443.
			ClientConnectionManager cm = new ThreadSafeClientConnManager(params, schemeRegistry);

			client = new DefaultHttpClient(cm, params);

			// The second argument lets requests be retried even after they were fully sent, up to
			// the configured count.
			client.setHttpRequestRetryHandler(new DefaultHttpRequestRetryHandler(ConfigData.getHttpRetryCount(), true));
			
			HttpParams httppParams = client.getParams();
			HttpConnectionParams.setConnectionTimeout(httppParams,ConfigData.getHttpConnectionTimeout());
			HttpConnectionParams.setSoTimeout(httppParams, ConfigData.getHttpReadTimeout());
			// Timeouts come from ConfigData, and the socket buffer is 8192 bytes.
			HttpConnectionParams.setSocketBufferSize(httppParams, 8192);
			
			String url = Packet.sendParameterBuilder(29);			
			HttpPost method = new HttpPost(url);
			method.setHeader("GC-Info", Utility.makeGCInfoHeader(GameCenter.getContext()));
			ArrayList<NameValuePair> nameValue = new ArrayList<NameValuePair>();			

			//telecom의 값 처리
			// Codes other than 5, 8 and 6, or a missing or non-numeric MNC, send an empty telecom.
			String telecom = Utility.getTelecomInfo();
			// A null telecom is sent as an empty field instead of being left out.
			if (telecom == null) telecom = "";
			
			nameValue.add(new BasicNameValuePair("modelNo", strModelName));
			nameValue.add(new BasicNameValuePair("telecom", telecom));

			// The form body is UTF-8 encoded; for example, "modelNo=<model>&telecom=<code>".
			UrlEncodedFormEntity encodedStr = new UrlEncodedFormEntity(nameValue, "UTF-8");
			method.setEntity(encodedStr);			

			HttpResponse response = client.execute(method);			

			// Any status other than 200 skips parsing and returns "".
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {

				XMLParser parserXML = new XMLParser();
				// 넘겨받은 com.skt.gamecenter.dataSet.dataSet() 객체를 처리
				InputStream is = response.getEntity().getContent();
				
				// Parsing starts at the "message" element; the UACD value is read from inside it.
				parserXML.setStartTagName("message");
				
				DataSet dataSet = parserXML.parsingData(is, Packet.IF_METHOD_NAME[29], 29);
				
				is.close();
				
				ResponseValueData getValue = new ResponseValueData(dataSet);

				if (getValue != null) {
					// Only the UACD field of the response is returned.
					strUAProfile = getValue.getResponseValue("UACD");
				}
			}
		}catch (UnsupportedEncodingException e) {
	        e.printStackTrace();
	    } catch (ClientProtocolException e) {
	        e.printStackTrace();
	    } catch (IOException e) {
	        e.printStackTrace();
	    } catch (XmlPullParserException e) {
	        e.printStackTrace();
	    } catch (GeneralException e) {
	        e.printStackTrace();
	    } 
	    
	    return strUAProfile;
	}
	
}
