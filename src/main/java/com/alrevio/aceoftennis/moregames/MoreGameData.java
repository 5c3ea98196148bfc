package com.alrevio.aceoftennis.moregames;

import android.app.Activity;
import android.graphics.Bitmap;

import com.solmerex.gl2d.Gl2dImage;
import com.solmerex.wipi.WipiRand;

/**
 * More Game에서 표시에 필요한 데이터를 관리한다.
 *
 */
public class MoreGameData {
	/**
	 * INDEX_BACKGROUND and INDEX_ICON share 0; the first indexes mImg, the second refers to icon
	 * use.
	 */
	public final static int INDEX_BACKGROUND = 0;
	public final static int INDEX_GOTIT = 1;
	public final static int INDEX_ICON = 0;
	public final static int INDEX_ICON_BACK = 2;
	public final static int INDEX_MORE = 3;
	public final static int INDEX_START = 4;
	public final static int INDEX_X = 5;
	
	private static int iCount = 0;
	private static int iIconCount = 0;
	/**
	 * Show chance as a percentage compared in checkRate.
	 */
	private static int iRate = 0;
	private static Gl2dImage [] mImg = null;
	private static Gl2dImage [] mIconImg = null;
	private static String [] strIconPackage = null;
	private static boolean[] bInstalled = null;
	private static boolean bShow = false;
	
	/**
	 * 초기화
	 * @param iMaxCount 최대 개수
	 * @param iR 출력 확률
	 */
	public static void init(final int iMaxCount, final int iR) {
		bShow = false;
		iCount = iMaxCount;
		mImg = new Gl2dImage [iCount];
		iRate = iR;
	}
	
	/**
	 * 아이콘 초기화
	 * @param iMaxCount 아이콘 최대 개수
	 */
	public static void setIcon(final int iMaxCount) {
		iIconCount = iMaxCount;
		mIconImg = new Gl2dImage [iIconCount];
		strIconPackage = new String [iIconCount];
		bInstalled = new boolean[iIconCount];
	}
	
	/**
	 * 소멸 처리
	 */
	public static void destory() {
		if (mImg != null) {
			for (int i = 0; i < iCount; i++) {
				if (mImg[i] != null) {
					mImg[i].Release();
					mImg[i] = null;
				}
			}
			
			mImg = null;
		}
		
		iCount = 0;
		
		if (mIconImg != null) {
			for (int i = 0; i < iIconCount; i++) {
				if (mIconImg[i] != null) {
					mIconImg[i].Release();
					mIconImg[i] = null;
				}
			}
			
			mIconImg = null;
		}
		
		if (strIconPackage != null) {
			
			for (int i = 0; i < iIconCount; i++) {
				if (strIconPackage[i] != null) {
					strIconPackage[i] = null;
				}
			}
			
			strIconPackage = null;
		}
		
		if (bInstalled != null) {
			bInstalled = null;
		}
		
		iIconCount = 0;
		
		bShow = false;
		
		iRate = 0;
	}
	
	/**
	 * 이미지 설정
	 * @param iIndex
	 * @param bm 이미지
	 */
	public static void setImage(final int iIndex, final Bitmap bm) {
		if (mImg != null) {
			// Slots are write-once: a second set for a filled slot is ignored until destory.
			if (mImg[iIndex] == null) {
				mImg[iIndex] = new Gl2dImage(bm);
			}
		}
	}
	
	/**
	 * 이미지 반환
	 * @param iIndex 이미지에 대한 인덱스
	 * @return 이미지
	 */
	public static Gl2dImage getImage(final int iIndex) {
		if (mImg != null) {
			if (mImg[iIndex] != null) {
				return mImg[iIndex];
			}
		}
		
		return null;
	}
	
	
	/**
	 * 아이콘 데이터 설정
	 * @param iIndex
	 * @param pack 패키지 이름
	 * @param bm 이미지
	 */
	public static void setIconData(final Activity activity, final int iIndex, final String pack, final Bitmap bm) {
		if (strIconPackage != null) {
			if (strIconPackage[iIndex] == null) {
				strIconPackage[iIndex] = pack;
			}
		}
		
		if (mIconImg != null) {
			if (mIconImg[iIndex] == null) {
				mIconImg[iIndex] = new Gl2dImage(bm);
			}
		}
		
		// Throws if setIcon has not been called, unlike the null-guarded assignments above.
		bInstalled[iIndex] = Tools.isPackageInstalled(activity, pack);
	}
	
