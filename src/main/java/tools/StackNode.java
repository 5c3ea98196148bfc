/*
 * A linked cell holding one stacked value and the cell below it.
 */
package tools;

class StackNode {
    public Object mNode;
    public StackNode pNext;
    public StackNode(){

    }
}
