/*
 * Renders integers as rows of per-digit images through Gl2dDraw. Variants add a decimal point, an
 * image before or after the number, leading zeros, thousands commas, or a minutes and seconds
 * layout, alongside helpers for digit counts and scaled sizes. Most Draw methods first load any
 * image whose mTexture is -1, measure the total width with the matching width method, shift
 * start_x and start_y by bits of align, and then draw. Digit images are indexed by digit value, so
 * the arrays need entries 0 to 9. Every size is scaled by rate as a percentage, so rate 100 keeps
 * native size.
 */
package tools;

import com.solmerex.gl2d.Gl2dDraw;
import com.solmerex.gl2d.Gl2dImage;
import com.solmerex.wipi.WipiTools;

public class StaticNumber {
    private static final String LOG_TAG = "BaseNumber";

    /**
     * Counts the decimal digits of the magnitude by repeated division by ten. Zero counts as one
     * digit and the sign is ignored, so -4500 gives 4. Math.abs of Long.MIN_VALUE stays negative,
     * so for that input the loop is skipped and the count is 0.
     */
    public static int GetNumberCount(long n) {
        long num = Math.abs(n);
        int count = 0;
        if (num == 0) {
            count = 1;
        } else {
            while (num > 0) {
                num = num / 10;
                count++;
            }
        }
        return count;
    }

    /**
     * Gives one separator per full group of three digits after the leading digit. For example,
     * 1234567 has 7 digits, so (7-1)/3 = 2, while 999 gives (3-1)/3 = 0.
     */
    public static long GetCommaCount(long n) {
        return (GetNumberCount(n) - 1) / 3;
    }

    /**
     * Returns the smaller of the width and height percentages act*100/base, each capped at limit.
     * A zero base leaves that ratio at 0, and 0 then wins the minimum. Example: base 480x800,
     * actual 720x1280 and limit 200 give 150 and 160, so the result is 150.
     */
    public static int GetLimitSize(int base_width, int base_height, int act_width, int act_height, int limit) {
        int rate_width = 0;
        int rate_height = 0;
        if (base_width != 0)
            rate_width = act_width * 100 / base_width;
        if (base_height != 0)
            rate_height = act_height * 100 / base_height;

        if (rate_width > limit)
            rate_width = limit;
        if (rate_height > limit)
            rate_height = limit;

        if (rate_width < rate_height)
            return rate_width;
        else
            return rate_height;
    }

    /**
     * Reverses the decimal digits of the magnitude by placing each lowest digit at the highest
     * remaining power of ten, starting at 10^(count-1). For 123 this adds 3*100, then 2*10, then
     * 1*1, giving 321. The sign is dropped, and zeros at the low end vanish, so 120 gives 21.
     */
    public static long GetMirrorNumber(long num) {
        long return_num = 0;
        long count = GetNumberCount(num);
        long tmp_value = Math.abs(num);

        while (tmp_value > 0) {
            return_num = (long) (return_num + (double) (tmp_value % 10) * Math.pow(10, ((double) (count) - 1)));
            count--;
            tmp_value = tmp_value / 10;
        }
        return return_num;
    }

    /**
     * Sums the scaled width of each digit's own image, lowest digit first, so digits of different
     * widths are measured exactly; 0 is measured as image 0 alone. Because ret_width is an int,
     * each float term is truncated as it is added. With rate 150 and a 7-pixel digit, each digit
     * adds 10 rather than 10.5.
     */
    public static int GetNumberWidth(Gl2dDraw gl2dDraw, long n, Gl2dImage images[], int rate) {
        int count = 0;
        int ret_width = 0;
        if (images == null) {
            return 0;
        }
        // Loads each non-null image whose mTexture is still -1 before any size is read.
        for (count = 0; count < images.length; count++) {
            if (images[count] != null && images[count].mTexture == -1) {
                images[count].Load();
            }
        }
        long num = Math.abs(n);

        if (num == 0) {
            ret_width += 0 + (images[0].mWidth * rate) / 100.f;
        } else {
            while (num > 0) {
                ret_width += (images[(int) (num % 10)].mWidth * rate) / 100.f;
                num = num / 10;
            }
        }
        return ret_width;
    }

