package com.alrevio.aceoftennis.google;

import android.app.Activity;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;

/**
 * Static event sender. init must be called with the running activity before any send method or
 * onStart/onStop.
 */
public class GoogleTracker 
{
	public static final boolean ANALYTICS = true;
	
	private static final String LOG_TAG = "GoogleTracker";
	
	/**
	 * Held statically until destory clears it. Calls made after destory pass null to
	 * EasyTracker.getInstance.
	 */
	private static Activity mActivity;
	
	public static void init(Activity activty){
		mActivity = activty;
	}
	
	public static void destory(){
		mActivity = null;
	}
	
	/**
	 * Pair with onStop in the activity's own onStart/onStop so sessions are measured.
	 */
	public static void onStart(){
		EasyTracker.getInstance(mActivity).activityStart(mActivity);
	}
	
	public static void onStop(){
		EasyTracker.getInstance(mActivity).activityStop(mActivity);
	}
	
	/**
	 * 겜 시작 트래커
	 * @param play_type : 플레이 타입
	 * */
	public static void sendGamePlayTracker( int play_type ){
		EasyTracker easyTracker = EasyTracker.getInstance(mActivity);  
		 // MapBuilder.createEvent().build() returns a Map  
		 // of event fields and values that are set and sent with the hit.  
		 easyTracker.send(MapBuilder 
		 .createEvent("game", // Event category (required) 
		        "play_game", // Event action (required) 
		        getPlayTypeString( play_type ), // Event label 
		        0l) // Event value 
		        .build() );// The map
	}
	
	// play 타입에 따른 플레이 타입 스트링 반환
	private static String getPlayTypeString( int type ){
		// Only types 1 to 5 have names. Any other type returns null and the event goes out with a
		// null label.
		String str = null;
		
		switch( type ){
		case 1 :
			str = "WorldTour";
			break;

		case 2 :
			str = "Championship" ;
			break;

		case 3 :
			str = "MultiPlay" ;
			break;

		case 4 :
			str = "AI_Play" ;
			break;

		case 5:
			str = "Guest_Play" ;
			break;
			
		}
		
		return str;
	}
	
	/**
	 * 월드 투어 클리어 시 트래커
	 * @param stage : 스테이지
	 * @param game : 게임
	 * @param round : 라운드
	 * **/
	public static void sendWorldTourTracker( int stage , int game , int round ){
		// The label is built from stage and game only.
		EasyTracker easyTracker = EasyTracker.getInstance(mActivity);  
		// MapBuilder.createEvent().build() returns a Map  
		// of event fields and values that are set and sent with the hit.  
		easyTracker.send(MapBuilder 
		.createEvent("game", // Event category (required) 
		       "world_tour", // Event action (required) 
		       getWorldTourNameString( stage , game , round ), // Event label 
		       0l) // Event value 
		       .build() );// The map
	}
	
	// 스테이지 와 게임 라운드 스트링 반환
	private static String getWorldTourNameString( int stage , int game , int round ){
		// Stage and game are zero-based and shown one-based, e.g. stage 0, game 2 gives "1-3.
		// 산토리니". Stages outside 0 to 3 give null.
		String str = null;
		
		switch( stage ){
		case 0 :
			str = ( stage + 1 ) + "-" + ( game + 1 ) + ". " + "산토리니";
			break;
			
		case 1 :
			str = ( stage + 1 ) + "-" + ( game + 1 ) + ". " + "버섯마을";
			break;
			
		case 2 :
			str = ( stage + 1 ) + "-" + ( game + 1 ) + ". " + "과자마을";
			break;
			
		case 3 :
			str = ( stage + 1 ) + "-" + ( game + 1 ) + ". " + "아시아타운";
			break;
			
		}
		
		return str;
	}
	
	/**
	 * 에셋 (유료 재화 구입시 트래커)
	 * @param item_type : 에셋 재화타입 ( 2 : 골드 ) ( 3 : 코인 , 4 : 번개 , 5 : 주먹 )
	 * @param item_count : 재화양 ex) 50 골드면 50
	 * **/
	public static void sendBuyAssetTracket( int item_type , int item_count ){
		EasyTracker easyTracker = EasyTracker.getInstance(mActivity);  
		 // MapBuilder.createEvent().build() returns a Map  
		 // of event fields and values that are set and sent with the hit.  
		 easyTracker.send(MapBuilder 
		 .createEvent("item", // Event category (required) 
		        "buy_item", // Event action (required) 
		        getAssetNameString( item_type , item_count ), // Event label 
		        0l) // Event value 
		        .build() );// The map
	}
	
