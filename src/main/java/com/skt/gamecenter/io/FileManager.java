/*
 * Downloads images and files over HTTP on background threads, keeps decoded bitmaps in the shared
 * GameCenterInternal.downloadImageCache, and offers static helpers to read, write, create, move
 * and delete local files and directories. An image request runs on a worker thread that either
 * fetches the image with getRemoteImages or reads it from the cache. The worker then posts a
 * DownLoadImageStruct back through this Handler, so handleMessage sets the bitmap on the ImageView
 * on the thread that owns the handler's looper. File downloads report to a DownloadReceiver
 * straight from the worker thread, and album uploads send a hand-built multipart POST and parse
 * the XML reply for an UploadAlbumImageReceiver. initFile sets the static pathCacheDir that
 * storageSize and deleteCacheDir read, so it has to run before either of them.
 */
package com.skt.gamecenter.io;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.os.StatFs;
import android.text.format.Formatter;
import android.widget.ImageView;

import com.skt.gamecenter.ConfigData;
import com.skt.gamecenter.GameCenter;
import com.skt.gamecenter.GameCenterInternal;
import com.skt.gamecenter.I;
import com.skt.gamecenter.dataset.CurrentUser;
import com.skt.gamecenter.dataset.DataSet;
import com.skt.gamecenter.dataset.ResponseValueData;
import com.skt.gamecenter.dataset.XMLParser;
import com.skt.gamecenter.exception.GeneralException;
import com.skt.gamecenter.log.Log;
import com.skt.gamecenter.net.DownloadReceiver;
import com.skt.gamecenter.net.Packet;
import com.skt.gamecenter.net.UploadAlbumImageReceiver;
import com.skt.gamecenter.util.StringUtility;
import com.skt.gamecenter.util.Utility;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import org.xmlpull.v1.XmlPullParserException;

/**
 * A Handler subclass: worker threads hand their results to it with obtainMessage/sendMessage, and
 * handleMessage runs them on the looper this instance was bound to when it was constructed.
 */
public class FileManager extends Handler {

	/**
	 * Set by initFile: true when storageSize reports at least one whole megabyte free in the cache
	 * directory.
	 */
	public static boolean cacheSpace = true;
	public static File pathCacheDir;

	/**
	 * Message "what" codes that the worker threads post and handleMessage switches on.
	 */
	public static final int IMG_DOWNLOAD_COMPLETE = 1;
	public static final int FILE_DOWNLOAD_COMPLETE = 2;
	public static final int IMG_DOWNLOAD_COMPLETE_NOVIEW = 3;
	/**
	 * Holds only the most recent receiver; the worker reads this field when it finishes, so a
	 * second getDownLoadFile call before the first completes makes both downloads report to the
	 * newer receiver.
	 */
	DownloadReceiver downloadReceiver;
	
	UploadAlbumImageReceiver uploadReceiver;
	
	Context context;
	public static String IMG_DIR_LOGIN = "login";
	public static String IMG_DIR_MYTAB = "myTab";

	/**
	 * Returns true only when the cache exists and is non-empty, the url is at least 5 characters,
	 * and a non-null bitmap is stored under it; "a.png" (5 chars) is looked up, "a.pn" returns
	 * false without a lookup.
	 */
	public static boolean compareCacheImage(String url){
		boolean isImage = false;
		
		if(GameCenterInternal.downloadImageCache != null && GameCenterInternal.downloadImageCache.size() > 0){
			if(url != null && url.length() >= 5){
				if(GameCenterInternal.downloadImageCache.get(url) != null){
					isImage = true;
				}
			}
		}
		return isImage;
	}

	/**
	 * Applies the same guards as compareCacheImage and returns null whenever one fails or nothing
	 * is cached under the url.
	 */
	public static Bitmap getCacheImage(String url){
		Bitmap bitmap = null;
		
		if(GameCenterInternal.downloadImageCache != null && GameCenterInternal.downloadImageCache.size() > 0){
			if(url != null && url.length() >= 5){
				bitmap = GameCenterInternal.downloadImageCache.get(url);
			}
		}
		return bitmap;
	}

	/**
	 * Has no guards, so the shared cache must already exist.
	 */
	public static void setCacheImage(String url, Bitmap bitmap){
		GameCenterInternal.downloadImageCache.put(url, bitmap);
	}

