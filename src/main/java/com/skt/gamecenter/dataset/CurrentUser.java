package com.skt.gamecenter.dataset;

/********************************************************************
* ClassName : CurrentUser
* Description
* GamecenterAPI : CurrentUser
*********************************************************************/

/**
 * The Class CurrentUser.
 *
 */
public class CurrentUser {

	/** The t store id. */
	public String tStoreId = null;

	/** The user key. */
	public String userKey = null;

	/** The gamecenter id. */
	public String gamecenterId = null;

	/** The name. */
	public String name = null;
	
	/** The nickName. */
	public String nickName = null;

	/** The nation. */
	public String nation = null;

	/** The sex. */
	public String sex = null;

	/** The birth. */
	public String birth = null;

	/** The comment. */
	public String comment = null;

	/** The image type. */
	public String imageType = null;
	
	/** The image Id. */
	public String imageId = null;
	
	/** The image URL. */
	public String imageUrl = null;

	/** The mdn. */
	public String mdn = null;

	/** The messageYN. */
	public String messageYN = null;

	/**
	 * Every field starts as null and stays null until setLoginInfo or setUserInfo assigns it, so
	 * callers must handle null for any field not yet filled.
	 */
	public CurrentUser() {
	}

	/**
	 * Sets the login info.
	 *
	 * @param tstoreUserId the tstore user id
	 * @param gamecenterUserId the gamecenter user id
	 */
	public void setLoginInfo(String tstoreUserId, String gamecenterUserId) {
		// Only the two ids are set here; userKey is never assigned by any method of this class,
		// and the profile fields keep whatever setUserInfo last stored.
		tStoreId = tstoreUserId;
		gamecenterId = gamecenterUserId;
	}

	/**
	 * Sets the user info.
	 *
	 * @param imgType the img type
	 * @param imgeId the img id
	 * @param imgUrl the img url
	 * @param user_name the user name
	 * @param user_nickName the user nick Name
	 * @param nationStr the nation str
	 * @param sexStr the sex str
	 * @param birthStr the birth str
	 * @param commentStr the comment str
	 * @param mdnStr the mdn str
	 * @param messageYnStr the message yn str
	 */
	public void setUserInfo(String imgType, String imgeId, String imgUrl, String user_name, String user_nickName,
			String nationStr, String sexStr, String birthStr, String commentStr, String mdnStr, String messageYnStr) {

		// Every profile field is overwritten, including with null, so a partial update erases
		// values not passed in. Note the argument order: image type, id and url come before name.
		this.imageType = imgType;
		this.imageUrl = imgUrl;
		this.imageId = imgeId;
		this.name = user_name;
		this.nickName = user_nickName;
		this.nation = nationStr;
		this.sex = sexStr;
		this.birth = birthStr;
		this.comment = commentStr;
		this.mdn = mdnStr;
		this.messageYN = messageYnStr;
	}
}
