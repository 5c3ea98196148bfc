package tools;

import com.solmerex.base.XYWHi;
import com.solmerex.gl2d.Gl2dDraw;
import com.solmerex.gl2d.Gl2dImage;

/**
 * Button image set with off/on background images plus child icons, numbers and texts. Each child
 * gets a user-data id of group base plus its running count, so each group can be looked up again
 * by id.
 */
public class BaseButtonImageSet extends BaseImageSet
{
    private final String LOG_TAG = "BaseButtonImageSet";
    
    //off이미지
    private Gl2dImage mImgOff;
    //on이미지
    private Gl2dImage mImgOn;

    //이미지 자식 개수
    private int nImage_OffChildCount;
    private int nImage_OnChildCount;
    private int nImage_ChildCount;
    
    //숫자 자식 개수
    private int nNumber_OffChildCount;
    private int nNumber_OnChildCount;
    private int nNumber_ChildCount;
    
    //문자 자식 개수
    private int nText_OffChildCount;
    private int nText_OnChildCount;
    private int nText_ChildCount;
    
    //On/Off 상태
    private boolean bState;
    private int nAlpha;
    
    //눌렀느냐 안눌렀느냐
    private boolean bPress;
    
    /**
     * Each group owns a block of 100 ids starting at its base. A 101st child in one group would
     * take the first id of the next group's block, and the loops would then cast the wrong child
     * type.
     */
    private final int OFFCHILD_IMAGE_ID 	= 100;
	private final int ONCHILD_IMAGE_ID 		= 200;
	private final int CHILD_IMAGE_ID 		= 300;
    
	private final int OFFCHILD_NUMBER_ID 	= 400;
	private final int ONCHILD_NUMBER_ID 	= 500;
	private final int CHILD_NUMBER_ID 		= 600;
    
	private final int OFFCHILD_TEXT_ID 		= 700;
	private final int ONCHILD_TEXT_ID 		= 800;
	private final int CHILD_TEXT_ID		 	= 900;

	//타입 값.
	public static final int TYPE_NUMBER = 1;
	public static final int TYPE_NUMBER_PRE = 3;
	public static final int TYPE_NUMBER_COMMA = 5;
	public static final int TYPE_NUMBER_COMMA_PRE = 6;
	public static final int TYPE_NUMBER_POINT = 7;   //소수점 설정
	
    /******************************************************************************
     ** 함수명: BaseButtonImageSet()
     ** 입 력:
     ** 출 력:
     ** 기 능: 생성자.. 
     ******************************************************************************/
    public BaseButtonImageSet()
	{
    	
	}
    
    /******************************************************************************
     ** 함수명: BaseButtonImageSet(Gl2dImage img)
     ** 입 력: img - 메인 이미지
     ** 출 력:
     ** 기 능: 생성자.. 
     ******************************************************************************/
    public BaseButtonImageSet(Gl2dImage img)
	{
    	set(img, img, null);
	}
    

    /******************************************************************************
     ** 함수명: BaseButtonImageSet(Gl2dImage offimg, Gl2dImage onimg)
     ** 입 력: offimg - off상태에서의 이미지
     **        onimg  - on상태에서의 이미지
     ** 출 력:
     ** 기 능: 생성자.. 
     ******************************************************************************/
    public BaseButtonImageSet(Gl2dImage offimg, Gl2dImage onimg)
	{
    	set(offimg, onimg, null);
	}
    
    /******************************************************************************
     ** 함수명: BaseButtonImageSet(Gl2dImage offimg, Gl2dImage onimg, Gl2dImage pressimg)
     ** 입 력: offimg - off상태에서의 이미지
     **        onimg  - on상태에서의 이미지
     **        pressimg - 사용되지 않음
     ** 출 력:
     ** 기 능: 생성자.. 
     ******************************************************************************/
    public BaseButtonImageSet(Gl2dImage offimg, Gl2dImage onimg, Gl2dImage pressimg)
	{
    	set(offimg, onimg, pressimg);
	}
    
