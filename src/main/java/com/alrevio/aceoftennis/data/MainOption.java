/*
 * Holds the player's option flags and language as a singleton and stores them in "mainoption.sav"
 * through GlobalSaveFile's cipher queue calls. init sets the defaults. load reads a leading
 * version byte and then the fields that version carries, in the order BGM, effect, vibration,
 * language, sign-out, message, alarm, speed-up, and finally pushes the language to GlobalLanguage.
 * save writes the same layout for FILE_VERSION into a queue sized by getSize. GCM, picture and the
 * version number exist only in memory and are not part of any file version.
 */
package com.alrevio.aceoftennis.data;

import com.solmerex.base.ByteQueue;
import com.alrevio.aceoftennis.page.global.GlobalSaveFile;

import global.GlobalLanguage;

import tools.Debug;

public class MainOption {

    private final String LOG_TAG = "MainOption";

    /**
     * Each version appends one field to the previous one: 2 adds the message flag, 3 the alarm
     * flag and 4 the speed-up flag.
     */
    private final byte FILE_VERSION_1 = 1;
    private final byte FILE_VERSION_2 = 2;
    private final byte FILE_VERSION_3 = 3;
    private final byte FILE_VERSION_4 = 4;

    /**
     * The version written by save(); raising it needs matching branches in getSize, save and load.
     */
    private final byte FILE_VERSION = FILE_VERSION_4;

    private static MainOption instatance;

    private static String SAVE_FILE = "mainoption.sav";

    private boolean bSoundBGM;
    private boolean bSoundEffect;
    private boolean bGCM;
    private boolean bVib;
    private boolean bPicture;
    private boolean bMessage;
    private boolean bGoogleSignOut;
    private boolean bRecvAlarm;
    private byte    byLanguage;
    private boolean bSpeedUp;

    /**
     * Set to 0 by init and read by getVersion; neither load nor save touches it.
     */
    private int     iVersion;

    private MainOption()
    {
    }

    public static MainOption getInstance()
    {
        if( instatance == null )
        {
            instatance = new MainOption();
        }

        return instatance;
    }

    public void destroy()
    {
        release();

        instatance = null;
    }

    /**
     * Call before load so that fields an older file lacks keep these defaults rather than Java's
     * false and 0.
     */
    public void init()
    {
        bSoundBGM       = true;
        bSoundEffect    = true;
        bGCM            = true;
        bVib            = true;
        bPicture        = true;
        bMessage        = true;
        bGoogleSignOut  = true;
        byLanguage      = GlobalLanguage.getLanguageCode();
        bRecvAlarm      = true;
        bSpeedUp        = false;

        iVersion        = 0;
    }

    public void setSoundBGM( boolean bValue )
    {
        bSoundBGM = bValue;
    }

    public boolean getSoundBGM()
    {
        return bSoundBGM;
    }

    public void setSoundEffect( boolean bValue )
    {
        bSoundEffect = bValue;
    }

    public boolean getSoundEffect()
    {
        return bSoundEffect;
    }

    public void setGCM( boolean bValue )
    {
        bGCM = bValue;
    }

    public boolean getGCM()
    {
        return bGCM;
    }

    public void setVib( boolean bValue )
    {
        bVib = bValue;
    }

    public boolean getVib()
    {
        return bVib;
    }

    public void setPicture( boolean bValue )
    {
        bPicture = bValue;
    }

    public boolean getPicture()
    {
        return bPicture;
    }

    public void setMessage( boolean bValue )
    {
        bMessage = bValue;
    }

    public boolean getMessage()
    {
        return bMessage;
    }

    public void setLanguage( byte byValue )
    {
        byLanguage = byValue;
    }

    public byte getLanguage()
    {
        return byLanguage;
    }

    public void setGoogleSignOut( boolean bValue )
    {
        bGoogleSignOut = bValue;
    }

    public boolean getGoogleSignOut()
    {
        return bGoogleSignOut;
    }

    public int getVersion()
    {
        return iVersion;
    }

    public void setRecvAlarm( boolean bValue )
    {
        bRecvAlarm = bValue;
    }

    public boolean getRecvAlarm()
    {
        return bRecvAlarm;
    }

    public void setSpeedUp( boolean bValue )
    {
        bSpeedUp = bValue;
    }

    public boolean getSpeedUp()
    {
        return bSpeedUp;
    }

    /**
     * Version byte plus one byte per field: version 1 carries five fields, so 1 + 5 = 6, and each
     * later version adds one, up to 9 for version 4; unknown versions give 0.
     */
    public int getSize( byte byVersion )
    {
        if( byVersion == FILE_VERSION_1 )
        {
            return 6;
        }

        if( byVersion == FILE_VERSION_2 )
        {
            return 7;
        }

        if( byVersion == FILE_VERSION_3 )
        {
            return 8;
        }

        if( byVersion == FILE_VERSION_4 )
        {
            return 9;
        }

        return 0;
    }

