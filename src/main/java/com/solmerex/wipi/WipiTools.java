package com.solmerex.wipi;

import com.solmerex.base.Line;
import com.solmerex.base.XY;
import com.solmerex.base.XYZ;

import java.io.UnsupportedEncodingException;

/**
 * Static helpers shared across the program: byte-buffer packing, string handling, colour maths,
 * angles and collision tests. Angles are in degrees on a screen whose y axis points down, with 0
 * pointing up and angles growing clockwise.
 */
public class WipiTools {

    // 원주율
    static public float PI = 3.1415927f;
    // 1도에 해당하는 라디안 값
    static public float RPD = 0.017453292f;

    // 문자열의 길이를 리턴한다.
    static public int STRLEN(byte[] a) {
        if (a == null)
            return 0;
        int len = a.length;
        int i = 0;
        // Counting stops at the first zero byte or at the array end, whichever comes first.
        for (i = 0; i < len && a[i] != 0; i++)
            ;
        return i;
    }

    // 문자열의 길이를 리턴한다. (from ~ length)
    static public int STRLEN(byte[] a, int from) {
        if (a == null)
            return 0;
        int len = a.length;
        int i = 0;
        // If from is at or past the end, the result is 0. A negative from throws.
        for (i = from; i < len && a[i] != 0; i++)
            ;
        return i - from;
    }

    // 문자열의 길이를 리턴한다.
    static public int STRLEN(char[] a) {
        if (a == null)
            return 0;
        int len = a.length;
        int i = 0;
        for (i = 0; i < len && a[i] != 0; i++)
            ;
        return i;
    }

    // a의 문자열 중 정규식 b 에 맞는 부분을 c 로 바꾼다.
    static public String Replace(String a, String b, String c) {
        // b is a regular expression and c a replacement string, as replaceAll defines them.
        return a.replaceAll(b, c);
    }

    // a의 문자열 중 *01, *02 과 같은 b 번 표기를 c 의 값으로 바꾼다.
    static public String Replace(String a, int b, String c) {
        // Indices below 10 are written with a leading zero, so b=3 matches "*03". c is a
        // replaceAll replacement, so '$' and '\' in it are special.
        if (b < 10)
            return a.replaceAll("\\*0" + b, c);
        return a.replaceAll("\\*" + b, c);
    }

    // a의 문자열 중 *01, *02 과 같은 b 번 표기를 c 의 값으로 바꾼다.
    static public String Replace(String a, int b, int c) {
        if (b < 10)
            return a.replaceAll("\\*0" + b, "" + c);
        return a.replaceAll("\\*" + b, "" + c);
    }

    // a의 문자열 중 *01, *02 과 같은 b 번 표기를 c 의 값으로 바꾼다.
    static public String Replace(String a, int b, long c) {
        if (b < 10)
            return a.replaceAll("\\*0" + b, "" + c);
        return a.replaceAll("\\*" + b, "" + c);
    }

    // a의 문자열 중 *01, *02 과 같은 b 번 표기를 c 의 값으로 바꾼다.
    static public String Replace(String a, int b, float c) {
        if (b < 10)
            return a.replaceAll("\\*0" + b, "" + c);
        return a.replaceAll("\\*" + b, "" + c);
    }

    // 바이트 배열로부터 정수형을 얻는다.
    public static int GetIntFromByteArray(byte[] buf, int idx) {
        int value = 0;
        // Little-endian with the low byte first: {0x78,0x56,0x34,0x12} gives 0x12345678. The 0xFF
        // masks stop a negative byte from sign-extending over the higher bits.
        value = value | (((int) buf[idx + 0]) & 0xFF);
        value = value | ((((int) buf[idx + 1]) & 0xFF) << 8);
        value = value | ((((int) buf[idx + 2]) & 0xFF) << 16);
        value = value | ((((int) buf[idx + 3]) & 0xFF) << 24);
        return value;
    }

    // 정수값을 버퍼에 쓴다.
    public static void IntToByteArray(byte[] buf, int value, int idx) {
        for (int i = 0; i < 4; i++)
            buf[idx + i] = (byte) ((value >> (i * 8)) & 0xFF);
    }

    // 바이트 배열로부터 정수형을 얻는다.
    public static long GetLongFromByteArray(byte[] buf, int idx) {
        long value = 0;
        long b;
        b = buf[idx + 0];
        // The byte is masked while b is already long, so the shifts by 32 to 56 keep their bits
        // instead of wrapping as an int shift would.
        b = b & 0xFF;
        value |= b;
        b = buf[idx + 1];
        b = b & 0xFF;
        value |= (b << 8);
        b = buf[idx + 2];
        b = b & 0xFF;
        value |= (b << 16);
        b = buf[idx + 3];
        b = b & 0xFF;
        value |= (b << 24);
        b = buf[idx + 4];
        b = b & 0xFF;
        value |= (b << 32);
        b = buf[idx + 5];
        b = b & 0xFF;
        value |= (b << 40);
        b = buf[idx + 6];
        b = b & 0xFF;
        value |= (b << 48);
        b = buf[idx + 7];
        b = b & 0xFF;
        value |= (b << 56);
        return value;
    }

    // 정수값을 버퍼에 쓴다.
    public static void LongToByteArray(byte[] buf, long value, int idx) {
        for (int i = 0; i < 8; i++)
            buf[idx + i] = (byte) ((value >> (i * 8)) & 0xFF);
    }

    // 바이트 배열로부터 실수를 얻는다.
    public static float GetFloatFromByteArray(byte[] buf, int idx) {
        int value = 0;
        value = value | (((int) buf[idx + 0]) & 0xFF);
        value = value | ((((int) buf[idx + 1]) & 0xFF) << 8);
        value = value | ((((int) buf[idx + 2]) & 0xFF) << 16);
        value = value | ((((int) buf[idx + 3]) & 0xFF) << 24);
        // This uses the same little-endian layout as the int reader, then reinterprets the raw
        // IEEE 754 bits.
        return Float.intBitsToFloat(value);
    }

