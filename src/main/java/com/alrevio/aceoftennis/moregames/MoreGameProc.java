/*
 * Fetches a JSON list of other games on a background thread, then parses it on that same thread
 * and fills MoreGameData, which MoreGameWindow reads later. connectMoreGame downloads the text and
 * hands it to parseMoreGame. If DENY_APPID is present and does not name this app's package,
 * parseMoreGame sets up six image slots and fills slots 0 to 5 with the background, got-it,
 * icon-back, more, start and X images. It then registers one icon for each PACKAGE entry that
 * checkIconDeny allows. Every image goes through downloadImage, which reuses a saved local file
 * when one exists.
 */
package com.alrevio.aceoftennis.moregames;

import android.app.Activity;
import android.graphics.Bitmap;

import com.alrevio.aceoftennis.main.MainActivity;

import global.GlobalCountry;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 공용 유틸리티 클래스 MoreGameProc
 */
public class MoreGameProc {
	public static void connectMoreGame(final Activity activity) {

		////// 서버에서 정보를 다운 받습니다.
		new Thread(new Runnable() {
			@Override
			public void run() {
				StringBuffer sb = new StringBuffer();
				BufferedReader reader = null;
				HttpURLConnection conn = null;

				try {
					URL url = new URL(System.getProperty("moregames.url", "https://morelist.example/new_morelist/arcade/morelist.json"));	// the run's setting, else the server

					///////////// HttpURLConnection 을 사용하여 다운로드.
					conn = (HttpURLConnection) url.openConnection();

					// Connecting and reading each give up after 3000 ms. The resulting exception
					// is swallowed by the catch below and leaves MoreGameData untouched.
					conn.setConnectTimeout(3000);
					conn.setReadTimeout(3000);
					conn.setDoOutput(false);
					conn.setDoInput(true);
					conn.setUseCaches(false);
					conn.setRequestMethod("GET");

					conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");

					int resCode = conn.getResponseCode();
					// Only an HTTP 200 response is parsed; any other status ends the thread
					// without registering anything.
					if (resCode == HttpURLConnection.HTTP_OK) {
						reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
						String line = null;
						while ((line = reader.readLine()) != null) {
							sb.append(line);
						}

						reader.close();

						//////// json 파싱후 데이터 등록한다.
						parseMoreGame(activity, sb.toString());
					}
				} catch (Exception e) {
				} finally {
					if (conn != null) {
						conn.disconnect();
					}
					try {
						if (reader != null) reader.close();
					} catch (Exception e2) {
					}
				}
			}
		}).start();
	}

	/**
	 * Every top-level key is optional and keeps its null or 0 default when absent. A missing
	 * DENY_APPID skips all registration. Example: with DENY_APPID "com.a|com.b", an app packaged
	 * as com.c goes on to register, while com.b registers nothing.
	 */
	public static void parseMoreGame(Activity activity, String jsonString) {
		String DENY_APPID = null;
		int RATE = 0;
		String BG_IMG_URL_ROW = null;
		String GOTIT_IMG_URL = null;
		String ICONBACK_IMG_URL = null;
		String MORE_IMG_URL = null;
		String START_IMG_URL = null;
		String X_IMG_URL = null;

		try {
			JSONObject json = new JSONObject(jsonString);
			if (json.has("DENY_APPID")) DENY_APPID = json.getString("DENY_APPID");
			if (json.has("RATE")) RATE = json.getInt("RATE");
			if (json.has("BG_IMG_URL_ROW")) BG_IMG_URL_ROW = json.getString("BG_IMG_URL_ROW");
			if (json.has("GOTIT_IMG_URL")) GOTIT_IMG_URL = json.getString("GOTIT_IMG_URL");
			if (json.has("ICONBACK_IMG_URL")) ICONBACK_IMG_URL = json.getString("ICONBACK_IMG_URL");
			if (json.has("MORE_IMG_URL")) MORE_IMG_URL = json.getString("MORE_IMG_URL");
			if (json.has("START_IMG_URL")) START_IMG_URL = json.getString("START_IMG_URL");
			if (json.has("X_IMG_URL")) X_IMG_URL = json.getString("X_IMG_URL");

			////// 현재 게임에 대한 광고 차단 플래그 검사합니다.
			if (DENY_APPID != null && !checkStringList(MainActivity.GetPackageName(), DENY_APPID)) {
				{
					/////////// 모듈데이터를 초기화 합니다.
					MoreGameData.init(6, RATE);

					/////////// 정적인 개별 이미지를 서버에서 다운로드 받습니다.
					Bitmap bm0 = downloadImage(activity, BG_IMG_URL_ROW);
					// Slot numbers are fixed positions that MoreGameWindow reads back by number. A
					// failed download leaves its slot unset.
					if (bm0 != null) {
						MoreGameData.setImage(0, bm0);
					}
					Bitmap bm1 = downloadImage(activity, GOTIT_IMG_URL);
					if (bm1 != null) {
						MoreGameData.setImage(1, bm1);
					}
					Bitmap bm2 = downloadImage(activity, ICONBACK_IMG_URL);
					if (bm2 != null) {
						MoreGameData.setImage(2, bm2);
					}
					Bitmap bm3 = downloadImage(activity, MORE_IMG_URL);
					if (bm3 != null) {
						MoreGameData.setImage(3, bm3);
					}
					Bitmap bm4 = downloadImage(activity, START_IMG_URL);
					if (bm4 != null) {
						MoreGameData.setImage(4, bm4);
					}
					Bitmap bm5 = downloadImage(activity, X_IMG_URL);
					if (bm5 != null) {
						MoreGameData.setImage(5, bm5);
					}

					/////////// 아이콘 데이터를 서버에서 다운로드 받습니다.
					JSONArray json_packageInfo = json.getJSONArray("PACKAGE");
					// getJSONArray throws JSONException when PACKAGE is missing. The method then
					// returns through the catch with the six static images already stored.
					if (json_packageInfo != null) {
						int iIconCnt = json_packageInfo.length();
						MoreGameData.setIcon(iIconCnt);

						// Each entry keeps its list position i as its icon index, even when it is
						// filtered out or its image fails, so those indexes stay empty instead of
						// being compacted. An entry lacking any of its four string fields throws
						// and abandons the entries after it.
						for (int i = 0; i < iIconCnt; i++) {
							JSONObject json_object = json_packageInfo.getJSONObject(i);
							String AOS_ALLOW_CONTRY_CODE = json_object.getString("AOS_ALLOW_CONTRY_CODE");
							String AOS_DENY_CONTRY_CODE = json_object.getString("AOS_DENY_CONTRY_CODE");
							String AOS_PACKAGE = json_object.getString("AOS_PACKAGE");
							String IMG_URL = json_object.getString("IMG_URL");

							if (!checkIconDeny(AOS_PACKAGE, AOS_ALLOW_CONTRY_CODE, AOS_DENY_CONTRY_CODE)) {
								Bitmap bm_temp = downloadImage(activity, IMG_URL);
								if (bm_temp != null) {
									MoreGameData.setIconData(activity, i, AOS_PACKAGE, bm_temp);
								}
							}
						}
					}
				}
			}
		} catch (JSONException e) {
			return;
		}
	}

