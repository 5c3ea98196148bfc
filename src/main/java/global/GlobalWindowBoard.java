/*
 * Builds a window frame out of image pieces added as children. Nine pieces from ImgWindow[1..9]
 * form the outer frame. An optional second set of nine, from ImgWindow[10..18], draws an inner
 * list panel in the given list rectangle. All pieces live in one 18-slot array, so releaseImage
 * can drop them and set can rebuild them.
 */
package global;

import com.solmerex.base.BaseObject;

import tools.BaseImage;

public class GlobalWindowBoard extends BaseObject
{
    /**
     * Slots 0 to 8 hold the outer frame and slots 9 to 17 the list panel; the list slots stay null
     * when no panel is drawn.
     */
    private BaseImage mImg[];

    /**
     * Passes a zero list size, so set returns before it builds the list panel.
     */
    public GlobalWindowBoard(int x, int y, int width, int height)
    {
        super(x, y, width, height);

        set(x, y, width, height, 0, 0, 0, 0);
    }

    public GlobalWindowBoard(int x, int y, int width, int height, int listX, int listY, int listW, int listH)
    {
        super(x, y, width, height);

        set(x, y, width, height, listX, listY, listW, listH);
    }

    /**
     * Drops the frame images before the base class releases the object itself.
     */
    @Override
    public void Release()
    {
        releaseImage();

        super.Release();
    }

    public void releaseImage()
    {
        if (mImg != null)
        {
            // The null check is needed because slots 9 to 17 stay empty when set returned early.
            for(int i=0; i<18; i++)
            {
                if (mImg[i] != null)
                {
                    mImg[i].Release();
                    mImg[i] = null;
                }
            }
            mImg = null;
        }
    }

    public void set(int x, int y, int width, int height, int listX, int listY, int listW, int listH)
    {
        // When set is called again, the earlier images are released before a new array replaces
        // them.
        if (mImg != null) releaseImage();

        mImg = new BaseImage[18];

        mImg[0] = new BaseImage(GlobalImageBase.ImgWindow[1], 0, 0, 0);
        AddChild(mImg[0]);

        // The top row is 128 tall, the side and centre pieces start at y 128, and the bottom row
        // is 32 tall; for width 300 and height 400 this piece gets x 32 and width 236, and the
        // side columns get height 400 - 128 - 32 = 240.
        mImg[1] = new BaseImage(GlobalImageBase.ImgWindow[2], 32, 0, width - 32 - 32, 128, 0);
        AddChild(mImg[1]);

        // Right and bottom pieces sit at width - 33 or height - 33, one pixel further in than a
        // 32-wide edge; for width 300 that is x 267.
        mImg[2] = new BaseImage(GlobalImageBase.ImgWindow[3], width - 32 - 1, 0, 0);
        AddChild(mImg[2]);

        mImg[3] = new BaseImage(GlobalImageBase.ImgWindow[4], width - 32 - 1, 128, 32, height - 128 - 32, 0);
        AddChild(mImg[3]);

        mImg[4] = new BaseImage(GlobalImageBase.ImgWindow[5], width - 32 - 1, height - 32 - 1, 0);
        AddChild(mImg[4]);


        mImg[5] = new BaseImage(GlobalImageBase.ImgWindow[6], 32, height - 32 - 1, width - 32 - 32, 32, 0);
        AddChild(mImg[5]);


        mImg[6] = new BaseImage(GlobalImageBase.ImgWindow[7], 0, height - 32 - 1, 0);
        AddChild(mImg[6]);

        mImg[7] = new BaseImage(GlobalImageBase.ImgWindow[8], 0, 128, 32, height - 128 - 32, 0);
        AddChild(mImg[7]);

        mImg[8] = new BaseImage(GlobalImageBase.ImgWindow[9], 32, 128, width - 32 - 32, height - 128 - 32, 0);
        AddChild(mImg[8]);


        // A zero list width or height ends the method here and leaves the list slots null; the
        // braces below are a plain block, not part of the if.
        if (listW == 0 || listH == 0) return;
        {
            mImg[9] = new BaseImage(GlobalImageBase.ImgWindow[10], listX, listY, 0);
            AddChild(mImg[9]);

            mImg[10] = new BaseImage(GlobalImageBase.ImgWindow[11], listX + 32, listY, listW - 32 - 32, 32, 0);
            AddChild(mImg[10]);

            mImg[11] = new BaseImage(GlobalImageBase.ImgWindow[12], listX + listW - 32 - 1, listY, 0);
            AddChild(mImg[11]);

            mImg[12] = new BaseImage(GlobalImageBase.ImgWindow[13], listX + listW - 32 - 1, listY + 32, 32, listH - 32 - 32, 0);
            AddChild(mImg[12]);

            mImg[13] = new BaseImage(GlobalImageBase.ImgWindow[14], listX + listW - 32 - 1, listY + listH - 32 - 1, 0);
            AddChild(mImg[13]);


            mImg[14] = new BaseImage(GlobalImageBase.ImgWindow[15], listX + 32, listY + listH - 32 - 1, listW - 32 - 32, 32, 0);
            AddChild(mImg[14]);


            mImg[15] = new BaseImage(GlobalImageBase.ImgWindow[16], listX, listY + listH - 32 - 1, 0);
            AddChild(mImg[15]);

            mImg[16] = new BaseImage(GlobalImageBase.ImgWindow[17], listX, listY + 32, 32, listH - 32 - 32, 0);
            AddChild(mImg[16]);

            mImg[17] = new BaseImage(GlobalImageBase.ImgWindow[18], listX + 32, listY + 32, listW - 32 - 32, listH - 32 - 32, 0);
            AddChild(mImg[17]);
        }
    }
}
