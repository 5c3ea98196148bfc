/*
 * Represents one card: type, kind, ID, star level and upgrade level and points held in CByte and
 * CInt wrappers, plus a level handler, a stat set, a skill set and a CardToken. The constructor
 * builds every part, init resets them to defaults and release frees and nulls them. After release
 * the null-checked methods skip that part, while the unchecked getters throw. getSize, save and
 * load walk the same ten parts in the same order, so the byte layout written by save is what load
 * expects. getString builds a display text from stats, tokens and skills, joining entries with
 * '@'.
 */
package data.card;

import card.CardDataProc;

import com.solmerex.base.ByteQueue;
import com.solmerex.cipher.data.CByte;
import com.solmerex.cipher.data.CInt;

import data.level.CardLevelHandler;
import data.skill.SkillSet;
import data.stat.StatDefine;
import data.stat.StatSet;
import data.stat.StatUnit;
import data.token.TokenDefine;

import global.GlobalLoadText;

import tools.BaseString;
import tools.Debug;

public class CardData 
{
	private final String LOG_TAG = "CardData";

	private CByte mCardType;
	private CByte mCardKind;
	private CInt mCardID;
	private CByte mStarLevel;
	private CByte mUpgradeLevel;
	private CByte mUpgradePoint;

	private CardLevelHandler mLevel;
	private StatSet mStat;
	private SkillSet mSkill;
	private CardToken mToken;

	/**
	 * bNew and byEquipNum are plain fields: they are not counted by getSize and are not saved,
	 * loaded, copied or reset by init.
	 */
	private boolean bNew;
	private Byte byEquipNum; 

	public CardData()
	{
		// Type, kind and ID start at -1, the same values init restores, while star level and the
		// upgrade fields use CByte's default.
		mCardType = new CByte( (byte)-1 );
		mCardKind = new CByte( (byte)-1 );
		mCardID = new CInt(-1);
		mStarLevel = new CByte();
		mUpgradeLevel = new CByte();
		mUpgradePoint = new CByte();
		mLevel = new CardLevelHandler();
		mStat = new StatSet();
		mSkill = new SkillSet();
		mToken = new CardToken();
		bNew = false;
		byEquipNum = 0;
	}

	/**
	 * Releases each wrapper and sub-object and nulls the field; calling it twice is harmless
	 * because each step is guarded.
	 */
	public void release(){

		if( mCardType != null ){
			mCardType.release();
			mCardType = null;
		}

		if( mCardKind != null ){
			mCardKind.release();
			mCardKind = null;
		}

		if( mCardID != null ){
			mCardID.release();
			mCardID = null;
		}
		
		if( mStarLevel != null ){
			mStarLevel.release();
			mStarLevel = null;
		}

		if( mUpgradeLevel != null ){
			mUpgradeLevel.release();
			mUpgradeLevel = null;
		}

		if( mUpgradePoint != null ){
			mUpgradePoint.release();
			mUpgradePoint = null;
		}

		if( mLevel != null ){
			mLevel.release();
			mLevel = null;
		}

		if( mStat != null ){
			mStat.release();
			mStat = null;
		}

		if( mSkill!= null ){
			mSkill.release();
			mSkill= null;
		}

		if( mToken!= null ){
			mToken.release();
			mToken= null;
		}
	}

	/**
	 * Resets values in place rather than creating objects, so after release it does nothing.
	 */
	public void init(){

		if( mCardType != null ){
			mCardType.set( (byte)-1 );
		}

		if( mCardKind != null ){
			mCardKind.set( (byte)-1 );
		}

		if( mCardID != null ){
			mCardID.set(-1);
		}

		if( mStarLevel != null ){
			mStarLevel.set( (byte)0 );
		}

		if( mUpgradeLevel != null ){
			mUpgradeLevel.set( (byte)0 );
		}

		if( mUpgradePoint != null ){
			mUpgradePoint.set( (byte)0 );
		}
		
		if( mLevel != null ){
			mLevel.init();
		}
		
		if( mStat != null ){
			mStat.init();
		}

		if( mSkill != null ){
			mSkill.init();
		}

		if( mToken != null ){
			mToken.init();
		}
	}