	/**
	 * On a cache miss, a worker downloads and decodes the image; if that yields null, nothing is
	 * posted and the view is left as it was. On a hit, the cached bitmap still goes through a
	 * thread and the handler, so setImageBitmap always runs on the handler's thread.
	 */
	public void getDownLoadImage(final String imgSrc, final ImageView imageView){
	
		if(GameCenterInternal.downloadImageCache.get(imgSrc) == null){
			new Thread(new Runnable() {
				@Override
				public void run() {
				DownLoadImageStruct obj = new DownLoadImageStruct();
				obj.mBitmap = FileManager.getRemoteImages(imgSrc);
	
				if(obj.mBitmap != null){
					obj.mImageUrl = imgSrc;
					obj.mImageView = imageView;
					// Album images are downloaded and shown but not stored, per isAddToCache.
					if(isAddToCache(imgSrc)){
						GameCenterInternal.downloadImageCache.put(imgSrc, obj.mBitmap);
					}
	
					Message msg = obtainMessage(IMG_DOWNLOAD_COMPLETE, obj);
					sendMessage(msg);
	
				}
				}
			}).start();
	
		}else{
			new Thread(new Runnable() {
				@Override
				public void run() {
					DownLoadImageStruct obj = new DownLoadImageStruct();
				obj.mBitmap = FileManager.getCacheImage(imgSrc);
				obj.mImageUrl = imgSrc;
				obj.mImageView = imageView;
				Message msg = obtainMessage(IMG_DOWNLOAD_COMPLETE, obj);
				sendMessage(msg);
							}
			}).start();
		}
	
	}

	/**
	 * The no-argument Handler constructor binds to the calling thread's Looper, so construct this
	 * on the thread whose views handleMessage will touch.
	 */
	public FileManager(){ 
		context = GameCenterInternal.getInstance().getContext();
	}
	
	/**
	 * The variant without a view posts IMG_DOWNLOAD_COMPLETE_NOVIEW, so its only effect is on the
	 * cache. Unlike the view variant, it posts even when the download produced no bitmap.
	 */
	public void getDownLoadImage(final String imgSrc){ 
		if(GameCenterInternal.downloadImageCache.get(imgSrc) == null){			
			new Thread(new Runnable() {
				@Override
				public void run() {
				DownLoadImageStruct obj = new DownLoadImageStruct();
				obj.mBitmap = FileManager.getRemoteImages(imgSrc);
	
				obj.mImageUrl = imgSrc;
	
				if(isAddToCache(imgSrc)){
					GameCenterInternal.downloadImageCache.put(imgSrc, obj.mBitmap);
				}
	
				Message msg = obtainMessage(IMG_DOWNLOAD_COMPLETE_NOVIEW, obj);
				sendMessage(msg);
				}
			}).start();
		}else{			
			new Thread(new Runnable() {
				@Override
				public void run() {
					DownLoadImageStruct obj = new DownLoadImageStruct();
					obj.mBitmap = FileManager.getCacheImage(imgSrc);
					obj.mImageUrl = imgSrc;

					Message msg = obtainMessage(IMG_DOWNLOAD_COMPLETE_NOVIEW, obj);
					sendMessage(msg);
				}
			}).start();
		}
	}

	/**
	 * The receiver is called on the worker thread, not the handler's thread: with the bytes and
	 * "0000" codes on success, or null and "9999" codes if getRemoteFile throws.
	 * FILE_DOWNLOAD_COMPLETE is posted either way, and handleMessage takes no action for it
	 * because mBitmap is null and no case matches.
	 */
	public void getDownLoadFile(DownloadReceiver dReceiver, final String fileUrl){

		this.downloadReceiver = dReceiver;
		new Thread(new Runnable() {
			@Override
			public void run() {
				DownLoadImageStruct obj = new DownLoadImageStruct();
			try {							
					obj.mFileByte = FileManager.getRemoteFile(fileUrl);
					downloadReceiver.onDownloadFinish(obj.mFileByte, "0000", "0000");

			}catch(Exception e){
				e.printStackTrace();										
				downloadReceiver.onDownloadFinish(null, "9999", "9999");
			}

			Message msg = obtainMessage(FILE_DOWNLOAD_COMPLETE, obj);
			sendMessage(msg);
			}
		}).start();
	}

