/*
 * Sends numbered API requests over HTTP on background AsyncTasks and delivers each outcome to a
 * ClientReceiver. getUrlContent (key/value map) and getUrlContentForJSON (raw string) both go
 * through getUrlContentWork, which picks POST for indexes 13–15 and GET for all others, and starts
 * a DataAsyncTask that is first registered in mTasks. The task builds the request and parses a 200
 * reply through parsingResultData, as JSON for 13–15 and as XML otherwise. It maps other statuses
 * to internal codes, and onPostExecute turns those into receiver callbacks through onErrorOccurred
 * and sendResult or through handleResponseSuccess, which also updates stored login and user info.
 * cancelRequest cancels every registered task and drops the singleton, so the next getInstance
 * builds a fresh manager.
 */
package com.skt.gamecenter.net;

import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;

import com.skt.gamecenter.ConfigData;
import com.skt.gamecenter.GameCenter;
import com.skt.gamecenter.I;
import com.skt.gamecenter.dataset.CurrentUser;
import com.skt.gamecenter.dataset.DataSet;
import com.skt.gamecenter.dataset.JSONParser;
import com.skt.gamecenter.dataset.ResponseValueData;
import com.skt.gamecenter.dataset.XMLParser;
import com.skt.gamecenter.exception.GeneralException;
import com.skt.gamecenter.log.Log;
import com.skt.gamecenter.util.Utility;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.xmlpull.v1.XmlPullParserException;

public class HttpManager {

	/**
	 * Created lazily by getInstance and set back to null by cancelRequest and by any task's
	 * onCancelled; getInstance takes no lock while checking and assigning it.
	 */
	private static HttpManager sHttpManager = null;

	/**
	 * Values for the check argument of getUrlContentWork: true places the map in the task's map
	 * slot, false places the string in the string slot.
	 */
	private static final boolean httpCheck = true;
	private static final boolean jsonCheck = false;

	/**
	 * Operation codes passed as the first execute argument; doInBackground compares only against
	 * AsyncTaskpost, so any other value takes the GET path.
	 */
	private static final int AsyncTaskpost = 0; // POST방식

	private static final int AsyncTaskget = 1; // GET방식

	/**
	 * Tasks started and not yet finished or cancelled; every read and write synchronizes on the
	 * list itself, since tasks are added by callers and removed in main-thread callbacks.
	 */
	private final List<DataAsyncTask> mTasks = new ArrayList<DataAsyncTask>();

	/**
	 * Returns the shared instance, creating one when none exists or after cancelRequest or
	 * onCancelled has cleared it.
	 */
	public static HttpManager getInstance() {
		if (sHttpManager == null) {
			Log.d("GameCenter_Game_API", "[HttpManager.getInstance] sHttpManager is null");
			sHttpManager = new HttpManager();
		}
		return sHttpManager;
	}

	/***************************************************************************************************************
	 * <pre>
	 * 메쏘드를 요청합니다.
	 * 
	 * @param receiver 해당 결과를 받기 위한 클라이언트 등록
	 * @param index 요청할 타입
	 * @param urlParseData 요청할 파라미터
	 * </pre>
	 *************************************************************************************************************** 
	 */
	public void getUrlContent (ClientReceiver receiver, int index, HashMap<String, String> urlParseData) {
		// Runs the request with httpCheck, so the map is sent as parameters and the string slot
		// stays null.
		Log.d("GameCenter_Game_API", "[HttpManager.getUrlContent]");

		try {
			getUrlContentWork(httpCheck, receiver, index, urlParseData, null, I.R().mMainThreadHandler);
		}
		catch (GeneralException e) {
			// Codes 4002, 4001 and 5004 take the second branch; the flag only reaches the log in
			// onErrorOccurred, so the receiver gets the same code and message in both branches.
			Log.e("GameCenter_Game_API", "[HttpManager.getUrlContent] GeneralException : " + e.getErrorCode() + ", " + e.getAdditionalExceptionMessage());
			if(e.getErrorCode() != "4002" && e.getErrorCode() != "4001" && e.getErrorCode() != "5004"){
				onErrorOccurred(e.getErrorCode(), e.getAdditionalExceptionMessage(), true, index, receiver);
			}else{
				onErrorOccurred(e.getErrorCode(), e.getAdditionalExceptionMessage(), false, index, receiver);
			}
		}
	}

