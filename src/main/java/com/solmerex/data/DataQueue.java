/*
 * FIFO queue of Data kept as a linked chain of DataNode from front to rear, with size counted on
 * each put and get. release and remove drop the nodes without calling release on the Data they
 * hold.
 */
package com.solmerex.data;

public class DataQueue {
	private DataNode front=null;

	private DataNode rear=null;
	
	private int size=0;
	
	public void release() {
		front = null;
		rear = null;
		size = 0;
	}
	
	public boolean isEmpty() {		
		return front == null;
	}

	//add at tail
	public void put(Data mNode)
	{
		DataNode p = new DataNode();
		p.mNode  = mNode;
		p.pNext = null;
		if (isEmpty()) {
			rear=p;
			front=p;
		} else {
			rear.pNext = p;
			rear = p;
		}
		size++;
	}

	//get front data
	public Data peek() {		
		if (isEmpty()) 
			throw new ArrayIndexOutOfBoundsException();
		return front.mNode;
	}

	//get and remove front data
	public Data get() {
		Data rtnData;
		
		rtnData = peek();

		front = front.pNext;
		// Once the last node is taken, rear must be cleared too, otherwise a later put would link
		// onto a detached node.
		if (front == null) rear =null;
		size--;
		return rtnData;
	}	
	
	public Data get(int index){
		DataNode p = front;	
		int length = length();
		
		int i = 0;
		// Walks from the front, so index 0 is the oldest item. Negative or too-large indexes give
		// null.
		while(i < length){
			if(i==index)
				return p.mNode;
			p = p.pNext;
			i++;
		}
		
		return null;
	}
	
	//remove all
	public void remove(){ 
		while (!isEmpty())  {
			Data mNode = front.mNode;
			front = front.pNext;
			size--;
		}
		front = null;
		rear = null;
	}

	//get length of queue
	public int length() {	
		return size;
	}		
}