	/**
	 * 아이콘 이미지 반환
	 * @param iIndex
	 * @return 아이콘 이미지
	 */
	public static Gl2dImage getIconImage(final int iIndex) {
		if (mIconImg != null) {
			if (mIconImg[iIndex] != null) {
				return mIconImg[iIndex];
			}
		}
		
		return null;
	}
	
	/**
	 * 패키지 이름 반환
	 * @param iIndex
	 * @return 패키지 이름
	 */
	public static String getIconPackage(final int iIndex) {
		if (strIconPackage != null) {
			if (strIconPackage[iIndex] != null) {
				return strIconPackage[iIndex];
			}
		}
		
		return null;
	}
	
	/**
	 * 데이터 체크
	 * @return 모든 테이터가 로딩되어있으면 true 아니면 false
	 */
	public static boolean check() {
		if (iCount == 0) {
			return false;
		}
		
		for (int i = 0; i < iCount; i++) {
			if (mImg[i] == null) {
				return false;
			}
		}
		
		int loadedIconCnt = 0;
		
		for (int i = 0; i < iIconCount; i++) {
			if (mIconImg[i] != null) {
				loadedIconCnt += 1;
			}
		}
		
		// Twelve loaded icons are needed because shuffleIcon picks 12 distinct ones; with fewer it
		// would loop forever.
		if (loadedIconCnt < 12) {
			return false;
		}
		
		return true;
	}
	
	/**
	 * 확률에 따라 출력할지를 결정
	 * @return 출력일 경우 true 아니면 false
	 */
	public static boolean checkRate() {
		boolean bResult = true;
		
		int iRandomRate = WipiRand.Rand(0, 100);
		
		// Uses >=, so a rate of 0 still shows when the random value is 0, depending on WipiRand's
		// range.
		if (iRate >= iRandomRate) {
			bResult = true;
		} else {
			bResult = false;
		}
		
		return bResult;
	}
	
	/**
	 * 표시 상태로 설정한다.
	 */
	public static void setShow() {
		bShow = true;
	}
	
	/**
	 * 표시 상태를 반환한다.
	 * @return 표시 상태이면 true 아니면 false
	 */
	public static boolean isShow() {
		return bShow;
	}
	
	/**
	 * 게임의 설치 여부를 반환한다.
	 * @param iIndex 
	 * @return boolean
	 */
	public static boolean isInstalled(final int iIndex) {
		return bInstalled[iIndex];
	}
	
	/**
	 * 정리처리
	 */
	public static void clearImage() {
		// Expects init and setIcon to have run, since the arrays are not null-checked.
		for (int i = 0; i < iCount; i++) {
			if (mImg[i] != null) {
				mImg[i].Clear();
			}
		}
		
		for (int i = 0; i < iIconCount; i++) {
			if (mIconImg[i] != null) {
				mIconImg[i].Clear();
			}
		}
	}
	
	/**
	 * Fills positions 0 to 11 with random distinct loaded icons; requires check() to be true and
	 * iIconCount of at least 12.
	 */
	public static void shuffleIcon() {
		int[] rand_list = new int[12];

		for (int i = 0; i < 12; i++) {
			rand_list[i] = -1;
		}
		
		boolean[] isWork = new boolean[iIconCount];
		
		for (int i = 0; i < iIconCount; i++) {
			isWork[i] = true;
		}
		
		// 로딩된 아이콘 중 서로 다른 12개를 무작위로 고른다.
		for (int i = 0; i < 12; i++) {
			boolean bCheck = true;
			int iNumber = 0;
			
			while (bCheck == true) {
				iNumber = WipiRand.Rand(0, iIconCount);
				
				if (mIconImg[iNumber] != null && isWork[iNumber] == true) {
					isWork[iNumber] = false;
					rand_list[i] = iNumber;
					
					break;
				}
			}
		}
		
		// Swaps the three arrays together so each package, image and install flag stay matched; a
		// pending pick whose item is moved by a swap follows it to its new position.
		for (int i = 0; i < 12; i++) {
			String str = strIconPackage[i];
			Gl2dImage image = mIconImg[i];
			boolean install_check = bInstalled[i];
			
			strIconPackage[i] = strIconPackage[rand_list[i]];
			mIconImg[i] = mIconImg[rand_list[i]];
			bInstalled[i] = bInstalled[rand_list[i]];
			
			strIconPackage[rand_list[i]] = str;
			mIconImg[rand_list[i]] = image;
			bInstalled[rand_list[i]] = install_check;
			
			for (int j = i + 1; j < 12; j++) {
				if (rand_list[j] == i) {
					rand_list[j] = rand_list[i];
				}
			}
		}
	}
}