    // 실수값을 버퍼에 쓴다.
    public static void FloatToByteArray(byte[] buf, float fvalue, int idx) {
        int value = Float.floatToIntBits(fvalue);
        for (int i = 0; i < 4; i++)
            buf[idx + i] = (byte) ((value >> (i * 8)) & 0xFF);
    }

    // 바이트 배열로부터 정수형을 얻는다.
    public static short GetShortFromByteArray(byte[] buf, int idx) {
        int value = 0;
        value = value | (((int) buf[idx + 0]) & 0xFF);
        value = value | ((((int) buf[idx + 1]) & 0xFF) << 8);
        // The cast keeps the low 16 bits, and the high byte sets the sign: {0xFF,0xFF} gives -1.
        return (short) value;
    }

    // idx 위치부터 null 까지를 문자열로 변환하여 준다.
    public static String GetStringFromByteArray(byte[] buf, int idx) {
        try {
            // EUC-KR is preferred. The platform default charset is used only if EUC-KR is not
            // supported.
            return new String(buf, idx, STRLEN(buf, idx), "EUC-KR");
        } catch (UnsupportedEncodingException e) {
            return new String(buf, idx, STRLEN(buf, idx));
        }
    }

    // idx 위치부터 최대 license 바이트까지 (null 이전까지) 문자열로 변환하여 준다.
    public static String GetStringFromByteArray(byte[] buf, int idx,
            int license) {
        int len = license;
        // At most license bytes are read, so buf must hold idx+license bytes unless a zero byte
        // comes first.
        for (int i = 0; i < license; i++)
            if (buf[idx + i] == 0) {
                len = i;
                break;
            }
        try {
            return new String(buf, idx, len, "EUC-KR");
        } catch (UnsupportedEncodingException e) {
            return new String(buf, idx, len);
        }
    }

    // ch 값으로 구분된 cnt 번째 필드를 String 형태로 변환하여 리턴한다.
    public static String GetStringFromByteArray(byte[] buf, int idx, int cnt,
            int ch) {
        if (buf == null)
            return null;
        int start = idx;
        // Fields are counted by separator ch, and only a field followed by ch is returned,
        // otherwise null. CR and LF at the start of a field are skipped. In "a,b,\r\nc," field 2
        // is "c".
        for (int i = idx; i < buf.length; i++) {
            if (buf[i] == ch) {
                if (cnt == 0) { // 찾는 필드라면..
                    return GetStringFromByteArray(buf, start, i - start);
                }
                start = i + 1;
                cnt--;
            } else if (buf[i] == 0x0D || buf[i] == 0x0A) { // \r\n이 나오는 경우..
                // start moves past a CR or LF only while it is still the first character of the
                // field.
                if (start == i)
                    start++;
            }
        }
        return null;
    }

    // from 전체를 buf 의 offset 위치부터 복사한다. from 의 크기를 리턴한다.
    public static int BytesCopy(byte[] buf, int offset, byte[] from) {
        BytesCopy(buf, offset, from, 0, from.length);
        return from.length;
    }

    // buf 의 오프셋부터 from 의 cnt 위치에서 size 크기만큼을 복사한다.
    public static void BytesCopy(byte[] buf, int offset, byte[] from, int cnt,
            int size) {
        // size is clamped to both the room left in buf and the data left in from. If either is
        // negative, nothing is copied.
        if (buf.length - offset < size)
            size = buf.length - offset;
        if (from.length - cnt < size)
            size = from.length - cnt;
        for (int i = 0; i < size; i++)
            buf[i + offset] = from[i + cnt];
    }

    // start 부터 len 길이만큼 val 값으로 채운다.
    public static void ArraySet(byte[] a, int val, int start, int len) {
        // There is no clamping, so a range past the array end throws.
        int size = start + len;
        byte v = (byte) val;
        for (int i = start; i < size; i++)
            a[i] = v;
    }

    // start 부터 len 길이만큼 val 값으로 채운다.
    public static void ArraySet(int[] a, int val, int start, int len) {
        int size = start + len;
        for (int i = start; i < size; i++)
            a[i] = val;
    }

    // 배열을 0으로 채운다.
    public static void ArrayZero(byte[] a) {
        int cnt = a.length;
        for (int i = 0; i < cnt; i++)
            a[i] = 0;
    }

    // 배열을 0으로 채운다.
    public static void ArrayZero(short[] a) {
        int cnt = a.length;
        for (int i = 0; i < cnt; i++)
            a[i] = 0;
    }

    // 배열을 0으로 채운다.
    public static void ArrayZero(int[] a) {
        int cnt = a.length;
        for (int i = 0; i < cnt; i++)
            a[i] = 0;
    }

    // 배열을 null 로 채운다.
    public static void ArrayZero(String[] a) {
        int cnt = a.length;
        for (int i = 0; i < cnt; i++)
            a[i] = null;
    }

    // 2차원 배열을 0으로 채운다.
    public static void ArrayZero(byte[][] a) {
        int cnt = a.length;
        for (int i = 0; i < cnt; i++) {
            int cnt1 = a[i].length;
            for (int j = 0; j < cnt1; j++)
                a[i][j] = 0;
        }
    }

    // 2차원 배열을 0으로 채운다.
    public static void ArrayZero(short[][] a) {
        int cnt = a.length;
        for (int i = 0; i < cnt; i++) {
            int cnt1 = a[i].length;
            for (int j = 0; j < cnt1; j++)
                a[i][j] = 0;
        }
    }

