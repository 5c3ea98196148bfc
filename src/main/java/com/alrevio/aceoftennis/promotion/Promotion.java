/*
 * Fetches promotion settings from a server on a background thread and parses the reply into a show
 * flag, an image URL and an app ID. When all three are present, the image is loaded from the app's
 * private files if a file of the same name exists, or otherwise downloaded and saved there. The
 * result is stored in PromotionData at index 0 with the app ID. Network or parse failures are
 * logged and leave no promotion set.
 */
package com.alrevio.aceoftennis.promotion;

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
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

import tools.Debug;

public class Promotion 
{
	/**
	 * 서버에서 프로모션 정보를 받아온다
	 */
	public static void connectRedOrangePromotion(final Activity activity) 
	{
		Debug.Log("Promotion", "connectRedOrangePromotion()");
		
		// The request runs on a new thread, so the caller returns at once; its only result is the
		// state that parsing leaves in PromotionData.
		Thread thread = new Thread(new Runnable() 
		{
			@Override
			public void run() 
			{
				Debug.Log("Promotion", "run()");
				
				String strPathname = "http://promo.example/SmashPangPangPang/RP.asp";
				
				HttpURLConnection connection = null;
				InputStreamReader inputStreamReader = null;
				DataOutputStream get = null;
				BufferedReader reader = null;				
				
				try 
				{
					String strOS = "aos";
					String strID = MainActivity.GetPackageName();
					String strCountry = GlobalCountry.getCountry();
					String strScreen = "row";					
					
					// Form-style body in which each value is URL-encoded as UTF-8.
					String strBody = "os=" + URLEncoder.encode(strOS, "UTF-8") + 
							"&id=" + URLEncoder.encode(strID, "UTF-8") + 
							"&country=" + URLEncoder.encode(strCountry, "UTF-8") + 
							"&screen=" + URLEncoder.encode(strScreen, "UTF-8");

					Debug.Log("Promotion", "body = " + strBody);
					
					connection = (HttpURLConnection) (new URL(strPathname)).openConnection();
					// A connection or read taking over 3000 ms throws; the catch below logs it,
					// and parsing is not called.
					connection.setConnectTimeout(3000);
					connection.setReadTimeout(3000);							
					connection.setRequestMethod("GET");
					connection.setDoOutput(true);
					connection.setDoInput(true);
					connection.setUseCaches(false);
					connection.setDefaultUseCaches(false);
					
					get = new DataOutputStream(connection.getOutputStream());
					get.write(strBody.getBytes("UTF-8"));
					get.flush();
					
					inputStreamReader = new InputStreamReader(connection.getInputStream(), "UTF-8");					
					reader = new BufferedReader(inputStreamReader);					

					// Lines are joined without separators, so line breaks in the reply disappear
					// before parsing splits it.
					StringBuilder sb = new StringBuilder("");
					
					String strResponse = "";
					while ((strResponse = reader.readLine()) != null) 
					{
						Debug.Log("Promotion", "strResponse = " + strResponse);
						sb.append(strResponse);						
					}
					
					Debug.Log("Promotion", "text = " + sb.toString());
					
					parsing(activity, sb.toString());
					
				} 
				catch (Exception e) 
				{
					Debug.Log("Promotion", "e = " + e.getLocalizedMessage());
				}
				finally 
				{
					// Each close has its own try, so one failing close does not stop the others.
					if (connection != null) 
						connection.disconnect();
					if (get != null) 
					{
						try
						{
							get.close();
						} catch (Exception e) { }
					}
					if (inputStreamReader != null) 
					{
						try
						{
							inputStreamReader.close();
						} catch (Exception e) { }
					}
					if (reader != null) 
					{
						try 
						{
							reader.close();
						} catch (Exception e) { }
					}					
				}
			}
		});

		thread.start();
	}
	
