/*
 * Tracks whether the game center app is being upgraded, from broadcasts, by setting or clearing a
 * doing-upgrade flag. The flag is set when a DOING_UPGRADE broadcast carries this game's id. It is
 * cleared when the install-complete broadcast names the game center package, or when a download or
 * service error arrives. GameCenter's install check reads isDoingUpgrade, so while the flag is set
 * it reports the game center as upgrading.
 */
package com.skt.gamecenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class UpgradeGameCenterReceiver extends BroadcastReceiver {	
	private final String  ACTION_INSTALL_COMPLETE = "com.skt.skaf.Z0000OMPDL.INSTALLED";
	private final String ACTION_DOWNLOAD_ERROR = "com.skt.skaf.Z0000OMPDL.ERROR";
	private final String ACTION_SERVICE_ERROR = "com.skt.skaf.Z0000OMPDL.SERVICEABLE_ERROR";
	
	private Context mCtx = null;
	private String mGCID = null;
	
	
	public UpgradeGameCenterReceiver(Context context, String GCID){
		mCtx = context;
		mGCID = GCID;
	}

	public void registerReceiver(){

		IntentFilter filter = new IntentFilter(GameCenter.INTENT_ACTION_DOING_UPGRADE);
		filter.addAction(ACTION_INSTALL_COMPLETE);
		filter.addAction(ACTION_DOWNLOAD_ERROR);
		filter.addAction(ACTION_SERVICE_ERROR);
	
		// Registration is bound to mCtx, so unRegisterReceiver must follow on that same context;
		// unregistering twice, or without registering, throws IllegalArgumentException.
		mCtx.registerReceiver(this, filter);
	}
	
	public void unRegisterReceiver(){
		mCtx.unregisterReceiver(this);
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		
		if(action != null) {
			if(GameCenter.INTENT_ACTION_DOING_UPGRADE.equals(action)) {
				String GameId = intent.getStringExtra(GameCenter.INTENT_NAME_GAME_ID);
				if(GameId != null){ 
					// A missing game id extra, or another game's id, leaves the flag unchanged.
					if(GameId.equals(mGCID)){
						I.R().setDoingUpgradeFlag();
					}
				}
			}
			else if(ACTION_INSTALL_COMPLETE.equals(action)) {
				String packageName = intent.getStringExtra("packageName");
				if(packageName != null){
					if( packageName.equals(GameCenter.GAME_CENTER_PACKAGE)){
						GameCenterInternal gci = GameCenterInternal.getInstance();
						// The flag is reset only if GameCenterInternal already has an instance,
						// that is, after initialize has run.
						if(gci != null){
							I.R().resetDoingUpgradeFlag();
						}
					}
				}
			}
			else if(ACTION_DOWNLOAD_ERROR.equals(action) || ACTION_SERVICE_ERROR.equals(action)){
				// Either error ends the upgrade state, so a later launch is no longer reported as
				// upgrading.
				GameCenterInternal gci = GameCenterInternal.getInstance();
				if(gci != null){
					I.R().resetDoingUpgradeFlag();
				}
			}
		}
	}
}
