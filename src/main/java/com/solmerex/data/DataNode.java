/*
 * Singly linked node pairing one Data value with the next node.
 */
package com.solmerex.data;

public class DataNode {
	public Data mNode;
	public DataNode pNext;
}
