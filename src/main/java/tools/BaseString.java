/*
 * Holds a String value that can be replaced, appended to, compared, and written to or read from a
 * ByteQueue.
 */
package tools;

import com.solmerex.base.ByteQueue;

public class BaseString {

    private String mString;

    private final String LOG_TAG = "BaseString";

    public BaseString() {
        set("");
    }
    public BaseString(ByteQueue bq) {
        load(bq);
    }
    public BaseString(String str) {
        set(str);
    }
    public BaseString(BaseString bs) {
        set(bs);
    }

    public void release(){
        if(mString!=null)mString = null;
    }

    // 복사
    public void copy(BaseString bs){
        set(bs);
    }
    public void set(BaseString bs){
        set(bs.get());
    }
    public void set(String str){
        if(mString!=null)mString = null;
        // A null argument leaves mString null.
        if(str!=null)mString = new String(str);
    }
    public void set(int str) { mString = ""+str;}
    public void set(long str) { mString = ""+str;}


    // 복사 결합
    public void strcat(String str){
        mString = mString + str;
    }
    public void strcat(int str){
        mString = mString + str;
    }
    public void strcat(long str) {
        mString = mString + str;
    }
    public void strcat(float f) {
        // Appends the float with one decimal place, so 3.14f adds "3.1".
        mString = mString + String.format("%.1f", f);
    }
    // 겟
    public String get(){
        return mString;
    }
    // 비교
    public int compare(String str){
        return mString.compareTo(str);
    }
    // 길이
    public int getSize(){
        // Adds 4 to whatever StaticTools.getLength reports, so a length of 5 gives 9.
        return StaticTools.getLength(mString) + 4;	//4는 int사이즈
    }
    // 쓰기
    public void save(ByteQueue bq){
        if(bq!=null)bq.Add(get());
    }
    // 읽기
    public void load(ByteQueue bq){
        // Replaces the value with the next string from the queue; a null queue leaves the value
        // unchanged.
        if(bq!=null)mString = bq.GetString();
    }
    public void log() {
        log(LOG_TAG);
    }
    public void log(String s) {
        Debug.Log(LOG_TAG, "mString = " + get());
    }
    public void log(String s1, String s2) {
        Debug.Log(LOG_TAG, s2 + get());
    }
}