	/**
	 * Leaves ID, level, stats, skills and tokens as they are; only the upgrade level and points
	 * are cleared to 0.
	 */
	public void set( byte nType, byte nKind, byte nStarLevel )
	{
		if( mCardType != null ){
			mCardType.set( nType );
		}

		if( mCardKind != null ){
			mCardKind.set( nKind );
		}

		if( mStarLevel != null ){
			mStarLevel.set( nStarLevel );
		}

		if( mUpgradeLevel != null ){
			mUpgradeLevel.set( (byte)0 );
		}

		if( mUpgradePoint != null ){
			mUpgradePoint.set( (byte)0 );
		}
	}
	
	/**
	 * mData must be non-null and not released, since its getters are called without checks.
	 */
	public void copy( CardData mData ){

		if( mCardType != null ){
			mCardType.set( mData.getType() );
		}

		if( mCardKind != null ){
			mCardKind.set( mData.getKind() );
		}

		if( mCardID != null ){
			mCardID.set( mData.getID() );
		}

		if( mStarLevel != null ){
			mStarLevel.set( mData.getStarLevel() );
		}

		if( mUpgradeLevel != null ){
			mUpgradeLevel.set( mData.getUpgradeLevel() );
		}
		
		if( mUpgradePoint != null ){
			mUpgradePoint.set( mData.getUpgradePoint() );
		}
		
		if( mLevel != null ){
			mLevel.copy( mData.getLevelHandler() );
		}
		
		if( mStat != null ){
			mStat.copy( mData.getStat() );
		}

		if( mSkill != null ){
			mSkill.copy( mData.getSkill() );
		}

		if( mToken != null ){
			mToken.copy( mData.getToken() );
		}		
	}

	public void setID( int nID ){
		
		if( mCardID != null ){
			mCardID.set( nID );
		}
	}
	
	public void setLevel( int nIndex, int nLevel )
	{
		if( mLevel != null ){
			mLevel.setLevel( nIndex, nLevel );
		}
	}
	
	/**
	 * Unlike the other setters, this one and setUpgradePoint do not check for null, so they throw
	 * after release.
	 */
	public void setUpgradeLevel( byte n ){

		this.mUpgradeLevel.set( n );
	}
	public void setUpgradePoint( byte n ){

		this.mUpgradePoint.set( n );
	}
	
	public byte getType(){

		return this.mCardType.get();
	}
	public byte getKind(){

		return this.mCardKind.get();
	}
	public int getID(){

		return this.mCardID.get();
	}
	public byte getStarLevel(){

		return this.mStarLevel.get();
	}
	
	public void setStartLevel( byte nStarLevel ){

		if( this.mStarLevel != null ){
			this.mStarLevel.set( nStarLevel );
		}
	}
	public byte getUpgradeLevel(){

		return this.mUpgradeLevel.get();
	}
	public byte getUpgradePoint(){

		return this.mUpgradePoint.get();
	}

	/**
	 * Caps the upgrade level at 5: level 4 becomes 5 with points reset to 0, while at level 5
	 * neither level nor points change.
	 */
	public void addUpgradeLevel(){

		int nUpgradeLevel = getUpgradeLevel();

		if( nUpgradeLevel < 5 ){
			nUpgradeLevel++;

			setUpgradeLevel( (byte)nUpgradeLevel );
			setUpgradePoint( (byte)0 );
		}
	}

	public void addUpgradePoint( byte nPoint ){

		// The sum is cast to byte, so it wraps past 127: 120 plus 10 is stored as -126.
		setUpgradePoint( (byte)( getUpgradePoint() + nPoint ) );
	}
	
	/**
	 * The float stat value is truncated to int before being passed with the current upgrade level
	 * to CardDataProc.calUpgradeValue.
	 */
	public int getUpgradeLevelValue( float fStatValue ){

		return CardDataProc.calUpgradeValue( this.mUpgradeLevel.get(), (int)fStatValue );
	}
	
