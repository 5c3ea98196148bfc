/*
 * Base for the visuals an icon attaches: subclasses must size themselves in init. Of these hooks,
 * only setPress does anything unless it is overridden.
 */
package tools;

import com.solmerex.base.DynamicObject;

abstract public class BaseImageSet extends DynamicObject
{
	protected boolean bPress;
	
	public abstract void init(int X, int Y, int W, int H, boolean state);
	
	public void setAlpha(int nAlpha){}
	
	public void setType(int param){}
	
	public void setState(boolean param){}
	
	public void setPress(boolean param){bPress = param;}
}