	/**
	 * Expects "flag&&imageUrl&&appId". For "1&&A/b.png&&C", show_promotion is 1, image_url is
	 * "A/b.png" and app_id is "C". A non-numeric flag throws NumberFormatException, which the
	 * catch turns into no promotion.
	 */
	public static void parsing(Activity activity, String text)
	{
		int show_promotion = 0;
		String image_url = null;
		String app_id = null;
        try
        {
            if(text != null && text.compareTo("") != 0)
            {        	    
        	    String v[] = text.split("&&");
        	    if(v != null && v.length > 0)
        	    {
                	Debug.Log("Promotion", "v.length = " + v.length);
                	
                	// An empty first field counts as flag 0.
                	if(v[0] != null && v[0].compareTo("") != 0)
                		show_promotion = Integer.parseInt(v[0]);
                	else
                		show_promotion = 0;
                	
                	if(v.length > 1 && v[1] != null && v[1].compareTo("") != 0)
                		image_url = v[1];
                	else
                		image_url = null;
                	
                	if(v.length > 2 && v[2] != null && v[2].compareTo("") != 0)
                		app_id = v[2];        	
                	else
                		app_id = null;
        	    }
        	    else
        	    {
                	show_promotion = 0;
                	image_url = null;
                	app_id = null;        	 
        	    }        	    
            }
            else
            {
            	Debug.Log("Promotion", "text = null");
            	
            	show_promotion = 0;
            	image_url = null;
            	app_id = null;        	
            }
        }
        catch(Exception e)
        {
    		Debug.Log("Promotion", "Exption = " + e.getMessage());    		
    		show_promotion = 0;
        	image_url = null;
        	app_id = null;        	
        }
        
		Debug.Log("Promotion", "show_promotion = " + show_promotion + ", " + image_url + ", app_id = " + app_id);		
		
		// Unless all three values are present, PromotionData is left unchanged.
		if(show_promotion == 1 && image_url != null && app_id != null)
		{
			String file_name = getFileNameFromURL(image_url);
			Debug.Log("Promotion", "file_name = " + file_name);
			
			Bitmap image = null;
			
			// PromotionData is cleared and its count set to 1 before the image is obtained.
			PromotionData.destory();			
			PromotionData.setCount(1);

			// The cache is keyed only by the file name taken from the URL, so a name that already
			// exists is reused and no download happens.
			if(isExists(activity, file_name) == true)
			{
				Debug.Log("Promotion", "파일 존재O");
				image = loadBitmapFromFile(activity, file_name);						
			}
			else
			{
				Debug.Log("Promotion", "파일 존재X");
				image = downloadBitmapFromURL(image_url);

				if(image != null)
					saveBitmapToFile(image, activity, file_name);
			}				
			
			if(image != null)
				PromotionData.set(0, app_id, image);				
		}		
	}	
	/**
	 *   URL로부터 파일이름 추출
	 */
	public static String getFileNameFromURL(String url)
	{
	    // Returns the text after the last '/'. For "a/b/c.png" that is "c.png"; with no '/',
	    // lastIndexOf gives −1 and the whole string is returned.
	    return url.substring(url.lastIndexOf('/') + 1, url.length());
	} 
 
	/**
	 *  URL로부터 비트맵 다운로드
	 */
	public static Bitmap downloadBitmapFromURL(String strImageURL) 
	{
	    Bitmap result = null;
	    BufferedInputStream bis = null;
	    
	    try 
	    {
			URL url = new URL(strImageURL);
			URLConnection conn = url.openConnection();
			conn.connect();
			int nSize = conn.getContentLength();
			// The buffer is sized to the content length when the server reports one; otherwise the
			// default size is used.
			bis = nSize > 0 ? new BufferedInputStream(conn.getInputStream(), nSize)
					: new BufferedInputStream(conn.getInputStream());
			
			// Returns null when the stream cannot be decoded; exceptions are logged and also lead
			// to null.
			result = BitmapFactory.decodeStream(bis);
		} 
	    catch (Exception e) 
	    {
			Debug.Log("CrossPromotionProc", "getImageFromURL() e = " + e.getLocalizedMessage());
	    } 
	    finally 
	    {
			try 
			{
			    bis.close();
			} 
			catch (Exception e) 
			{
			}
	    }	    
	    return result;
	}	
	
	public static boolean isExists(Activity activity, String strFileName)
	{
		// getFileStreamPath resolves the name inside the app's private files directory.
		File file = activity.getFileStreamPath(strFileName);		

		if(file != null && file.isFile() == true)
			return true;
		return false;		
	}

	/**
	 * Bitmap을 file로 저장 
	 */
	public static void saveBitmapToFile(Bitmap bitmap, Activity activity, String strFileName)
	{		
		File file = activity.getFileStreamPath(strFileName);
		
		OutputStream out = null;

		try
		{
			// Written as PNG; errors are printed and not rethrown, so the caller gets no signal of
			// failure.
			file.createNewFile();
			out = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		finally 
		{
			if(out != null)
			{
				try
				{
					out.close();
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
			}
		}		
	}
	
	public static Bitmap loadBitmapFromFile(Activity activity, String strFileName)
	{
		Bitmap bitmap = null;
		
		try
		{
			File file = activity.getFileStreamPath(strFileName);
			// Returns null when the file is missing, the decode fails or an exception occurs.
			if(file != null && file.isFile() == true)
				bitmap = BitmapFactory.decodeFile(file.getPath());
		}
		catch(Exception e)
		{
		}
		
		return bitmap;
	}
}
