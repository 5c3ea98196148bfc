/*
 * Fetches a cross-promotion list from a server on a background thread and turns each entry into a
 * bitmap stored in CrossPromotionData at its list index. connectCrossPromotion sends the request,
 * reads the whole reply into one string and passes it to parseCrossPromotion. For each entry the
 * image file name is taken from the URL. A copy already in the app's private file storage is
 * decoded from disk; otherwise the image is downloaded and, if it decoded, saved there so later
 * runs reuse it. Failures inside the worker thread are logged, not thrown.
 */
package com.alrevio.aceoftennis.moregames;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.alrevio.aceoftennis.main.MainActivity;

import global.GlobalCountry;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tools.Debug;

/**
 * 크로스 프로모션 함수 관련 클래스
 * 
 */
public class CrossPromotionProc {
	/**
	 * 서버와 통신하여 정보를 받아온다
	 * 네트워크 관련은 메인쓰레드에서 호출 할 수 없으므로 새로운 쓰레드를 생성한다.
	 */
	public static void connectCrossPromotion(final Activity activity) {
		Debug.Log("CrossPromotionProc", "connectCrossPromotion()");
		
		// The method returns before the request finishes, and parseCrossPromotion then runs on
		// this worker thread, so CrossPromotionData is written from a background thread.
		new Thread( new Runnable() {
			@Override
			public void run() {
				Debug.Log("CrossPromotionProc", "run()");
				
				String strResponse = null;
				HttpURLConnection connection = null;
				DataOutputStream dos = null;
				InputStreamReader is = null;
				BufferedReader reader = null;
				
				try {
					// Each value is URL-encoded as UTF-8 before joining, so reserved characters in
					// the package name or country can't break the key=value pairs.
					String body = "os=" + URLEncoder.encode("aos", "UTF-8")
							+ "&id=" + URLEncoder.encode(MainActivity.GetPackageName(), "UTF-8")
							+ "&country=" + URLEncoder.encode(GlobalCountry.getCountry(), "UTF-8")
							+ "&screen=" + URLEncoder.encode("row", "UTF-8");
					
					Debug.Log("CrossPromotionProc", "body = " + body);
					
					URL url = new URL("http://crosspromo.example/ExtNotify/ExtNotify.aspx");
					connection = (HttpURLConnection) url.openConnection();
					// Both timeouts are one second, so a slow server makes connect or read throw;
					// that lands in the catch below and skips parsing entirely.
					connection.setConnectTimeout( 1000) ;
					connection.setReadTimeout(1000);
					connection.setRequestMethod("GET");
					connection.setDoOutput(true);
					connection.setDoInput(true);
					connection.setUseCaches(false);
					connection.setDefaultUseCaches(false);
					
					// The body is written to the request stream, not the URL, and flushed before
					// getInputStream sends the request and waits for the reply.
					dos = new DataOutputStream(connection.getOutputStream());
					dos.write(body.getBytes("UTF-8"));
					dos.flush();
					
					is = new InputStreamReader(connection.getInputStream(), "UTF-8");
					reader = new BufferedReader(is);
					
					StringBuilder builder = new StringBuilder("");
					// Lines are joined without separators, which leaves JSON meaning unchanged
					// because line breaks between tokens carry none.
					while (true) {
						String buf = reader.readLine();
						if( buf == null) break; 
						
						Debug.Log("CrossPromotionProc", "strResponse = " + buf);
						
						builder.append(buf);
					}

					strResponse = builder.toString();
					
					Debug.Log("CrossPromotionProc", "text = "   + strResponse);
					
					parseCrossPromotion(activity, strResponse);
				} catch (Exception e) {
					Debug.Log("CrossPromotionProc", "e = " + e.getLocalizedMessage());
				} finally {
					// Cleanup runs whether or not the request worked, and each close has its own
					// try, so one failing close doesn't skip the others.
					if (connection != null) {
						connection.disconnect();
					}
					
					if (dos != null) {
						try {
							dos.close();
						} catch (Exception post) {
							
						}
					}
					
					if (is != null) {
						try {
							is.close();
						} catch (Exception post) {
							
						}
					}
					
					if (reader != null) {
						try {
							reader.close();
						} catch (Exception post) {
							
						}
					}
				}
			}
		}).start();
	}
	
