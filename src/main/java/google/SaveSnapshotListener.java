/*
 * Callback interface with one method that receives an int result code; implementers decide what
 * each code means.
 */
package google;

public interface SaveSnapshotListener {

    void onSaveSnapshotResult( int code);
}