	public CardLevelHandler getLevelHandler(){

		return this.mLevel;
	}
	
	public StatSet getStat(){

		return this.mStat;
	}
	public void addStat( byte nID ){

		if( mStat != null ){
			mStat.addStat( nID );
		}
	}

	/**
	 * Only checks whether the stat ID is present, and only the unit's ID is used. The result comes
	 * from CardDataProc.getCostumeStat with kind, stat ID, star level and the handler's level, and
	 * 0 for the last two arguments. Returns 0 when the ID is absent or mStat is null.
	 */
	public float getStatValue( byte nStatID ){

		int mStatCount = 0;
		float fValue = 0.0f;
		StatUnit mStatUnit = null;
		
		if( mStat != null )
		{
			mStatCount = mStat.getCount();
			
			for( int i = 0; i < mStatCount; i++ ){
				mStatUnit = mStat.get( i );
				
				// Null entries in the set are skipped rather than ending the search.
				if( mStatUnit == null ){
					continue;
				}
				
				if( mStatUnit.getID() == nStatID ){
					return CardDataProc.getCostumeStat( getKind(), mStatUnit.getID(), getStarLevel(), mLevel.getLevel(), 0, 0 );
				}
			}
		}
		
		return fValue;
	}
	
	public SkillSet getSkill(){

		return this.mSkill;
	}
	public void addSkill( byte nID ){

		if( this.mSkill != null ){
			
			this.mSkill.addSkill( nID );
		}
	}

	public CardToken getToken(){

		return this.mToken;
	}
	
	public void setTokenValueByID( byte nID, int nValue )
	{
		if( this.mToken != null ){
			this.mToken.setTokenValueByID( nID, nValue );
		}
	}
	public int getTokenValueByIndex( int nIndex ){
	
		return this.mToken.getTokenValueByIndex( nIndex );
	}
	public int getTokenValueByID( byte nID ){
		
		return this.mToken.getTokenValueByID( nID );
	}
	public int getPowerTokenValue(){

		return this.mToken.getPowerTokenValue();
	}
	public int getSkillTokenValue(){

		return this.mToken.getSkillTokenValue();
	}
	public int getSpeedTokenValue(){

		return this.mToken.getSpeedTokenValue();
	}
	public int getStaminaTokenValue(){

		return this.mToken.getStaminaTokenValue();
	}
	
	public boolean isEquip( byte nID ){
		
		return this.mToken.isEquip( nID );
	}
	public boolean isLock( byte nID ){
		
		return this.mToken.isLock( nID );
	}

	/**
	 * Both the type and the ID must compare as 0 for a match; kind and star level are not checked.
	 */
	public boolean isEqual( byte nType, int nID ){
		
		if( mCardType.compare( nType ) != 0 ){
			return false;
		}

		if( mCardID.compare( nID ) != 0 ){
			return false;
		}

		return true;
	}
	public boolean isEqual( int nID ){
		
		if( mCardID.compare( nID ) != 0 ){
			return false;
		}

		return true;
	}
	
	public void setNew( boolean bNew ){
		
		this.bNew = bNew;
	}
	
	public boolean isNew(){
		
		return this.bNew;
	}
	
	public void setEquipNum( Byte byEquipNum ){
		
		this.byEquipNum = byEquipNum;
	}
	
	public Byte getEquipNum(){
		
		return this.byEquipNum;
	}
	