    /**
     * Draws the digits right to left from the number's right edge and returns the total drawn
     * width. Bit 0x10 moves the anchor right by half the width, and bit 4 or an align of 0 moves
     * it right by the full width, so a left edge becomes the right edge. Bits 0x20 and 2 raise
     * start_y by half or all of the scaled height. The shifts add up, so 0x10 and 4 together move
     * the anchor by one and a half widths.
     */
    public static int DrawNumber(Gl2dDraw gl2dDraw, long n, Gl2dImage images[], int start_x, int start_y, int align, int rate) {
        int count = 0;
        int ret_width = 0;
        if (images == null) {
            return 0;
        }
        for (count = 0; count < images.length; count++) {
            if (images[count] != null && images[count].mTexture == -1) {
                images[count].Load();
            }
        }
        float width = 0;
        float height = 0;
        // Every digit is drawn at the scaled height of image 0.
        height = (images[0].mHeight * rate) / 100.f;
        long calc_num = StaticTools.ABS(n);

        if (calc_num == 0) {
            width += 0 + (images[0].mWidth * rate) / 100.f;
        } else {
            while (calc_num > 0) {
                width += (images[(int) (calc_num % 10)].mWidth * rate) / 100.f;
                calc_num = calc_num / 10;
            }
        }

        // Example: align 0, start_x 100 and a width of 60 move start_x to 160, where the units
        // digit is drawn; the other digits go at lower x.
        if ((align & 0x10) == 0x10) {
            start_x += width / 2.f;
        }
        if ((align & 0x20) == 0x20) {
            start_y -= height / 2.f;
        }
        if ((align & 4) == 4 || align == 0) {
            start_x += width;
        }
        if ((align & 2) == 2) {
            start_y -= height;
        }

        // The magnitude is recomputed because the measuring loop above reduced calc_num to 0.
        calc_num = StaticTools.ABS(n);

        // digits are drawn from the rightmost one towards the left
        if (calc_num == 0) {
            width = (images[0].mWidth * rate) / 100.f;
            gl2dDraw.DrawImageScale(images[0], start_x, start_y, width, height, 
                    9, 0, 0, 999, 999);
            ret_width += 0 + (images[0].mWidth * rate) / 100.f;
        } else {
            while (calc_num > 0) {
                width = (images[(int) (calc_num % 10)].mWidth * rate) / 100.f;
                gl2dDraw.DrawImageScale(images[(int) (calc_num % 10)], start_x, start_y, width, height, 
                        9, 0, 0, 999, 999);
                start_x -= width;
                // ret_width repeats the measuring sum with the same truncation, so it equals
                // GetNumberWidth for the same number, images and rate.
                ret_width += (images[(int) (calc_num % 10)].mWidth * rate) / 100.f;
                calc_num = calc_num / 10;
            }
        }
        return ret_width;
    }

    /**
     * Measures a fixed-point value, n times 10^e, drawn with a point image, and returns -1 if
     * either image argument is null. For negative e, every digit slot counts as image 0's scaled
     * width plus gap rather than each digit's own width, and the point's scaled width plus one gap
     * is added. For e of 0 or more the result is GetNumberWidth of n.
     */
    public static int getPointNumberWidth(Gl2dDraw gl2dDraw, long n, long e, Gl2dImage images[], Gl2dImage PointImage, int rate, int gap) {
        int ret_width = 0;

        if (images == null || PointImage == null) {
            return -1;
        }

        if (PointImage.mTexture == -1) {
            PointImage.Load();
        }

        // Unlike GetNumberWidth, this loop does not skip nulls, so every entry of images must be
        // non-null.
        for (int count = 0; count < images.length; count++) {
            if (images[count].mTexture == -1) {
                images[count].Load();
            }
        }

        // One slot is image 0's scaled width, truncated, plus gap. For example, width 20, rate 150
        // and gap 2 give 32.
        int IntervalUnit = (int)((images[0].mWidth * rate) / 100.f) + gap;

        if(e < 0) {
            // The integer part is found by dividing in double and truncating; n 12345 with e -2
            // gives 123. DecimalPart here holds 10^|e| itself, and StaticTools.getNumberCount of
            // it, minus one, sets the number of fractional slots.
            int Intpart = (int)((double)n / Math.pow(10, WipiTools.ABS(e)));
            int DecimalPart  = (int)(Math.pow(10, WipiTools.ABS(e)));
            ret_width += ((int)(StaticTools.getNumberCount(Intpart)) * IntervalUnit);
            ret_width += ((int)((StaticTools.getNumberCount((long)DecimalPart)) - 1) * IntervalUnit);
            ret_width += ((PointImage.mWidth * rate) / 100.f);

            ret_width += gap;
        } else {
            ret_width += GetNumberWidth(gl2dDraw, n, images, rate);
            ret_width += 0;
        }

        return ret_width;
    }

