/*
 * Event codes and callback for BaseProgressBar, which sends PROGRESSBAR_START once its spinner is
 * set up.
 */
package tools;

public interface BaseProgressBarListener {

    public static int PROGRESSBAR_START = 0x1;
    public static int PROGRESSBAR_END = 0x2;
    public static int PROGRESSBAR_BACKPRESS_CANCLE = 0x3;

    public void onBaseProgressBarEvent(BaseProgressBar base, int nMode);
}
