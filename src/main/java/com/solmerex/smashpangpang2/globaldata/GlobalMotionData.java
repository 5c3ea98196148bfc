/*
 * Caches character motion byte arrays read from Dat_CharaMotion.bar, one slot per entry of
 * DAT_CHARAMOTION.offset. Init sizes the cache, GetCharacterMotionData reads a slot on first
 * request and reuses it afterwards, Clear empties the slots, and Release also undoes Init.
 */
package com.solmerex.smashpangpang2.globaldata;

import com.solmerex.resmanager.RmAssetsStatic;
import com.solmerex.smashpangpang2.cyvarel.DAT_CHARAMOTION;

public class GlobalMotionData {

    private static byte[][] CharacterMotionData;

    private static boolean bInit = false;

    public static void Init(){
        if(bInit){
            return;
        }
        bInit = true;

        CharacterMotionData = new byte[DAT_CHARAMOTION.offset.length][];
    }

    public static void Clear(){
        if(bInit == false){
            return;
        }
        if(CharacterMotionData == null){
            return;
        }
        for(int i=0; i<CharacterMotionData.length; i++){
            // A nulled slot makes the next lookup for that offset read the asset again.
            CharacterMotionData[i] = null;
        }
    }

    public static void Release(){
        Clear();

        bInit = false;
        CharacterMotionData = null;
    }

    //地址偏移量(偏移索引)
    public static byte[] GetCharacterMotionData(int offset){
        // Before Init or after Release every lookup returns null without reading the asset.
        if(bInit == false){
            return null;
        }
        // The offset must equal a table value; otherwise i stays -1 and the cache access below
        // throws ArrayIndexOutOfBoundsException.
        int i = -1;
        for(int it=0; it< DAT_CHARAMOTION.offset.length; it++){
            if(DAT_CHARAMOTION.offset[it] == offset){
                i = it;
                break;
            }
        }
        if(CharacterMotionData[i] == null){
            CharacterMotionData[i] = RmAssetsStatic.LoadRes("Dat_CharaMotion.bar", offset);
        }
        return CharacterMotionData[i];
    }
}
