package com.skt.gamecenter.dataset;

/********************************************************************
* ClassName : ResponseValueData
* Description
* Response Data Class. 
*********************************************************************/
/**
 * The Class ResponseValueData.
 */
public class ResponseValueData extends ResponseStatusData {

	/**
	 * Instantiates a new response value data.
	 *
	 * @param dataSet the data set
	 */
	public ResponseValueData(DataSet dataSet) {
		super(dataSet);
	}
	/**
	 * ListData의 갯수를 구한다.
	 * 
	 * @param sFlag the list name
	 * @return the number of list entries
	 */
	public int getDataListSize( String sFlag){
		// Returns zero if the DataSet has no item named sFlag, for example when a
		// response had no returnValue and so no "friend" list.
		return mDataSet != null && mDataSet.get(sFlag) != null?  mDataSet.get(sFlag).getChildCount(): 0;

	}
	/**
	 * ListData의 index에 해당하는 Class(ResponseValueDataList)를 구한다.
	 * 
	 * @param index the entry index
	 * @param sFlag the list name
	 * @return the list entry, or null
	 */
	public ResponseValueDataList getListData(int index, String sFlag){
		// Only the upper bound is checked; a negative index is passed to getChild unchanged, and a
		// missing sFlag item throws NullPointerException.
		return mDataSet != null && index< mDataSet.get(sFlag).getChildCount()?  new ResponseValueDataList(mDataSet.get(sFlag).getChild(index)): null;

	}
	
	/**
	 * Response Data의 필드값을 구한다. 
	 * 
	 * @param fieldName the field name
	 * @return the field value, or null
	 */
	public String getResponseValue( String fieldName ) {
		return (isValidData(fieldName))? mDataSet.getString(fieldName): null;
	} 

	/**
	 * 유효성 검사. 
	 * 
	 * @param fieldName the field name
	 * @return true, if is valid data
	 */
	private boolean isValidData(String fieldName) {
		// A null or empty name, or a missing DataSet, makes getResponseValue return null without
		// touching the DataSet.
		return fieldName != null && fieldName.length() > 0 && mDataSet != null? true: false;
	}
}