	/**
	 * Exceptions are printed and swallowed, so the posted struct carries a null mFileByte on
	 * failure and nobody is told.
	 */
	public void getDownLoadFile(final String imgSrc){ 
		new Thread(new Runnable() {

			@Override
			public void run() {
				DownLoadImageStruct obj = new DownLoadImageStruct();

				try{

				obj.mFileByte = FileManager.getRemoteFile(imgSrc);

				}catch(Exception e){
				e.printStackTrace();
				}

				Message msg = obtainMessage(FILE_DOWNLOAD_COMPLETE, obj);
				sendMessage(msg);

			}
			
		}).start();
	}

	@Override
	public void dispatchMessage(Message msg) {
		super.dispatchMessage(msg);

	}

	/**
	 * Runs on the handler's looper thread. A non-null bitmap is put in the cache again under its
	 * URL, which repeats the worker's put for the same key, before the message type is examined.
	 */
	@Override
	public void handleMessage(Message msg) {

		DownLoadImageStruct dObj = (DownLoadImageStruct)msg.obj;

		if(dObj.mBitmap != null && isAddToCache(dObj.mImageUrl)){
			GameCenterInternal.downloadImageCache.put(dObj.mImageUrl, dObj.mBitmap);
		}

		switch(msg.what){
			// This case sets the view and then falls through into the no-view case, which only
			// breaks.
			case IMG_DOWNLOAD_COMPLETE:
				dObj.mImageView.setImageBitmap(dObj.mBitmap);

			case IMG_DOWNLOAD_COMPLETE_NOVIEW:
				dObj.mBitmap = dObj.mBitmap;				
				break;
		}
	}

	/**
	 * Frees the whole cache on start-up: it resolves the cache directory, records whether a full
	 * megabyte is free, and then deletes the directory recursively. The recursive delete removes
	 * the directory itself as well as its contents, and the path is read from the context again
	 * afterwards.
	 */
	public void initFile(){
	
		pathCacheDir = context.getCacheDir();
	
		if(storageSize() > 0){
			cacheSpace = true;
		}else{
			cacheSpace = false;
		}
	
		deleteCacheDir();
	
		pathCacheDir = context.getCacheDir();
	}

	public void deleteCacheDir(){
		FileManager.rmdir(pathCacheDir, true);
	}

	/**
	 * Free bytes are block size times available blocks. Both are held as longs, so the product is
	 * computed in long. Integer division by 1048576 turns bytes into whole megabytes: 4096 × 1000
	 * = 4,096,000 bytes gives 3. Anything below 1 MB gives 0, which makes initFile set cacheSpace
	 * to false.
	 */
	public int storageSize(){

		StatFs stat = new StatFs(pathCacheDir.getPath());
		long blockSize = stat.getBlockSize();
		long availableBlocks = stat.getAvailableBlocks();
		long storageSizes = blockSize * availableBlocks;		

		String diskSize = formatSize(blockSize * availableBlocks);				
		Log.i( "GameCenter_Game_API", "storageSize() disksize = " + diskSize);
		Log.i( "GameCenter_Game_API", "storageSize() storageSizes = " + storageSizes);

		// bytes to megabytes
		if(storageSizes > 0){
			storageSizes = storageSizes / 1048576;
		}

		Log.i( "GameCenter_Game_API", "storageSize() storageSizes = " + storageSizes);		

		return (int)storageSizes;
	}

	/**
	 * Produces the human-readable size used only in the log line.
	 */
	private String formatSize(long size) {		
		return Formatter.formatFileSize(context, size);
	}

	public boolean getIsFile(String fileName){
		return true;
	}

	/**
	 * Returns the decrypted text of a raw resource. convertStreamToString already closes the
	 * stream, so the close here is a second close whose exception is ignored.
	 */
	public static String getStringFromRawFile(Activity act, int rid) throws Exception
	{
		Resources r = act.getResources();
		InputStream is = r.openRawResource(rid);
		String strLine = null;
		strLine = convertStreamToString(is);
	
		try {
			is.close();
		} catch (Exception e) {
		}	
		return strLine;
	}
	   
