package com.solmerex.data;

/**
 * LIFO linked stack. pop and peek return null when empty, and clearing does not release the stored
 * Data.
 */
public class DataStack {
	private DataNode top=null ;
	private int size=0;
	
	public void release() {
		top = null;
		size = 0;
	}
	
	public void removeAllElements(){ 
		while (!isEmpty())  {
			Data mNode = top.mNode;
			top = top.pNext;
			size--;
		}
	}

	//add at top
	public void push(Data mNode) {
		DataNode p = new DataNode();
		p.mNode  = mNode;
		p.pNext=top;
		top = p;
		size++;
	}

	//get and remove data from top
	public Data pop() {
		Data rtnData = null; 

		if (isEmpty()) return null;

		rtnData = top.mNode;

		top = top.pNext;
		size--;
		return rtnData;
	}

	//get top data
	public Data peek() {
		Data rtnData=null; 

		if (isEmpty()) return null;

		rtnData = top.mNode;

		return rtnData;
	}

	//isEmpty
	public boolean isEmpty() {		
		return (top == null);
	}

	//get length of stack
	public int length() {
		return size;
	}

}
