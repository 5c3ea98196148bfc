/*
 * Static helpers for number formatting, string measuring and filtering, sorting, network state and
 * display-unit conversion, called without creating an instance. Most methods stand alone. filter
 * feeds subString and getStringLength, getLength feeds getBufferLength, and getNumberCount uses
 * ABS and in turn feeds getNumberCommaString.
 */
package tools;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import java.io.UnsupportedEncodingException;

/**
 * <pre>
 * DESCRIPTION 
 *		기본적인 숫자 및 문자열계산을 처리하며
 *		클래스 생성하지 않고 호출하면 된다.
 * </pre>
 */
public class StaticTools {
    
    /**
     * Folds nNumber into a triangle wave that rises from 0 to nBase and falls back again. With
     * nBase 3, inputs 0 through 6 give 0, 1, 2, 3, 2, 1, 0. An nBase of 0 throws
     * ArithmeticException.
     */
    public static int getStep(int nNumber, int nBase) {
        int nStep;
        nStep = nNumber % (nBase * 2);
        if(nStep > nBase) {
            nStep -= (nStep - nBase) * 2;
        }
        
        return nStep;
    }

    public static int parseInt(String str) {
        return Integer.parseInt(str);
    }
    
    public static int getLength(String str) {
        if (str == null) {
            return 0;
        }
        
        byte[] sub;

        try {
            // EUC-KR stores a Hangul syllable in two bytes and ASCII in one, so the result is a
            // byte width rather than a character count. If the charset is missing, the platform
            // default charset is used instead.
            sub = str.getBytes("EUC-KR");
        } catch (UnsupportedEncodingException e) {
            sub = str.getBytes();
        }

        return sub.length;
    }
    
    public static int getBufferLength(String str) {
        if (str == null ) {
            // A null string still reserves the fixed 5 extra units that non-null strings get.
            return 5;
        }
        return getLength(str) +5;
    }

    public static String filter(String str) {
        StringBuffer strBuf = new StringBuffer();
        char c = 0;
        for (int i=0; i<str.length(); i++) {
            c = str.charAt(i);
            // Keeps only Hangul syllables (0xAC00 to 0xD7AF) and ASCII below 0x80. Every other
            // char, surrogate halves included, is dropped. A null str throws NullPointerException.
            if (((c >= 0xac00) && (c <= 0xd7af)) || (c < 0x80)) {
                strBuf.append(c);
            }
        }
        return strBuf.toString();
    }

    public static String subString(String str, int lines) {
        String filtered = filter(str);

        // The cut counts filtered characters, so dropped characters do not use up the limit.
        if (filtered.length()>lines) {
            return filtered.substring(0, lines);
        }

        return filtered;
    }

    public static int getStringLength(String str){
        if(str != null)
            return filter(str).length();
        return 0;
    }
    
    public static int calPercent(int nNumber, int nPercent) {
        // Multiplies before dividing so that integer division truncates only once: 7 and 50 give
        // 350 / 100 = 3.
        int nResult = nNumber * nPercent / 100;
        
        return nResult;
    }

    public static float calPercent(float nNumber, float nPercent) {
        float nResult = nNumber * nPercent / 100.f;

        return nResult;
    }

    public static long getNumberCount(long nNumber) {
        // Zero has no digits for the loop to count, yet it is written with one digit.
        if(nNumber == 0)
            return 1;
        
        long lResult = 0;
        
        long lCalNumber = ABS(nNumber);
        
        while(true){
            if(lCalNumber > 0){
                lResult++;
                lCalNumber /= 10;
            }
            else{
                break;
            }
        }
        
        return lResult;
    }

    public static long ABS(long n){
        if(n <= 0)
            n = (~n) + 1;
        return n;
    }
    
    public static String getNumberCommaString(long nNumber) {
        // Values below 1000, every negative value included, are returned without commas.
        if (nNumber < 1000) {
            return String.valueOf(nNumber);
        }
        
        StringBuffer buffResult = new StringBuffer();;
        long lCount = StaticTools.getNumberCount(nNumber);

        // Builds the string from the least significant digit, inserting a comma before the fourth,
        // seventh and later groups: 1234567 gives 1,234,567.
        for(int i=0; i<=lCount - 1; i++){
            if(i>0 && i%3 == 0)
                buffResult.insert(0, ",");
            buffResult.insert(0, nNumber % 10);
            nNumber /= 10;
        }
        
        return buffResult.toString();
    }


    // 버블 정렬 알고리즘.
    public static void bubbleSort(int[] arr, int nCount) {
        int tmp = 0;
        boolean bChk = true;

        // Sorts the first nCount entries ascending in place. Each pass moves the largest remaining
        // value to the end, so the inner bound shrinks by one per pass. A pass with no swap ends
        // the loop.
        for (int j = 0; bChk; j++) {
            bChk = false;
            for (int i = 0; i < nCount - 1 - j; i++) {
                if (arr[i] > arr[i + 1]) {
                    bChk = true;
                    tmp = arr[i];
                    arr[i] = arr[i + 1];
                    arr[i + 1] = tmp;
                }
            }
        }
    }

    public static boolean isConnected (Context context) {
        boolean bResult = false;

        if (context != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                // A network that is still connecting counts as connected. A null context, manager
                // or active network gives false.
                if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
                    bResult = true;
                }
            }
        }

        return bResult;
    }
    
    public static float dipToPixels(Context cox, float dipValue) {
        DisplayMetrics metrics = cox.getResources().getDisplayMetrics();

        // Scales by the display density: at density 2.0, 10 dip becomes 20 pixels.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, metrics);
    }
}