    /**
     * When e is negative, draws n with |e| fractional digits from right to left: fractional
     * digits, then the point image, then the integer digits, each followed by gap. Otherwise it
     * delegates to DrawNumber and ignores PointImage and gap. A null image argument returns 0
     * here, unlike the -1 from getPointNumberWidth.
     */
    public static int DrawPointNumber(Gl2dDraw gl2dDraw, long n, int e, Gl2dImage images[], Gl2dImage PointImage,
            int start_x, int start_y, int align, int rate, int gap) {
        int ret_width = 0;
        int PointImage_width = 0;
        int PointImage_height = 0;
        int Intpart = 0;
        int DecimalPart = 0;
        int IntervalUnit = 0;
        int calc_num = 0;

        if (images == null || PointImage == null) {
            return ret_width;
        }

        if (e < 0) {
            if (PointImage.mTexture == -1) {
                PointImage.Load();
            }

            for (int count = 0; count < images.length; count++) {
                if (images[count].mTexture == -1) {
                    images[count].Load();
                }
            }

            PointImage_width = (int) PointImage.mWidth * rate / 100;
            PointImage_height = (int) PointImage.mHeight * rate / 100;

            // The measured width drives the anchor shifts below, which use the same bits as
            // DrawNumber.
            ret_width = getPointNumberWidth(gl2dDraw, n, e, images, PointImage, rate, gap);
            // IntervalUnit here is image 0's scaled height and serves as the row height, not the
            // slot width used in getPointNumberWidth.
            IntervalUnit = (int) images[0].mHeight * rate / 100;

            if ((align & 0x10) == 0x10) {
                start_x += (ret_width / 2);
            }
            if ((align & 0x20) == 0x20) {
                start_y -= (IntervalUnit / 2);
            }
            if ((align & 4) == 4 || align == 0) {
                start_x += ret_width;
            }
            if ((align & 2) == 2) {
                start_y -= IntervalUnit;
            }

            Intpart = (int)((double)n / Math.pow(10, WipiTools.ABS(e)));
            // The fractional digits are the remainder of n by 10^|e|. For n 12345 and e -2 this
            // gives 45, drawn as 5 and then 4 moving left.
            DecimalPart  = (int)((double)n % (Math.pow(10, WipiTools.ABS(e))));
            // Counting slots rather than testing DecimalPart > 0 keeps zeros inside the fraction.
            // For example, 1205 with e -2 has remainder 5 and draws 5 and then 0.
            int Quotient = (int)(StaticTools.getNumberCount((long) Math.pow(10, WipiTools.ABS(e)))) - 1;
            while(Quotient > 0) {
                calc_num = DecimalPart % 10;
                int temp_width = (int) images[calc_num].mWidth * rate / 100;
                gl2dDraw.DrawImageScale(images[calc_num], start_x, start_y, temp_width, IntervalUnit, 
                        9, 0, 0, 999, 999);
                start_x -= (temp_width + gap);
                ret_width += (temp_width + gap);
                DecimalPart = DecimalPart / 10;
                Quotient--;
            }

            // The point is lowered by the row height less half its own scaled height, relative to
            // the digits' start_y.
            gl2dDraw.DrawImageScale(PointImage, start_x, start_y + IntervalUnit - PointImage_height / 2, PointImage_width, PointImage_height, 
                    9, 0, 0, 999, 999);
            start_x -= (PointImage_width + gap);
            ret_width += (PointImage_width + gap);

            int IntCount = (int)(StaticTools.getNumberCount(Intpart));
            while(IntCount > 0) {
                calc_num = Intpart % 10;
                int temp_width = (int) images[calc_num].mWidth * rate / 100;
                gl2dDraw.DrawImageScale(images[calc_num], start_x, start_y, temp_width, IntervalUnit, 
                        9, 0, 0, 999, 999);
                start_x -= (temp_width + gap);
                ret_width += (temp_width + gap);
                Intpart = Intpart / 10;
                IntCount--;
            }
        } else {
            ret_width = DrawNumber(gl2dDraw, n, images, start_x, start_y, align, rate);
        }

        return ret_width;
    }