	/***************************************************************************************************************
	 * <pre>
	 * 전문 메쏘드를 요청합니다.
	 * 
	 * @param receiver 해당 결과를 받기 위한 클라이언트 등록
	 * @param index 요청할 타입
	 * @param jsonParseData json형식에 따른 요청할 데이터 
	 * </pre> 
	 ***************************************************************************************************************
	 */
	public void getUrlContentForJSON (ClientReceiver receiver, int index, String jsonParseData) {
		// Same flow as getUrlContent but with jsonCheck, so the string travels in the fifth task
		// argument and the map slot is null.
		Log.d("GameCenter_Game_API", "[HttpManager.getUrlContentForJSON]");

		try {
			getUrlContentWork(jsonCheck, receiver, index, null, jsonParseData, I.R().mMainThreadHandler);
		}
		catch (GeneralException e) {
			Log.e("GameCenter_Game_API", "[HttpManager.getUrlContentForJSON] GeneralException : " + e.getErrorCode() + ", " + e.getAdditionalExceptionMessage());
			if(e.getErrorCode() != "4002" && e.getErrorCode() != "4001" && e.getErrorCode() != "5004"){
				onErrorOccurred(e.getErrorCode(), e.getAdditionalExceptionMessage(), true, index, receiver);
			}else{
				onErrorOccurred(e.getErrorCode(), e.getAdditionalExceptionMessage(), false, index, receiver);
			}
		}
	}

	/***************************************************************************************************************
	 * <pre>
	 * 메쏘드 및 전문 메쏘드를 요청합니다.
	 * 
	 * @param check - httpcheck ( true : 메쏘드 , false : 전문 메쏘드 )
	 * @param receiver - 해당 결과를 받기 위한 클라이언트 등록
	 * @param index - 요청할 타입
	 * @param paramsHash - 요청할 파라미터
	 * @param paramsString - 요청할 전문 데이터
	 * @param handler - 작업에 함께 전달할 Handler
	 * </pre>
	 *************************************************************************************************************** 
	 */
	public void getUrlContentWork(Boolean check, ClientReceiver receiver, int index, HashMap<String, String> paramsHash, String paramsString, Handler handler)  throws GeneralException {
		// The execute argument order (operation, receiver, index, map, string, handler) must match
		// the casts in doInBackground; the handler is passed along but doInBackground never reads
		// it.
		Log.d("GameCenter_Game_API", "[HttpManager.getUrlContentWork] ");

		try {
			if (isUsingHttpPostType(index)) {
				if (check) {
					newTask().execute(AsyncTaskpost, receiver, index, paramsHash, null, handler);
				} else {
					newTask().execute(AsyncTaskpost, receiver, index, null, paramsString, handler);
				}
			} else {
				if (check) {
					newTask().execute(AsyncTaskget, receiver, index, paramsHash, null, handler);
				} else {
					newTask().execute(AsyncTaskget, receiver, index, null, paramsString, handler);
				}
			}
		} catch (Exception e) {
			Log.e("GameCenter_Game_API", "[HttpManager.getUrlContentWork] Exception : " + e.toString());
			// A failure while starting the task reaches the receiver immediately as 9999, without
			// any network attempt.
			onErrorOccurred("9999", "UNKNOWN ERROR", true, index, receiver);
		}
	}

	/***************************************************************************************************************
	 * <pre>
	 * Receiver로 결과를 전송합니다.
	 * 
	 * @param respCode 결과 코드 
	 * @param respMsg 결과 메시지
	 * @param index
	 * @param receiver
	 * </pre>
	 ***************************************************************************************************************
	 */
	private void sendResult(String respCode, String respMsg, int index, ClientReceiver receiver) {
		// Error paths always pass null as data, so only handleResponseSuccess can hand parsed data
		// to a receiver.
		Log.i("GameCenter_Game_API", "[HttpManager.sendResult] respCode=" + respCode + ", respMsg=" + respMsg);

		// With no receiver, the object returned by I.R().getObjectData() is cast to ClientReceiver
		// and notified instead.
		if(receiver == null){
			ClientReceiver re =  (ClientReceiver)I.R().getObjectData();
			re.onResponseData(index, respCode, respMsg, null);
		}else{
			receiver.onResponseData(index, respCode, respMsg, null);
		}
	}

