package tools;

//Base에서 사용하는 Define을 모아 놓은 Java
public class BaseDefine 
{
	//DrawInvert Type Default Type
	public final static int FULL_FULL = 1;
	public final static int FULL_RATE = 2;
	public final static int RATE_FULL = 3;

	//Color
	public final static int COLOR_BLACK =		0x000000;
	/**
	 * Colors are 0xRRGGBB values with no alpha byte.
	 */
	public final static int COLOR_WHITE =		0xFFFFFF;
	public final static int COLOR_RED =			0xFF0000;
	public final static int COLOR_GREEN =		0x00FF00;
	public final static int COLOR_BLUE =		0x0000FF;
	public final static int COLOR_YELLOW =		0xFFFF00;
	public final static int COLOR_GRAY =		0x888888;
}
