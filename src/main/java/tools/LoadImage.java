/*
 * Static helpers that build Gl2dImage objects from offsets into packed files and later load them.
 * The first InitGl2dImage fills slots from an asset file and then fills any slot still null from
 * the Gl2d file; LoadImage calls Load on every non-null entry.
 */
package tools;

import android.app.Activity;

import com.solmerex.gl2d.Gl2dImage;
import com.solmerex.resmanager.RmAssetsStatic;

public class LoadImage {
	
	public static void InitGl2dImage(Activity pActivity,
			Gl2dImage img[] ,String strGl2dFileName, int[] nGl2dFileOfs, int nGl2dFileMaxCount,
			String strAssetFileName, int[] nAssetFileOfs, int nAssetFileMaxCount) {
        
        // The asset manager is initialised before GetSize reads the file.
        RmAssetsStatic.Init(pActivity);
        
        int nFilSize = RmAssetsStatic.GetSize(strAssetFileName);
        int nDataSize;
        
        for(int idx = 0; idx < nAssetFileMaxCount; idx++) {
        	
            // An entry's size is the distance to the next offset, and the last one runs to the end
            // of the file; e.g. offsets 0, 50, 200 in a 300-byte file give 50, 150, 100.
            if(idx == nAssetFileMaxCount-1)
                nDataSize = nFilSize - nAssetFileOfs[idx];
            else 
            	nDataSize = nAssetFileOfs[idx+1] - nAssetFileOfs[idx];
       
            // Entries of exactly 10 or 136 bytes are left null so that the fallback loop fills
            // them.
            if(nDataSize == 10 || nDataSize == 136)
                img[idx] = null;                                
            else {
            	img[idx] = new Gl2dImage(strAssetFileName, nAssetFileOfs[idx]);
            }
        }
        
        // Fills any of the first nGl2dFileMaxCount slots that is still null from the Gl2d file.
        for(int idx = 0; idx < nGl2dFileMaxCount; idx++) {
            if(img[idx] == null)
                img[idx] = new Gl2dImage(strGl2dFileName, nGl2dFileOfs[idx]);		            
        }
	}
	
	public static void InitGl2dImage(Gl2dImage img[], String strGl2dFileName, int[] nGl2dFileOfs, int nGl2dFileMaxCount) {
		for(int i=0, j=0; i<nGl2dFileMaxCount; i++, j++) {
			img[i] = new Gl2dImage(strGl2dFileName, nGl2dFileOfs[j]);
		}
	}
	
	/**
	 * Accepts a null array and skips null entries.
	 */
	public static void LoadImage(Gl2dImage pGi[]) {
		if(pGi != null) {
			for(int i =0; i<pGi.length; i++) {
				if(pGi[i] != null)
					pGi[i].Load();
			}
		}
	}
}
