/*
 * Fixed-size circular buffer of floats that also gives sums, averages and extremes of the stored
 * values. Head is the slot of the oldest value and Tail the next slot to write, so Head equal to
 * Tail means empty. A queue built with length n therefore holds at most n-1 values.
 */
package com.solmerex.base;

public class Queue {

	private float Value[];
	
	private int Length;
	private int Head;
	private int Tail;

	public Queue(int length) {

		Length = length;
		Value = new float[Length];
		
	}
	
	public void Clear() 
	{
		Head = 0;
		Tail = 0;
	}
	
	public void Release()
	{
		Value = null;
		
	}
	
	public void Put(float value) 
	{
		// When full, Put drops the oldest value first; e.g. length 4 holding 1, 2, 3 becomes 2, 3,
		// 4 after Put(4).
		if (((Tail + 1) % Length) == Head) {
			Get();
		}
		Value[Tail] = value;
		Tail++;
		
		if (Tail >= Length) {
			Tail = 0;
		}
		
	}
	
	public float Get() 
	{
		float value;
		
		// An empty queue returns 0, which cannot be told apart from a stored 0.
		if (Head == Tail) {
			return 0;
		}
		
		value = Value[Head];
		Head++;
		
		if (Head >= Length) {
			Head = 0;
		}
		
		return value;
	}
	
	public int GetValueCount()
	{
		int pos;
		int cnt;
		
		pos = Head;
		cnt = 0;
		while (pos != Tail) {
			cnt++;
			pos++;
			if (pos >= Length) {
				pos = 0;
			}
		}
		
		return cnt;
	}
	
	public boolean ExistValue(float value)
	{
		int pos;
		
		pos = Head;
		while (pos != Tail) {
			
			if (Value[pos] == value) {
				return true;
			}
			
			pos++;
			if (pos >= Length) {
				pos = 0;
			}
		}
		
		return false;
	}
	
	public float Sum()
	{
		int pos;
		float sum;
		
		sum = 0;
		
		pos = Head;
		while (pos != Tail) {
			
			sum += Value[pos];
			
			pos++;
			if (pos >= Length) {
				pos = 0;
			}
		}

		return sum;
		
	}

	public float SumAbs()
	{
		int pos;
		float sum;
		
		sum = 0;
		
		pos = Head;
		while (pos != Tail) {
			
			if (Value[pos] < 0) {
				sum -= Value[pos];
			} else {
				sum += Value[pos];
			}
			
			pos++;
			if (pos >= Length) {
				pos = 0;
			}
		}

		return sum;
		
	}

	public float Avg()
	{
		// An empty queue gives 0/0, which is NaN in float arithmetic.
		return Sum() / GetValueCount();
	}
	

	public float AvgAbs()
	{
		return SumAbs() / GetValueCount();
	}
	
	public float Max()
	{
		int pos;
		float max;
		
		// On an empty queue Max returns this starting value of -100000000, and Min returns
		// 100000000.
		max = -100000000;
		
		pos = Head;
		while (pos != Tail) {
			
			if (max < Value[pos]) {
				max = Value[pos];
			}
			
			pos++;
			if (pos >= Length) {
				pos = 0;
			}
		}

		return max;
		
	}

	public float Min()
	{
		int pos;
		float min;
		
		min = 100000000;
		
		pos = Head;
		while (pos != Tail) {
			
			if (min > Value[pos]) {
				min = Value[pos];
			}
			
			pos++;
			if (pos >= Length) {
				pos = 0;
			}
		}

		return min;
		
	}

}