	/**
	 * Each stat becomes color, name and value, plus an upgrade color and ' +bonus' when the
	 * upgrade level is above 0, then '@'. Each of the four token slots with a value above 0 adds
	 * its text and '@'. Skills come last. For example, a stat valued 12.7 at upgrade 2 is shown as
	 * 12 followed by calUpgradeValue(2, 12).
	 */
	public BaseString getString(){
		
		BaseString mString = new BaseString();
		int nStatCount = mStat.getCount();
		
		StatUnit mStatUnit = null;
		
		for( int i = 0; i < nStatCount; i++ )
		{
			mStatUnit = mStat.get( i );
			float fValue = getStatValue( mStatUnit.getID() );
	
			makeStatString( mString, mStatUnit.getID(), (int)fValue );
	
			if( getUpgradeLevel() > 0 ){

				mString.strcat( StatDefine.getUpgradeColorString() );
				mString.strcat( " +" );
				mString.strcat( getUpgradeLevelValue( fValue ) );
			}	
	
			mString.strcat( "@" );
		}		

		// Slots 0 to 3 are turned into token IDs by TokenDefine.getTokenIDByIndex; zero or
		// negative values are left out.
		for( int j = 0; j < 4; ++j )
		{
			if( getTokenValueByIndex( j ) > 0 )
			{
				makeTokenString( mString, j, getTokenValueByIndex( j ) );	
				mString.strcat( "@" );
			}
		}

		makeSkillString( mString, getSkill() );

		return mString;
	}

	private BaseString makeStatString( BaseString mString, byte nID, int nValue ){

		mString.strcat( StatDefine.getStatColorStringByID( nID ) );
		mString.strcat( StatDefine.getStringByID( nID ) );
		mString.strcat( " " );
		mString.strcat( nValue );

		return mString;
	}

	private BaseString makeTokenString( BaseString mString, int nTokenIndex, int nTokenValue ){

		mString.strcat( StatDefine.getStatColorStringByID( TokenDefine.getTokenIDByIndex( nTokenIndex ) ) );
		mString.strcat( TokenDefine.getStringByID( TokenDefine.getTokenIDByIndex( nTokenIndex ) ) );

		mString.strcat( " +" );
		mString.strcat( nTokenValue );
		
		return mString;
	}

	/**
	 * Appends nothing when there are no skills. Otherwise it adds a '$ffffff'-prefixed bracketed
	 * header from the text table, then '@', then skill texts separated by ', ' with no trailing
	 * separator.
	 */
	public BaseString makeSkillString( BaseString mString, SkillSet mSkillSet ){

		int nSkillCount = this.getSkill().getCount();

		if( nSkillCount > 0 ){

			mString.strcat( "$ffffff[ " );
			mString.strcat( GlobalLoadText.LoadText( 21, 36 ) );
			mString.strcat( " ]" );
			mString.strcat( "@" );

			for( int i = 0; i < nSkillCount; i++ )
			{
				mString.strcat( this.getSkill().get( i ).getString() );
				
				if( i < nSkillCount -1 ){

					mString.strcat( ", " );
				}
			}
		}

		return mString;
	}

	/**
	 * Uses the token name and value without the color prefix that makeTokenString adds.
	 */
	public BaseString getTokenString( int nIndex ){

		BaseString mString = new BaseString();

		mString.strcat( TokenDefine.getStringByID( TokenDefine.getTokenIDByIndex( nIndex ) ) );
		mString.strcat( " +" );
		mString.strcat( getTokenValueByIndex( nIndex ) );

		return mString;
	}

	/**
	 * Puts '@' between skill texts; with no skills nothing is appended.
	 */
	public BaseString getSkillString(){

		int nSkillCount = this.getSkill().getCount();
		BaseString mString = new BaseString();

		for( int i = 0; i < nSkillCount; i++ )
		{
			mString.strcat( this.getSkill().get( i ).getString() );

			if( i < nSkillCount -1 ){

				mString.strcat( "@" );
			}
		}

		return mString;
	}

	public String getSkillString( int nIndex ){

		String strSkillText = null;
		// Holds the last valid index, so with 3 skills indexes 0 to 2 return text and anything
		// else returns null.
		int nSkillCount = this.getSkill().getCount() - 1;

		if( nIndex >= 0 && nIndex <= nSkillCount ){

			strSkillText = this.getSkill().get( nIndex ).getString();
		}

		return strSkillText;
	}

