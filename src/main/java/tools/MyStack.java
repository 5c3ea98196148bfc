/*
 * A last-in, first-out stack built from linked StackNode cells. top points at the newest cell and
 * size counts the cells; push and pop update both together. pop and peek each have two forms: one
 * writes into item[0] and reports success, the other returns the value or null.
 */
package tools;

public class MyStack {
    private StackNode top;
    private int size;

    public MyStack(){
        top = null;
        size = 0;
    }

    public void release(){
        top = null;
        size = 0;
    }

    public void removeAllElements(){
        Object[] obj = new Object[1];
        while(pop(obj));
    }

    public void push(Object item){
        StackNode tmp = new StackNode();
        tmp.mNode = item;
        tmp.pNext = top;
        top = tmp;
        size++;
    }

    /**
     * item needs at least one slot; it is left unchanged when the stack is empty.
     */
    public boolean pop(Object[] item){
        if(isEmpty())
            return false;
        else{
            item[0] = top.mNode;
            top = top.pNext;
            size--;
            return true;
        }
    }

    public Object pop(){
        if(isEmpty())
            return null;
        else{
            Object obj = top.mNode;
            top = top.pNext;
            size--;
            return obj;
        }
    }

    public boolean peek(Object[] item){
        if(isEmpty())
            return false;
        else{
            item[0] = top.mNode;
            return true;
        }
    }

    public Object peek(){
        if(isEmpty())
            return null;
        else{
            return top.mNode;
        }
    }

    public boolean isEmpty(){
        return top == null;
    }

    public int size(){
        return size;
    }
}