	////////////////////////////
	public static Bitmap downloadImage(Activity activity, String url) {
		// Returns the bitmap from the local file cache or the network, or null when neither yields
		// one; callers check for null.
		Bitmap mImage = null;
		String format = "%s";
		String path1234 = String.format(format, url);

		/////////////// 확장자가 없으면 .png 를 붙입니다.
		if (!url.contains(".png") && !url.contains(".webp")) {
			// The suffix is added only when neither ".png" nor ".webp" appears anywhere in the
			// URL. For example, "a/b" becomes "a/b.png" for both the download and the cache file
			// name.
			path1234 = path1234 + ".png";
		}
		String strFileName = Tools.getFileNameFromURL(path1234);
		if (Tools.isExists(activity, strFileName)) {
			////////////// 저장된 파일에서 로드합니다.
			mImage = Tools.loadBitmapFromFile(activity, strFileName);
		} else {
			////////////// 서버에서 파일을 다운로드 합니다.
			mImage = Tools.downloadBitmapFromURL(path1234);
			// Only a non-null download is saved, so a failed download is tried again on the next
			// call.
			if (mImage != null) {
				Tools.saveBitmapToFile(mImage, activity, strFileName);
			}
		}

		return mImage;
	}

	////////////////////////////
	public static boolean checkStringList(String value, String format) {
		// Treats format as a '|'-separated list and reports whether value equals any item,
		// ignoring case. "KR|us" with "US" gives true; "KR|JP" with "US" gives false. A null or
		// empty list, or any exception, gives false.
		try {
			if (format != null && format.compareTo("") != 0) {
				String temp[] = format.split("\\|");

				if (temp != null) {
					int len = temp.length;
					for (int i = 0; i < len; i++) {
						if (temp[i] != null && temp[i].compareToIgnoreCase(value) == 0) {
							return true;
						}
					}
				}
			}
		} catch (Exception e) {
		}
		return false;
	}

	/**
	 * Returns true when an entry must be hidden: either it is this app itself, or its country
	 * rules exclude the device. With the country unknown, any non-empty allow or deny list hides
	 * the entry. Otherwise a non-empty allow list must contain the country and a non-empty deny
	 * list must not. Example: for "us", allow "KR|JP" hides the entry, while an empty allow list
	 * with deny "CN" shows it.
	 */
	public static boolean checkIconDeny(String AOS_PACKAGE, String AOS_ALLOW_CONTRY_CODE, String AOS_DENY_CONTRY_CODE) {
		// 보고 있는 앱은 심어주지 않습니다.
		if (AOS_PACKAGE.compareTo(MainActivity.GetPackageName()) == 0) {
			return true;
		}

		////// 위치검색이 안되는것도 목록에 추가한다.=====================
		String country = GlobalCountry.getCountry();
		if (country == null) {
			if ((AOS_ALLOW_CONTRY_CODE != null && AOS_ALLOW_CONTRY_CODE.compareTo("") != 0)
				|| (AOS_DENY_CONTRY_CODE != null && AOS_DENY_CONTRY_CODE.compareTo("") != 0)) {
				return true;
			}
		} else {
			// 국가코드가 허가 국가코드 목록에 없을경우
			if (AOS_ALLOW_CONTRY_CODE != null && AOS_ALLOW_CONTRY_CODE.compareTo("") != 0) {
				if (!checkStringList(country, AOS_ALLOW_CONTRY_CODE)) {
					return true;
				}
			}
			// 국가코드가 거부 국가코드 목록에 있을경우
			if (AOS_DENY_CONTRY_CODE != null && AOS_DENY_CONTRY_CODE.compareTo("") != 0) {
				if (checkStringList(country, AOS_DENY_CONTRY_CODE)) {
					return true;
				}
			}
		}

		return false;
	}
}