	/**
	 * A null address makes either request method return RESPONSE_ERR_EXCEPTION without connecting:
	 * the POST path checks it directly, and the GET path fails while building the URL.
	 */
	public static String getRequestUrl(int index) {
		return Packet.sendParameterBuilder(index);
	}

	/**
	 * isDisconnect is only logged; every call ends in sendResult with the given code and message.
	 */
	private void onErrorOccurred(String errCode, String errMsg, boolean isDisconnect, int index, ClientReceiver receiver) {
		Log.i("GameCenter_Game_API", "[HttpManager.onErrorOccurred] isDisconnect=" + isDisconnect);

		sendResult(errCode, errMsg, index, receiver);
	}

	/***************************************************************************************************************
	 * <pre>
	 * 실행된 작업을 취소합니다.
	 * </pre>
	 *************************************************************************************************************** 
	 */
	public void cancelRequest() {
		Log.i("GameCenter_Game_API", "[HttpManager.cancelRequest]");

		// Running tasks are cancelled so they deliver no results, and the cached singleton is
		// cleared.
		synchronized (mTasks) {
			for (DataAsyncTask task : mTasks) {
				// cancel(true) may interrupt a request still in doInBackground; a cancelled task
				// gets onCancelled instead of onPostExecute, so no result callback follows.
				task.cancel(true);
			}
			mTasks.clear();
		}
		sHttpManager = null;
	}

	/**
	 * The task is registered before it is returned, so cancelRequest can reach it as soon as it is
	 * executed; onPostExecute or onCancelled removes it again.
	 */
	private DataAsyncTask newTask() {
		DataAsyncTask task = new DataAsyncTask();
		synchronized (mTasks) {
			mTasks.add(task);
		}
		return task;
	}

	/***************************************************************************************************************
	 * <pre>
	 * 해당 결과 데이터를 XML 및 JSON 형식으로 파싱합니다.
	 * 
	 * @param resp 파싱할 데이터(unparsedData)
	 * @param index 타입
	 * @return ResponseValueData
	 * </pre>
	 *************************************************************************************************************** 
	 */
	private ResponseValueData parsingResultData(InputStream resp, int index)
			throws GeneralException {
		// Returns null when the parser yields no data set, which handleResponseSuccess reports as
		// plain 0000 SUCCESS. Otherwise the method name in the reply must match
		// Packet.IF_METHOD_NAME[index], or a 5000 exception is thrown. Parser failures map to 5003
		// (XmlPullParserException), 5004 (IOException) or 9999 (anything else).
		Log.d("GameCenter_Game_API", "[HttpManager.parsingResultData] inputstream resp = " + resp);

		try {
			XMLParser parserXML;
			JSONParser parserJSON;
			DataSet dataSet;
			ResponseValueData result;

			Utility utils = new Utility();

			if (isUsingJSONType(index)) {
				parserJSON = new JSONParser();
				dataSet = parserJSON.parsingData(resp, Packet.IF_METHOD_NAME[index], index);
				if (dataSet != null) {
					result = new ResponseValueData(dataSet);

					Log.d("GameCenter_Game_API", "[HttpManager.parsingResultData] JSON result.getResMethod() = " + result.getResMethod());
					if (!utils.compareMethodName(Packet.IF_METHOD_NAME[index], result.getResMethod())) {
						throw new GeneralException("5000", "Received method name is dismatching error with request method name.");
					}
				} else {
					result = null;
				}
			} else {
				parserXML = new XMLParser();

				parserXML.setStartTagName("message");

				// Only indexes 5, 20, 21, 22 and 24 register one element name with
				// addHasChildElementTag before parsing; for example, index 20 registers game, and
				// other XML indexes register none.
				if( index == 5 )
					parserXML.addHasChildElementTag( "image" );
				else if( index == 20 )
					parserXML.addHasChildElementTag( "game" );
				else if( index == 21 )
					parserXML.addHasChildElementTag( "gamePreview" );
				else if( index == 22 )
					parserXML.addHasChildElementTag( "achievement" );
				else if( index == 24 )
					parserXML.addHasChildElementTag( "userInfo" );

				dataSet = parserXML.parsingData(resp, Packet.IF_METHOD_NAME[index], index);
				if (dataSet != null) {
					result = new ResponseValueData(dataSet);
				} else {
					return null;
				}
				Log.d("GameCenter_Game_API", "[HttpManager.parsingResultData] XML result.getResMethod() = " + result.getResMethod());
				if (!utils.compareMethodName(Packet.IF_METHOD_NAME[index], result.getResMethod())) {
					throw new GeneralException("5000", "Received method name is dismatching error with request method name.");
				}
			}

			return result;
		} catch (XmlPullParserException e) {
			Log.e("GameCenter_Game_API", "[HttpManager.parsingResultData] XmlPullParserException=" + e);
			throw new GeneralException("5003", "XML Parsing Failed.");
		} catch (IOException e) {
			Log.e("GameCenter_Game_API", "[HttpManager.parsingResultData] IOException=" + e);
			throw new GeneralException("5004", "XML Bad File Number.");
		} catch (GeneralException e) {
			// Rethrown with the same code and message, so a 5000 mismatch keeps its code instead
			// of falling into the generic catch and becoming 9999.
			throw new GeneralException(e.getErrorCode(), e.getAdditionalExceptionMessage());
		} catch (Exception e) {
			Log.e("GameCenter_Game_API", "[HttpManager.parsingResultData] 여기라고 진짜?");
			Log.e("GameCenter_Game_API", "[HttpManager.parsingResultData] Exception=" + e);
			throw new GeneralException("9999", "UNKNOWN ERROR");
		}
	}

