/*
 * Holds a shared id constant for window close buttons.
 */
package global;

public class GlobalWindowDefine
{
	/**
	 * Id value for a window's close button.
	 */
	public static final int	BUTTON_CLOSE = 10001;
}