    /**
     * Loads the image if needed and returns its width scaled by rate percent, truncated. For
     * example, 33 at rate 50 gives 16.
     */
    public static int GetImageWidth(Gl2dDraw gl2dDraw, Gl2dImage image, int rate) {
        if (image.mTexture == -1) {
            image.Load();
        }
        return (int) (image.mWidth * rate / 100);
    }

    /**
     * Draws one image scaled by rate percent, passes align straight to DrawImageScale, and returns
     * the scaled width truncated to int.
     */
    public static int DrawImage(Gl2dDraw gl2dDraw, Gl2dImage image, int start_x, int start_y, int align, int rate) {
        float width = 0;
        float height = 0;

        if (image.mTexture == -1) {
            image.Load();
        }

        width = image.mWidth;
        height = image.mHeight;

        width = width * rate / 100.f;
        height = height * rate / 100.f;

        gl2dDraw.DrawImageScale(image, start_x, start_y, width, height, align, 0, 0, 9999, 9999);

        return (int) width;
    }

    /**
     * Adds the digit widths, the scaled width of postimage and one gap; returns -1 if either
     * argument is null. For example, digits totalling 40, a 12-wide image and gap 3 give 55.
     */
    public static int GetNumberPostWidth(Gl2dDraw gl2dDraw, long n, Gl2dImage numimages[], Gl2dImage postimage, int rate,
            int gap) {
        int ret_width = 0;

        if (numimages == null || postimage == null) {
            return -1;
        }

        if (postimage.mTexture == -1) {
            postimage.Load();
        }

        for (int count = 0; count < numimages.length; count++) {
            if (numimages[count].mTexture == -1) {
                numimages[count].Load();
            }
        }

        ret_width += 0 + GetNumberWidth(gl2dDraw, n, numimages, rate);
        ret_width += (postimage.mWidth * rate) / 100.f;

        ret_width += gap;
        return ret_width;
    }

    /**
     * Draws the digits and then postimage after a gap. Unlike DrawNumber, bit 0x10 moves start_x
     * left by half the total width and bit 8 by the full width, so the given x becomes the centre
     * or right edge of the whole group. Bits 0x20 and 2 raise start_y by half or all of
     * postimage's scaled height.
     */
    public static void DrawNumberPost(Gl2dDraw gl2dDraw, long n, Gl2dImage numimages[], Gl2dImage postimage,
            int start_x, int start_y, int align, int rate, int gap) {
        int ret_width = 0;
        int postimage_width = 0;
        int postimage_height = 0;
        int instant_height = 0;

        if (numimages == null || postimage == null) {
            return;
        }

        if (postimage.mTexture == -1) {
            postimage.Load();
        }

        for (int count = 0; count < numimages.length; count++) {
            if (numimages[count].mTexture == -1) {
                numimages[count].Load();
            }
        }

        ret_width = GetNumberPostWidth(gl2dDraw, n, numimages, postimage, rate, gap);
        postimage_width = (int) postimage.mWidth * rate / 100;
        postimage_height = (int) postimage.mHeight * rate / 100;

        if ((align & 0x10) == 0x10) {
            start_x -= (ret_width / 2);
        }
        if ((align & 8) == 8) {
            start_x -= ret_width;
        }
        if ((align & 0x20) == 0x20) {
            start_y -= (postimage_height >> 1);
        }
        if ((align & 2) == 2) {
            start_y -= postimage_height;
        }

        // With align 0, DrawNumber itself shifts right by the number's width, so start_x acts as
        // the number's left edge.
        DrawNumber(gl2dDraw, n, numimages, start_x, start_y, 0, rate);
        start_x += GetNumberWidth(gl2dDraw, n, numimages, rate) + gap;

        postimage_width = (int) postimage.mWidth * rate / 100;
        postimage_height = (int) postimage.mHeight * rate / 100;

        instant_height = (int) numimages[0].mHeight * rate / 100;

        // Centres postimage vertically on the digit row using image 0's scaled height. For
        // example, a row of 30 and an image of 20 lower it by 5.
        gl2dDraw.DrawImageScale(postimage, start_x, start_y + (instant_height - postimage_height) / 2, postimage_width,
                postimage_height, 0, 0, 0, 999, 999);

        return;
    }