	public HttpResponse SendData() {
		return null;
	}

	/***************************************************************************************************************
	 * <pre>
	 * LoginToken값을 Parameter로 넣어야 하는 API인지 판별
	 * 
	 * @param apiIdx : API 순번
	 * @return
	 * </pre>
	 ***************************************************************************************************************
	 */
	private boolean isAddLoginTokenAPI(int apiIdx) {
		// Consulted only by makeHttpGetUrl when a parameter map is present: indexes 0, 28 and 29
		// get no token, and every other index has one appended.
		switch (apiIdx) {
		case 0:
		case 28:
		case 29:
			return false;

		default:
			return true;
		}
	}

	/***************************************************************************************************************
	 * <pre>
	 * Http Type에서 POST방식을 사용하는지 판별
	 * 
	 * @param apiIdx : API 순번
	 * @return
	 * </pre>
	 ***************************************************************************************************************
	 */
	private boolean isUsingHttpPostType(int apiIdx) {
		// Lists the same three indexes as isUsingJSONType, so POST requests are exactly the ones
		// whose replies are parsed as JSON; editing one list alone splits that pairing.
		switch (apiIdx) {
		case 13:
		case 14:
		case 15:
			return true;
		default:
			return false;
		}
	}

	/***************************************************************************************************************
	 * <pre>
	 * JSON Type을 사용하는지 판별
	 * 
	 * @param apiIdx : API 순번
	 * @return
	 * </pre>
	 ***************************************************************************************************************
	 */
	private boolean isUsingJSONType(int apiIdx) {
		switch (apiIdx) {
		case 13:
		case 14:
		case 15:
			return true;
		default:
			return false;
		}
	}

	/**
	 * Runs one request. doInBackground does network I/O and parsing off the main thread, stores
	 * parsed data in getValue and returns a RESPONSE_* code; onPostExecute then turns that code
	 * into callbacks on the main thread. Each instance is executed once.
	 */
	public class DataAsyncTask extends AsyncTask<Object, Object, Integer> {

		/**
		 * receiver, getValue and index are filled during doInBackground and read in onPostExecute;
		 * getValue stays null on a non-200 status, on a failure, or when parsing yields no data.
		 */
		private ClientReceiver receiver;
		private ResponseValueData getValue = null;