	// Reads the whole stream and decrypts its text
	public static String convertStreamToString(InputStream is) throws Exception	{
	
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		try {
			int i = -1;
			while((i=is.read())!=-1){
				baos.write(i);
			}
		} catch (Exception e) {
			
		} finally {
			try {
				is.close();
			} catch (Exception e) { }
		}
		return StringUtility.decrypt("YOUR_DECRYPT_KEY", baos.toString("utf-8"));
	}	
	
	/**
	 * Same read loop and UTF-8 decoding as convertStreamToString but without decryption;
	 * getRemoteFile uses it for downloaded data.
	 */
	public static String convertStreamToStringForSaveData(InputStream is) throws Exception	{
		
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			try {
				int i = -1;
				while((i=is.read())!=-1){
					baos.write(i);
				}
			} catch (Exception e) {
				
			} finally {
				try {
					is.close();
				} catch (Exception e) { }
			}
			return baos.toString("utf-8");
		}

	/**
	 * Writes UTF-8 bytes to a full filesystem path, replacing any existing file; the finally block
	 * closes the stream even when the write throws.
	 */
	public static void writeTextFile(String filepath, String text) throws Exception {
		BufferedOutputStream bos = null;
		try {
			bos = new BufferedOutputStream(new FileOutputStream(filepath));
			bos.write(text.getBytes("utf-8"));
		} finally {
			if (bos != null) {
				bos.close();
			}
		}
	}

	/**
	 * Unlike writeTextFile, this takes a name inside the app's private files directory
	 * (openFileInput does not accept path separators) and expects encrypted content, since the
	 * text is decrypted on the way out.
	 */
	public static String readTextFile(String filepath) throws Exception {
		FileInputStream fis = GameCenter.getContext().openFileInput(filepath);		
		return convertStreamToString(fis);
	}

	/**
	 * Non-recursive: fails unless the parent directory already exists.
	 */
	public static boolean mkdir(String path) {
		return mkdir(path, false);
	}

	/**
	 * Null or blank paths return false; backslashes become slashes before the File is built.
	 */
	public static boolean mkdir(String path, boolean isRecursive) {
		boolean isSuccess = false;
		if (path != null) {
			path = path.trim();
			if (!path.equals("")) {
				isSuccess = mkdir(new File(path.replace('\\', '/')), isRecursive);
			}
		}
		return isSuccess;
	}

	/**
	 * An existing path counts as success. In recursive mode each prefix ending at a slash is
	 * created in turn, skipping the first slash so a leading "/" never yields an empty prefix. For
	 * "/data/a/b" that means "/data", then "/data/a", then the full path. The first prefix that
	 * fails ends the walk with false.
	 */
	public static boolean mkdir(File f, boolean isRecursive) {
		boolean isSuccess = false;
		if (f != null) {
			if (f.exists()) {
				isSuccess = true;
			} else {
				if (isRecursive) {
					String path = f.getPath();
					int index = path.indexOf("/");
					if (index != -1) {
						index = path.indexOf("/", index + 1);
					}
					while (index != -1) {
						isSuccess = mkdir(path.substring(0, index), false);
						if (!isSuccess) {
							return isSuccess;
						} else {
							if (path.length() == (index + 1)) {
								return true;
							} else {
								index = path.indexOf("/", index + 1);
							}
						}
					}

					isSuccess = mkdir(path, false);
				} else {
					isSuccess = f.mkdir();
				}
			}
		}
		return isSuccess;
	}

	/**
	 * Non-recursive: File.delete only removes an empty directory.
	 */
	public static boolean rmdir(String path) {
		return rmdir(path, false);
	}

	public static boolean rmdir(String path, boolean isRecursive) {
		boolean isSuccess = false;
		if (path != null) {
			path = path.trim();
			if (!path.equals("")) {
				isSuccess = rmdir(new File(path.replace('\\', '/')), isRecursive);
			}
		}
		return isSuccess;
	}