    /**
     * Computes the same sum as GetNumberPostWidth, even though DrawNumberPre draws postimage
     * before the digits.
     */
    public static int GetNumberPreWidth(Gl2dDraw gl2dDraw, long n, Gl2dImage numimages[], Gl2dImage postimage, int rate,
            int gap) {
        int ret_width = 0;

        if (numimages == null || postimage == null) {
            return -1;
        }

        if (postimage.mTexture == -1) {
            postimage.Load();
        }

        for (int count = 0; count < numimages.length; count++) {
            if (numimages[count].mTexture == -1) {
                numimages[count].Load();
            }
        }

        ret_width += 0 + GetNumberWidth(gl2dDraw, n, numimages, rate);
        ret_width += (postimage.mWidth * rate) / 100.f;

        ret_width += gap;
        return ret_width;
    }

    /**
     * Draws postimage first and then the digits to its right, after a gap. Horizontal anchoring
     * works as in DrawNumberPost. Bit 2 raises start_y and bit 1 lowers it, each by half of image
     * 0's scaled height.
     */
    public static void DrawNumberPre(Gl2dDraw gl2dDraw, long n, Gl2dImage numimages[], Gl2dImage postimage,
            int start_x, int start_y, int align, int rate, int gap) {
        int ret_width = 0;
        int postimage_width = 0;
        int postimage_height = 0;
        int instant_height = 0;

        if (numimages == null || postimage == null) {
            return;
        }

        if (postimage.mTexture == -1) {
            postimage.Load();
        }

        for (int count = 0; count < numimages.length; count++) {
            if (numimages[count].mTexture == -1) {
                numimages[count].Load();
            }
        }

        ret_width = GetNumberPreWidth(gl2dDraw, n, numimages, postimage, rate, gap);
        instant_height = (int) (numimages[0].mHeight * rate) / 100;

        if ((align & 0x10) == 0x10) {
            // Shifts by half the width, as in the other methods.
            start_x -= (ret_width >> 1);
        }
        if ((align & 8) == 8) {
            start_x -= ret_width;
        }
        if ((align & 2) == 2) {
            start_y -= (instant_height >> 1);
        }
        if ((align & 1) == 1) {
            start_y += (instant_height >> 1);
        }

        postimage_width = (int) (postimage.mWidth * rate) / 100;
        postimage_height = (int) (postimage.mHeight * rate) / 100;

        gl2dDraw.DrawImageScale(postimage, start_x, start_y, postimage_width, postimage_height, 
                36, 0, 0, 999, 999);
        start_x += (postimage_width + gap);

        // The value 36 sets bits 0x20 and 4 in DrawNumber, so it treats start_x as the number's
        // left edge and start_y as its vertical centre.
        DrawNumber(gl2dDraw, n, numimages, start_x, start_y, 36, rate);
        start_x += GetNumberWidth(gl2dDraw, n, numimages, rate) + gap;

        return;
    }

    /**
     * Measures n padded with leading zeros to NumFilledCount digits. It adds the real digits'
     * widths to one scaled width of image 0 for each missing place. For example, n 7 with
     * NumFilledCount 2 gives the width of 7 plus one width of image 0.
     */
    public static int GetNumberFilledWidth(Gl2dDraw gl2dDraw, long n, Gl2dImage image[], int NumFilledCount, int rate) {
        int write_width = 0;
        int count = GetNumberCount(n);

        if (image == null) {
            return -1;
        }

        for (count = 0; count < image.length; count++) {
            if (image[count].mTexture == -1) {
                image[count].Load();
            }
        }

        write_width = 0 + GetNumberWidth(gl2dDraw, n, image, rate);

        // leading zeros fill the remaining digit places
        write_width += (image[0].mWidth * rate) / 100.f * (NumFilledCount - GetNumberCount(n));

        return write_width;
    }