		/**
		 * Internal codes returned by doInBackground: 2, 3 and 4 become 404, 401 and 500 callbacks,
		 * while 1 and any unknown value become 4001.
		 */
		private static final int RESPONSE_SUCCESS = 0;
		private static final int RESPONSE_ERR_EXCEPTION = 1;
		private static final int RESPONSE_ERR_HTTP_NOT_FOUND_MESG = 2;
		private static final int RESPONSE_ERR_HTTP_UNAUTHORIZED = 3;
		private static final int RESPONSE_ERR_HTTP_INTERNAL_SERVER_ERROR = 4;
		private int index;

		@Override
		protected Integer doInBackground(Object... params) {

			// Casts follow the argument order used in getUrlContentWork; params[5], the handler,
			// is not read here.
			int postcheck = (Integer) params[0];
			receiver = (ClientReceiver) params[1];
			index = (Integer) params[2];
			HashMap<String, String> paramsHashMap = (HashMap) params[3];
			String paramsString = (String) params[4];

			int result;
			if (postcheck == AsyncTaskpost) {
				result = usingPostMethod (paramsHashMap, paramsString, index) ;
			} 
			else {
				result = usingGetMethod(paramsHashMap, paramsString, index);
			}
			return result;
		}

		private int usingPostMethod(Map<String, String> params, String strParams, int index) {

			Log.d("GameCenter_Game_API", "[HttpManager.usingPostMethod] ");

			boolean isError = false;

			String addr = getRequestUrl(index);

			if(addr != null){

				URL connectUrl = null;
				HttpURLConnection conn = null;
				InputStream is = null;
				PrintWriter postReq = null;

				try {
					connectUrl = new URL(addr);

					conn = (HttpURLConnection) connectUrl.openConnection();

					conn.setDoOutput(true);
			        conn.setRequestMethod("POST");
					conn.setDoInput(true);
					conn.setUseCaches(false);
					conn.setConnectTimeout(ConfigData.getHttpConnectionTimeout());
					conn.setReadTimeout(ConfigData.getHttpReadTimeout());
					conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
					// Build.VERSION.SDK is the API level as a string; at level 8 or below,
					// keep-alive is switched off process-wide through a system property.
					if (Integer.parseInt(Build.VERSION.SDK) <= 8) {
						System.setProperty("http.keepAlive", "false");
					}
					// Both request methods send the GC-Info header built by
					// Utility.makeGCInfoHeader from the application context.
					conn.setRequestProperty("GC-Info", Utility.makeGCInfoHeader(GameCenter.getContext()));

					// 요청 전문 처리
					postReq = new PrintWriter(new OutputStreamWriter(conn.getOutputStream(), "UTF-8"));

					// The whole body is form-encoded as one value using the platform default
					// charset, and there is no key name. A null strParams (the map path from
					// getUrlContent) sends the map as form pairs instead.
					String postPara = (strParams != null) ? URLEncoder.encode(strParams) : makeFormBody(params);

					postReq.write(postPara);
					postReq.flush();
					postReq.close();
					
					// 응답 처리
					int responseCode = conn.getResponseCode();

					// Only a 200 reply is read and parsed. The returns in the else branch still
					// run the finally block, so the writer is closed and the connection
					// disconnected on every path.
					if (responseCode == HttpURLConnection.HTTP_OK) {
						is = conn.getInputStream();

						getValue = parsingResultData(is, index);
						is.close();
					} 
					else {
						Log.d("GameCenter_Game_API", "[HttpManager.getUrlContentWork] HTTP Status = " + responseCode);

						// Only 401 satisfies the second range, and 500 through 600 counts as a
						// server error; for example, 403 falls through to RESPONSE_ERR_EXCEPTION
						// and reaches the receiver as 4001.
						if (responseCode == 404) {
							return RESPONSE_ERR_HTTP_NOT_FOUND_MESG;
						}
						else if (responseCode >= 401 && responseCode < 402) {
							return RESPONSE_ERR_HTTP_UNAUTHORIZED;
						}
						else if (responseCode >= 500 && responseCode <= 600) {
							return RESPONSE_ERR_HTTP_INTERNAL_SERVER_ERROR;
						}
						else {
							return RESPONSE_ERR_EXCEPTION;
						}
					}
				}
				catch (MalformedURLException e) {
					isError = true;
				} 
				catch (IOException e) {
					isError = true;
				} 
				catch (GeneralException e) {
					// Only the flag survives, so a parse failure's own code (5000, 5003, 5004,
					// 9999) is replaced by the generic 4001 in onPostExecute; is is already open
					// here because parsing starts only after it is assigned.
					isError = true;
					try {
						is.close();
					} 
					catch (IOException e1) {
						// 이미 오류로 처리됨
					}
				} 
				finally {
					if( postReq != null )
						postReq.close();

					if( conn != null )
						conn.disconnect();
				}
			}
			else{
				isError = true;
			}
			
			if(isError) {
				return RESPONSE_ERR_EXCEPTION;
			}
			else {
				return RESPONSE_SUCCESS;
			}

		}

