/*
 * Callback contract for delivering received gift data and a completion result.
 */
package google;

public interface GameHelperGiftListener
{
    public void onRecvGift(byte[] data, String senderName, long createTime);
    public void onFinishGiftData(int result);
}
