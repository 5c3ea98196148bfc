package com.skt.gamecenter.dataset;

import com.skt.gamecenter.I;
import com.skt.gamecenter.exception.GeneralException;
import com.skt.gamecenter.log.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.util.HashMap;
import java.util.Stack;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * The Class XMLParser.
 */
public class XMLParser {

	protected DataSet dataSet = null;

	/**
	 * Must be set with setStartTagName before parsing; START_TAG calls equals on the tag name, not
	 * on this field, but the compareTo calls throw NullPointerException when it is null.
	 */
	private String mTagNameRoot = null;
	protected HashMap<String, Boolean> mHasRepeatableElement = new HashMap<String, Boolean>();

	/**
	 * Tags listed here become container nodes that push a child DataSet on START_TAG and pop it on
	 * END_TAG; all other tags become leaf values.
	 */
	protected HashMap<String, Boolean> mHasChildElement = new HashMap<String, Boolean>();

	/**
	 * hasChildElement.
	 *
	 * @param sTag the s tag
	 * @return true, if successful
	 */
	public boolean hasChildElement(String sTag) {
		return sTag != null ? mHasChildElement.containsKey(sTag) : false;
	}

	/**
	 * addHasChildElementTag.
	 *
	 * @param sTag the s tag
	 */
	public void addHasChildElementTag(String sTag) {
		if (sTag != null && sTag.length() > 0)
			mHasChildElement.put(sTag, true);
	}

	/**
	 * parseAttribute.
	 *
	 * @param xpp the xpp
	 * @param item the item
	 */
	private void parseAttribute(XmlPullParser xpp, DataItem item) {
		if (item != null) {
			int attrCount = xpp.getAttributeCount();
			for (int i = 0; i < attrCount; i++) {
				item.setAttribute(xpp.getAttributeName(i), xpp.getAttributeValue(i));
			}
		}
	}

	/**
	 * setStartTagName.
	 *
	 * @param sTag the s tag
	 */
	public void setStartTagName(String sTag) {
		mTagNameRoot = sTag;
	}

