/*
 * Ring buffer of recent three-value orientation samples. It reports how far the newest sample has
 * moved from the extremes of the buffered ones, and how often the first value reverses direction.
 * Clear empties the buffer without erasing its data.
 */
package com.solmerex.base;

public class OrientationList
{
    private float[][] XYZ;
    private int ListMaxCount;
    private int ValueMaxCount;

    /**
     * Head is the slot of the newest sample, and valid samples sit in Tail+1 through Head. Head ==
     * Tail means empty, so at most ListMaxCount-1 samples are kept.
     */
    private int Head;
    private int Tail;
    
    public OrientationList(int listMaxCount)
    {
        ListMaxCount = listMaxCount;
        if( ListMaxCount <= 1 ) ListMaxCount = 2;
        if( ListMaxCount >= 100 ) ListMaxCount = 100;
        ValueMaxCount = 3;

        XYZ = new float[ListMaxCount][ValueMaxCount];
        Head = Tail = 0;
    }

    public void Add(float[] xyz /* this param length must be at least 3 or error occurred */)
    {
        // check over flow.
        boolean isOverFlow = false;
        // A full buffer drops its oldest sample by advancing Tail. With 3 slots, Head 2 and Tail
        // 0, Tail becomes 1 and the new sample goes to slot 0, leaving slots 2 and 0.
        if ( ( (Head + 1) % ListMaxCount ) == Tail ) 
        {
            isOverFlow = true;
            Tail++;
        }

        // insert values.
        Head = (Head + 1) % ListMaxCount;
        for ( int i=0; i<ValueMaxCount; i++ )
            XYZ[Head][i] = xyz[i];

        if (isOverFlow)
        {
            Tail = Tail % ListMaxCount;
        }
    }
    
    public float GetChangeAngleY()
    {
        float min, max;
        int i;

        min = +180.0f;
        max = -180.0f;
        i = Tail;
        while (i != Head) {
            i = (i + 1) % ListMaxCount;
            if( min > XYZ[i][1] ) min = XYZ[i][1];
            if( max < XYZ[i][1] ) max = XYZ[i][1];
        }

        // The result is whichever difference is larger in size, ties going to the maximum. Samples
        // 10, 40, 25 give 15 and -15, so it returns -15.
        min = XYZ[Head][1] - min;
        max = XYZ[Head][1] - max;
        if( ABS(min) > ABS(max) )
            return min;
        else
            return max;
    }
    
    public float GetChangeAngleX()
    {
        float min, max;
        int i;

        // Works on the third value, with starting bounds of ±90.
        min = +90.0f;
        max = -90.0f;
        i = Tail;
        while (i != Head) {
            i = (i + 1) % ListMaxCount;
            if( min > XYZ[i][2] ) min = XYZ[i][2];
            if( max < XYZ[i][2] ) max = XYZ[i][2];
        }

        min = XYZ[Head][2] - min;
        max = XYZ[Head][2] - max;
        if( ABS(min) > ABS(max) )
            return min;
        else
            return max;
    }
    
    public float GetChangeAngleZ()
    {
        float min, max;
        int i;

        // Works on the first value, with starting bounds of 360 and 0.
        min = +360.0f;
        max = 0.0f;
        i = Tail;
        while (i != Head) {
            i = (i + 1) % ListMaxCount;
            if( min > XYZ[i][0] ) min = XYZ[i][0];
            if( max < XYZ[i][0] ) max = XYZ[i][0];
        }

        min = XYZ[Head][0] - min;
        max = XYZ[Head][0] - max;
        if( ABS(min) > ABS(max) )
            return min;
        else
            return max;
    }

    public int GetShakeCount()
    {
        float lastValue = 0.0f;
        float lastAdd = 0.0f;
        float newValue;
        float newAdd;
        int count;
        
        count = 0;
        int i = Tail;
        while (i != Head) {
            i = (i + 1) % ListMaxCount;
            newValue = XYZ[i][0];
            // The first difference is taken from zero, and a zero difference resets the trend.
            // Samples 5, 2, 6 give differences 5, -3, 4, which count as two reversals.
            newAdd = newValue - lastValue;
            if( lastAdd < 0 && newAdd > 0 || lastAdd > 0 && newAdd < 0 ) count++;
            lastValue = newValue;
            lastAdd = newAdd;
        }

        return count;
    }

    public void Clear()
    {
        Head = Tail = 0;
    }
    
    public void Release()
    {
        XYZ = null;
    }

    private float ABS(float v)
    {
        if (v > 0)
            return v;
        else
            return -v;
    }
}