		/**
		 * Uses the same status mapping as usingPostMethod, but parameters travel in the query
		 * string from makeHttpGetUrl, and no request method is set, so HttpURLConnection uses its
		 * default GET.
		 */
		private int usingGetMethod(Map<String, String> params, String strParams, int index) {
			boolean isError = false;

			Log.d("GameCenter_Game_API", "[HttpManager.usingGetMethod] ");

			String addr = getRequestUrl(index);	
			String newUrl = makeHttpGetUrl(params, strParams, addr, index);
			if(newUrl != null){

				URL connectUrl = null;
				HttpURLConnection conn = null;
				InputStream is = null;

				try {
					connectUrl = new URL(newUrl);

					conn = (HttpURLConnection) connectUrl.openConnection();

					conn.setRequestProperty("GC-Info", Utility.makeGCInfoHeader(GameCenter.getContext()));
					conn.setDoInput(true);
					conn.setUseCaches(false);
					conn.setConnectTimeout(ConfigData.getHttpConnectionTimeout());
					conn.setReadTimeout(ConfigData.getHttpReadTimeout());
					if (Integer.parseInt(Build.VERSION.SDK) <= 8) {
						System.setProperty("http.keepAlive", "false");
					}					

					int responseCode = conn.getResponseCode();

					if (responseCode == HttpURLConnection.HTTP_OK) {
						is = conn.getInputStream();

						getValue = parsingResultData(is, index);
						is.close();
					} 
					else {
						Log.d("GameCenter_Game_API", "[HttpManager.getUrlContentWork] HTTP Status = " + responseCode);

						if (responseCode == 404) {
							return RESPONSE_ERR_HTTP_NOT_FOUND_MESG;
						}
						else if (responseCode >= 401 && responseCode < 402) {
							return RESPONSE_ERR_HTTP_UNAUTHORIZED;
						}
						else if (responseCode >= 500 && responseCode <= 600) {
							return RESPONSE_ERR_HTTP_INTERNAL_SERVER_ERROR;
						}
						else {
							return RESPONSE_ERR_EXCEPTION;
						}
					}
				}
				catch (MalformedURLException e) {
					isError = true;
				} 
				catch (IOException e) {
					isError = true;
				} 
				catch (GeneralException e) {
					isError = true;
					try {
						is.close();
					} 
					catch (IOException e1) {
						// 이미 오류로 처리됨
					}
				} 
				finally {
					if( conn != null )
						conn.disconnect();
				}
			}
			else{
				isError = true;
			}

			if(isError) {
				return RESPONSE_ERR_EXCEPTION;
			}
			else {
				return RESPONSE_SUCCESS;
			}
		}

		/**
		 * Joins entries as key=value with & between them, encoding only the values; the order
		 * follows map iteration, and a null map gives an empty body. For example, {a=1 2} becomes
		 * a=1+2.
		 */
		private String makeFormBody(Map<String, String> params) {
			StringBuffer buf = new StringBuffer();
			if (params != null) {
				for (Map.Entry<String, String> e : params.entrySet()) {
					if (buf.length() > 0)
						buf.append("&");
					buf.append(e.getKey()).append("=").append(URLEncoder.encode(String.valueOf(e.getValue())));
				}
			}
			return buf.toString();
		}

