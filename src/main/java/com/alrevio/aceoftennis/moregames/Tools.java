/*
 * Static helpers that fetch a bitmap from a URL, store bitmaps as PNG files in the app's private
 * files directory and load them back, take a file name from a URL, and test whether a package is
 * installed. The exist, save and load helpers all resolve names through getFileStreamPath, so a
 * name saved by one is found by the others. Errors are swallowed: the download and load helpers
 * return null, and the save helper only prints the stack trace.
 */
package com.alrevio.aceoftennis.moregames;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class Tools {
	public static String getFileNameFromURL(String urlString)
	{
		// Keeps the text after the last slash, so "img/icon.png" gives "icon.png"; with no slash,
		// lastIndexOf gives -1 and the whole string is returned.
		return urlString.substring(urlString.lastIndexOf('/') + 1,
				urlString.length());
	}

	public static Bitmap downloadBitmapFromURL(String urlString)
	{
		Bitmap bitmap = null;
		BufferedInputStream in = null;
		try {
			URL url = new URL(urlString);
			URLConnection conn = url.openConnection();
			conn.connect();
			int len = conn.getContentLength();
			in = len > 0 ? new BufferedInputStream(conn.getInputStream(), len)
					: new BufferedInputStream(conn.getInputStream());
			bitmap = BitmapFactory.decodeStream(in);
		} catch (Exception e) {
		}
		finally {
			try {
				in.close();
			} catch (Exception e) {
			}
		}
		return bitmap;
	}

	public static boolean isExists(Activity act, String filename)
	{
		File f = act.getFileStreamPath(filename);
		if(f == null || !f.isFile()) return false;
		return true;
	}

	public static void saveBitmapToFile(Bitmap bm, Activity act, String filename)
	{
		OutputStream os = null;
		try {
			File f = act.getFileStreamPath(filename);
			f.createNewFile();
			os = new FileOutputStream(f);
			bm.compress(Bitmap.CompressFormat.PNG, 100, os);
		} catch (Exception e) {
			e.printStackTrace();
		}
		finally {
			try {
				if(os != null) os.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public static Bitmap loadBitmapFromFile(Activity act, String filename)
	{
		Bitmap bitmap = null;
		try {
			File f = act.getFileStreamPath(filename);
			if(f != null && f.isFile())
			{
				bitmap = BitmapFactory.decodeFile(f.getPath());
			}
		} catch (Exception e) {
		}
		return bitmap;
	}

	public static boolean isPackageInstalled(Context context, String pkgname)
	{
		PackageManager pm = context.getPackageManager();
		try {
			// APP명이 일치하는 패키지의 정보를 얻어옴
			pm.getPackageInfo(pkgname, PackageManager.GET_ACTIVITIES);
			return true;
		} catch (PackageManager.NameNotFoundException e)
		{
			return false;
		}
	}
}