	/**
	 * parsingData.
	 *
	 * @param is the is
	 * @param requestMethodName the request method name
	 * @param reqIndex the req index
	 * @return the data set
	 * @throws GeneralException the general exception
	 * @throws XmlPullParserException the xml pull parser exception
	 * @throws IOException Signals that an I/O exception has occurred.
	 */
	public DataSet parsingData(InputStream is, String requestMethodName, int reqIndex) throws GeneralException,
			XmlPullParserException, IOException {
		Log.i("GameCenter_Game_API", "[XmlParser.parsingData] requestMethodName=" + requestMethodName);

		// Input is decoded as UTF-8, and line breaks are put back because XML text content may
		// depend on them.
		BufferedReader br = new BufferedReader(new InputStreamReader(is, "UTF-8"));
		StringBuffer buf = new StringBuffer();
		String line;

		while ((line = br.readLine()) != null) {
			buf.append(line).append("\n");
		}
		String sInputString = buf.toString();

		// The raw text is kept on I.R() and logged before parsing, so it survives a parse failure.
		I.R().testResultXmlStr = sInputString;
		Log.i("GameCenter_Game_API", "[parsingData] sInputString=" + sInputString);

		// Parser 준비 - 1
		String tagName = null;
		DataItem nfRepeatableDataItem = null;
		Stack<DataSet> stackDataSet = new Stack<DataSet>();
		// Parser 준비 - 2
		XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
		factory.setNamespaceAware(true);
		XmlPullParser xpp = factory.newPullParser();
		xpp.setInput(new StringReader(sInputString));

		int eventType = xpp.getEventType();
		// A container tag creates its item once per parent; later containers of the same name
		// under that parent add their child under that same item.
		int ChildFirstElement = 0;
		while (eventType != XmlPullParser.END_DOCUMENT) {

			switch (eventType) {
			case XmlPullParser.START_TAG: {
				tagName = xpp.getName();

				// 루트 태그일 경우
				if (tagName.equals(mTagNameRoot)) {
					// Each occurrence of the root tag replaces dataSet with a new DataSet, so a
					// second root tag would discard what was built before.
					dataSet = new DataSet();
					stackDataSet.push(dataSet);

					// ChildNode가 있는지 체크
					if (hasChildElement(tagName)) {
						DataItem nfDataItem = null;
						if (nfRepeatableDataItem != null) {
							nfDataItem = nfRepeatableDataItem;
							if (nfDataItem.getChildName() == null)
								nfDataItem.setChildName(tagName);
						} else {
							nfDataItem = new DataItem();
							DataSet dataSet = stackDataSet.peek();
							dataSet.set(tagName, nfDataItem);
							parseAttribute(xpp, nfDataItem);
						}

						DataSet childDataSet = new DataSet();
						nfDataItem.addChild(childDataSet);
						stackDataSet.push(childDataSet);
					} else {
						// Name 노드 생성
						DataItem nfDataValue = new DataItem();
						DataSet dataSet = stackDataSet.peek();
						dataSet.set(tagName, nfDataValue);
						parseAttribute(xpp, nfDataValue);
					}
				} else {
					// Only tags other than the root reach this branch; the compareTo check repeats
					// the test already made by equals.
					if (tagName != null && tagName.compareTo(mTagNameRoot) != 0) {
						// ChildNode가 있는지 체크
						if (hasChildElement(tagName)) {
							DataSet childDataSet;
							DataItem nfDataItem;
							DataSet parentDataSet = stackDataSet.peek();
							nfRepeatableDataItem = parentDataSet.get(tagName);
							if (nfRepeatableDataItem == null) {
								ChildFirstElement = 1;

								nfRepeatableDataItem = new DataItem();
								parentDataSet.set(tagName, nfRepeatableDataItem);
								parseAttribute(xpp, nfRepeatableDataItem);

							}

							if (nfRepeatableDataItem != null) {
								nfDataItem = nfRepeatableDataItem;
								if (nfDataItem.getChildName() == null)
									nfDataItem.setChildName(tagName);

							} else {
								nfDataItem = new DataItem();
								DataSet dataSet = stackDataSet.peek();
								dataSet.set(tagName, nfDataItem);
								parseAttribute(xpp, nfDataItem);
							}

							childDataSet = new DataSet();
							nfDataItem.addChild(childDataSet);
							stackDataSet.push(childDataSet);
						} else {
							// Name 노드 생성
							DataItem nfDataValue = new DataItem();
							DataSet dataSet = stackDataSet.peek();
							dataSet.set(tagName, nfDataValue);
							parseAttribute(xpp, nfDataValue);
						}
					}
				}
				break;
			}
			case XmlPullParser.END_TAG: {
				tagName = xpp.getName();

				// Only container tags pop the stack, matching the push on their START_TAG; leaf
				// tags push nothing. The empty check keeps an unmatched end tag from throwing.
				if (hasChildElement(tagName)) {
					// end_tag가 Name값일 경우, Stack의 최상단의 children 제거
					if (!stackDataSet.isEmpty())
						stackDataSet.pop();
				}
				break;
			}
			case XmlPullParser.TEXT: {
				// tagName is the most recent start tag and is not cleared at END_TAG, so text
				// after a closing tag is written to the last opened leaf again.
				if (tagName != null && tagName.compareTo(mTagNameRoot) != 0 && !xpp.isWhitespace()) {
					String value = xpp.getText();
					if (value != null) {
						DataSet childDataSet = null;
						if (hasChildElement(tagName)) {
							// children node 데이터 삽입
							int size = stackDataSet.size();
							// get(size-1) is the top of the stack, the same DataSet peek() returns
							// below, so both paths store into the current container.
							if (size > 2) {
								childDataSet = stackDataSet.get(size - 1);
							}
						}

						if (!stackDataSet.isEmpty()) {
							if (childDataSet == null)
								childDataSet = stackDataSet.peek();

							DataItem dataValue = childDataSet.get(tagName);
							if (dataValue != null)
								dataValue.set(value);
						}
					}
				} else if (tagName != null && tagName.equals(mTagNameRoot)) {
					// mTagNameRoot 다음 값이 Text일 경우
					if (!xpp.isWhitespace() && mHasChildElement.size() == 0) {
						String value = xpp.getText();
						if (value != null) {
							DataSet childDataSet = null;
							if (!stackDataSet.isEmpty()) {
								if (childDataSet == null)
									childDataSet = stackDataSet.peek();

								DataItem dataValue = childDataSet.get(tagName);
								if (dataValue != null)
									dataValue.set(value);
							}
						}
					}
				}
				break;
			}
			default:
				break;
			}
			eventType = xpp.next();
		}
		// Returns null if the root tag never appeared in the document.
		return dataSet;
	}

}