    /**
     * Returns null on a null queue and otherwise the same queue; an unknown version writes only
     * the version byte.
     */
    public ByteQueue save( ByteQueue byteQueue, byte byVersion )
    {
        if( byteQueue == null )
            return null;

        byteQueue.Add( byVersion );

        if( byVersion == FILE_VERSION_1 )
        {
            byteQueue.Add( bSoundBGM );
            byteQueue.Add( bSoundEffect );
            byteQueue.Add( bVib );
            byteQueue.Add( byLanguage );
            byteQueue.Add( bGoogleSignOut );
        }
        else if( byVersion == FILE_VERSION_2 )
        {
            byteQueue.Add( bSoundBGM );
            byteQueue.Add( bSoundEffect );
            byteQueue.Add( bVib );
            byteQueue.Add( byLanguage );
            byteQueue.Add( bGoogleSignOut );
            byteQueue.Add( bMessage );
        }
        else if( byVersion == FILE_VERSION_3 )
        {
            byteQueue.Add( bSoundBGM );
            byteQueue.Add( bSoundEffect );
            byteQueue.Add( bVib );
            byteQueue.Add( byLanguage );
            byteQueue.Add( bGoogleSignOut );
            byteQueue.Add( bMessage );
            byteQueue.Add( bRecvAlarm );
        }
        else if( byVersion == FILE_VERSION_4 )
        {
            byteQueue.Add( bSoundBGM );
            byteQueue.Add( bSoundEffect );
            byteQueue.Add( bVib );
            byteQueue.Add( byLanguage );
            byteQueue.Add( bGoogleSignOut );
            byteQueue.Add( bMessage );
            byteQueue.Add( bRecvAlarm );
            byteQueue.Add( bSpeedUp );
        }

        return byteQueue;
    }

    /**
     * Returns false only for a null queue; an unknown version reads nothing past the version byte
     * yet still returns true.
     */
    public boolean load( ByteQueue byteQueue )
    {
        if( byteQueue == null )
            return false;

        byte byVersion = byteQueue.GetByte();
        if( byVersion == FILE_VERSION_1 )
        {
            bSoundBGM       = byteQueue.GetBoolean();
            bSoundEffect    = byteQueue.GetBoolean();
            bVib            = byteQueue.GetBoolean();
            byLanguage      = byteQueue.GetByte();
            bGoogleSignOut  = byteQueue.GetBoolean();
        }
        else if( byVersion == FILE_VERSION_2 )
        {
            bSoundBGM       = byteQueue.GetBoolean();
            bSoundEffect    = byteQueue.GetBoolean();
            bVib            = byteQueue.GetBoolean();
            byLanguage      = byteQueue.GetByte();
            bGoogleSignOut  = byteQueue.GetBoolean();
            bMessage        = byteQueue.GetBoolean();
            // Version 2 files have no alarm byte, so the alarm is forced on instead of keeping its
            // prior value.
            bRecvAlarm      = true;
        }
        else if( byVersion == FILE_VERSION_3 )
        {
            bSoundBGM       = byteQueue.GetBoolean();
            bSoundEffect    = byteQueue.GetBoolean();
            bVib            = byteQueue.GetBoolean();
            byLanguage      = byteQueue.GetByte();
            bGoogleSignOut  = byteQueue.GetBoolean();
            bMessage        = byteQueue.GetBoolean();
            bRecvAlarm      = byteQueue.GetBoolean();
        }
        else if( byVersion == FILE_VERSION_4 )
        {
            bSoundBGM       = byteQueue.GetBoolean();
            bSoundEffect    = byteQueue.GetBoolean();
            bVib            = byteQueue.GetBoolean();
            byLanguage      = byteQueue.GetByte();
            bGoogleSignOut  = byteQueue.GetBoolean();
            bMessage        = byteQueue.GetBoolean();
            bRecvAlarm      = byteQueue.GetBoolean();
            bSpeedUp        = byteQueue.GetBoolean();
        }
        // Runs for every version, so the current language is applied even when no fields were
        // read.
        GlobalLanguage.setLanguageCode(byLanguage);

        return true;
    }

    /**
     * The queue is sized to getSize(FILE_VERSION), 9 bytes, which is what save writes for version
     * 4; the method returns whatever SaveCipherQueue reports.
     */
    public int save()
    {
        int nSize = getSize( FILE_VERSION );
        ByteQueue byteQueue = new ByteQueue( nSize );

        byteQueue = save( byteQueue, FILE_VERSION );

        return  GlobalSaveFile.SaveCipherQueue(SAVE_FILE, byteQueue);
    }

    /**
     * A null result from LoadCipherQueue makes load return false and leaves every option as it
     * was.
     */
    public boolean load()
    {
        ByteQueue byteQueue = GlobalSaveFile.LoadCipherQueue(SAVE_FILE);

        return load( byteQueue );
    }

    public void log()
    {
        log( LOG_TAG );
    }

    /**
     * Writes the sound, GCM, vibration, picture, message, alarm and speed-up flags under the given
     * tag.
     */
    public void log( String strTag )
    {
        Debug.Log( strTag, "bSoundBGM = "    + bSoundBGM );
        Debug.Log( strTag, "bSoundEffect = " + bSoundEffect );
        Debug.Log( strTag, "bGCM = "         + bGCM );
        Debug.Log( strTag, "bVib = "         + bVib );
        Debug.Log( strTag, "bPicture = "     + bPicture );
        Debug.Log( strTag, "bMessage = "     + bMessage );
        Debug.Log( strTag, "bRecvAlarm = "     + bRecvAlarm );
        Debug.Log( strTag, "bSpeedUp = "     + bSpeedUp );
    }

    private void release()
    {

    }
}
