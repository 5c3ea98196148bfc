/*
 * Shows a count as text such as (3/10) in one string area child that fills this object.
 * changeCountString rebuilds the text from a new count and the maximum kept from construction.
 */
package tools;

import com.solmerex.base.BaseObject;

public class BaseCountString extends BaseObject
{
    private final String LOG_TAG = "BaseCountString";
    
    private int mMax;
    
    private final int CHILD_COUNTSTRING = 1001;
    
    public BaseCountString(int nSX, int nSY, int nWidth, int nHeight, 
        int nCount, int nMax, int nFontSize, int color)
    {
        super(nSX, nSY, nWidth, nHeight);
        mMax = nMax;
        // The string area sits at 0,0 inside this object with the same width and height, and
        // starts from the given count and maximum.
        BaseStringArea base = new BaseStringArea(0, 0, nWidth, nHeight, 
                getStringCount(nCount, nMax),
                17,
                nFontSize, color);

        AddChild(base);
        base.SetUserData(CHILD_COUNTSTRING);
    }
    
    /**
     * Appends the parts in order, so nFront 3 and nBack 10 give (3/10).
     */
    public BaseString getStringCount(int nFront, int nBack)
    {
        BaseString basestring = new BaseString();
        basestring.strcat("(");
        basestring.strcat(nFront);
        basestring.strcat("/");
        basestring.strcat(nBack);
        basestring.strcat(")");
        
        return basestring;
    }
    
    /**
     * Builds the form without a maximum, so 3 gives (3).
     */
    public BaseString getStringCount(int nCount)
    {
        BaseString basestring = new BaseString();
        basestring.strcat("(");
        basestring.strcat(nCount);
        basestring.strcat(")");
        
        return basestring;
    }
    
    public void changeCountString(int nCount)
    {
        // Does nothing if no child is found under the id.
        if(GetChild(CHILD_COUNTSTRING) != null)
            ((BaseStringArea)(GetChild(CHILD_COUNTSTRING))).setBaseString(getStringCount(nCount, mMax));
    }
}
