/*
 * Turns a JSON response stream into a DataSet tree that the response classes read by name.
 * parsingData joins the stream's lines into one string, requires a resultStatus object holding
 * method, code and msg, and stores those three as items on the root set. Each element of an
 * optional returnValue array becomes a child DataSet under one "friend" item, filled with the
 * phonebook or the cyworld field names depending on the request method. The dataSet field is
 * replaced on every call, so one instance shared between callers shares that root.
 */
package com.skt.gamecenter.dataset;

import com.skt.gamecenter.I;
import com.skt.gamecenter.exception.GeneralException;
import com.skt.gamecenter.log.Log;
import com.skt.gamecenter.net.Packet;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Stack;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONParser {	

	/**
	 * Required keys of resultStatus, copied onto the root set under the same names.
	 */
	public static String[] JSON_HEADER_NAMES = {"method","code","msg"};
	
	/** The value names of a phonebook entry. */
	public static String[] JSON_VALUE_NAMES_PHONEBOOK = {
		"name",
		"mdn",	
		"id",				
		"imageUrl",
		"invitationYN",
		"invitedYN",
		"ranking",
		"point",	
		"messageYN",
		"isMine"
	};
	
	/** The value names of a cyworld entry. */
	public static String[] JSON_VALUE_NAMES_CYWORLD = {
		"name",
		"cyworldId",	
		"imageUrl",
		"isLinkage",	
		"invitationYN",
		"invitedYN",
		"ranking",
		"messageYN",
		"point",	
		"isMine"
	};
		
	/**
	 * Root of the most recent parse; parsingData builds a new one each call and returns it.
	 */
	protected DataSet dataSet = null;
	
	/**
	 * parsingData.
	 *
	 * @param is the is
	 * @param requestMethodName the request method name
	 * @param reqIndex the req index
	 * @return the data set
	 * @throws GeneralException the general exception
	 * @throws JSONException the jSON exception
	 */
	public DataSet parsingData(InputStream is, String requestMethodName, int reqIndex) throws GeneralException, JSONException, IOException  {
		Log.d("GameCenter_Game_API", "[JSONParser.parsingData] requestMethodName=" + requestMethodName);
		
		// Stream -> String 변환
		BufferedReader br = new BufferedReader(new InputStreamReader(is));
		StringBuffer buf = new StringBuffer();
		String str = "";
		
		// readLine drops line endings and nothing is put back between lines, so a line break
		// inside a JSON string value is lost.
		while ((str = br.readLine()) != null) {
			buf.append(str);
		}
		
		String sInputString = new String(buf.toString());		

		I.R().testResultXmlStr = sInputString;
		
		// Parser 준비 - 1
		Stack<DataSet> stackDataSet = new Stack<DataSet>();
		
		JSONObject jsonobj = new JSONObject(sInputString);
		{
			// DataSet 생성 (Root)
			dataSet = new DataSet();
			stackDataSet.push(dataSet);
			DataItem nfRepeatableDataItem = null;
			//resultStatus Check
        	JSONObject result= null;
			// isNull is true both for a missing key and an explicit JSON null, so either case
			// throws 5001 before any item is set.
			if(jsonobj.isNull("resultStatus"))
			{
				throw new GeneralException("5001", "Essential node or Data for ResultStatus is not exist.");
			}
			else
			{
				result 			= jsonobj.getJSONObject("resultStatus");
				if (!(result.has("method") && result.has("code") && result.has("msg")) )
				{
					throw new GeneralException("5001", "Essential node or Data for ResultStatus is not exist.");
				}
			}
			
			// 헤더 항목 처리
			int cnt = JSON_HEADER_NAMES.length;
			for(int j=0; j<cnt; j++) {
				// Token 노드 생성
				DataItem nfDataValue = new DataItem();
				DataSet dataSet = stackDataSet.peek();
				dataSet.set(JSON_HEADER_NAMES[j].toString(), nfDataValue);

				// Token 데이터 삽입
				String value = result.getString(JSON_HEADER_NAMES[j].toString());
				if( value != null){
					DataSet childDataSet = null;
					// Only the root is on the stack here, so the lookup finds the item just stored
					// for this header name.
					if( !stackDataSet.isEmpty() ) {
						if( childDataSet == null )
							childDataSet = stackDataSet.peek();

						DataItem dataValue = childDataSet.get(JSON_HEADER_NAMES[j].toString());
						if( dataValue != null )
							dataValue.set(value);
					}
				}
			}
			
			//Return Value Parsing
			if(jsonobj.has("returnValue"))
			{	
				JSONArray list = jsonobj.getJSONArray("returnValue");
				int size= list.length();
				for (int i=0;i <size; i++)
				{
					JSONObject result1 			= list.getJSONObject(i);
					
					// The first element creates the single "friend" item; every later element adds
					// its child set to that same item.
					if(i==0)
					{	
						nfRepeatableDataItem  = new DataItem();
						DataSet dataSet = stackDataSet.peek();
						dataSet.set("friend", nfRepeatableDataItem);
					}						
					
					DataItem nfDataValue=null;
					if(nfRepeatableDataItem != null)
					{	
						nfDataValue = nfRepeatableDataItem;	
						if(nfDataValue.getChildName() == null)
							nfDataValue.setChildName("friend");
						
					}
					else
					{	
						nfDataValue = new DataItem();
						DataSet dataSet = stackDataSet.peek();
						dataSet.set("friend", nfDataValue);	
					}
									
					DataSet childDataSet = new DataSet();
					nfDataValue.addChild(childDataSet);		
					
					// Child sets are pushed but not popped, so peek stays on the newest element
					// while its fields are filled.
					stackDataSet.push(childDataSet);
					
					// Child 생성 및 삽입
					String[] VALUE_NAMES = null;
					// Needs one of these two method names whenever returnValue has elements, since
					// VALUE_NAMES is read next.
					if (requestMethodName.equals(Packet.IF_METHOD_NAME[13])) {
						VALUE_NAMES = JSON_VALUE_NAMES_PHONEBOOK;
					} else if (requestMethodName.equals(Packet.IF_METHOD_NAME[15])) {
						VALUE_NAMES = JSON_VALUE_NAMES_CYWORLD;
					}
					int cnt1 = VALUE_NAMES.length;
					for(int j=0; j<cnt1; j++) {
						// Name 노드 생성
						DataItem nfDataValueSub = new DataItem();
						DataSet dataSet = stackDataSet.peek();
						dataSet.set(VALUE_NAMES[j].toString(), nfDataValueSub);
						
						// getString throws if the element lacks any listed field; a value of "[]"
						// leaves its item created but empty.
						String value = result1.getString(VALUE_NAMES[j].toString());
						if( value != null && !value.equals("[]")){
							DataSet childDataSetV = null;
							
							if(j== 0)
							{
								int stSize = stackDataSet.size();
								
								// From the second element on the stack size exceeds two, and
								// get(size - 1) is the top, the same set peek returns.
								if( stSize>2 ) {
									DataSet set = stackDataSet.get(stSize-1);
									childDataSetV = set;
								}
							}
							
							if( !stackDataSet.isEmpty() ) {
								if( childDataSetV == null )
									childDataSetV = stackDataSet.peek();

								DataItem dataValue = childDataSetV.get(VALUE_NAMES[j].toString());
								if( dataValue != null )
									dataValue.set(value);
							}

						}
					}	
				}
			}
		}

		// Example: a returnValue of three elements gives a "friend" item with three child sets, so
		// getDataListSize("friend") returns 3.
		return dataSet;
	}
	
}
