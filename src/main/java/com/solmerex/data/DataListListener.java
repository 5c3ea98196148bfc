/*
 * Callback that receives a DataList together with a ByteQueue in onAdd.
 */
package com.solmerex.data;

import com.solmerex.base.ByteQueue;

public interface DataListListener {
	public void onAdd(DataList list, ByteQueue queue);
}