    /**
     * Draws n from left to right, padded to NumFilledCount digits. It draws one 0 for each missing
     * place, then the real digits one at a time, each followed by gap. Anchoring uses bits 0x10
     * and 8 on x and bits 0x20 and 2 on y, like DrawNumberPost, but with image 0's height. If n
     * already has enough digits, it is drawn in one DrawNumber call with no gaps.
     */
    public static void DrawNumberFilled(Gl2dDraw gl2dDraw, long n, Gl2dImage image[], int NumFilledCount,
            int start_x, int start_y, int align, int gap, int rate) {
        int count = GetNumberCount(n);

        if (image == null) {
            return;
        }

        for (int i = 0; i < image.length; i++) {
            if (image[i].mTexture == -1) {
                image[i].Load();
            }
        }

        int ret_width = 0;
        int instant_height = 0;

        ret_width = GetNumberFilledWidth(gl2dDraw, n, image, NumFilledCount, rate);
        instant_height = (int) (image[0].mHeight * rate) / 100;

        if ((align & 0x10) == 0x10) {
            start_x -= (ret_width / 2);
        }
        if ((align & 8) == 8) {
            start_x -= ret_width;
        }
        if ((align & 0x20) == 0x20) {
            start_y -= (instant_height >> 1);
        }
        if ((align & 2) == 2) {
            start_y -= instant_height;
        }

        if (NumFilledCount > count) {
            long EmptyNum = 0;

            for (EmptyNum = count; EmptyNum < NumFilledCount; EmptyNum++) {
                // Each single digit goes through DrawNumber with align 0, which shifts right by
                // that digit's width before drawing, so start_x is the digit's left edge.
                DrawNumber(gl2dDraw, 0, image, start_x, start_y, 0, rate);
                start_x += GetNumberWidth(gl2dDraw, 0, image, rate) + gap;
            }

            // digits are drawn left to right, so walk the mirrored number
            int mirrorNum = (int) GetMirrorNumber((int) n);
            long remain = 0;

            for (remain = 0; remain < count; remain++) {
                // mirrorNum % 10 yields the original digits from the most significant. For
                // example, n 45 mirrors to 54, which draws 4 and then 5.
                DrawNumber(gl2dDraw, mirrorNum % 10, image, start_x, start_y, 0, rate);
                start_x += GetNumberWidth(gl2dDraw, mirrorNum % 10, image, rate) + gap;
                mirrorNum = (mirrorNum / 10);
            }
        } else {
            DrawNumber(gl2dDraw, n, image, start_x, start_y, 0, rate);
            start_x += GetNumberWidth(gl2dDraw, n, image, rate);
        }
    }

    /**
     * Formats milliseconds as minutes:seconds with the seconds padded to two digits. Minutes never
     * roll into hours, so 125000 gives 2:05 and 3725000 gives 62:05.
     */
    public static String getTimeString(long ms) {
        long minute = 0;
        long second = ((int) ms / 1000);

        minute = (second / 60);
        second = (second % 60);

        String time = "";
        if (second < 10) {
            time = minute + ":0" + second;
        } else {
            time = minute + ":" + second;
        }
        return time;
    }

    /**
     * Draws the minutes followed by postimage through DrawNumberPost, then the seconds padded to
     * two digits through DrawNumberFilled, starting post_width further right with no gap. The
     * group is anchored once here from the summed width, and both calls get align 0. There is no
     * null check, so image and postimage must be set.
     */
    public static void DrawTimeImage(Gl2dDraw gl2dDraw, long ms, Gl2dImage image[], Gl2dImage postimage, int start_x, int start_y,
            int align, int rate, int gap) {
        int minute = 0;
        int second = ((int) ms / 1000);
        minute = (second / 60);
        second = (second % 60);
        int num_width = 0;
        int num_height = 0;
        int post_width = 0;
        int count = 0;

        for (count = 0; count < image.length; count++) {
            if (image[count].mTexture == -1) {
                image[count].Load();
            }
        }

        if (postimage.mTexture == -1) {
            postimage.Load();
        }

        post_width = GetNumberPostWidth(gl2dDraw, minute, image, postimage, rate, gap);
        num_width = GetNumberFilledWidth(gl2dDraw, second, image, 2, rate);

        num_width += post_width;

        num_height = (int) (image[0].mHeight * rate) / 100;

        if ((align & 0x10) == 0x10) {
            start_x -= (num_width / 2);
        }
        if ((align & 8) == 8) {
            start_x -= num_width;
        }
        if ((align & 0x20) == 0x20) {
            start_y -= (num_height >> 1);
        }
        if ((align & 2) == 2) {
            start_y -= num_height;
        }

        DrawNumberPost(gl2dDraw, minute, image, postimage, start_x, start_y, 0, rate, gap);
        DrawNumberFilled(gl2dDraw, second, image, 2, start_x + post_width, start_y, 0, 0, rate);
    }

