/*
 * Looks up Play Games leaderboard and achievement ids, stored as string resources, by resource
 * name. The static Activity set by init supplies the resources, so init must run before any
 * getter. Each getter passes a fixed name to getIDFromResource. A failed lookup returns a
 * placeholder text instead of throwing.
 */
package google;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

public class GoogleData {

	/**
	 * Null before init and after destory; a getter called then fails inside getIDFromResource and
	 * returns the placeholder.
	 */
	private static Activity mActivity = null;
	
	public static void init(Activity activity)
	{
		mActivity = activity;
	}
	
	public static void destory()
	{
		mActivity = null;
	}
	
	public static String getChampionshipLeaderBoardID()
	{
		return getIDFromResource(mActivity, "LeaderBoardID_Championship");
	}
	
	public static String getMultiPlayLeaderBoardID()
	{
		return getIDFromResource(mActivity, "LeaderBoardID_MultiPlay");
	}
	
	public static String getAchieveWorldTourID()
	{
		return getIDFromResource(mActivity, "AchieveID_WorldTour");
	}
	
	public static String getAchieveChampionshipID()
	{
		return getIDFromResource(mActivity, "AchieveID_Championship");
	}

    public static String getAchieveMultiplayID()
    {
        return getIDFromResource(mActivity, "AchieveID_Multiplay");
    }
	
	public static String getAchieveConnectID()
	{
		return getIDFromResource(mActivity, "AchieveID_Connect");
	}
	
	public static String getAchieveUpgradeID()
	{
		return getIDFromResource(mActivity, "AchieveID_Upgrade");
	}
	
	public static String getAchieveCollectCardID()
	{
		return getIDFromResource(mActivity, "AchieveID_CollectCard");
	}

    public static String getAchieveSantoriniID()
    {
        return getIDFromResource(mActivity, "AchieveID_Santorini");
    }

    public static String getAchieveMushroomID()
    {
        return getIDFromResource(mActivity, "AchieveID_Mushroom");
    }

    public static String getAchieveCookieID()
    {
        return getIDFromResource(mActivity, "AchieveID_Cookie");
    }

    public static String getAchieveAsiatownID()
    {
        return getIDFromResource(mActivity, "AchieveID_Asiatown");
    }

    public static String getAchieveMaxServeID()
    {
        return getIDFromResource(mActivity, "AchieveID_MaxServe");
    }

    public static String getAchieveSkillID()
    {
        return getIDFromResource(mActivity, "AchieveID_Skill");
    }

    public static String getAchieveLuckyID()
    {
        return getIDFromResource(mActivity, "AchieveID_Lucky");
    }
	
	/**
	 * A null context throws when its resources are read, and that exception is caught like any
	 * other.
	 */
	private static String getIDFromResource(Context context, String name)
	{
		try
		{
			Resources resource = context.getResources();
		
			// An unknown name gives id 0, and getString(0) then throws
			// Resources.NotFoundException, which the catch turns into the placeholder.
			int id = resource.getIdentifier(name, "string", context.getPackageName());
			
			return resource.getString(id);
		}
		catch(Exception e)
		{
			e.printStackTrace();
			// Callers get this text instead of an id, so they cannot tell a failure from a value
			// without comparing strings.
			return "??? (failed to retrieve APP ID)";
		}
	}
	
}