    // 2차원 배열을 0으로 채운다.
    public static void ArrayZero(int[][] a) {
        int cnt = a.length;
        for (int i = 0; i < cnt; i++) {
            int cnt1 = a[i].length;
            for (int j = 0; j < cnt1; j++)
                a[i][j] = 0;
        }
    }

    // 2차원 배열을 null 로 채운다.
    public static void ArrayZero(String[][] a) {
        int cnt = a.length;
        for (int i = 0; i < cnt; i++) {
            int cnt1 = a[i].length;
            for (int j = 0; j < cnt1; j++)
                a[i][j] = null;
        }
    }

    // 3차원 배열을 0으로 채운다.
    public static void ArrayZero(byte[][][] a) {
        int cnt = a.length;
        for (int i = 0; i < cnt; i++) {
            int cnt1 = a[i].length;
            for (int j = 0; j < cnt1; j++) {
                int cnt2 = a[i][j].length;
                for (int k = 0; k < cnt2; k++)
                    a[i][j][k] = 0;
            }
        }
    }

    // 3차원 배열을 0으로 채운다.
    public static void ArrayZero(short[][][] a) {
        int cnt = a.length;
        for (int i = 0; i < cnt; i++) {
            int cnt1 = a[i].length;
            for (int j = 0; j < cnt1; j++) {
                int cnt2 = a[i][j].length;
                for (int k = 0; k < cnt2; k++)
                    a[i][j][k] = 0;
            }
        }
    }

    // 3차원 배열을 0으로 채운다.
    public static void ArrayZero(int[][][] a) {
        int cnt = a.length;
        for (int i = 0; i < cnt; i++) {
            int cnt1 = a[i].length;
            for (int j = 0; j < cnt1; j++) {
                int cnt2 = a[i][j].length;
                for (int k = 0; k < cnt2; k++)
                    a[i][j][k] = 0;
            }
        }
    }

    // to 버퍼의 사이즈만큼 from 에서 복사한다. 복사한 개수를 리턴한다.
    public static int ArrayCopy(byte[] to, byte[] from) {
        // Copies the shorter of the two lengths.
        int cnt = to.length;
        if (cnt > from.length)
            cnt = from.length;
        for (int i = 0; i < cnt; i++) {
            to[i] = from[i];
        }
        return cnt;
    }

    // to 버퍼의 사이즈만큼 from 에서 복사한다.
    public static void ArrayCopy(byte[][] to, byte[][] from) {
        int cnt = to.length;
        if (cnt > from.length)
            cnt = from.length;
        for (int i = 0; i < cnt; i++) {
            // Each row is clamped on its own. Rows of to beyond from are left untouched.
            int cnt1 = to[i].length;
            if (cnt1 > from[i].length)
                cnt1 = from[i].length;
            for (int j = 0; j < cnt1; j++)
                to[i][j] = from[i][j];
        }
    }

    // to 버퍼의 사이즈만큼 from 에서 복사한다. 복사한 개수를 리턴한다.
    public static int ArrayCopy(int[] to, int[] from) {
        int cnt = to.length;
        if (cnt > from.length)
            cnt = from.length;
        for (int i = 0; i < cnt; i++)
            to[i] = from[i];
        return cnt;
    }

    // to 버퍼의 사이즈만큼 from 에서 복사한다.
    public static void ArrayCopy(int[][] to, int[][] from) {
        int cnt = to.length;
        if (cnt > from.length)
            cnt = from.length;
        for (int i = 0; i < cnt; i++) {
            int cnt1 = to[i].length;
            if (cnt1 > from[i].length)
                cnt1 = from[i].length;
            for (int j = 0; j < cnt1; j++)
                to[i][j] = from[i][j];
        }
    }

    // to 버퍼의 사이즈만큼 from 에서 복사한다.
    public static void ArrayCopy(int[][][] to, int[][][] from) {
        int cnt = to.length;
        if (cnt > from.length)
            cnt = from.length;
        for (int i = 0; i < cnt; i++) {
            int cnt1 = to[i].length;
            if (cnt1 > from[i].length)
                cnt1 = from[i].length;
            for (int j = 0; j < cnt1; j++) {
                int cnt2 = to[i][j].length;
                if (cnt2 > from[i][j].length)
                    cnt2 = from[i][j].length;
                for (int k = 0; k < cnt2; k++)
                    to[i][j][k] = from[i][j][k];
            }
        }
    }

    // to 버퍼의 사이즈만큼 from 에서 복사한다. 복사한 개수를 리턴한다.
    public static int ArrayCopy(String[] to, String[] from) {
        int cnt = to.length;
        if (cnt > from.length)
            cnt = from.length;
        for (int i = 0; i < cnt; i++)
            to[i] = from[i];
        return cnt;
    }

    // to 버퍼의 사이즈만큼 from 에서 복사한다.
    public static void ArrayCopy(String[][] to, String[][] from) {
        int cnt = to.length;
        if (cnt > from.length)
            cnt = from.length;
        for (int i = 0; i < cnt; i++) {
            int cnt1 = to[i].length;
            if (cnt1 > from[i].length)
                cnt1 = from[i].length;
            for (int j = 0; j < cnt1; j++)
                to[i][j] = from[i][j];
        }
    }