	/**
	 * Acts only on existing non-file paths. Recursive mode deletes files and subdirectories
	 * depth-first, then the directory itself. The first failure returns false and leaves whatever
	 * was already deleted gone.
	 */
	public static boolean rmdir(File f, boolean isRecursive) {
		boolean isSuccess = false;
		if (f != null && f.exists() && !f.isFile()) {
			if (isRecursive) {
				File[] fl = f.listFiles();
				File tmp = null;
				boolean deleteSuccess = true;
				int cnt = fl.length;
				for (int i = 0; i < cnt; i++) {
					tmp = fl[i];
					if (tmp.isFile()) {
						deleteSuccess = tmp.delete();
					} else {
						deleteSuccess = rmdir(tmp, true);
					}
					if (!deleteSuccess) {
						return isSuccess;
					}
				}
				deleteSuccess = f.delete();
				isSuccess = deleteSuccess;
			} else {
				isSuccess = f.delete();
			}
		}
		return isSuccess;
	}

	/**
	 * Null or blank paths return false; separators are normalized as in mkdir.
	 */
	public static boolean delete(String path) {
		boolean isSuccess = false;
		if (path != null) {
			path = path.trim();
			if (!path.equals("")) {
				isSuccess = delete(new File(path.replace('\\', '/')));
			}
		}
		return isSuccess;
	}

	/**
	 * Only removes non-directories; a directory path returns false without touching it.
	 */
	public static boolean delete(File f) {
		boolean isSuccess = false;
		if (f != null && f.exists() && !f.isDirectory()) {
			isSuccess = f.delete();
		}
		return isSuccess;
	}

	public static boolean move(String pathFrom, String pathTo)
	{
		return move(pathFrom, pathTo, false);
	}

	/**
	 * Both paths are trimmed and normalized; a null or blank path on either side returns false.
	 */
	public static boolean move(String pathFrom, String pathTo, boolean isMkdir)
	{
		boolean isSuccess = false;
		if(pathFrom != null) {
			pathFrom = pathFrom.trim();
			if(!pathFrom.equals("")) {
				if(pathTo != null) {
					pathTo = pathTo.trim();
					if(!pathTo.equals("")) {
						isSuccess = move(new File(pathFrom.replace('\\', '/')), pathTo.replace('\\', '/'), isMkdir);
					}
				}
			}
		}
		return isSuccess;
	}


	/**
	 * With isMkdir, one trailing slash is stripped and the parent is created recursively:
	 * "/sdcard/a/b.txt" creates "/sdcard/a" first. The result is File.renameTo's, which reports
	 * failure as false rather than throwing.
	 */
	public static boolean move(File f, String pathTo, boolean isMkdir)
	{
		boolean isSuccess = false;
		if(f != null && f.exists()) {
			if(isMkdir) {
				if(pathTo.endsWith("/")) {
					pathTo = pathTo.substring(0, pathTo.length()-1);
				}
				boolean tmpSuccess = mkdir(pathTo.substring(0, pathTo.lastIndexOf("/")), true);
				if(!tmpSuccess) {
					return isSuccess;
				}
			}

			File f2 = new File(pathTo);
			isSuccess = f.renameTo(f2);
		}
		return isSuccess;
	}

	/**
	 * Performs a GET with the configured timeouts and decodes the body only on HTTP 200. Any other
	 * status, an IOException, a NullPointerException, or an undecodable body yields null.
	 */
	public static Bitmap getRemoteImages(String params){
		
		Log.i( "GameCenter_Game_API", "getRemoteImages params = " + params);
		Bitmap bitmap = null;

		try{

			URL url = new URL(params);
			HttpURLConnection httpConnection = (HttpURLConnection)url.openConnection();

			httpConnection.setConnectTimeout(ConfigData.getHttpConnectionTimeout());
			httpConnection.setReadTimeout(ConfigData.getHttpReadTimeout());

			if(httpConnection.getResponseCode() == HttpURLConnection.HTTP_OK)
			{
				InputStream stream = httpConnection.getInputStream();
				bitmap = BitmapFactory.decodeStream(stream);
							
				stream.close();
			}
		}catch(NullPointerException ne){
			ne.printStackTrace();			
		}catch(IOException e){
			e.printStackTrace();
		}
		return bitmap;
	}