    /**
     * pressimg is ignored here. Every set starts enabled at full alpha 255.
     */
    public void set(Gl2dImage offimg, Gl2dImage onimg, Gl2dImage pressimg)
    {
        setOffImage(offimg);
    	setOnImage(onimg);
    	bState = true;
    	nAlpha = 255;
    }
    
    /******************************************************************************
     ** 함수명: setOffImage(Gl2dImage img)
     ** 입 력: img - 선택이 되지 않았을때 off상태의 이미지
     ** 출 력:
     ** 기 능: off상태의 이미지를 설정한다.
     ******************************************************************************/
    public void setOffImage(Gl2dImage img)
    {
    	mImgOff = img;
    }
    
    /******************************************************************************
     ** 함수명: setOnImage(Gl2dImage img)
     ** 입 력: img - 눌렸을때 on상태의 이미지
     ** 출 력:
     ** 기 능: on상태의 이미지를 설정한다.
     ******************************************************************************/
    public void setOnImage(Gl2dImage img)
    {
    	mImgOn = img;
    }
    
	/******************************************************************************
     ** 함수명: setIconImage(Gl2dImage img, int nSX, int nSY, int srcWidth, int srcHeight, int type, int userdata)
     ** 입 력: img 	   - 등록할 Image
     **        nSX            - 이미지 잘라 오기 시작 좌표 x
     **        nSY            - 이미지 잘라 오기 시작 좌표 y
     **        srcWidth       - 그릴 너비
     **        srcHeight      - 그릴 높이
     **		  type			 - Flip 상태 값 ex) Gl2dLib.NORMAL
     **        userdata       - 자식 ID
     ** 출 력:
     ** 기 능: Button에 Icon을 자식으로 추가한다. 
     ******************************************************************************/
    private void setIconImage(Gl2dImage img, int nSX, int nSY, 
        int srcWidth, int srcHeight, int type, int userdata)
    {
        // A null image adds no child, and the caller does not increase its count for it, so
        // every counted id has a child for GetChild in the loops.
        if (img != null) 
        {
            BaseImage baseimage = new BaseImage(img, nSX, nSY, srcWidth, srcHeight, type);
            AddChild(baseimage);
            baseimage.SetUserData(userdata);
        }
    }
    
    /******************************************************************************
     ** 함수명: setIconImage(Gl2dImage img, int nSX, int nSY, int srcWidth, int srcHeight, int type)
     ** 입 력: img 	   - 등록할 Image
     **        nSX            - 이미지 잘라 오기 시작 좌표 x
     **        nSY            - 이미지 잘라 오기 시작 좌표 y
     **        srcWidth       - 그릴 너비
     **        srcHeight      - 그릴 높이
     **		  type			 - Flip 상태 값 ex) Gl2dLib.NORMAL
     ** 출 력:
     ** 기 능: On/Off 공통 Button에 Icon을 설정한다. 
     ******************************************************************************/
    public void setIconImage(Gl2dImage img, int nSX, int nSY, 
        int srcWidth, int srcHeight, int type)
    {
        // Shared children use ids 300, 301, and so on. They are visible in both the pressed and
        // released states, because setPress never touches them.
        setIconImage(img, nSX, nSY, srcWidth, srcHeight, type, CHILD_IMAGE_ID + (img != null ? nImage_ChildCount++ : nImage_ChildCount));
    }
    
    /******************************************************************************
     ** 함수명: setOffIconImage(Gl2dImage img, int nSX, int nSY, int srcWidth, int srcHeight, int type)
     ** 입 력: img 	   - 등록할 Image
     **        nSX            - 이미지 잘라 오기 시작 좌표 x
     **        nSY            - 이미지 잘라 오기 시작 좌표 y
     **        srcWidth       - 그릴 너비
     **        srcHeight      - 그릴 높이
     **		  type			 - Flip 상태 값 ex) Gl2dLib.NORMAL
     ** 출 력:
     ** 기 능: Off Button에 Icon을 설정한다. 
     ******************************************************************************/
    public void setOffIconImage(Gl2dImage img, int nSX, int nSY, 
        int srcWidth, int srcHeight, int type)
    {
        // Off icons use ids 100, 101, and so on. They are shown only while the button is not
        // pressed.
        setIconImage(img, nSX, nSY, srcWidth, srcHeight, type, OFFCHILD_IMAGE_ID + (img != null ? nImage_OffChildCount++ : nImage_OffChildCount));
    }
    
