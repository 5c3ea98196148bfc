/*
 * Callback contract that receives loaded snapshot data and its backup copy.
 */
package google;

public interface LoadSnapshotListener
{
	public void onLoadSnapshotData(byte[] ok, byte[] backup);
}
