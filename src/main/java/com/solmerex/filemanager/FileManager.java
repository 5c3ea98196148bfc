package com.solmerex.filemanager;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 파일 스트림 관리로서 Write, Read등의 파일 관련
 * 작업을 처리한다.
*/
public class FileManager {
	Context mContext;

	private boolean mSDCard = false;

	/**
	 * 파일 관리자 생성자
	 * @param context 메인 프로그램의 Context
	*/
	public FileManager(Context context) {
		mContext = context;
	}

	/**
	 * With isSDCard true, all operations use a path under /mnt/sdcard instead of app-private
	 * storage.
	 */
	public FileManager(Context context, boolean isSDCard){
		mContext = context;
		mSDCard = isSDCard;
	}

	/**
	 * 파일을 Read하는 함수
	 * @param fileName 파일명
	 * @param buffer 버퍼에 Read
	 * @param offset : 오프셋 위치
	 * @param length : 버퍼의 길이
	 * @return Read한 길이
	*/
	public int Read(String fileName, byte[] buffer, int offset, int length) {
		InputStream in;
		int readLen = 0;

		if(mSDCard){
		    try {
		        String path = "/mnt/sdcard/"+fileName;
		        
		        FileInputStream fis = new FileInputStream(path);

				// A single read call may return fewer bytes than asked; the value is returned as
				// is, and -1 means end of file.
				readLen = fis.read(buffer, offset, length);
				
				fis.close();
		    } catch(IOException ioe) {
		        return 0;
		    }
		    return readLen;
		}
		
		try {
			in = mContext.openFileInput(fileName);
		} catch (FileNotFoundException error) {
			return 0;
		}

		// A length of -1 reads as many bytes as available() reports, for internal storage only.
		if (length == -1) {
			try {
				length = in.available();
			} catch (IOException e) {
				length = 0;
			}
		}

		// An empty file or a zero length closes the stream and returns 0.
		if (length <= 0) {
			try {
				in.close();
			} catch (IOException e) {
			}
			return 0;
		}

		readLen = 0;

		// A failed read leaves readLen 0, and the stream is still closed.
		try {
			readLen = in.read(buffer, offset, length);
		} catch (IOException e) {
		}

		try {
			in.close();
		} catch (IOException error) {
		}

		return readLen;
	}

	/**
	 * 파일을 Write하는 함수
	 * @param fileName 파일명
	 * @param buffer 버퍼에 Write
	 * @param offset : 버퍼의 오프셋 위치
	 * @param length : 버퍼의 길이
	 * @return 실제 Write한 byte수
	*/
	public int Write(String fileName, byte[] buffer, int offset, int length) {
		OutputStream out;

		if(mSDCard){
		    try {
		        String path = "/mnt/sdcard/"+fileName;

		        FileOutputStream fos = new FileOutputStream(path);
		        
		        // Creating the FileOutputStream truncates any existing file.
		        fos.write(buffer, offset, length);
		        
		        fos.flush();
		        
		        fos.close();
		    } catch(IOException ioe) {
		    	return 0;
		    }
		    
		    // On success this returns the requested length, not a count reported by the stream.
		    return length;
		}
		
		try {
			// MODE_PRIVATE replaces the file's earlier contents.
			out = mContext.openFileOutput(fileName, mContext.MODE_PRIVATE);
		} catch (FileNotFoundException error) {
			return 0;
		}

		try {
			out.write(buffer, offset, length);

			out.flush();

			out.close();
		} catch (IOException e) {
			return 0;
		}

		return length;
	}
	
	/**
	 * 파일의 사이즈를 얻어오는 함수
	 * @param fileName 파일명
	 * @return  파일의 크기
	*/
	public int GetSize(String fileName){
		InputStream in;
		int readLen = 0;
		
		if(mSDCard){
		    try {
		        String path = "/mnt/sdcard/"+fileName;
		        
		        FileInputStream fis = new FileInputStream(path);

				// available() is used as the file size, and a missing file yields 0.
				readLen = fis.available();
				
				fis.close();
		    } catch(IOException ioe) {
		        return 0;
		    }
		    return readLen;
		}
		
		try {
			in = mContext.openFileInput(fileName);
		} catch (FileNotFoundException error) {
			return 0;
		}

		try {
			readLen = in.available();
		} catch (IOException e) {
		
		}

		try {
			in.close();
		} catch (IOException error) {
		}

		return readLen;
	}
	
	/**
	 * 파일을 삭제하는 함수
	 * @param fileName 파일명
	 * @return  내부 저장소 파일의 삭제 여부 (SD카드는 항상 false)
	*/
	public boolean Delete(String fileName){
		if(mSDCard){
	        String path = "/mnt/sdcard/"+fileName;
	        
	        File f = new File(path);
	        // The result of delete is ignored, so SD card mode always reports false.
	        f.delete();

		    return false;
		}
		else{
			return mContext.deleteFile(fileName);
		}

	}
	
	public void Release() {
		// After this, internal-storage calls fail because the context is null.
		mContext = null;
	}
}
