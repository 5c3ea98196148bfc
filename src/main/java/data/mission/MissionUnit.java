/*
 * Describes one mission: its type and number, indices into the text table, up to two reward type
 * and count pairs, and progress values (check state, count, required total, achievement count and
 * reward-received count). Title and explanation are loaded from text table 22 only when first
 * asked for, and each is cached with the language code it was read in, so getTitle and getExplain
 * reload them after a language change. save, load and getSize share a layout keyed by version that
 * holds only the progress values; the definition fields and nTotal are never serialized.
 */
package data.mission;

import com.solmerex.base.ByteQueue;
import com.solmerex.wipi.WipiTools;

import global.GlobalLanguage;
import global.GlobalLoadText;

import tools.Debug;
import tools.StaticTools;

/*
 * 업적 단위
 */
public class MissionUnit {
	
	private final String LOG_TAG = "MissionUnit";
	
	// 설정 파라미터 값
	private int nType;
	private int nNumber;
	private int iTitleIndex;
	private int iExplainIndex;
	private String strTitle;
	private String strExplain;
	private int iTitleLanguageCode;
	private int iExplainLanguageCode;
	private int nRewardTotal;
	/**
	 * Length equals nRewardTotal: 1 or 2 from the constructors, null after the no-argument
	 * constructor or release, so indexed get and set need an index below nRewardTotal.
	 */
	private int[] nRewardType;
	private int[] nRewardCount;
	
	// 정보 입력 값
	private int nAchieveCount;
	private int nRewardRecvCount;
	
	private byte nCheck;
	private int nCount;
	private int nTotal;
	
	public MissionUnit() {
		
	}
	
	public MissionUnit(int type, int num, 
			int iTitleIndex, int iExpIndex, int rewardType, int rewardCount) 
	{
		nType = type;
		nNumber = num;
		this.iTitleIndex = iTitleIndex;
		this.iExplainIndex = iExpIndex;
		nRewardTotal = 1;
		nRewardType = new int[nRewardTotal];
		nRewardCount = new int[nRewardTotal];
		nRewardType[0] = rewardType;
		nRewardCount[0] = rewardCount;
	}
	
	public MissionUnit(int type, int num, 
			int iTitleIndex, int iExpIndex, 
			int rewardType1, int rewardCount1, 
			int rewardType2, int rewardCount2) 
	{
		nType = type;
		nNumber = num;
		this.iTitleIndex = iTitleIndex;
		this.iExplainIndex = iExpIndex;
		nRewardTotal = 2;
		nRewardType = new int[nRewardTotal];
		nRewardCount = new int[nRewardTotal];
		nRewardType[0] = rewardType1;
		nRewardCount[0] = rewardCount1;
		nRewardType[1] = rewardType2;
		nRewardCount[1] = rewardCount2;
	}
	
	// release
	public void release() {
		
		if(nRewardType != null) {
			nRewardType = null;
		}
		if(nRewardCount != null) {
			nRewardCount = null;
		}
		
		strTitle = null;
		strExplain = null;
	}
	
	/*
	 * (non-Javadoc)
	 * get & set
	 */
	
	// 타입 get & set
	public void setType(String str) {
		nType = StaticTools.parseInt(str);
	}
	
	public int getType() {
		return nType;
	}
	
	// 넘버 get & set
	public void setNumber(String str) {
		nNumber = StaticTools.parseInt(str);
	}
	
	public int getNumber() {
		return nNumber;
	}
	
	// 타이틀 스트링 get & set
	public String getTitle() {		
		// A null cache, or a language code different from the one setTitle recorded, forces a
		// reload.
		if(strTitle == null || iTitleLanguageCode != GlobalLanguage.getLanguageCode()) {	// 게임중 언어설정이 바뀐 경우 다시 읽음
			strTitle = null;
			setTitle();
		}
		
		return strTitle;
	}
	
	// 설명 스트링 get & set
	public String getExplain() {
		if(strExplain == null || iExplainLanguageCode != GlobalLanguage.getLanguageCode()) {	// 게임중 언어설정이 바뀐 경우 다시 읽음
			strExplain = null;
			setExplain();
		}
		
		return strExplain;
	}
	
