/*
 * Callback contract reporting cloud download, upload and existing-data events.
 */
package google;

public interface GoogleCloudListener
{
    public void onDownloadFail();
    public void onDownloadSuccess();
    public void onHasCloudDataWindowOpen();
    public void onUploadSuccess();
}