	/**
	 * The body is read as UTF-8 text and returned as bytes in the platform default charset. A
	 * non-200 reply or a caught IOException leaves result null, so the final getBytes throws. That
	 * exception reaches the caller, and getDownLoadFile(DownloadReceiver, ...) turns it into the
	 * "9999" report.
	 */
	public static byte[] getRemoteFile(String params) throws Exception{

		Log.i( "GameCenter_Game_API", "getRemoteFile params = " + params);

		String result = null;	

		try{

			URL url = new URL(params);
			HttpURLConnection httpConnection = (HttpURLConnection)url.openConnection();

			httpConnection.setConnectTimeout(ConfigData.getHttpConnectionTimeout());
			httpConnection.setReadTimeout(ConfigData.getHttpReadTimeout()); 		

			if(httpConnection.getResponseCode() == HttpURLConnection.HTTP_OK)
			{
				InputStream stream = httpConnection.getInputStream();
				result = convertStreamToStringForSaveData(stream);
				stream.close();
			}
		}catch(IOException e){
			e.printStackTrace();

		}

		Log.i( "GameCenter_Game_API", "getRemoteFile return String = " + result);
		Log.i( "GameCenter_Game_API", "getRemoteFile return String.getBytes() = " + result.getBytes());

		return result.getBytes();

	}
	
	/**
	 * The receiver is called on the worker thread. It gets the server's code, message and image
	 * URL on success, or "9999", "9999" and an empty URL when anything throws.
	 */
	public void uploadAlbumImage(UploadAlbumImageReceiver dReceiver, final Bitmap image) {
		
		Log.d( "GameCenter_Game_API", "[FileManager.uploadAlbumImage]");
		this.uploadReceiver = dReceiver;
		
		new Thread(new Runnable() {

			@Override
			public void run() {

				UplaodImageResultStruct obj = new UplaodImageResultStruct();
				
				try {							
					
					requestUploadAlbumImage(image, obj);
					uploadReceiver.onAlbumImageUploadFinish(obj.mErrCode, obj.mErrMessage, obj.mImageOrigUrl);

				}catch(Exception e){
					e.printStackTrace();										
					uploadReceiver.onAlbumImageUploadFinish("9999", "9999", "");
				}			
			}
		}).start();

		
	}
	
