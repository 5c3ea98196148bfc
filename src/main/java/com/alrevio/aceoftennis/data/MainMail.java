/*
 * Keeps the game's single mailbox, a MailSet created with the singleton and dropped by destroy,
 * and lets callers add, remove, count and claim mails from it. Added mails get a fresh ID from
 * MailID.makeID, and claiming a mail passes its present type and count to AssetHandler.calAsset.
 * The set is written and read as a version byte followed by the MailSet's own data, for versions 1
 * and 2 only. Each method checks for a null set first, since release leaves it null until load
 * builds a new one.
 */
package com.alrevio.aceoftennis.data;

import com.solmerex.base.ByteQueue;
import com.alrevio.aceoftennis.data.mail.MailID;
import com.alrevio.aceoftennis.page.menu.asset.AssetHandler;
import com.alrevio.aceoftennis.page.menu.price.PriceDefine;

import data.mail.MailSet;
import data.mail.MailUnit;

public class MainMail {

    private final String LOG_TAG = "MainMail";

    /**
     * Null after release; load is the only place outside the constructor that creates it again.
     */
    private MailSet mMail;

    private static MainMail instatance;

    private MainMail()
    {
        mMail = new MailSet();
    }

    private void release()
    {
        if( mMail != null )
        {
            mMail.release();

            mMail = null;
        }
    }

    public static MainMail getInstance()
    {
        if( instatance == null )
        {
            instatance = new MainMail();
        }

        return instatance;
    }

    /**
     * Releases the set and clears the instance, so the next getInstance builds a new empty
     * mailbox.
     */
    public void destroy()
    {
        release();

        instatance = null;
    }

    public MailSet getMailSet()
    {
        return mMail;
    }

    /**
     * Any ID already on the unit is overwritten, so callers need not set one.
     */
    public void add(MailUnit unit)
    {
        if( mMail == null )
        {
            return;
        }

        unit.setID(MailID.makeID());

        mMail.addMail(unit);
    }

    public void remove(int index)
    {
        if( mMail == null )
        {
            return;
        }

        mMail.remove(index);
    }

    /**
     * Removes only the first mail whose isEqual matches; returning right after the removal means
     * the shifted indices are never walked.
     */
    public void removeByID(int nID)
    {
        if( mMail == null )
        {
            return;
        }

        int nCnt = mMail.getCount();

        for( int i = 0; i < nCnt; ++i )
        {
            MailUnit unit = mMail.getUnitByIndex(i);

            if( unit.isEqual( nID ) == true )
            {
                mMail.remove(i);

                return;
            }
        }
    }

    public void removeAll()
    {
        if( mMail == null )
        {
            return;
        }

        int nCnt = mMail.getCount();

        for( int i = nCnt; i >= 0; --i )
        {
            mMail.remove(i);
        }
    }

    public int getCount()
    {
        if( mMail != null )
        {
            return mMail.getCount();
        }

        return 0;
    }

    /**
     * Counts the non-null mails with the given present type; with three mails of types 1, 2, 1 and
     * byType 1 the result is 2.
     */
    public int getCountByType(byte byType)
    {
        if( mMail == null )
        {
            return 0;
        }

        int nCount = 0;

        int nCnt = mMail.getCount();

        for( int i = 0; i < nCnt; ++i )
        {
            MailUnit unit = mMail.getUnitByIndex(i);

            if( unit != null )
            {
                if( unit.getPresentType() == byType )
                {
                    ++nCount;
                }
            }
        }

        return nCount;
    }

    /**
     * Grants the mail's present to the assets but leaves the mail in the set; returns false when
     * the set, the asset handler or a mail with that ID is absent.
     */
    public boolean recv(int nID)
    {
        if( mMail == null )
        {
            return false;
        }

        AssetHandler assetHandler = AssetHandler.getInstance();
        if( assetHandler == null )
            return false;

        MailUnit mail = mMail.getUnitByID( nID );
        if( mail == null )
        {
            return false;
        }

        assetHandler.calAsset( mail.getPresentType(), mail.getPresentCount() );

        return true;
    }

    /**
     * Grants each non-null, non-ticket mail by index; this method removes no mail.
     */
    public void recvAll()
    {
        if( mMail == null )
        {
            return;
        }

        AssetHandler assetHandler = AssetHandler.getInstance();

        int nCnt = mMail.getCount();

        for( int i = 0; i < nCnt; ++i )
        {
            MailUnit mail = mMail.getUnitByIndex(i);

            if( mail != null )
            {
                // tickets are not granted here
                if(PriceDefine.isTicketType( mail.getPresentType()) == true)
                {
                }
                else {
                    assetHandler.calAsset(mail.getPresentType(), mail.getPresentCount());
                }
            }
        }
    }

    /**
     * Removes the first non-null mail of the given type and returns true without granting
     * anything; returns false if none matches.
     */
    public boolean recvByType(byte byType)
    {
        if( mMail == null )
        {
            return false;
        }

        int nCnt = mMail.getCount();

        for( int i = 0; i < nCnt; ++i )
        {
            MailUnit mail = mMail.getUnitByIndex(i);

            if( mail != null )
            {
                if( mail.getPresentType() == byType )
                {
                    mMail.remove(i);
                    return true;
                }
            }
        }

        return false;
    }

    public void testMail()
    {

    }

    /**
     * One byte for the version plus, for versions 1 and 2, the set's own size; version 3 yields 1,
     * which matches save, since save writes the version byte for any version.
     */
    public int getSize( byte byVersion )
    {
        int nTotalSize = 0;

        // version
        ++nTotalSize;

        if( byVersion == 1 ||
            byVersion == 2 )
        {
            if( mMail != null )
                nTotalSize += mMail.getSize( byVersion );
        }

        return nTotalSize;
    }

    public void save( ByteQueue byteQueue, byte byVersion )
    {
        if( byteQueue == null )
            return;

        byteQueue.Add( byVersion );

        if( byVersion == 1 ||
            byVersion == 2 )
        {
            if( mMail != null )
                mMail.save( byteQueue, byVersion );
        }
    }

    /**
     * Reads the version byte first; for any version other than 1 or 2 the rest of the queue is
     * left unread and the set is unchanged.
     */
    public void load( ByteQueue byteQueue )
    {
        if( byteQueue == null )
            return;

        byte byVersion = byteQueue.GetByte();
        if( byVersion == 1 ||
            byVersion == 2 )
        {
            if( mMail == null )
                mMail = new MailSet();

            if( mMail != null )
                mMail.load( byteQueue, byVersion );
        }
    }
}