    // 스트링을 바이트 배열로 좌측 부터 써넣는다. 사이즈를 돌려준다.
    public static int StringToByteArray(String s, byte[] src, int start) {
        if (s == null) {
            // A null string writes only the terminator and reports size 0.
            src[start] = 0;
            return 0;
        }
        byte[] buf;
        try {
            buf = s.getBytes("EUC-KR");
        } catch (UnsupportedEncodingException e) {
            buf = s.getBytes();
        }
        // The text is clipped to leave one byte for the terminator; the size returned stays the
        // whole encoded length, so ByteQueue.Add still sees a string that does not fit.
        int len = MAX(0, MIN(buf.length, src.length - start - 1));
        WipiTools.BytesCopy(src, start, buf, 0, len);
        src[start + len] = 0;
        // The returned size is in encoded bytes, not characters, and excludes the terminator.
        return buf.length;
    }

    // 칼러를 조합한다.
    static public int AddColor(int a, float ap, int b, float bp) {
        // Each channel is scaled to 0..1 by its weight, and the sum is capped at 1. For example,
        // red 0xFF0000 at 0.5 plus the same at 0.5 gives 255 red.
        float ar = GetRf(a) * ap;
        float ag = GetGf(a) * ap;
        float ab = GetBf(a) * ap;
        float br = GetRf(b) * bp;
        float bg = GetGf(b) * bp;
        float bb = GetBf(b) * bp;
        ar += br;
        ar = MIN(1, ar);
        ag += bg;
        ag = MIN(1, ag);
        ab += bb;
        ab = MIN(1, ab);
        return RGB((int) (ar * 255), (int) (ag * 255), (int) (ab * 255));
    }

    // 색상을 조합한다.
    static public int MultiplyColor(int a, float ap, int b, float bp) {
        float ar = GetRf(a) * ap;
        float ag = GetGf(a) * ap;
        float ab = GetBf(a) * ap;
        float br = GetRf(b) * bp;
        float bg = GetGf(b) * bp;
        float bb = GetBf(b) * bp;
        // The product of the weighted channels is capped at 1. With both weights 1, white times
        // any colour gives that colour.
        ar *= br;
        ar = MIN(1, ar);
        ag *= bg;
        ag = MIN(1, ag);
        ab *= bb;
        ab = MIN(1, ab);
        return RGB((int) (ar * 255), (int) (ag * 255), (int) (ab * 255));
    }

    // 정수를 문자열로 변환한다.
    static public String ITOA(int i) {
        return "" + i;
    }

    // 앵글과 파워에 따라 스피드 X를 구한다.
    static public float GetSpeedX(float power, int angle) {
        // The folded angle is scaled so that 90 gives the full power along x. For example, power
        // 10 at angle 45 gives 5.
        return power * GetAngleX90(angle) / 90.0f;
    }

    // 앵글과 파워에 따라 스피드 Y를 구한다.
    static public float GetSpeedY(float power, int angle) {
        // Y takes whatever power x does not use, so |x| + |y| == power. It is negated, meaning up
        // on screen, when the angle points into the upper half (below 90 or above 270).
        float y = power - ABS(GetSpeedX(power, angle));
        if (angle < 90 || angle > 270)
            y = -y;
        return y;
    }

    // x, y 의 좌표를 입력하면 각도를 계산해 냄 (0 ~ 360 도) (시계방향)
    // 화면 좌측 상단이 (0,0) 이며 시계방향으로 각도가 증가한다.
    static public float GetAngle360(float x1, float y1, float x2, float y2) {
        // A vertical pair is handled separately so the slope division never divides by zero.
        // Identical points return 0.
        if (x2 - x1 == 0) {
            if (y1 > y2) {
                return 0;
            } else if (y1 < y2) {
                return 180;
            } else {
                return 0;
            }
        }

        // atan gives -90..90, and the x sign picks the half-plane. For example, (0,0) to (1,0)
        // gives 90 (right), and (0,0) to (0,-1) gives 0 (up).
        double angle = Math.atan((y2 - y1) / (x2 - x1));
        angle = angle * 180.0 / Math.PI;
        if ((x2 - x1) >= 0)
            angle = 90.0 + angle;
        else
            angle = 270.0 + angle;

        return (float) angle;
    }

    // 앵글과 파워에 따라 스피드 X를 구한다.
    static public float GetSpeedX(float power, float angle) {
        return power * GetAngleX90(angle) / 90.0f;
    }

    // 앵글과 파워에 따라 스피드 Y를 구한다.
    static public float GetSpeedY(float power, float angle) {
        float y = power - ABS(GetSpeedX(power, angle));
        if (angle < 90 || angle > 270)
            y = -y;
        return y;
    }

    // s1, s2 원의 충돌 체크를 한다.
    static public boolean HitCheckCircle(int ax1, int ay1, int as1, int ax2,
            int ay2, int as2) {
        // The sizes are diameters, halved with integer division, and the distance is truncated.
        // The comparison is strict, so circles that exactly touch do not count as a hit.
        if (as1 / 2 + as2 / 2 > (int) GetLen(ax1, ay1, ax2, ay2))
            return true;
        return false;
    }

    // 원-원 충돌검사
    static public boolean HitCheckCircle(float ax1, float ay1, float as1,
            float ax2, float ay2, float as2) {
        // The sizes are diameters. Exactly touching circles are not a hit.
        if (as1 / 2 + as2 / 2 > GetLen(ax1, ay1, ax2, ay2))
            return true;
        return false;
    }

