/*
 * Static switch that lets Log write error-level messages under the tag "LOG" only after
 * init(true).
 */
package tools;

import android.util.Log;

public class Debug {
	private static boolean DEBUG;
	
	public static void init(boolean debug){
		DEBUG = debug;
	}
	
	public static void Log(String LOG_TAG, String msg){
		if(DEBUG==false){
			return;
		}
		Log.e("LOG", msg);
	}
}