	// 에셋 이름 스트링 반환
	private static String getAssetNameString( int type , int count ){
		// Only types 2 to 5 are named. Any other type yields null.
		String str = null;
		
		switch( type ){
		case 2 :
			str = "골드바" + count + "개";
			break;
				
		case 3 :
			str = "코인" + count + "개";
			break;
			
		case 4 :
			str = "번개" + count + "개";
			break;
			
		case 5 :
			str = "주먹" + count + "개";
			break;
		}
		
		return str;
	}
	
	/**
	 * 뽑기 기능
	 * */
	public static void sendBuyLotteryTracker( int lottery_type , int item_type ){
		// Uses the same "item"/"buy_item" category and action as asset purchases, so only the
		// label tells them apart.
		EasyTracker easyTracker = EasyTracker.getInstance(mActivity);  
		 // MapBuilder.createEvent().build() returns a Map  
		 // of event fields and values that are set and sent with the hit.  
		 easyTracker.send(MapBuilder 
		 .createEvent("item", // Event category (required) 
		        "buy_item", // Event action (required) 
		        getLotteryNameString( lottery_type , item_type ), // Event label 
		        0l) // Event value 
		        .build() );// The map
	}
	
	private static String getLotteryNameString( int type , int itype ){
		String str = null;
		
		// type 0 is costume, 1 is pet and 2 is 증표. Pet and 증표 have no codes 3 or 4, and unmatched
		// pairs return null.
		switch( type ){
		case 0 :
			switch( itype ){
			case 1 :
		        str = "코스튬 프리미엄 팩 뽑기권" ;
		        break;
		        
			case 2 :
				str = "코스튬 일반 팩 뽑기권" ;
				break;
			
			case 3 :
				str = "프리미엄 풀셋 뽑기권" ;
				break;
				
			case 4 :
				str = "일반 풀셋 뽑기권" ;
				break;
				
			// 캐시일때    
			case 6 :
			// 6 and 7 share one label, so the two codes cannot be told apart in reports.
			case 7 :
				str = "코스튬 뽑기권(현금)" ;
				break;
				
			case 8 :
				str = "코스튬 뽑기권(코인)" ;
				break;
			
			case 9 :
				str = "코스튬 뽑기권(골드바)" ;
				break;
				
			}
			break;
			
		case 1 :
			switch( itype ){
			case 1 :
        		str = "펫 프리미엄 팩 뽑기권" ;
        		break;
		        
			case 2 :
			    str = "펫 일반 팩 뽑기권" ;
			    break;

			// 캐시일때
			case 6 :
			case 7 :
				str = "펫 뽑기권(현금)" ;
				break;
				
			case 8 :
				str = "펫 뽑기권(코인)" ;
		    	break;
		    
			case 9 :
				str = "펫 뽑기권(골드바)" ;
		    	break;
		    	
			}
			break;
			
		case 2 :
			switch( itype ){
			case 1 :
				str = "증표 프리미엄 팩 뽑기권" ;
				break;
				
			case 2 :
				str = "증표 일반 팩 뽑기권" ;
				break;
				
			// 캐시일때
			case 6 :
			case 7 :
				str = "증표 뽑기권(현금)" ;
				break;
				
			case 8 :
				str = "증표 뽑기권(코인)" ;
				break;
			
			case 9 :
				str = "증표 뽑기권(골드바)" ;
				break;
			}
			break;
		}
		
		return str;
	}
	
	/**
	 * 경험치업 트래커
	 * @param exp_type : 타입
	 * */
	public static void sendExpUpTracker( int exp_type ){
		// Only types 10 to 15 have labels. Other values send a null label.
		EasyTracker easyTracker = EasyTracker.getInstance(mActivity);  
		 // MapBuilder.createEvent().build() returns a Map  
		 // of event fields and values that are set and sent with the hit.  
		 easyTracker.send(MapBuilder 
		 .createEvent("item", // Event category (required) 
		        "buy_item", // Event action (required) 
		        getExpUpString( exp_type ), // Event label 
		        0l) // Event value 
		        .build() );// The map
	}
	
	// 증가치 타입별 스트링 반환
	private static String getExpUpString( int type ){
		String str = null;
		
		switch( type ){
		case 10 :
			str = "경험치(1시간)";
			break;
				
		case 11 :
			str = "경험치(3시간)";
			break;
			
		case 12 :
			str = "경험치(7시간)";
			break;
			
		case 13 :
			str = "경험치(1일)";
			break;
			
		case 14 :
			str = "경험치(3일)";
			break;
			
		case 15 :
			str = "경험치(7일)";
			break;
		}
		
		return str;
	}
	
