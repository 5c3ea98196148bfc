package data.level;

/**
 * Level bounds shared by cards and characters; card costs are only defined up to CARD_MAX_LEVEL.
 */
public class LevelDefine
{
	public static final int LEVEL_DEFAULT				= -1;
	
	public static final int	FIRST_LEVEL					= 1;			// 카드, 캐릭터 공통 1레벨
	
	public static final int	CARD_FIRST_LEVEL			= FIRST_LEVEL;	// 카드 1레벨
	public static final int	CARD_MAX_LEVEL				= 30;			// 카드 최대레벨
	
	public static final int	CHARA_FIRST_LEVEL			= FIRST_LEVEL;	// 캐릭터 1레벨
	public static final int	CHARA_MAX_LEVEL				= 99;			// 캐릭터 최대레벨
}