		/**
		 * Every pair is followed by &, and the token pair closes the string when
		 * isAddLoginTokenAPI allows it. For example, {id=7} at index 3 gives
		 * url?id=7&token=<encoded token>, while at index 0 it gives url?id=7& with a trailing &. A
		 * null map adds no query and no token.
		 */
		private String makeHttpGetUrl( Map<String, String> params, String strParams, String url, int index ) {
			StringBuffer buf = new StringBuffer();
			if (params != null) {
				buf.append("?");
				Iterator<String> i = params.keySet().iterator();
				while (i.hasNext()) {
					String key = i.next();
					String encodedValue = URLEncoder.encode(String.valueOf(params.get(key)));
					String dataSet = String.format("%s=%s", key, encodedValue);
					buf.append(dataSet);
					buf.append("&");
				}

				if (isAddLoginTokenAPI(index)) {
					Log.d("GameCenter_Game_API", "[HttpManager.makeHttpGet] getLoginToken=" + I.R().getLoginToken());
					String encodedValue = URLEncoder.encode(String.valueOf(I.R().getLoginToken()));
					String dataSet = String.format("%s=%s", "token", encodedValue);
					buf.append(dataSet);
				}
			}

			String newUrl = url + buf.toString();

			
			Log.d("GameCenter_Game_API", "[HttpManager.makeHttpGet] newUrl=" + newUrl);

			String reqUrl = null;
			try {
				// Re-decodes the default-charset bytes as UTF-8, which leaves an ASCII URL
				// unchanged; if the exception is thrown, null is returned and usingGetMethod
				// reports an error.
				reqUrl = new String(newUrl.getBytes(), "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}

			return reqUrl;
		}

		@Override
		protected void onPostExecute(Integer index_code) {
			// The task is removed first, so the list keeps only tasks still in flight by the time
			// any receiver callback runs.
			synchronized (mTasks) {
				mTasks.remove(this);
			}

			switch (index_code) {
			case RESPONSE_SUCCESS:
				handleResponseSuccess();
				break;

			case RESPONSE_ERR_HTTP_NOT_FOUND_MESG:
				onErrorOccurred("404", "NOT FOUND", true, index, receiver);
				break;

				// 사용자 인증 실패
			case RESPONSE_ERR_HTTP_UNAUTHORIZED:
				onErrorOccurred("401", "UNAUTHORIZED", true, index, receiver);
				break;
				// 서버 내부의 문제 500
			case RESPONSE_ERR_HTTP_INTERNAL_SERVER_ERROR:
				onErrorOccurred("500", "INTERNAL SERVER ERROR", true, index, receiver);
				break;
			default:
				onErrorOccurred("4001", "Network IO Error.", true, index, receiver);
				break;
			}

		}

		// Response결과 Success 경우
		private void handleResponseSuccess(){

			// With parsed data and no receiver, only a successful index 1 has an effect, and it
			// notifies only when the user-info flag is set; every other case without a receiver
			// delivers no callback.
			if( getValue != null) {
				Log.d("GameCenter_Game_API", "[HttpManager.sendResult] svrResCode=" + getValue.getResCode() + ", svrResMsg=" + getValue.getResMsg());

				if(receiver == null){

					if(index == 1 && getValue.getResCode().equals("0000")) {
						Log.d("GameCenter_Game_API", "[HttpManager.sendResult] mReceiver is null, getValue.getResCode() = " + getValue.getResCode());
						if (getValue.getResCode().equals("0000")) {
							setUserInfo();	
						}

						// 사용자 정보 갱신이 요청된 경우 등록된 수신자에게 통지
						if (I.R().getIsSetUserInfo()) {
							I.R().setIsSetUserInfo(false);
							setUserInfo();							
							ClientReceiver re =  (ClientReceiver)I.R().getObjectData();
							// The notification is sent under index 2, not under the index of the
							// request that completed.
							re.onResponseData(2, getValue.getResCode(), getValue.getResMsg(), null);
						}
					}
				}else{
					// For 0000 replies, the index decides which stored state changes before the
					// receiver is told; all of these callbacks pass SUCCESS as the message.
					if( getValue.getResCode().equals("0000")) {
						CurrentUser userData = GameCenter.getCurrentUser();

						switch (index) {
						case 0:
							// Stores tstoreId, accountId, token and mbrNo, then the user fields,
							// and passes null data rather than getValue.
							setLoginInfo(getValue.getResponseValue("tstoreId"), getValue.getResponseValue("accountId"), 
									getValue.getResponseValue("token"), getValue.getResponseValue("mbrNo"));							
							setUserInfo();
							receiver.onResponseData(index, getValue.getResCode(), "SUCCESS", null);
							break;

						case 2:
						case 3:
						case 4:
							setUserInfo();
							receiver.onResponseData(index, getValue.getResCode(), "SUCCESS", getValue);
							break;

						case 7:		
							// Indexes 7 and 8 only set messageYN on the local current user, to Y
							// or N respectively, before forwarding the reply.
							userData.messageYN = "Y";
							receiver.onResponseData(index, getValue.getResCode(), "SUCCESS", getValue);				
							break;

						case 8:							
							userData.messageYN = "N";						
							receiver.onResponseData(index, getValue.getResCode(), "SUCCESS", getValue);
							break;

						case 12:
							// Clears login and user info before the receiver is told, so the
							// callback already sees the reset state.
							resetLoginInfo();
							resetUserInfo();
							receiver.onResponseData(index, getValue.getResCode(), "SUCCESS", getValue);
							break;

						default:
							receiver.onResponseData(index, getValue.getResCode(), "SUCCESS", getValue);
							break;
						}
					}
					else {
						switch (index) {
						case 0:
							// Even on a non-0000 code, the token and mbrNo from the reply are
							// stored, with the first two login fields set to null.
							setLoginInfo(null, null, getValue.getResponseValue("token"), getValue.getResponseValue("mbrNo"));
							receiver.onResponseData(index, getValue.getResCode(), getValue.getResMsg(), null);
							break;

						default:
							receiver.onResponseData(index, getValue.getResCode(), getValue.getResMsg(), null);
							break;
						}
					}
				} // receiver != null
			}
			else {
				// Response 결과 Success, getValue == null

				if(receiver == null) {
					ClientReceiver re = (ClientReceiver)I.R().getObjectData();
					re.onResponseData(index, "0000", "SUCCESS", null);
				}
				else {
					receiver.onResponseData(index, "0000", "SUCCESS", null);					
				}
			}
		}

		private void setLoginInfo(String tstoreId, String gameCenterId, String token, String userKey) {
			I.R().setLoginUser(tstoreId, gameCenterId, token, userKey);
		}


		/**
		 * Reads eleven response fields from getValue, and every caller runs only after getValue
		 * has been checked to be non-null.
		 */
		private void setUserInfo(){
			I.R().setUserInfo(getValue.getResponseValue("imageType"), getValue.getResponseValue("imageId"), 
					getValue.getResponseValue("imageUrl"), getValue.getResponseValue("name"), 
					getValue.getResponseValue("nickname"), getValue.getResponseValue("nation"), 
					getValue.getResponseValue("sex"), getValue.getResponseValue("birthday"), 
					getValue.getResponseValue("comment"), getValue.getResponseValue("mdn"), 
					getValue.getResponseValue("messageYN"));	
		}

		private void resetLoginInfo(){							
			I.R().setLoginUser(null, null, null, null);
		}

		private void resetUserInfo(){
			// Passes null in the same eleven positions that setUserInfo fills, then calls
			// currentUserReset.
			I.R().setUserInfo(null, null, null, null, null, null, null, null, null, null, null);
			I.R().currentUserReset();
		}

		@Override
		protected void onCancelled() {
			// Clears the singleton as cancelRequest does, so the cancellation of any single task
			// makes the next getInstance create a new manager.
			synchronized (mTasks) {
				mTasks.remove(this);
			}
			sHttpManager = null;
			super.onCancelled();
		}
	}

}