    /******************************************************************************
     ** 함수명: setOnIconImage(Gl2dImage img, int nSX, int nSY, int srcWidth, int srcHeight, int type)
     ** 입 력: img 	         - 등록할 Image
     **        nSX            - 이미지 잘라 오기 시작 좌표 x
     **        nSY            - 이미지 잘라 오기 시작 좌표 y
     **        srcWidth       - 그릴 너비
     **        srcHeight      - 그릴 높이
     **		  type			 - Flip 상태 값 ex) Gl2dLib.NORMAL
     ** 출 력:
     ** 기 능: On   Button에 Icon을 설정한다. 
     ******************************************************************************/
    public void setOnIconImage(Gl2dImage img, int nSX, int nSY, 
        int srcWidth, int srcHeight, int type)
    {
        // On icons use ids 200, 201, and so on. They are shown only while the button is pressed.
        setIconImage(img, nSX, nSY, srcWidth, srcHeight, type, ONCHILD_IMAGE_ID + (img != null ? nImage_OnChildCount++ : nImage_OnChildCount));

    }
    
    /******************************************************************************
     ** 함수명: setNumImage(int num, Gl2dImage[] img, Gl2dImage preimg, Gl2dImage pointimg, int sx, int sy,
     **                     int space, int align, int type, int arrindex)
     ** 입 력: num   - 그려야 할 숫자
     **        img   - 그릴 Image
     **        preimg - 숫자 앞에 추가되는 Img
     **        pointimg - 소수점 Img
     **        sx - 이미지 시작 x
     **        sy - 이미지 시작 y
     **        space - 숫자 간격
     **        align - 정렬
     **        type - 출력 방법
     **        arrindex - 배열 Image index
     ** 출 력:
     ** 기 능: 입력받은 숫자 값을 img에 해당하는 이미지로 출력해준다. 
     ******************************************************************************/
    public void setNumImage(int num, Gl2dImage[] img, Gl2dImage preimg, Gl2dImage pointimg, int sx, int sy, 
        int space, int align, int type, int arrindex)
    {
        setNumImage(num, 0, img, preimg, pointimg, sx, sy, space, 
                align, type, CHILD_NUMBER_ID + (nNumber_ChildCount++), arrindex);
    }
    
    /******************************************************************************
     ** 함수명: setNumImage(int num, int count, Gl2dImage[] img, Gl2dImage preimg, Gl2dImage pointimg,
     **                     int sx, int sy, int space, int align, int type, int arrindex)
     ** 입 력: num   - 그려야 할 숫자
     **        count - 자릿수
     **        img   - 그릴 Image
     **        preimg - 숫자 앞에 추가되는 Img
     **        pointimg - 소수점 Img
     **        sx - 이미지 시작 x
     **        sy - 이미지 시작 y
     **        space - 숫자 간격
     **        align - 정렬
     **        type - 출력 방법 
     **        arrindex - 배열 Image index
     ** 출 력:
     ** 기 능: 입력받은 숫자 값을 img에 해당하는 이미지로 출력해준다. 
     ******************************************************************************/
    public void setNumImage(int num, int count, Gl2dImage[] img, Gl2dImage preimg, Gl2dImage pointimg, int sx, int sy, 
        int space, int align, int type,  int arrindex)
    {
        setNumImage(num, count, img, preimg, pointimg, sx, sy, space, 
                align, type, CHILD_NUMBER_ID + (nNumber_ChildCount++), arrindex);
    }
	
    private void setNumImage(int num, int count, Gl2dImage[] img, Gl2dImage preimg, Gl2dImage pointimg, int sx, int sy, 
        int space, int align, int type, int userdata, int arrindex)
    {
        BaseNumber basenumber = null;
        
        // A count of 0 selects the constructor that takes pointimg. A nonzero count selects the
        // fixed-digit constructor, which drops pointimg.
        if (count == 0)
            basenumber = new BaseNumber(num, img, preimg, pointimg, sx, sy, space, align, arrindex);
        else
            basenumber = new BaseNumber(num, count, img, preimg, sx, sy, space, align, arrindex);
        
        // The type is set before the child is added, so it is already in place when the child is
        // attached.
        basenumber.setType(type);
        AddChild(basenumber);
        basenumber.SetUserData(userdata);
    }
    