	/**
	 * Sums the sizes of the same parts save writes, skipping released ones, so it matches the
	 * bytes save adds.
	 */
	public int getSize()
	{		
		int nSize = 0;

		if( mCardType != null ){
			nSize += mCardType.getSize();
		}


		if( mCardKind != null ){
			nSize += mCardKind.getSize();
		}

		if( mCardID != null ){
			nSize += mCardID.getSize();
		}

		if( mStarLevel != null ){
			nSize += mStarLevel.getSize();
		}

		if( mUpgradeLevel != null ){
			nSize += mUpgradeLevel.getSize();
		}

		if( mUpgradePoint != null ){
			nSize += mUpgradePoint.getSize();
		}

		if( mLevel != null ){
			nSize += mLevel.getSize();
		}

		if( mStat != null ){
			nSize += mStat.getSize();
		}

		if( mSkill != null ){
			nSize += mSkill.getSize();
		}

		if( mToken != null ){
			nSize += mToken.getSize();
		}

		return nSize;
	}
	
	/**
	 * The write order here must match load's read order exactly; reordering either one shifts
	 * every later field.
	 */
	public void save( ByteQueue mByteQueue )
	{		
		if( mByteQueue != null )
		{
			if( mCardType != null ){
				mCardType.save( mByteQueue );
			}

			if( mCardKind != null ){
				mCardKind.save( mByteQueue );
			}

			if( mCardID != null ){
				mCardID.save( mByteQueue );
			}

			if( mStarLevel != null ){
				mStarLevel.save( mByteQueue );
			}

			if( mUpgradeLevel != null ){
				mUpgradeLevel.save( mByteQueue );
			}

			if( mUpgradePoint != null ){
				mUpgradePoint.save( mByteQueue );
			}

			if( mLevel != null ){
				mLevel.save( mByteQueue );
			}

			if( mStat != null ){
				mStat.save( mByteQueue );
			}

			if( mSkill != null ){
				mSkill.save( mByteQueue );
			}

			if( mToken != null ){
				mToken.save( mByteQueue );
			}
		}
	}

	/**
	 * Reads into existing objects in save's order. Released fields are skipped, so their bytes
	 * stay unread and later parts read the wrong data.
	 */
	public void load( ByteQueue mByteQueue )
	{		
		if( mByteQueue != null )
		{
			if( mCardType != null ){
				mCardType.load( mByteQueue );
			}

			if( mCardKind != null ){
				mCardKind.load( mByteQueue );
			}

			if( mCardID != null ){
				mCardID.load( mByteQueue );
			}

			if( mStarLevel != null ){
				mStarLevel.load( mByteQueue );
			}

			if( mUpgradeLevel != null ){
				mUpgradeLevel.load( mByteQueue );
			}

			if( mUpgradePoint != null ){
				mUpgradePoint.load( mByteQueue );
			}

			if( mLevel != null ){
				mLevel.load( mByteQueue );
			}

			if( mStat != null ){
				mStat.load( mByteQueue );
			}

			if( mSkill != null ){
				mSkill.load( mByteQueue );
			}

			if( mToken != null ){
				mToken.load( mByteQueue );
			}
		}
	}

	public void log()
	{
		log( LOG_TAG );
	}
	
	/**
	 * Writes each field through Debug.Log, then asks the level, stat, skill and token parts to log
	 * with TAG.
	 */
	public void log( String TAG )
	{
		if( mCardType != null ){
			Debug.Log( TAG, "Type = " + mCardType.get() );
		}

		if( mCardKind != null ){
			Debug.Log( LOG_TAG, "Kind = " + mCardKind.get() );
		}

		if( mCardID != null ){
			Debug.Log( TAG, "ID = " + mCardID.get() );
		}

		if( mStarLevel != null ){
			Debug.Log( TAG, "StarLevel = " + mStarLevel.get() );
		}

		if( mUpgradeLevel != null ){
			Debug.Log( TAG, "UpgradeLevel = " + mUpgradeLevel.get() );
		}

		if( mUpgradePoint != null ){
			Debug.Log( LOG_TAG, "mUpgradePoint = " + mUpgradePoint.get() );
		}

		if( mLevel != null ){
			mLevel.log( TAG );
		}

		if( mStat != null ){
			mStat.log( TAG );
		}

		if( mSkill != null ){
			mSkill.log( TAG );
		}

		if( mToken != null ){
			mToken.log( TAG );
		}
	}
}