    /**
     * Draws the same text as getTimeString using Gl2dDraw's font. It places the text at the centre
     * of the given box moved 30 units left and passes 36 as the last argument of DrawString.
     */
    public static void DrawTime(Gl2dDraw gl2dDraw, long ms, int start_x, int start_y, int width, int height, int font_size) {
        long minute = 0;
        long second = ((int) ms / 1000);

        minute = (second / 60);
        second = (second % 60);

        String time = "";

        gl2dDraw.SetFontSize(font_size);
        if (second < 10) {
            time = minute + ":0" + second;
            gl2dDraw.DrawString(time, start_x + width / 2 - 30, start_y + height / 2,
                    36);
        } else {
            time = minute + ":" + second;
            gl2dDraw.DrawString(time, start_x + width / 2 - 30, start_y + height / 2,
                    36);
        }
    }
    
    /**
     * Each comma adds its scaled width plus gap, each digit adds a gap when n is above 9, and the
     * digit widths come last. For example, 1234567 with a comma width of 6 and gap 2 gives 16 for
     * 2 commas and 14 for 7 digits, plus the digit widths. There is no null check, so both image
     * arguments must be set.
     */
    public static int GetNumberCommaWidth(Gl2dDraw gl2dDraw, long n, Gl2dImage numimages[], Gl2dImage commaimage, int rate,
            int gap) {
        int ret_width = 0;

        if (commaimage.mTexture == -1) {
            commaimage.Load();
        }

        for (int count = 0; count < numimages.length; count++) {
            if (numimages[count].mTexture == -1) {
                numimages[count].Load();
            }
        }

        ret_width += GetCommaCount(n) * ((commaimage.mWidth * rate) / 100.f + gap);
        ret_width += n > 9 ? GetNumberCount(n) * gap : 0;
        ret_width += GetNumberWidth(gl2dDraw, n, numimages, rate);

        return ret_width;
    }
    

    /**
     * Draws n from right to left, starting at an anchor set with DrawNumber's bits, and puts
     * commaimage before every fourth, seventh and later digit counted from the right. It returns
     * the width from GetNumberCommaWidth, not a sum of what was drawn.
     */
    public static int DrawNumberCommaImage(Gl2dDraw gl2dDraw, long n, Gl2dImage numimages[], Gl2dImage commaimage,
            int start_x, int start_y, int align, int rate, int gap) {
        int ret_width = 0;
        int instant_height = 0;
        long num = 0;
        int num_width = 0;

        if (numimages == null || commaimage == null) {
            return ret_width;
        }

        if (commaimage.mTexture == -1) {
            commaimage.Load();
        }

        for (int count = 0; count < numimages.length; count++) {
            if (numimages[count].mTexture == -1) {
                numimages[count].Load();
            }
        }

        ret_width = GetNumberCommaWidth(gl2dDraw, n, numimages, commaimage, rate, gap);
        instant_height = (int) numimages[0].mHeight * rate / 100;

        if ((align & 0x10) == 0x10) {
            start_x += (ret_width >> 1);
        }
        if ((align & 0x20) == 0x20) {
            start_y -= (instant_height >> 1);
        }
        if ((align & 4) == 4 || align == 0) {
            start_x += ret_width;
        }
        if ((align & 2) == 2) {
            start_y -= instant_height;
        }

        num = Math.abs(n);
        if (num == 0) {
            num_width = (int) numimages[0].mWidth * rate / 100;
            gl2dDraw.DrawImageScale(numimages[0], start_x, start_y, num_width, instant_height, 
                    9, 0, 0, 999, 999);
        } else {
            // a comma goes before every group of three digits
            for (int i = 0; num > 0; num /= 10) {
                // i counts the digits of the current group. Reaching 4 means three digits are done
                // and more remain, so a comma is drawn and i restarts at 1 for this digit. For
                // 12345 the order is 5, 4, 3, comma, 2, 1.
                if (++i == 4) {
                    if (num > 0) {
                        // The comma's y is start_y plus the row height, less half the comma's
                        // unscaled height.
                        DrawCommaImage(gl2dDraw, commaimage, start_x, (int) (start_y + instant_height - (commaimage.mHeight / 2.f)),
                                9, rate);
                        start_x -= (commaimage.mWidth * rate) / 100.f + gap;
                    }
                    i = 1;
                }
                num_width = (int) numimages[(int) (num % 10)].mWidth * rate / 100;
                gl2dDraw.DrawImageScale(numimages[(int) (num % 10)], start_x, start_y, num_width, instant_height,
                        9, 0, 0, 999, 999);
                start_x -= num_width + gap;
            }
        }

        return ret_width;
    }

