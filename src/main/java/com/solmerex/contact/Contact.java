/*
 * Reads the device's phone contacts once into a static array of name and number pairs, sorted by
 * display name. Later calls hand back that same array.
 */
package com.solmerex.contact;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

public class Contact {
    /**
     * Stays null until a query gets far enough to allocate the array, and while it is null each
     * call queries again.
     */
    static private ContactData[] mContactDataList = null;

    public static ContactData[] GetContactData(Context context) {
        if (mContactDataList != null)
            return mContactDataList;

        Uri uri;
        uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;

        String str = ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME;

        Cursor c = null;
        try {
            c = context.getContentResolver().query(uri, null, null, null, str);
            c.moveToFirst();
            // Sized from the cursor count. If a read fails midway, the later slots stay null and
            // the partly filled array is still cached.
            mContactDataList = new ContactData[c.getCount()];
            int iName = c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
            int iTel = c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
            int index = 0;
            while(!c.isAfterLast()){
                mContactDataList[index] = new ContactData(c.getString(iName), c.getString(iTel));
                ++index;
                c.moveToNext();
            }
        }
        catch (Exception e)
        {
            // whatever was read so far is returned
        }
        finally {
            if (c != null)
            {
                c.close();
            }
        }
        return mContactDataList;
    }
}