	/**
	 * 과금 트래커
	 * @param int_type : 카테고리 (골드, 뽑기)
	 * @param item_type : 타입(코인 또는 뽑기권 종류)
	 * @param item_name : 과금 코드 (상품 SKU)
	 * @param price : 과금비용
	 * */
	public static void sendEcommerce( int int_type , int item_type , String item_name , int price ){
		// The same ID is used for the transaction hit and the item hit so the two are linked. IDs
		// come from milliseconds, so two sales in the same millisecond share one.
		String item_id = getTransactionID();
		String item_categori = getItemCategoriString( int_type );
		String item_count_name = null;
		
		// For int_type 2, item_type is passed as the count, e.g. item_type 50 gives "골드바50개".
		// Other int_types go to the lottery table, which only knows 0 to 2.
		if( int_type == 2 )
			item_count_name = getAssetNameString(int_type, item_type);
		else
			item_count_name = getLotteryNameString(int_type, item_type);
		
		// Integer math runs before the widening to double, so the tax is truncated to a whole won, e.g. price
		// 1100 gives 110.0 and price 5 gives 0.0. price*10 can overflow above about 214 million.
		double vat = price*10/100;
		EasyTracker easyTracker = EasyTracker.getInstance(mActivity);  
		 // TransactionBuilder builds a map of Transaction fields and values.  
		 // The map is ready to send in your tracker.  
		 easyTracker.send(MapBuilder 
		                 .createTransaction(item_id, // (String) Transaction ID
		                                    "In-app Store",  // (String) Affiliation
		                                    (double)price,     // (Double) Total transaction value (incl. tax and shipping)
		                                     vat,     // (Double) Total tax
		                                    0.00d,           // (Double) Total shipping cost
		                                    "KRW")           // (String) Currency code
		                                    .build() );
		
		// The item price is sent without tax, e.g. 1100 becomes 990.0, while the transaction total
		// above includes it.
		easyTracker.send(MapBuilder 
		                 .createItem(item_id,                    // (String) Transaction ID
		                             item_count_name,             // (String) Product name
		                             item_name,             // (String) Product SKU
		                             item_categori,              // (String) Product category
		                             price-vat,         // (Double) Product price
		                             1l,                       // (Long) Product quantity
		                             "KRW")                     // (String) ISO 4217 currency code
		                             .build() );
	}
	
	// 현재 시간으로 트랜잭션 ID 생성
	private static String getTransactionID(){
		return "O_" + System.currentTimeMillis();
	}
	
	// 카테고리
	private static String getItemCategoriString(int type){
		// Only 2 counts as gold bars. Every other value, including unknown ones, is reported as
		// 뽑기권.
		return type == 2 ? "골드바" : "뽑기권" ;
	}
	
	public static void sendCardTracker( int tpye , int star_level ){
		// 4 star 이상만
		if( star_level >= 4 ){
			EasyTracker easyTracker = EasyTracker.getInstance(mActivity);  
			 // MapBuilder.createEvent().build() returns a Map  
			 // of event fields and values that are set and sent with the hit.  
			 easyTracker.send(MapBuilder 
			 .createEvent("card", // Event category (required) 
			        "count", // Event action (required) 
			        getCardStrng( tpye , star_level ), // Event label 
			        0l) // Event value 
			        .build() );// The map
		}
	}
							// 셋 , 성
	private static String getCardStrng( int type , int level ){
		// Types 1 to 7 are named. Others return null. level is placed as is, e.g. type 3, level 5
		// gives "의상5성".
		String str = null;
		
		switch( type ){
		// 펫 셋
		case 1 :
			str = "펫" + level + "성";
			break;
		
		// 모자 셋
		case 2 :
			str = "모자" + level + "성";
			break;
		
		// 의상 셋	
		case 3 :
			str = "의상" + level + "성";
			break;
		// 라켓 셋 
		case 4 :
			str = "라켓" + level + "성";
			break;
		// 장갑 셋
		case 5 :
			str = "장갑" + level + "성"; 
			break;
		// 신발 셋
		case 6 :
			str = "신발" + level + "성";
			break;
		// 증표 셋
		case 7 :
			str = "증표" + level + "성";
			break;
		}
		
		return str;
	}
}
