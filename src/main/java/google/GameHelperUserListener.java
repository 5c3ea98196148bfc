/*
 * Callback contract for passing activity results on to a helper.
 */
package google;

import android.content.Intent;

public interface GameHelperUserListener
{
    public void onGameHelperActivityResult(int request, int response, Intent data);
}
