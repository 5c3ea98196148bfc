/*
 * Keeps an ordered list of objects in a plain array, with no separate size field. The first null
 * slot marks the end of the list, so size() scans for it, and add, remove and get all depend on
 * that count. Resizing goes through ensureCapacity, which copies the current elements into a new
 * array of the requested length. After add(Object) and after each successful remove, the array
 * length equals the element count.
 */
package tools;

public class MyArrayList {
	Object[] myArray;

	public MyArrayList(){
		myArray = new Object[0];
	}

	public MyArrayList(int capacity){
		if(capacity < 0)
			throw new IllegalArgumentException();
		myArray = new Object[capacity];
	}

	public void release(){
		if(myArray != null) {
			final int mSize = size();
			for (int i = 0; i < mSize; i++) {
				if (myArray[i] != null)
					myArray[i] = null;
			}
			myArray = null;
		}
	}

	/**
	 * Counts the slots before the first null. A full array with no null slot gives its length.
	 */
	public int size(){
		for(int i=0;i<myArray.length;i++){
			if(myArray[i] == null)
				return i;
		}
		return myArray.length;
	}

	/**
	 * Copies the first size() elements into a new array of length number and replaces the old
	 * array with it.
	 */
	private void ensureCapacity(int number){
		Object[] newArray = new Object[number];
		System.arraycopy(myArray, 0, newArray, 0, size());
		myArray = newArray;
	}

	public void add(Object item){
		ensureCapacity(size() + 1);
		// After growing, the new last slot is null, so size() here returns that empty slot's
		// index.
		myArray[size()] = item;
	}

	public void add(int index, Object item){
		int position = size();
		// it must be next index.
		if(index>position)
			System.out.println("Invalid Index...");
		else{
			// Example: for [a,b,c] in a length-3 array, add(1,x) grows the array to length 4. It
			// then shifts c and b one slot right and stores x, giving [a,x,b,c].
			if(position == myArray.length)
				ensureCapacity(position + 1);
			if(index<position){
				for(int i=position;i>index;i--){
					myArray[i] = myArray[i-1];
				}
			}
			myArray[index] = item;
		}
	}

	public boolean remove(int index){
		int position = size();
		// find index
		if(index<position){
			// Example: removing index 0 from [a,b,c] shifts the array to [b,c,null], then
			// ensureCapacity(2) trims it to [b,c].
			myArray[index] = null;
			for(int i=index; i<position-1; i++){
				myArray[i] = myArray[i + 1];
				myArray[i + 1] = null;
			}
			// change list length
			ensureCapacity(position-1);
			return true;
		}
		else
			return false;
	}

	public boolean remove(Object item){
		int position = size();
		int index=0;
		boolean finded = false;
		// find index
		for(;index<position;index++){
			if(myArray[index].equals(item)) {
				finded = true;
				break;
			}
		}
		if(index == position) {
			System.out.println("Data Not Found....");
			return finded;
		}
		if(index<position){
			myArray[index] = null;
			for(int i=index; i<position-1; i++){
				myArray[i] = myArray[i + 1];
				myArray[i + 1] = null;
			}
			// change list length
			ensureCapacity(position-1);
		}
		return finded;
	}

	public void clear(){
		final int length = size();
		for(int i=0;i<length;i++){
			if(myArray[i] != null)
				myArray[i] = null;
		}
		myArray = new Object[0];
	}

	@Override
	public String toString(){
		String S = "[";
		for(int i=0;i<size();i++){
			S += myArray[i];
			if(i != size()-1)
				S += ", ";
		}
		S += "]";
		return S;
	}

	public Object get(int index){
		// Indices outside 0..size()-1 return null rather than throwing.
		return index>=0 && index<=size()-1 ? myArray[index] : null;
	}
}