	/**
	 * Builds a multipart/form-data body by hand with a boundary made unique by the current time in
	 * milliseconds. The user's gamecenterId is used as the upload file name. The endpoint is
	 * interface index 6 from Packet, the same index parseData uses to read the reply.
	 */
	public void requestUploadAlbumImage(Bitmap image, UplaodImageResultStruct obj) throws Exception {
		
		Log.i( "GameCenter_Game_API", "requestUploadAlbumImage");

		String twoHyphens = "--";
		String boundary = "*****" + Long.toString(System.currentTimeMillis()) + "*****";

		CurrentUser userData = GameCenter.getCurrentUser();

		String fileName = userData.gamecenterId;
		String lineEnd = "\r\n";

		try {
			String urlString = Packet.sendParameterBuilder(6);			
			URL connectUrl = new URL(urlString);
			HttpURLConnection conn = null;

			if (connectUrl.getProtocol().toLowerCase().equals("https")) {
				HttpsURLConnection https = (HttpsURLConnection) connectUrl.openConnection();
				conn = https;
			} else {
				conn = (HttpURLConnection) connectUrl.openConnection();
			}

			conn.setRequestProperty("GC-Info", Utility.makeGCInfoHeader(GameCenter.getContext()));
			conn.setDoInput(true);
			conn.setDoOutput(true);
			conn.setUseCaches(false);
   			conn.setRequestMethod("POST");
   			conn.setRequestProperty("Connection", "Keep-Alive");
   			conn.setRequestProperty("User-Agent", "Android Multipart HTTP Client 1.0");
   			conn.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + boundary);

   			ByteArrayOutputStream bos = new ByteArrayOutputStream();
   			// PNG is lossless, so the quality argument of 100 has no effect on the bytes produced.
   			image.compress(Bitmap.CompressFormat.PNG, 100, bos);  		
	
   			byte[] buffer = bos.toByteArray();
			DataOutputStream dos = new DataOutputStream(conn.getOutputStream());  

			// Four parts are written in order: the PNG as saveImage, then token, userKey and dpi
			// as text; the closing boundary adds a trailing "--". writeBytes keeps only the low
			// byte of each char, so the header text and field values must be single-byte
			// characters.
			dos.writeBytes(twoHyphens + boundary + lineEnd);
			dos.writeBytes("Content-Disposition: form-data; name=\"saveImage\";filename=\"" + fileName + "\"" + lineEnd);
			dos.writeBytes("Content-Type: image/png" + lineEnd);
			dos.writeBytes("Content-Transfer-Encoding: binary" + lineEnd);
			dos.writeBytes(lineEnd);
			dos.write(buffer, 0, buffer.length);

			dos.writeBytes(lineEnd);
			dos.writeBytes(twoHyphens + boundary + lineEnd);
			dos.writeBytes("Content-Disposition: form-data; name=\"token\"" + lineEnd);
			dos.writeBytes("Content-Type: text/plain" + lineEnd);
			dos.writeBytes(lineEnd);
			dos.writeBytes(I.R().getLoginToken());
			dos.writeBytes(lineEnd);
			dos.writeBytes(twoHyphens + boundary + lineEnd);
			dos.writeBytes("Content-Disposition: form-data; name=\"userKey\"" + lineEnd);
			dos.writeBytes("Content-Type: text/plain" + lineEnd);
			dos.writeBytes(lineEnd);
			dos.writeBytes(I.R().getUserKey());
			dos.writeBytes(lineEnd);
			dos.writeBytes(twoHyphens + boundary + lineEnd);
			dos.writeBytes("Content-Disposition: form-data; name=\"dpi\"" + lineEnd);
			dos.writeBytes("Content-Type: text/plain" + lineEnd);
			dos.writeBytes(lineEnd);
			dos.writeBytes(Utility.getDPIInfo());
			dos.writeBytes(lineEnd);			
			dos.writeBytes(twoHyphens + boundary + twoHyphens + lineEnd);

			dos.flush();
			// Asking for the response stream completes the request and waits for the server's
			// reply.
			InputStream is = conn.getInputStream();
			
			// parseData returns null when the XML can't be parsed; the getResCode call then
			// throws, and the catch below logs and rethrows, which uploadAlbumImage reports as
			// "9999".
			ResponseValueData getValue = parseData(is);
			
			obj.mErrCode = getValue.getResCode();
			obj.mErrMessage = getValue.getResMsg();			
			String tmpUrl = getValue.getResponseValue("imageUrl");
			obj.mImageOrigUrl = tmpUrl;

			is.close();
			dos.close();
			
		} catch (Exception e) {
			Log.d( "Test", "exception " + e.getMessage());
			throw e;
		}
	}
	
	static final HostnameVerifier DO_NOT_VERIFY = new HostnameVerifier() {
		@Override
		public boolean verify(String hostname, SSLSession session) {
			return true;
		}
	};
	
	/**
	 * Parses the reply from its "message" element using the method name for interface index 6.
	 * Parser and I/O errors are printed and produce null instead of an exception.
	 */
	private ResponseValueData parseData(InputStream is){

		ResponseValueData result = null;
		XMLParser parserXML = new XMLParser();

		parserXML.setStartTagName("message");
		
		try{
			DataSet dataSet = parserXML.parsingData(is, Packet.IF_METHOD_NAME[6], 6);
			result = new ResponseValueData(dataSet);
		}catch(GeneralException e){
			e.printStackTrace();			
		}catch(XmlPullParserException e){
			e.printStackTrace();			
		}catch(IOException e){
			e.printStackTrace();
		}

		return result;
	}
	
	/**
	 * Non-static inner class that carries a worker's result to handleMessage. Image paths fill
	 * mBitmap, mImageUrl and, in the view variant, mImageView; file paths fill only mFileByte.
	 */
	public class DownLoadImageStruct {
		public Handler mHandler;
		public Bitmap mBitmap;
		public ImageView mImageView;
		public byte[] mFileByte;
		public byte[] mFileString;
		public String mImageUrl;
	}

	/**
	 * Filled by requestUploadAlbumImage from the parsed server reply and read by uploadAlbumImage
	 * for the receiver callback.
	 */
	public class UplaodImageResultStruct {
		public String mErrCode;
		public String mErrMessage;
		public String mImageOrigUrl;
	}
	
	// Album images are not kept in the image cache
	private boolean isAddToCache(String imageUrl) {
		
		boolean bRet = true;
		if(imageUrl.indexOf("/albumImg/") != -1)
			bRet = false;

		return bRet;
	}
}