    /******************************************************************************
     ** 함수명: setOffNumImage(int num, Gl2dImage[] img, Gl2dImage preimg, Gl2dImage pointimg,
     **                        int sx, int sy, int space, int align, int type, int arrindex)
     ** 입 력: num
     **		   img
     **		   preimg
     **		   pointimg
     **		   sx
     **		   sy
     **		   space
     **		   align
     **		   type
     **		   arrindex
     ** 출 력:
     ** 기 능: Off Button에 숫자 이미지를 설정한다.
     ******************************************************************************/
    public void setOffNumImage(int num, Gl2dImage[] img, Gl2dImage preimg, Gl2dImage pointimg, int sx, int sy, 
        int space, int align, int type, int arrindex)
    {
        // The off variant always passes count 0, so it always goes through the pointimg
        // constructor.
        setNumImage(num, 0, img, preimg, pointimg, sx, sy, 
        		space, align, type, OFFCHILD_NUMBER_ID + (nNumber_OffChildCount++), arrindex);
    }
     
    /******************************************************************************
     ** 함수명: setOnNumImage(int num, Gl2dImage[] img, Gl2dImage preimg, Gl2dImage pointimg,
     **                      int sx, int sy, int space, int align, int type, int arrindex)
     ** 입 력: num
     **       img
     **       preimg
     **       pointimg
     **       sx
     **       sy
     **       space
     **       align
     **       type
     **       arrindex
     ** 출 력:
     ** 기 능: On Button에 숫자 이미지를 설정한다.
     ******************************************************************************/
    public void setOnNumImage(int num, Gl2dImage[] img, Gl2dImage preimg, Gl2dImage pointimg, int sx, int sy, 
        int space, int align, int type, int arrindex)
    {
        setNumImage(num, 0, img, preimg, pointimg, sx, sy, 
        		space, align, type, ONCHILD_NUMBER_ID + (nNumber_OnChildCount++), arrindex);
    }
    
    //문자 영역을 자식으로 추가한다.
    private void setText(String text, int nX, int nY, int width, int height, int nStringHeight, 
        int color, int align, int userdata)
    {
        BaseTextArea base = new BaseTextArea(nX, nY, width, height, text, nStringHeight, color, align);

        AddChild(base);
        base.SetUserData(userdata);
    }
    
    //On/Off 공통 문자를 설정한다.
    public void setText(String text, int nX, int nY, int width, int height, int nStringHeight, 
        int color, int align)
    {
        setText(text, nX, nY, width, height, nStringHeight, color, align, CHILD_TEXT_ID + (nText_ChildCount++));
    }
    
    //Off 문자를 설정한다.
    public void setOffText(String text, int nX, int nY, int width, int height, int nStringHeight, 
        int color, int align)
    {
        setText(text, nX, nY, width, height, nStringHeight, color, align, 
            OFFCHILD_TEXT_ID + (nText_OffChildCount++));
    }
    
    //On 문자를 설정한다.
    public void setOnText(String text, int nX, int nY, int width, int height, int nStringHeight, 
        int color, int align)
    {
        setText(text, nX, nY, width, height, nStringHeight, color, align, 
            ONCHILD_TEXT_ID + (nText_OnChildCount++));

    }
    
    /******************************************************************************
     ** 함수명: init
     ** 입 력:
     ** 출 력:
     ** 기 능: 위치와 크기, 상태를 설정한다.
     ******************************************************************************/
    @Override
    public void init(int nSX, int nSY, int nWidth, int nHeight, boolean bDirty)
    {
    	// The bDirty argument is used as the enabled state: true means full alpha, false means
    	// dimmed.
    	Set(nSX, nSY, nWidth, nHeight);
        setState(bDirty);
    }
    