    // 원-부채꼴 충돌 검사
    static public boolean HitCheckCircleFan(float x, float y, float size,
            float fx, float fy, float fsize, float sAngle, float eAngle) {
        //공통으로 사용할 파라미터를 미리 구한다.
        sAngle %= 360;
        eAngle %= 360;
        float bx, by, ax, ay;
        if (sAngle < 0)
            sAngle += 360;
        if (eAngle < 0)
            eAngle += 360;
        ax = GetArcX(sAngle, fsize);
        ay = GetArcY(sAngle, fsize);
        bx = GetArcX(eAngle, fsize);
        by = GetArcY(eAngle, fsize);
        // 원과 부채꼴 중심 사이의 거리가 원의 반지름보다 작으면 당연히 충돌이 된것으로 판정한다.
        float Dx = x-fx;
        float Dy = y-fy;
        float dsq = Dx*Dx + Dy*Dy;
        float size_sq = size*size;
        // If the apex of the fan lies inside the circle, this counts as a hit without any further
        // test.
        if (dsq < size_sq) 
            return true;
        // Beyond the fan radius plus the circle radius no part of the two can touch, so this
        // returns early.
        float fsize_sq = (fsize + size)*(fsize + size);
        if(dsq >= fsize_sq){
            return false;
        }


        //부채꼴이 이루는 삼각형과 충돌했는지 검사해본다.
        //원의 중심이 삼각형 안쪽에 있다면 무조건 만난것이다.
        float sx = x - fx; float sy = y - fy;
        // u and v express the circle centre relative to the apex as a combination of the two edge
        // vectors. Both are non-negative only when the centre lies between the edges.
        float d = (ax*by)-(bx*ay); float u = ((sx*by)-(bx*sy))/d; float v = ((-sx*ay)+(sy*ax))/d;
        float angle = eAngle-sAngle;
        //각이 180도 이하인 부채꼴일때 삼각형 안에 원점이 있거나, 180도보다 큰 부채꼴일때 삼각형 밖에 있으면
        if (angle < 0) angle = 360+angle;
        if ((u>=0&&v>=0&&angle<=180)||(!(u>=0&&v>=0)&&angle>180)) return true;

        //부채꼴 꼭지점 SP를 기준으로 원과 만났는지 구한다.
        d = (ax*ax+ay*ay); u = -(ax*sx + ay*sy); v = dsq-size_sq;
        if (u*u-d*v > 0)
        {
            float t0;
            t0 = (-u-(float)Math.sqrt(u*u-d*v))/d;
            if(0 < t0 && t0 < 1) return true;
        }        

        //부채꼴 꼭지점 EP를 기준으로 원과 만났는지 구한다.
        d = (bx*bx + by*by);u = -(bx*sx + by*sy);
        if (u*u-d*v > 0)
        {
            float t0;
            t0 = (-u-(float)Math.sqrt(u*u-d*v))/d;
            if(0 < t0 && t0 < 1) return true;   
        } 
        return false;
    }

    //사각형과 원 충돌
    static public boolean HitCheckRectCircle(float x1,float y1,float w,float h,float x,float y,float r) {
        // The four corner distances, of which only the minimum is used below.
        float lt = GetLen(x1,y1,x,y);
        float rb = GetLen(x1+w-1,y1+h-1,x,y);
        float rt = GetLen(x1+w-1,y1,x,y);
        float lb = GetLen(x1,y1+h-1,x,y);
        // After this chain, lb holds the smallest of the four corner distances.
        if(lt < rb) rb = lt;
        if(rb < rt) rt = rb;
        if(rt < lb) lb = rt;
        // r is treated as a diameter here, matching the r/2 tests. These two tests catch a circle
        // that straddles a side of the rectangle.
        if(x1 <= (x+r/2) && y1 <= (y-r/2) && (x1+w-1) >= (x-r/2) && (y1+h-1) >= (y+r/2)) 
            return true;
        if(x1 <= (x-r/2) && y1 <= (y+r/2) && (x1+w-1) >= (x+r/2) && (y1+h-1) >= (y-r/2)) 
            return true;
        if(lb <= (r/2)) return true;

        return false;
    }

    // x1,y1 과 x2,y2 의 좌표 점 사이의 거리를 계산.
    static public float GetLen(float x1, float y1, float x2, float y2) {
        float len;
        float a, b;
        a = x2 - x1;
        b = y2 - y1;
        if (a < 0)
            a = -a;
        if (b < 0)
            b = -b;
        len = (float) Math.sqrt((a * a) + (b * b));
        return len;
    }

    // x1,y1,z1 과 x2,y2,z2 의 좌표 점 사이의 거리를 계산.
    static public float GetLen(float x1, float y1, float z1, float x2,
            float y2, float z2) {
        float len;
        float a, b, c;
        a = x2 - x1;
        b = y2 - y1;
        c = z2 - z1;
        len = (float) Math.sqrt((a * a) + (b * b) + (c * c));
        return len;
    }

    // arr 에서 offset 부터 size 크기만큼을 새로운 배열로 만든다.
    static public int[] NewArray(int[] arr, int offset, int size) {
        int[] na = new int[size];
        for (int i = 0; i < size; i++) {
            na[i] = arr[offset + i];
        }
        return na;
    }

    // len 크기의 바이트 배열을 만든다. offset 부터 복사한다.
    public static byte[] NewArray(byte[] buf, int off, int len) {
        byte[] temp = new byte[len];
        for (int i = 0; i < len; i++)
            temp[i] = buf[off + i];
        return temp;
    }

    //! 원과 직선 충돌 검사
    static public boolean HitCheckLineCircle(float x0, float y0, float x1, float y1, float a, float b, float r) {
        // r arrives as a diameter. After halving, a negative value means no hit.
        r *= 0.5f;
        if( r<0 )
            return false;

        if( x0 != x1 )
        {
            // The line y = m*x + c is substituted into the circle, and B is the discriminant. A
            // hit also needs the x span of the intersection chord to overlap the segment's x
            // range.
            float m = (y0 - y1) / (x0 - x1);
            float n = y0 - m*x0 - b;

            float t = m*n - a;
            float A = m*m + 1;
            float B = t*t - A*(a*a+n*n-r*r );

            if( B < 0 )
                return false;
            else if( (a-m*n+Math.sqrt(B))/A >= Math.min(x0, x1) &&
                    (a-m*n-Math.sqrt(B))/A <= Math.max(x0, x1) )
            {
                return true;
            }
            return false;
        }
        else if( y0 == y1 )
        {
            float dx = a - x0;
            float dy = b - y0;

            return Math.sqrt( dx*dx + dy*dy ) <= r;
        }
        else
        {
            // The b*b terms cancel, leaving r^2 - (x0-a)^2 for the vertical segment at x0.
            float t = b*b - (x0-a)*(x0-a) - b*b + r*r;

            if( t < 0 )
                return false;
            else if( b+Math.sqrt(t) > Math.min(y0, y1) &&
                    b-Math.sqrt(t) < Math.max(y0, y1) )
            {
                return true;
            }
        }
        return false;
    }