    /**
     * Draws the image scaled by rate percent and passes align through; unlike DrawImage it returns
     * nothing.
     */
    public static void DrawCommaImage(Gl2dDraw gl2dDraw, Gl2dImage image, int start_x, int start_y, int align, int rate) {
        float width = 0;
        float height = 0;

        if (image.mTexture == -1) {
            image.Load();
        }

        width = (image.mWidth * rate) / 100.f;
        height = (image.mHeight * rate) / 100.f;
        gl2dDraw.DrawImageScale(image, start_x, start_y, width, height, align, 0, 0, 999, 999);
    }

    /**
     * Adds the comma-grouped width, the scaled width of postimage and one gap; returns -1 if any
     * image argument is null. numimages and commaImage are loaded inside GetNumberCommaWidth.
     */
    public static int GetNumberCommaPreWidth(Gl2dDraw gl2dDraw, long n, Gl2dImage numimages[], Gl2dImage commaImage,
            Gl2dImage postimage, int rate, int gap) {
        int ret_width = 0;

        if (numimages == null || commaImage == null || postimage == null) {
            return -1;
        }

        if (postimage.mTexture == -1) {
            postimage.Load();
        }

        ret_width += 0 + GetNumberCommaWidth(gl2dDraw, n, numimages, commaImage, rate, gap);
        ret_width += (postimage.mWidth * rate) / 100.f;
        ret_width += gap;

        return ret_width;
    }

    /**
     * Draws postimage first, centred vertically on the digit row, then the comma-grouped number to
     * its right after a gap. Anchoring uses bits 0x10 and 8 on x and bits 0x20 and 2 on y, with
     * postimage's scaled height for the vertical shift.
     */
    public static void DrawNumberCommaPre(Gl2dDraw gl2dDraw, long n, Gl2dImage numimages[], Gl2dImage commaImage, Gl2dImage postimage,
            int start_x, int start_y, int align, int rate, int gap) {
        int ret_width = 0;
        int postimage_width = 0;
        int postimage_height = 0;
        int instant_height = 0;

        if (numimages == null || commaImage == null || postimage == null) {
            return;
        }

        if (postimage.mTexture == -1) {
            postimage.Load();
        }

        if (commaImage.mTexture == -1) {
            commaImage.Load();
        }

        for (int count = 0; count < numimages.length; count++) {
            if (numimages[count].mTexture == -1) {
                numimages[count].Load();
            }
        }
        ret_width = GetNumberCommaPreWidth(gl2dDraw, n, numimages, commaImage, postimage, rate, gap);
        instant_height = (int) postimage.mHeight * rate / 100;

        if ((align & 0x10) == 0x10) {
            start_x -= (ret_width >> 1);
        }

        if ((align & 8) == 8) {
            start_x -= ret_width;
        }

        if ((align & 0x20) == 0x20) {
            start_y -= (instant_height >> 1);
        }

        if ((align & 2) == 2) {
            start_y -= instant_height;
        }

        postimage_width = (int) postimage.mWidth * rate / 100;
        postimage_height = (int) postimage.mHeight * rate / 100;

        gl2dDraw.DrawImageScale(postimage, start_x, start_y + ((int) numimages[0].mHeight * rate / 100 - postimage_height) / 2,
                postimage_width, postimage_height, 0, 0, 0, 999, 999);
        start_x += (postimage_width + gap);

        // With align 0, DrawNumberCommaImage moves start_x to the number's right edge itself, so
        // start_x here is the number's left edge.
        DrawNumberCommaImage(gl2dDraw, n, numimages, commaImage, start_x, start_y, 0, rate, gap);
        start_x += GetNumberCommaWidth(gl2dDraw, n, numimages, commaImage, rate, gap);

        return;
    }
}