	/**
	 * 파싱한다.
	 * @param strJson
	 */
	public static void parseCrossPromotion(Activity activity, String strJson) {
		Debug.Log("CrossPromotionProc", "jsonstring = " + strJson);
		
		JSONObject result;
		try {
			result = new JSONObject(strJson);
						
			int count = 0;
			// A missing notilistcnt counts as zero, and a count of zero or less returns before the
			// stored data is touched, so an empty reply keeps whatever was loaded before.
			if (result.has("notilistcnt")) {
				count = result.getInt("notilistcnt");
			}
			
			Debug.Log("CrossPromotionProc", "count = " + count);
			
			if (count <= 0) {
				return;
			}
			
			// The store is sized from notilistcnt, not from the array length, while entries are
			// stored by loop index i, so the two values have to agree.
			CrossPromotionData.destory();
			CrossPromotionData.setCount(count);
			
			JSONArray notilist = result.getJSONArray("notilist");
			
			if (notilist != null) {
				// A JSONException on any entry, such as a missing id or url, ends the loop and
				// leaves only the earlier entries stored.
				for (int i = 0; i < notilist.length(); i++) {
					JSONObject pObject = notilist.getJSONObject(i);
					String id = pObject.getString("id");
					String url = pObject.getString("url");
					
					if (url.contains(".png") == true || url.contains(".webp") == true) {
						Debug.Log("CrossPromotionProc", "png 확장자가 포함됨");
					} else {
						Debug.Log("CrossPromotionProc", "png 확장자가 포함되지 않음");
						
						url += ".png";
					}
					
					// The cache key is only the last path segment, so two URLs ending in the same
					// file name share one cached file.
					String file_name = getFileNameFromURL(url);
					
					Debug.Log("CrossPromotionProc", "id = " + id + ", url = " + url + ", file_name = " + file_name);
					
					Bitmap bitmap = null;
					
					// A cached file is decoded without contacting the server, so a changed image
					// under the same name is not fetched again.
					if (isExists(activity, file_name) == true) {
						Debug.Log("CrossPromotionProc", "파일 존재O");
						bitmap = loadBitmapFromFile(activity, file_name);
					} else {
						Debug.Log("CrossPromotionProc", "파일 존재X");
						bitmap = downloadBitmapFromURL(url);
						
						if (bitmap != null) {
							saveBitmapToFile(bitmap, activity, file_name);
						}
					}
					
					// An entry whose image failed to load stays unset at index i, and the other
					// entries keep their server positions.
					if (bitmap != null) {
						CrossPromotionData.set(i, id, bitmap);
					}
				}
			}
		} catch (JSONException e) {
			Debug.Log("CrossPromotionProc", "parseCrossPromotion() e = " + e.getLocalizedMessage());
		}
	}
	
	/**
	 * 이미지 파일 이름을 가져온다.
	 * @param strURL
	 * @return 마지막 '/' 뒤의 파일 이름
	 */
	public static String getFileNameFromURL(String strURL) {
		String result = "";
		
		int last_slash = strURL.lastIndexOf('/');
		
		String file_name = strURL.substring(last_slash + 1, strURL.length());
		
		result = file_name;
		
		return result;
	}
	
	/**
	 * 비트맵을 다운로드 한다.
	 * @param strURL
	 * @return 다운로드한 비트맵, 실패 시 null
	 */
	public static Bitmap downloadBitmapFromURL(String strURL) {
		Bitmap bitmap = null;
		
		InputStream is = null;
		BufferedInputStream bis = null;
		
		try {
			URL myFileUrl = new URL(strURL);
			URLConnection conn = myFileUrl.openConnection();
			conn.connect();
			// The length is -1 when the server sends none. A known length sizes the buffer to the
			// whole image, e.g. 20480 bytes gives a 20480-byte buffer.
			long lengthOfFile = conn.getContentLength();
			
			is = conn.getInputStream();
			// 길이를 알 수 없으면 기본 버퍼 크기를 사용한다.
			bis = lengthOfFile > 0 ? new BufferedInputStream(is, (int) lengthOfFile) : new BufferedInputStream(is);
			
			// decodeStream returns null when the bytes are not a decodable image, and callers test
			// that null before saving.
			bitmap = BitmapFactory.decodeStream(bis);
		} catch (Exception e) {
			Debug.Log("CrossPromotionProc", "getImageFromURL() e = " + e.getLocalizedMessage());
		} finally {
			try {
				bis.close();
			} catch (Exception post) {
				
			}
		}
		
		return bitmap;
	}
	
	/**
	 * 이미지 파일이 존재하는지 확인한다.
	 * @param activity
	 * @param fileName
	 * @return 파일이 존재하면 true
	 */
	public static boolean isExists(Activity activity, String fileName) {
		boolean result = false;
		
		// getFileStreamPath resolves the name in the app's private files directory, the same place
		// saveBitmapToFile writes to and loadBitmapFromFile reads from.
		File myFile = activity.getFileStreamPath(fileName);
		
		if (myFile != null && myFile.isFile() == true) {
			result = true;
		}
		
		return result;
	}
	
	/**
	 * 비트맵을 파일로 저장한다.
	 * @param bitmap
	 * @param activity
	 * @param fileName
	 */
	public static void saveBitmapToFile(Bitmap bitmap, Activity activity, String fileName) {
		FileOutputStream fos = null;
		File myFile = activity.getFileStreamPath(fileName);
         
		try{
			// createNewFile does nothing if the file exists, and FileOutputStream then truncates
			// it before the PNG is written.
			myFile.createNewFile();
			fos = new FileOutputStream(myFile);
			 
			// Images are always re-encoded as PNG, even when the URL named a .webp file. The
			// quality value is ignored because PNG is lossless.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
		} catch (Exception e) {
		    e.printStackTrace();
		} finally {
		    try {
		        if (fos != null) {
		            fos.close();
		        }
		    } catch (IOException io) {
		    	io.printStackTrace();
		    }
		}
	}
	
	/**
	 * 파일로 부터 비트맵 불러온다.
	 * @param activity
	 * @param fileName
	 * @return 불러온 비트맵, 실패 시 null
	 */
	public static Bitmap loadBitmapFromFile(Activity activity, String fileName) {
		Bitmap bitmap = null;
		
		try {
			File myFile = activity.getFileStreamPath(fileName);
	         
			// The result is null for a missing file or undecodable contents. Exceptions are
			// swallowed, so callers need only a null check.
			if (myFile != null && myFile.isFile() == true) {
				String imgpath = myFile.getPath();
	             
	            bitmap = BitmapFactory.decodeFile(imgpath);
			}
		} catch (Exception e) {
		    
		}
		
		return bitmap;
	}
}
