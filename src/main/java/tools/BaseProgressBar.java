/*
 * Adds a large indeterminate spinner, centred in a full-size RelativeLayout on the activity's root
 * view. It toggles the spinner together with the window's FLAG_NOT_TOUCHABLE, so touches are
 * blocked while it shows. The constructor posts the setup to the main looper after 100 ms; the
 * setup hides the spinner and reports PROGRESSBAR_START to the listener. show and hide also post
 * their work with a 100 ms delay, so mProgressBar must already exist when their runnables run.
 */
package tools;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

public class BaseProgressBar {

    private Activity mActivity;
    private BaseProgressBarListener mListener;

    private Handler mHandler;
    private Runnable mRunable;
    private ProgressBar mProgressBar;

    private boolean bShow;

    public BaseProgressBar(Activity act, BaseProgressBarListener listener) {
        mActivity = act;
        mListener = listener;
        mHandler = new Handler(Looper.getMainLooper());
        mRunable = new Runnable() {
            public void run() {
                ViewGroup mViewGroup = (ViewGroup) mActivity.findViewById(android.R.id.content).getRootView();
                mProgressBar = new ProgressBar(mActivity, null, android.R.attr.progressBarStyleLarge);
                mProgressBar.setIndeterminate(true);

                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

                RelativeLayout parentLayout = new RelativeLayout(mActivity);
                parentLayout.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
                parentLayout.addView(mProgressBar);
                mViewGroup.addView(parentLayout, params);

                // hide posts another delayed runnable, so the new spinner becomes invisible and
                // touch blocking is cleared about 100 ms after the spinner is added.
                hide();

                if (mListener != null) {
                    mListener.onBaseProgressBarEvent(BaseProgressBar.this,
                            BaseProgressBarListener.PROGRESSBAR_START);
                }

            }
        };
        mHandler.postDelayed(mRunable, 100);

    }

    public void show() {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            public void run() {

                bShow=true;
                mProgressBar.setVisibility(View.VISIBLE);
                mActivity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }
        }, 100);
    }

    public void hide() {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            public void run() {
                bShow=false;
                mProgressBar.setVisibility(View.INVISIBLE);
                mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }
        }, 100);

    }

    /**
     * bShow changes only inside the delayed runnables, so right after show or hide this still
     * returns the earlier state.
     */
    public boolean isProgressBar() {
        return bShow;
    }
}