	// 업적에 대한 스트링정보를 동적으로 가져오는 부분
	public void setTitle() {
		strTitle = GlobalLoadText.LoadText(22,iTitleIndex);
		// For types 2 and 3, Replace is called with slot 0 and text 80 or 81, then with slot 1 and
		// the ranking from getRewardRanking(nNumber, 0).
		if(nType == 2 || nType == 3) {
			if (nType == 2) {
				strTitle = WipiTools.Replace(strTitle, 0, GlobalLoadText.LoadText(22,80));
			} else if (nType == 3) {
				strTitle = WipiTools.Replace(strTitle, 0, GlobalLoadText.LoadText(22,81));
			}
			strTitle = WipiTools.Replace(strTitle, 1, MissionDefine.getRewardRanking(nNumber,0));
			
			// Only numbers 0 and 1 also fill slot 2, using getRewardRanking(nNumber, 1). Number 0
			// gives 1 and 30; number 1 gives 20 for both slots.
			if(nNumber < 2) {	// 상위 순위 보상은 두 번째 순위값도 치환
				strTitle = WipiTools.Replace(strTitle, 2, MissionDefine.getRewardRanking(nNumber,1));
			}
		}
		
		// Recording the language code after loading is what stops getTitle from reloading on every
		// call.
		iTitleLanguageCode = GlobalLanguage.getLanguageCode();
		Debug.Log(LOG_TAG, "strTitle = "+strTitle);
	}

	// 업적에 대한 스트링정보를 동적으로 가져오는 부분
	public void setExplain() {
		strExplain = GlobalLoadText.LoadText(22,iExplainIndex);
		
		Debug.Log(LOG_TAG, nType + ", " + nNumber + ", " + iExplainIndex + ", strExplain = "+strExplain);

		if(nType == 2 || nType == 3) {
			if (nType == 2) {
				strExplain = WipiTools.Replace(strExplain, 0, GlobalLoadText.LoadText(22,80));
			} else if (nType == 3) {
				strExplain = WipiTools.Replace(strExplain, 0, GlobalLoadText.LoadText(22,81));
			}
			strExplain = WipiTools.Replace(strExplain, 1, MissionDefine.getRewardRanking(nNumber,0));
			
			if(nNumber < 2) {	// 상위 순위 보상은 두 번째 순위값도 치환
				strExplain = WipiTools.Replace(strExplain, 2, MissionDefine.getRewardRanking(nNumber,1));
			}
		}
		// Plays the same role as in setTitle and is read by getExplain.
		iExplainLanguageCode = GlobalLanguage.getLanguageCode();
		Debug.Log(LOG_TAG, "strExplain = "+strExplain);
	}
	
	// 보상아이템 갯수 get
	public int getRewardTotal() {
		return nRewardTotal;
	}
	
	// 보상 획득 순서
	public void setRewardRecvCount(int index) {
		nRewardRecvCount = index;
	}
	
	public int getRewardRecvCount() {
		return nRewardRecvCount; 
	}
	
	public void addRewardRecvCount() {
		nRewardRecvCount++; 
	}
	
	// 보상타입 get & set
	public void setRewardType(int index, int type) {
		nRewardType[index] = type;
	}
	
	public void setRewardType(int index, String str) {
		nRewardType[index] = StaticTools.parseInt(str);
	}
	
	public int getRewardType(int index) {
		return nRewardType[index];
	}
	
	// 보상개수 get & set
	public void setRewardCount(int index, int count) {
		nRewardCount[index] = count;
	}
	
	public void setRewardCount(int index, String str) {
		nRewardCount[index] = StaticTools.parseInt(str);
	}
	
	public int getRewardCount(int index) {
		return nRewardCount[index];
	}
	
	// 업적달성보상 개수 get
	public int getAchieveRewardCount() {
		Debug.Log(LOG_TAG, "nAchieveCount = " + nAchieveCount + ", " + (nAchieveCount+1) * 500);
		// Example: with 0 achievements the reward is 500; with 2 it is 1500.
		return (nAchieveCount+1) * 500;
	}
	
