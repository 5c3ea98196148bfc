package com.skt.gamecenter.dataset;

/********************************************************************
* ClassName : ResponseValueDataList
* Description
* Response Data Class(ResponseValueData)에서 사용하는 return list Data Class.
*********************************************************************/

/**
 * The Class ResponseValueDataList.
 */
public class ResponseValueDataList {
	
	/** The m data set. */
	protected DataSet mDataSet = null;

	/**
	 * Instantiates a new response value data list.
	 *
	 * @param dataSet the data set
	 */
	public ResponseValueDataList( DataSet dataSet) {
		// The given DataSet is kept by reference, so later changes to it show through this
		// wrapper.
		mDataSet = dataSet;
	}
	
	/**
	 * Response Data의 필드값을 구한다. 
	 * 
	 * @param fieldName the field name
	 * @return the field value, or null
	 */
	public String getResponseValue( String fieldName ) {
		// Returns null for a null or empty name, or when this wrapper was given no DataSet.
		return (isValidData(fieldName)) ? mDataSet.getString(fieldName): null;
	} 

	/**
	 * Checks if is valid data.
	 *
	 * @param fieldName the field name
	 * @return true, if is valid data
	 */
	private boolean isValidData(String fieldName) {
		return fieldName != null && fieldName.length() > 0 && mDataSet != null ? true: false;
	}	
}