    //! 두 선분의 교차 검사
    //! 교차하면 교차점을 intersectXY 에 넣고 true 를 리턴한다.
    static public boolean GetIntersectPoint( Line line0, Line line1, XY intersectXY )
    {
        if( line0 == null || line1 == null || intersectXY == null )
            return false;

        // under is the cross product of the two direction vectors. It is zero when the segments
        // are parallel or degenerate.
        float under = (line1.ep.y - line1.sp.y) * (line0.ep.x - line0.sp.x)
                - (line1.ep.x - line1.sp.x) * (line0.ep.y - line0.sp.y);
        // 평행한 경우
        if( under == 0 )
            return false;

        float _t = (line1.ep.x - line1.sp.x) * (line0.sp.y - line1.sp.y)
                - (line1.ep.y - line1.sp.y) * (line0.sp.x - line1.sp.x);
        float _s = (line0.ep.x - line0.sp.x) * (line0.sp.y - line1.sp.y)
                - (line0.ep.y - line0.sp.y) * (line0.sp.x - line1.sp.x);
        // t and s are positions along line0 and line1. Both must lie in [0,1] for the point to be
        // on both segments.
        float t = _t / under;
        float s = _s / under;

        if( t < 0.0 || t > 1.0 || s < 0.0 || s > 1.0 )
            return false;
        // 두 선분이 겹치는 경우
        if( _t == 0 && _s == 0 )
            return false;

        // intersectXY is written only when this returns true.
        intersectXY.x = line0.sp.x + (line0.ep.x - line0.sp.x) * t;
        intersectXY.y = line0.sp.y + t * (line0.ep.y - line0.sp.y);
        return true;
    }

    //! 부채꼴에 해당하는 원주점에 대한 X 좌표
    //! @param      angle       부채꼴 각도 [0.0f ~ 360.0f]
    //! @param      r           부채꼴 반지름
    static public float GetArcX( float angle, float r )
    {
        // GetArcX(90, r) returns r and GetArcY(0, r) returns -r, which matches the clockwise,
        // up-is-zero convention.
        angle %= 360;
        if( angle < 0 )
            angle += 360;

        // The right angles return exact values, because Math.sin and Math.cos are not exactly 0 at
        // these multiples of pi.
        if( angle == 0 ||
                angle == 180 )
        {
            return 0;
        }
        else if( ( angle-0 ) ==  90 )
            return r;
        else if( ( angle-0 ) == 270 )
            return -r;
        else
            return (float)( r * Math.sin(Math.PI*angle/180) );
    }

    //! 부채꼴에 해당하는 원주점에 대한 Y 좌표
    //! @param      angle       부채꼴 각도 [0.0f ~ 360.0f]
    //! @param      r           부채꼴 반지름
    static public float GetArcY( float angle, float r )
    {
        angle %= 360;
        if( angle < 0 )
            angle += 360;

        if( ( angle-0 ) == 0 )
            return -r;
        else if( ( angle-0 ) == 180 )
 		  return r;
 	  else if( ( angle-0 ) ==  90 ||
			   ( angle-0 ) == 270 )
      {
		  return 0;
      }
      else
          return (float) ( -r * Math.cos(Math.PI*angle/180) );
    }

    //! @fn     Bezier
    //! @brief  Bezier curve를 계산하는 함수                   
    static public void Bezier3( XYZ i_controlPoint0, XYZ i_controlPoint1, XYZ i_controlPoint2,
            float i_t, XYZ o_spos )
    {
        float t  = i_t;
        // These are the quadratic Bernstein weights. At t=0.5 they are 0.25, 0.5 and 0.25.
        float tt = t * t;
        float _t = 1.0f - t;
        float _t2= _t*2;
        float _tt= _t*_t;
        o_spos.x = i_controlPoint0.x * _tt + i_controlPoint1.x * _t2*t + i_controlPoint2.x * tt;
        o_spos.y = i_controlPoint0.y * _tt + i_controlPoint1.y * _t2*t + i_controlPoint2.y * tt;
        o_spos.z = i_controlPoint0.z * _tt + i_controlPoint1.z * _t2*t + i_controlPoint2.z * tt;
    }

    //! @fn     Bezier
    //! @brief  Bezier curve를 계산하는 함수                   
    //! @param  i_controlPoint0,i_controlPoint1,i_controlPoint2 벡터로 입력된 제어점 배열
    //! @param  i_t             0.0 -> 1.0 입력시 시작점 에서 끝점 까지를 결과 값으로 출력
    //! @param  OUT o_spos      계산된 spline_point의 위치 ouput                                 
    static public void Bezier4( XYZ i_controlPoint0, XYZ i_controlPoint1, 
            XYZ i_controlPoint2, XYZ i_controlPoint3,
            float i_t, XYZ o_spos )
    {
        float t  = i_t;
        // These are the cubic Bernstein weights. At t=0.5 they are 0.125, 0.375, 0.375 and 0.125.
        float t3 = t * 3;
        float ttt= t * t * t;
        float _t = 1.0f - t;
        float _ttt=_t*_t*_t;
        o_spos.x = i_controlPoint0.x * _ttt + i_controlPoint1.x * (t3*_t*_t) + 
                   i_controlPoint2.x * (t3*t*_t) + i_controlPoint3.x * ttt;
        o_spos.y = i_controlPoint0.y * _ttt + i_controlPoint1.y * (t3*_t*_t) + 
                   i_controlPoint2.y * (t3*t*_t) + i_controlPoint3.y * ttt;
        o_spos.z = i_controlPoint0.z * _ttt + i_controlPoint1.z * (t3*_t*_t) + 
                   i_controlPoint2.z * (t3*t*_t) + i_controlPoint3.z * ttt;
    }