	// 업적 진행도 get & set
	public void setCount(int count) {
		nCount = count; 
	}
	
	public int getCount() {
		return nCount; 
	}
	
	public void addCount(int count) {
		nCount += count; 
	}
	
	// 업적 필요 값 get & set
	public void setTotal(int total) {
		nTotal = total; 
	}
	
	public int getTotal() {
		return nTotal; 
	}
	
	// 업적 달성 횟수 get & set
	public void setAchieveCount(int count) {
		nAchieveCount = count; 
	}
	
	public int getAchieveCount() {
		return nAchieveCount; 
	}
	
	public void addAchieveCount(int count) {
		nAchieveCount += count;
	}
	
	// 업적 수락상태 get & set
	public void setCheck(byte check) {
		nCheck = check; 
	}
	
	public byte getCheck() {
		return nCheck; 
	}
	
	// init
	public void init() {
		// Resets only the progress values; type, number, text indices and rewards are kept.
		nCheck = 0;
		nCount = 0;
		nTotal = 0;
		nAchieveCount = 0;
		nRewardRecvCount = 0;
	}
	
	
	/*
	 * (non-Javadoc)
	 * save & load
	 */
	public void save(ByteQueue obQueue, byte version) 
	{
		if(obQueue == null) {
			return;
		}
		
		// Versions up to 4 write one byte and two ints (9 bytes). Version 5 adds nRewardRecvCount
		// (13 bytes). Higher versions write nothing. load and getSize follow the same split, so
		// the order here must match theirs.
		if(version <= 4) {
			obQueue.Add(nCheck);
			obQueue.Add(nCount);
			obQueue.Add(nAchieveCount);
		} else if(version == 5) {
			obQueue.Add(nCheck);
			obQueue.Add(nCount);
			obQueue.Add(nAchieveCount);
			obQueue.Add(nRewardRecvCount);
		}
	}
	
	public void load(ByteQueue obQueue, byte version) 
	{
		if(obQueue == null) {
			return;
		}
		
		// Reads in the order save writes. For versions up to 4, nRewardRecvCount keeps its
		// previous value.
		if(version <= 4) {
			nCheck = obQueue.GetByte();
			nCount = obQueue.GetInt();
			nAchieveCount = obQueue.GetInt();
		} else if(version == 5) {
			nCheck = obQueue.GetByte();
			nCount = obQueue.GetInt();
			nAchieveCount = obQueue.GetInt();
			nRewardRecvCount = obQueue.GetInt();
		}
	}
	
	public int getSize(byte version) 
	{
		int size = 0;
		
		// Example: version 3 gives 1+4+4 = 9, version 5 gives 13, and version 6 gives 0.
		if(version <= 4) {
			size += 1;
			size += 4;
			size += 4;
		} else if(version == 5) {
			size += 1;
			size += 4;
			size += 4;
			size += 4;
		}
		
		return size;
	}
	
	
	
	/*
	 * (non-Javadoc)
	 * Log
	 */
	public void log()
	{
		log(LOG_TAG);
	}
	
	public void log(String tag)
	{
		Debug.Log(tag, "nType = " + nType);
		Debug.Log(tag, "nNumber = " + nNumber);
		Debug.Log(tag, "iTitleIndex = " + iTitleIndex);
		Debug.Log(tag, "iExplainExplain = " + iExplainIndex);
		
		// nRewardTotal bounds the loop over the arrays; it is 0 for a unit built with no
		// arguments.
		for(int i=0; i<nRewardTotal; i++) {
			Debug.Log(tag, "nRewardType[" + i + "] = " + nRewardType[i]);
			Debug.Log(tag, "nRewardCount[" + i + "] = " + nRewardCount[i]);
		}
		
		Debug.Log(tag, "nCheck = " + nCheck);
		Debug.Log(tag, "nCount = " + nCount);
		Debug.Log(tag, "nAchieveCount = " + nAchieveCount);
		Debug.Log(tag, "nRewardRecvCount = " + nRewardRecvCount);
	}
	
}
