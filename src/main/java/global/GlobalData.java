/*
 * Abstract base for data holders that take an index, an int value and a string value.
 */
package global;

public abstract class GlobalData
{
	public abstract void set(int iIndex, int iValue, String strValue);
}