    //! @fn         BubbleSort
    //! @brief      Bubble Sort Algorithm
    //! @param      a       소팅 대상 배열
    //!             b       출력 배열 
    //!             offset  a 배열의 시작점 좌표
    //!             count   a 배열의 소팅 개수
    //!             Type    False : 내림차순 
    //!                     True  : 오름차순
    static public void BubbleSort(float[] a, int[] b, int offset, int count, boolean Type)
    {    
        int i, j;
        // Each new element is walked left until it is in order, and b is permuted in step with a.
        // Comparisons are strict, so equal keys keep their order.
        int myCount = offset + count;
        float fTemp;

        int temp;

        if(Type == true)// ASCending
        {
            for (i = offset; i < myCount; i++)
            {
                for (j = i; j > offset; j--)
                {
                    if (a[j] < a[j-1])    // element swaps 
                    {
                        fTemp = a[j];
                        a[j] = a[j-1];
                        a[j-1] = fTemp;

                        temp = b[j];
                        b[j] = b[j-1];
                        b[j-1] = temp;
                    }
                    else        break;
                }
            }
        }
        else
        {
            for (i = offset; i < myCount; i++)
            {
                for (j = i; j > offset; j--)
                {
                    if (a[j] > a[j-1])    // element swaps 
                    {
                        fTemp = a[j];
                        a[j] = a[j-1];
                        a[j-1] = fTemp;

                        temp = b[j];
                        b[j] = b[j-1];
                        b[j-1] = temp;
                    }
                    else        break;
                }
            }
        }
    }

    //! @fn         QuickSort
    //! @brief      배열 전체를 정렬한다.
    //! @param      a       소팅 대상 배열 
    //!             b       출력 배열
    //!             Type    false : 내림차순 
    //!                     true  : 오름차순
    static public void QuickSort( float[] a, int[] b, boolean Type ){
        // For an empty array, right is -1, the count becomes 0 and nothing happens.
        QuickSort(a, b, 0, a.length -1, Type);
    }

    //! @fn         QuickSort
    //! @brief      left ~ right 구간을 버블 소팅으로 정렬한다.
    //! @param      a       소팅 대상 배열 
    //!             b       출력 배열
    //!             left    소팅 시작점
    //!             right   소팅 종점
    //!             Type    false : 내림차순 
    //!                     true  : 오름차순
    static public void QuickSort(float[] a, int[] b, int left , int right, boolean Type)
    {
        // left and right are both inclusive.
        BubbleSort(a, b, left, right - left + 1, Type);
    }

    // 절대값을 리턴한다.
    public static float ABS(float a) {
        if (a > 0)
            return a;
        else
            return -a;
    }

    // 절대값을 리턴한다.
    public static int ABS(int a) {
        if (a > 0)
            return a;
        // This is the two's-complement negation. Integer.MIN_VALUE comes back unchanged.
        return ~a + 1;
    }

    // ARGB 값을 넣어 INT 형태의 값을 얻는다.
    static public int ARGB(int a, int r, int g, int b) {
        // Only the upper bound is clamped. The channels are packed as 0xAARRGGBB.
        if (a > 255)
            a = 255;
        if (r > 255)
            r = 255;
        if (g > 255)
            g = 255;
        if (b > 255)
            b = 255;
        return ((a << 24) | (r << 16) | (g << 8) | b);
    }

    //시계 반대 방향방향인지 검사
    static public float CCWTest(float x1,float y1,float x2,float y2,float x3,float y3) 
    {
        // The sign gives the turn direction of the three points, and zero means they are
        // collinear.
        return -(x1*y2 + x2*y3 + x3*y1 - (y1*x2 + y2*x3 + y3*x1));
    }

    //직선과 원의 충돌 검사
    static public boolean CircleLineIntersect( float x1,float y1,float x2,float y2,float xc,float yc,float r) 
    {
        // This is the discriminant test for the infinite line through the two points, not the
        // segment.
        float a = (x2-x1)*(x2-x1)+(y2-y1)*(y2-y1);
        float b = 2*((x2-x1)*(x1-xc)+(y2-y1)*(y1-yc));
        float c = xc*xc+yc*yc+(x1*x1+y1*y1)-2*(xc*x1+yc*y1)-r*r;
        return (b*b-4*a*c)<0?false:true;
    }

    // 일정 시간에 설정된 가속도가 더해질 것을 가정하고 결과값을 구한다.
    static public float GetAcceleration(float acceleration, int frame) {
        float acc = 0;
        for (int i = 0; i < frame; i++) {
            // Each frame doubles what has built up so far before adding the step, so the result is
            // acceleration*(2^frame - 1). For acceleration 1 and frame 3 the values go 1, 3, 7.
            acc += acc + acceleration;
        }
        return acc;
    }