    @Override
    public void setState(boolean bState)
    {
    	// Disabled buttons are dimmed to alpha 50, and enabled ones use 255. The value is pushed
    	// to every child in all nine groups, as well as being used in draw.
    	this.bState = bState;
    	
    	if(bState == false)
    		setAlpha(50);
    	else
        	setAlpha(255);
    	
    	// These loops rebuild each id as base plus index, for example the third shared image is
    	// 302. They depend on the counts matching the children that were actually added.
    	for(int i = 0; i < nImage_ChildCount; i++)
    	{
    		((BaseImage)(GetChild(i+CHILD_IMAGE_ID))).SetAlpha(nAlpha);
    	}
    	
    	for(int i = 0; i < nNumber_ChildCount; i++)
    	{
    		((BaseNumber)(GetChild(i+CHILD_NUMBER_ID))).SetAlpha(nAlpha);
    	}
    	
    	for(int i = 0; i < nText_ChildCount; i++)
    	{
    		((BaseTextArea)(GetChild(i+CHILD_TEXT_ID))).SetAlpha(nAlpha);
    	}
    	
    	for(int i = 0; i < nImage_OffChildCount; i++)
    	{
    		((BaseImage)(GetChild(i+OFFCHILD_IMAGE_ID))).SetAlpha(nAlpha);
    	}
    	
    	for(int i = 0; i < nNumber_OffChildCount; i++)
    	{
    		((BaseNumber)(GetChild(i+OFFCHILD_NUMBER_ID))).SetAlpha(nAlpha);
    	}
    	
    	for(int i = 0; i < nText_OffChildCount; i++)
    	{
    		((BaseTextArea)(GetChild(i+OFFCHILD_TEXT_ID))).SetAlpha(nAlpha);
    	}
    	
    	for(int i = 0; i < nImage_OnChildCount; i++)
    	{
    		((BaseImage)(GetChild(i+ONCHILD_IMAGE_ID))).SetAlpha(nAlpha);
    	}
    	
    	for(int i = 0; i < nNumber_OnChildCount; i++)
    	{
    		((BaseNumber)(GetChild(i+ONCHILD_NUMBER_ID))).SetAlpha(nAlpha);
    	}
    	
    	for(int i = 0; i < nText_OnChildCount; i++)
    	{
    		((BaseTextArea)(GetChild(i+ONCHILD_TEXT_ID))).SetAlpha(nAlpha);
    	}
    }
	
    @Override
    public void SetVisible(boolean bVisible)
    {
    	// The children are hidden or shown together here, ignoring the pressed state. Call
    	// setPress afterwards to bring back the off/on split.
    	for(int i = 0; i < nImage_ChildCount; i++)
		{
			((BaseImage)(GetChild(i+CHILD_IMAGE_ID))).SetVisible(bVisible);
		}
		
		for(int i = 0; i < nNumber_ChildCount; i++)
		{
			((BaseNumber)(GetChild(i+CHILD_NUMBER_ID))).SetVisible(bVisible);
		}
		
		for(int i = 0; i < nText_ChildCount; i++)
		{
			((BaseTextArea)(GetChild(i+CHILD_TEXT_ID))).SetVisible(bVisible);
		}
		
		for(int i = 0; i < nImage_OffChildCount; i++)
		{
			((BaseImage)(GetChild(i+OFFCHILD_IMAGE_ID))).SetVisible(bVisible);
		}
		
		for(int i = 0; i < nNumber_OffChildCount; i++)
		{
			((BaseNumber)(GetChild(i+OFFCHILD_NUMBER_ID))).SetVisible(bVisible);
		}
		
		for(int i = 0; i < nText_OffChildCount; i++)
		{
			((BaseTextArea)(GetChild(i+OFFCHILD_TEXT_ID))).SetVisible(bVisible);
		}
		
		for(int i = 0; i < nImage_OnChildCount; i++)
		{
			((BaseImage)(GetChild(i+ONCHILD_IMAGE_ID))).SetVisible(bVisible);
		}
		
		for(int i = 0; i < nNumber_OnChildCount; i++)
		{
			((BaseNumber)(GetChild(i+ONCHILD_NUMBER_ID))).SetVisible(bVisible);
		}
		
		for(int i = 0; i < nText_OnChildCount; i++)
		{
			((BaseTextArea)(GetChild(i+ONCHILD_TEXT_ID))).SetVisible(bVisible);
		}
		
    	super.SetVisible(bVisible);
    }
    