    // 두 각도 차이의 최소를 구한다. 부호로 어느 쪽이 빠른 각도인지를 가름한다.
    static public float GetAngleChange(float a, float b) {
        float c, d;
        // Both directions are reduced to [0, 360) and the shorter one wins. For a=350, b=10 this
        // gives c=20, d=340, so it returns 20. For a=10, b=350 it returns -20. When both are 180
        // it returns -180.
        c = (b - a) % 360;
        if (c < 0)
            c += 360;
        d = (a - b) % 360;
        if (d < 0)
            d += 360;
        if (c < d)
            return c;
        else
            return -d;
    }

    // X 축 대칭으로 x값에 대한 x90 각도 (-90 ~ 90도)
    static public float GetAngleX90(float angle) {
        // This folds the lower half onto the upper half around the horizontal axis, so 120 becomes
        // 60 and 300 becomes -60. For inputs in 0..360 the result lies in -90..90, and its sign
        // follows the x direction.
        if (angle > 90 && angle < 270) {
            angle = 180 - angle;
            if (angle < 0)
                angle = angle + 360;
            if (angle > 360)
                angle = angle - 360;
        }
        if (angle > 90)
            angle = angle - 360;
        return angle;
    }

    // X 축 대칭으로 x값에 대한 x90 각도 (-90 ~ 90도) => 정수 버젼.
    static public int GetAngleX90(int angle) {
        if (angle > 90 && angle < 270) {
            angle = 180 - angle;
            if (angle < 0)
                angle = angle + 360;
            if (angle > 360)
                angle = angle - 360;
        }
        if (angle > 90)
            angle = angle - 360;
        return angle;
    }

    // 색상에서 파란색을 얻는다.
    static public int GetB(int color) {
        return (color >> 0) & 0xFF;
    }

    // 색상에서 파란색을 float 로 얻는다.
    static public float GetBf(int color) {
        return ((float) ((color >> 0) & 0xFF)) / 255;
    }

    // 색상에서 초록색을 얻는다.
    static public int GetG(int color) {
        return (color >> 8) & 0xFF;
    }

    // 색상에서 초록색을 float 로 얻는다.
    static public float GetGf(int color) {
        return ((float) ((color >> 8) & 0xFF)) / 255;
    }

    // 반사 각도를 구한다.
    static public float GetOutAngle(float offset, float angle) {
        // o is the reverse of offset, and the incoming angle is mirrored about the surface normal
        // at angle+90. The result is brought back into 0..360.
        float o = offset + 180;
        if (o > 360)
            o = o - 360;
        float a = angle;
        if (a > 180)
            a = a - 180;
        a += 90;
        a += a - o;
        if (a < 0)
            a += 360;
        if (a > 360)
            a -= 360;
        return a;
    }

    // 색상에서 적색을 얻는다.
    static public int GetR(int color) {
        return (color >> 16) & 0xFF;
    }

    // 색상에서 적색을 float 로 얻는다.
    static public float GetRf(int color) {
        return ((float) ((color >> 16) & 0xFF)) / 255;
    }

    // 바이트의 값을 INT 로 변환할 때 사용한다.
    static public int GetUByte(byte raw) {
        // Only values from -128 to -1 are shifted, so -1 becomes 255.
        return (raw >= 0) ? raw : 256 + raw;
    }

    // 바이트의 값을 INT 로 변환할 때 사용한다.
    static public int GetUByte(int raw) {
        return (raw >= 0) ? raw : 256 + raw;
    }

    // 쇼트의 값을 INT 로 변환할 때 사용한다.
    static public int GetUShort(int raw) {
        // Only negative values are shifted, so -1 becomes 65535.
        return (raw >= 0) ? raw : 65536 + raw;
    }

    // 쇼트의 값을 INT 로 변환할 때 사용한다.
    static public int GetUShort(short raw) {
        return (raw >= 0) ? raw : 65536 + raw;
    }

    // 두 박스의 충돌 체크를 한다.
    static public boolean HitCheck(float ax1, float ay1, float az1, float as1,
            float as2, float as3, float ax2, float ay2, float az2, float as4,
            float as5, float as6) {
        // Each box is an origin plus sizes. Touching faces count as a hit because the tests use
        // <=.
        if (ax1 <= ax2 + as4 && ax2 <= ax1 + as1 && ay1 <= ay2 + as5
                && ay2 <= ay1 + as2 && az1 <= az2 + as6 && az2 <= az1 + as3)
            return true;
        else
            return false;
    }

    // 두 박스의 충돌 체크를 한다.
    static public boolean HitCheck(int ax1, int ay1, int az1, int as1,
            int as2, int as3, int ax2, int ay2, int az2, int as4, int as5,
            int as6) {
        if (ax1 <= ax2 + as4 && ax2 <= ax1 + as1 && ay1 <= ay2 + as5
                && ay2 <= ay1 + as2 && az1 <= az2 + as6 && az2 <= az1 + as3)
            return true;
        else
            return false;
    }

    // 큰 값을 리턴한다.
    public static float MAX(float a, float b) {
        if (a > b)
            return a;
        else
            return b;
    }

    // 큰 값을 리턴한다.
    public static int MAX(int a, int b) {
        if (a > b)
            return a;
        else
            return b;
    }

    // 작은 값을 리턴한다.
    public static float MIN(float a, float b) {
        if (a < b)
            return a;
        else
            return b;
    }

    // 작은 값을 리턴한다.
    public static int MIN(int a, int b) {
        if (a < b)
            return a;
        else
            return b;
    }

    // RGB 값을 넣어 INT 형태의 값을 얻는다.
    static public int RGB(int r, int g, int b) {
        if (r > 255)
            r = 255;
        if (g > 255)
            g = 255;
        if (b > 255)
            b = 255;
        // Only the upper bound is clamped. The result has no alpha byte and is packed as 0xRRGGBB.
        return ((r << 16) | (g << 8) | b);
    }
}