    /**
     * This only stores the value. Children are not updated until setState runs.
     */
    @Override
    public void setAlpha(int nAlpha)
    {
    	this.nAlpha = nAlpha;
    }
    
    @Override
    public void setPress(boolean bPress)
    {
    	// Pressed shows the on children and hides the off children; released does the reverse.
    	this.bPress = bPress;
    	
    	if(bPress == false)
		{
    		setOffChildVisible(true);
    		setOnChildVisible(false);
		}
    	else
		{
    		setOffChildVisible(false);
    		setOnChildVisible(true);
		}
    }
    
    /******************************************************************************
     ** 함수명: setOffChildVisible()
     ** 입 력:
     ** 출 력:
     ** 기 능: Off 자식들의 표시 여부를 설정한다.
     ******************************************************************************/
    public void setOffChildVisible(boolean bVisible)
    {
        for(int i = 0; i < nImage_OffChildCount; i++)
        {
            ((BaseImage)(GetChild(i+OFFCHILD_IMAGE_ID))).SetVisible(bVisible);
        }
        
        for(int i = 0; i < nNumber_OffChildCount; i++)
        {
            ((BaseNumber)(GetChild(i+OFFCHILD_NUMBER_ID))).SetVisible(bVisible);
        }
        
        for(int i = 0; i < nText_OffChildCount; i++)
        {
            ((BaseTextArea)(GetChild(i+OFFCHILD_TEXT_ID))).SetVisible(bVisible);
        }
    }
    
    /******************************************************************************
     ** 함수명: setOnChildVisible()
     ** 입 력:
     ** 출 력:
     ** 기 능: On 자식들의 표시 여부를 설정한다.
     ******************************************************************************/
    public void setOnChildVisible(boolean bVisible)
    {
        for(int i = 0; i < nImage_OnChildCount; i++)
        {
            ((BaseImage)(GetChild(i+ONCHILD_IMAGE_ID))).SetVisible(bVisible);
        }
        
        for(int i = 0; i < nNumber_OnChildCount; i++)
        {
            ((BaseNumber)(GetChild(i+ONCHILD_NUMBER_ID))).SetVisible(bVisible);
        }
        
        for(int i = 0; i < nText_OnChildCount; i++)
        {
            ((BaseTextArea)(GetChild(i+ONCHILD_TEXT_ID))).SetVisible(bVisible);
        }
    }
     
	/**
	 * draw 할 function 재정의.
	 */
    @Override
    public synchronized void DynamicDraw(Gl2dDraw graphics)
    {
        XYWHi xywhi = GetScreenXYWHi();

        draw(graphics, xywhi.X, xywhi.Y, xywhi.W, xywhi.H);
    }
    
    public void draw(Gl2dDraw graphics, float nX, float nY, float nWidth, float nHeight)
    {
        // Nothing is drawn while hidden, including the alpha change.
        if (!GetVisible()) return;
     
        // Alpha is set only when it differs from 255. ResetAlpha is still always called at the
        // end.
        if(nAlpha != 255)
        	graphics.SetAlpha(nAlpha);
        
        // With no on image, the off image is drawn in both states. The 9999 source size presumably
        // draws the whole image.
        if(mImgOn != null)
        {
        	if(bPress == false)
        	{
        		if(mImgOff != null)
        			graphics.DrawImageScale(mImgOff, nX, nY, nWidth, nHeight, 0, 
                            0, 0, 9999, 9999);
        	}
        	else
        	{
        		if(mImgOn != null)
        			graphics.DrawImageScale(mImgOn, nX, nY, nWidth, nHeight, 0, 
                            0, 0, 9999, 9999);
        	}
        }
        else
        {
        	if(mImgOff != null)
        		graphics.DrawImageScale(mImgOff, nX, nY, nWidth, nHeight, 0, 
                        0, 0, 9999, 9999);
        }
		
		graphics.ResetAlpha();
    }
}
