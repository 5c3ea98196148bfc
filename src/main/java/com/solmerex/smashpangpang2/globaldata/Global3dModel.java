/*
 * Builds and holds the game's shared 3D model objects in static arrays grouped by character base,
 * costume, pet, object, stage and interface, each slot pairing a .bar asset name with an offset
 * taken from the matching cyvarel table. Init must run first: it allocates every array once,
 * guarded by bInit, and constructs each model, while the Load methods later call Load() on chosen
 * groups. Load methods called before Init or after Release find null arrays and return without
 * doing anything. Clear passes every array to Gl3dModel's clear helper but keeps the arrays and
 * the flag; Release passes them to the release helper, then drops the references and resets the
 * flag so Init can rebuild.
 */
package com.solmerex.smashpangpang2.globaldata;

import com.solmerex.gl2d.Gl3dModel;
import com.solmerex.smashpangpang2.cyvarel.G3D_COSTUME_BASE;
import com.solmerex.smashpangpang2.cyvarel.G3D_COSTUME_BASEBALL;
import com.solmerex.smashpangpang2.cyvarel.G3D_COSTUME_BEAR;
import com.solmerex.smashpangpang2.cyvarel.G3D_COSTUME_FARM;
import com.solmerex.smashpangpang2.cyvarel.G3D_COSTUME_HERO;
import com.solmerex.smashpangpang2.cyvarel.G3D_COSTUME_PIG;
import com.solmerex.smashpangpang2.cyvarel.G3D_COSTUME_ROCK;
import com.solmerex.smashpangpang2.cyvarel.G3D_COSTUME_SANTA;
import com.solmerex.smashpangpang2.cyvarel.G3D_COSTUME_WATER;
import com.solmerex.smashpangpang2.cyvarel.G3D_INTERFACE;
import com.solmerex.smashpangpang2.cyvarel.G3D_OBJECT;
import com.solmerex.smashpangpang2.cyvarel.G3D_OBJECT_BANANA;
import com.solmerex.smashpangpang2.cyvarel.G3D_OBJECT_BOMB;
import com.solmerex.smashpangpang2.cyvarel.G3D_OBJECT_MOLE;
import com.solmerex.smashpangpang2.cyvarel.G3D_OBJECT_PIN;
import com.solmerex.smashpangpang2.cyvarel.G3D_OBJECT_SKULL;
import com.solmerex.smashpangpang2.cyvarel.G3D_OBJECT_SMASHPOINT;
import com.solmerex.smashpangpang2.cyvarel.G3D_OBJECT_SPIDER;
import com.solmerex.smashpangpang2.cyvarel.G3D_OBJECT_TORNADO;
import com.solmerex.smashpangpang2.cyvarel.G3D_PET_BEAR;
import com.solmerex.smashpangpang2.cyvarel.G3D_PET_DOG;
import com.solmerex.smashpangpang2.cyvarel.G3D_PET_ELEPHANT;
import com.solmerex.smashpangpang2.cyvarel.G3D_PET_FOX;
import com.solmerex.smashpangpang2.cyvarel.G3D_PET_PENGUIN;
import com.solmerex.smashpangpang2.cyvarel.G3D_PET_RABBIT;
import com.solmerex.smashpangpang2.cyvarel.G3D_PET_SHEEP;
import com.solmerex.smashpangpang2.cyvarel.G3D_PET_SQUIRREL;
import com.solmerex.smashpangpang2.cyvarel.G3D_STAGE_ASIATOWN;
import com.solmerex.smashpangpang2.cyvarel.G3D_STAGE_COOKIE;
import com.solmerex.smashpangpang2.cyvarel.G3D_STAGE_MUSHROOM;
import com.solmerex.smashpangpang2.cyvarel.G3D_STAGE_SANTORINI;

public class Global3dModel {

    /**
     * Test, Test_Boy and StageTest are allocated by Init but no slot is filled here, so their
     * entries stay null unless assigned from outside; LoadGl3dModel skips null entries.
     */
    public static Gl3dModel[] Test = null;

    public static Gl3dModel[] Test_Boy = null;

    /**
     * Sixteen models all read from G3d_Costume_Base.bar, slot i using offset i of the table;
     * LoadCharaModel loads only slots 1 to 15.
     */
    public static Gl3dModel[] CharaBase = null;

    /**
     * First index picks the costume asset, second the model within it; Init builds 8 × 2 = 16
     * models, one fill loop per costume.
     */
    public static Gl3dModel[][] Costume = null;

    /**
     * Eight pet rows of seven models each, 56 in all; LoadPetModel(i) loads only row i.
     */
    public static Gl3dModel[][] Pet = null;

    /**
     * The nine object arrays are loaded together by LoadObjectModel.
     */
    public static Gl3dModel[] Object = null;

    public static Gl3dModel[] Object_Banana = null;

    public static Gl3dModel[] Object_Spider = null;

    public static Gl3dModel[] Object_Bomb = null;

    public static Gl3dModel[] Object_Skull = null;

    public static Gl3dModel[] Object_Mole = null;

    public static Gl3dModel[] Object_Pin = null;

    public static Gl3dModel[] Object_Tornado = null;

    public static Gl3dModel[] Object_SmashPoint = null;

    public static Gl3dModel[] StageTest = null;

    /**
     * Row 0 is filled up to its array length, rows 1 to 3 with as many models as their offset
     * tables hold, which must not exceed 2.
     */
    public static Gl3dModel[][] Stage = null;

    public static Gl3dModel[] Interface = null;

    /**
     * Set by Init and cleared only by Release; while it is set Init returns at once, so Clear
     * alone never leads to a rebuild.
     */
    private static boolean bInit = false;

    public static void Init(){
        if(bInit){
            return;
        }
        // The flag is set before any allocation, so if building throws partway, the flag stays set
        // and a repeated Init call returns without retrying.
        bInit = true;

        Test = new Gl3dModel[2];

        Test_Boy = new Gl3dModel[3];

        // Each array length decides how many offsets are read from the matching cyvarel table. A
        // length larger than that table's offset array throws ArrayIndexOutOfBoundsException in
        // the fill loops below.
        CharaBase = new Gl3dModel[16];

        // 0:Baseball 1:Bear 2:Farm 3:Hero 4:Pig 5:Rock 6:Santa 7:Water
        Costume = new Gl3dModel[8][2];

        // 0:Dog 1:Elephant 2:Fox 3:Squirrel 4:Bear 5:Penguin 6:Rabbit 7:Sheep
        Pet = new Gl3dModel[8][7];

        Object = new Gl3dModel[2];

        Object_Banana = new Gl3dModel[2];

        Object_Spider = new Gl3dModel[1];

        Object_Bomb = new Gl3dModel[1];

        Object_Skull = new Gl3dModel[1];

        Object_Mole = new Gl3dModel[3];

        Object_Pin = new Gl3dModel[3];

        // Eight tornado models, taking offsets 0 to 7 of G3D_OBJECT_TORNADO.
        Object_Tornado = new Gl3dModel[8];

        Object_SmashPoint = new Gl3dModel[2];

        StageTest = new Gl3dModel[2];

        // 0:Santorini 1:Mushroom 2:AsiaTown 3:Cookie
        Stage = new Gl3dModel[4][2];

        Interface = new Gl3dModel[2];

        // it always equals i here, so slot i takes offset[i]; every fill loop below follows the
        // same pattern, with the destination length as the bound.
        for(int i=0, it=0; i<CharaBase.length; i++, it++){
            CharaBase[i] = new Gl3dModel("G3d_Costume_Base.bar", G3D_COSTUME_BASE.offset[it]);
        }
        for(int i=0, it=0; i<Costume[0].length; i++, it++){
            Costume[0][i] = new Gl3dModel("G3d_Costume_Baseball.bar", G3D_COSTUME_BASEBALL.offset[it]);
        }
        for(int i=0, it=0; i<Costume[1].length; i++, it++){
            Costume[1][i] = new Gl3dModel("G3d_Costume_Bear.bar", G3D_COSTUME_BEAR.offset[it]);
        }
        for(int i=0, it=0; i<Costume[2].length; i++, it++){
            Costume[2][i] = new Gl3dModel("G3d_Costume_Farm.bar", G3D_COSTUME_FARM.offset[it]);
        }
        for(int i=0, it=0; i<Costume[3].length; i++, it++){
            Costume[3][i] = new Gl3dModel("G3d_Costume_Hero.bar", G3D_COSTUME_HERO.offset[it]);
        }
        for(int i=0, it=0; i<Costume[4].length; i++, it++){
            Costume[4][i] = new Gl3dModel("G3d_Costume_Pig.bar", G3D_COSTUME_PIG.offset[it]);
        }
        for(int i=0, it=0; i<Costume[5].length; i++, it++){
            Costume[5][i] = new Gl3dModel("G3d_Costume_Rock.bar", G3D_COSTUME_ROCK.offset[it]);
        }
        for(int i=0, it=0; i<Costume[6].length; i++, it++){
            Costume[6][i] = new Gl3dModel("G3d_Costume_Santa.bar", G3D_COSTUME_SANTA.offset[it]);
        }
        for(int i=0, it=0; i<Costume[7].length; i++, it++){
            Costume[7][i] = new Gl3dModel("G3d_Costume_Water.bar", G3D_COSTUME_WATER.offset[it]);
        }
        for(int i=0, it=0; i<Pet[0].length; i++, it++){
            Pet[0][i] = new Gl3dModel("G3d_Pet_Dog.bar", G3D_PET_DOG.offset[it]);
        }
        for(int i=0, it=0; i<Pet[1].length; i++, it++){
            Pet[1][i] = new Gl3dModel("G3d_Pet_Elephant.bar", G3D_PET_ELEPHANT.offset[it]);
        }
        for(int i=0, it=0; i<Pet[2].length; i++, it++){
            Pet[2][i] = new Gl3dModel("G3d_Pet_Fox.bar", G3D_PET_FOX.offset[it]);
        }
        for(int i=0, it=0; i<Pet[3].length; i++, it++){
            Pet[3][i] = new Gl3dModel("G3d_Pet_Squirrel.bar", G3D_PET_SQUIRREL.offset[it]);
        }
        for(int i=0, it=0; i<Pet[4].length; i++, it++){
            Pet[4][i] = new Gl3dModel("G3d_Pet_Bear.bar", G3D_PET_BEAR.offset[it]);
        }
        for(int i=0, it=0; i<Pet[5].length; i++, it++){
            Pet[5][i] = new Gl3dModel("G3d_Pet_Penguin.bar", G3D_PET_PENGUIN.offset[it]);
        }
        for(int i=0, it=0; i<Pet[6].length; i++, it++){
            Pet[6][i] = new Gl3dModel("G3d_Pet_Rabbit.bar", G3D_PET_RABBIT.offset[it]);
        }
        for(int i=0, it=0; i<Pet[7].length; i++, it++){
            Pet[7][i] = new Gl3dModel("G3d_Pet_Sheep.bar", G3D_PET_SHEEP.offset[it]);
        }
        for(int i=0, it=0; i<Object.length; i++, it++){
            Object[i] = new Gl3dModel("G3d_Object.bar", G3D_OBJECT.offset[it]);
        }
        for(int i=0, it=0; i<Object_Banana.length; i++, it++){
            Object_Banana[i] = new Gl3dModel("G3d_Object_Banana.bar", G3D_OBJECT_BANANA.offset[it]);
        }
        for(int i=0, it=0; i<Object_Spider.length; i++, it++){
            Object_Spider[i] = new Gl3dModel("G3d_Object_Spider.bar", G3D_OBJECT_SPIDER.offset[it]);
        }
        for(int i=0, it=0; i<Object_Bomb.length; i++, it++){
            Object_Bomb[i] = new Gl3dModel("G3d_Object_Bomb.bar", G3D_OBJECT_BOMB.offset[it]);
        }
        for(int i=0, it=0; i<Object_Skull.length; i++, it++){
            Object_Skull[i] = new Gl3dModel("G3d_Object_Skull.bar", G3D_OBJECT_SKULL.offset[it]);
        }
        for(int i=0, it=0; i<Object_Mole.length; i++, it++){
            Object_Mole[i] = new Gl3dModel("G3d_Object_Mole.bar", G3D_OBJECT_MOLE.offset[it]);
        }
        for(int i=0, it=0; i<Object_Pin.length; i++, it++){
            Object_Pin[i] = new Gl3dModel("G3d_Object_Pin.bar", G3D_OBJECT_PIN.offset[it]);
        }
        for(int i=0, it=0; i<Object_Tornado.length; i++, it++){
            Object_Tornado[i] = new Gl3dModel("G3d_Object_Tornado.bar", G3D_OBJECT_TORNADO.offset[it]);
        }
        for(int i=0, it=0; i<Object_SmashPoint.length; i++, it++){
            Object_SmashPoint[i] = new Gl3dModel("G3d_Object_SmashPoint.bar", G3D_OBJECT_SMASHPOINT.offset[it]);
        }
        for(int i=0, it=0; i<Stage[0].length; i++, it++){
            Stage[0][i] = new Gl3dModel("G3d_Stage_Santorini.bar", G3D_STAGE_SANTORINI.offset[it]);
        }
        // Unlike the loops above, the count comes from the offset table, not the destination: with
        // Stage[1] of length 2, a table of 3 offsets would make the third write throw
        // ArrayIndexOutOfBoundsException.
        InitGl3dModel(Stage[1], "G3d_Stage_Mushroom.bar", G3D_STAGE_MUSHROOM.offset, G3D_STAGE_MUSHROOM.offset.length);
        InitGl3dModel(Stage[2], "G3d_Stage_AsiaTown.bar", G3D_STAGE_ASIATOWN.offset, G3D_STAGE_ASIATOWN.offset.length);
        InitGl3dModel(Stage[3], "G3d_Stage_Cookie.bar", G3D_STAGE_COOKIE.offset, G3D_STAGE_COOKIE.offset.length);
        // Interface also has two slots, so G3D_INTERFACE.offset must hold at most two entries.
        InitGl3dModel(Interface, "G3d_Interface.bar", G3D_INTERFACE.offset, G3D_INTERFACE.offset.length);
    }

    /**
     * Does nothing before Init; afterwards it leaves every array reference and bInit unchanged,
     * and what happens to each model is up to Gl3dModel.ModelArrayClear.
     */
    public static void Clear(){
        if(bInit == false){
            return;
        }
        Gl3dModel.ModelArrayClear(Test);
        Gl3dModel.ModelArrayClear(Test_Boy);
        Gl3dModel.ModelArrayClear(CharaBase);
        Gl3dModel.ModelArrayClear(Costume);
        Gl3dModel.ModelArrayClear(Pet);
        Gl3dModel.ModelArrayClear(Object);
        Gl3dModel.ModelArrayClear(Object_Banana);
        Gl3dModel.ModelArrayClear(Object_Spider);
        Gl3dModel.ModelArrayClear(Object_Bomb);
        Gl3dModel.ModelArrayClear(Object_Skull);
        Gl3dModel.ModelArrayClear(Object_Mole);
        Gl3dModel.ModelArrayClear(Object_Pin);
        Gl3dModel.ModelArrayClear(Object_Tornado);
        Gl3dModel.ModelArrayClear(Object_SmashPoint);
        Gl3dModel.ModelArrayClear(StageTest);
        Gl3dModel.ModelArrayClear(Stage);
        Gl3dModel.ModelArrayClear(Interface);
    }

    /**
     * The release helper runs only when initialized, but the flag and fields are reset in every
     * case, so a call before Init or a second call only nulls already-null fields.
     */
    public static void Release(){
        if(bInit){
            Gl3dModel.ModelArrayRelease(Test);
            Gl3dModel.ModelArrayRelease(Test_Boy);
            Gl3dModel.ModelArrayRelease(CharaBase);
            Gl3dModel.ModelArrayRelease(Costume);
            Gl3dModel.ModelArrayRelease(Pet);
            Gl3dModel.ModelArrayRelease(Object);
            Gl3dModel.ModelArrayRelease(Object_Banana);
            Gl3dModel.ModelArrayRelease(Object_Spider);
            Gl3dModel.ModelArrayRelease(Object_Bomb);
            Gl3dModel.ModelArrayRelease(Object_Skull);
            Gl3dModel.ModelArrayRelease(Object_Mole);
            Gl3dModel.ModelArrayRelease(Object_Pin);
            Gl3dModel.ModelArrayRelease(Object_Tornado);
            Gl3dModel.ModelArrayRelease(Object_SmashPoint);
            Gl3dModel.ModelArrayRelease(StageTest);
            Gl3dModel.ModelArrayRelease(Stage);
            Gl3dModel.ModelArrayRelease(Interface);
        }
        // Resetting the flag lets the next Init allocate fresh arrays and construct new models.
        bInit = false;
        Test =null;
        Test_Boy =null;
        CharaBase =null;
        Costume =null;
        Pet =null;
        Object =null;
        Object_Banana =null;
        Object_Spider =null;
        Object_Bomb =null;
        Object_Skull =null;
        Object_Mole =null;
        Object_Pin =null;
        Object_Tornado =null;
        Object_SmashPoint =null;
        StageTest =null;
        Stage =null;
        Interface =null;
    }

    /**
     * Fills models[0] to models[count-1], all sharing asset_name, slot i taking offset[i]; count
     * must not exceed either array's length, and a count of zero or less leaves models unchanged.
     */
    public static void InitGl3dModel(Gl3dModel[] models, String asset_name, int[] offset, int count){
        for(int i=0, it=0; i<count; i++, it++){
            models[i] = new Gl3dModel(asset_name, offset[it]);
        }
    }

    /**
     * A null array, as before Init or after Release, makes this a no-op, and null slots are
     * skipped rather than dereferenced.
     */
    public static void LoadGl3dModel(Gl3dModel[] models){
        if(models == null){
            return;
        }
        for(int i=0; i<models.length; i++){
            if(models[i] != null){
                models[i].Load();
            }
        }
    }

    /**
     * Must follow Init; otherwise each of the nine calls sees a null array and does nothing.
     */
    public static void LoadObjectModel(){
        LoadGl3dModel(Object);
        LoadGl3dModel(Object_Banana);
        LoadGl3dModel(Object_Spider);
        LoadGl3dModel(Object_Bomb);
        LoadGl3dModel(Object_Skull);
        LoadGl3dModel(Object_Mole);
        LoadGl3dModel(Object_Pin);
        LoadGl3dModel(Object_Tornado);
        LoadGl3dModel(Object_SmashPoint);
    }

    public static void LoadCharaModel(){
        if(CharaBase == null){
            return;
        }
        // Starting at 1 leaves CharaBase[0] unloaded by this method; slots are not null-checked,
        // which holds after Init since it fills all 16.
        for(int i=1; i<CharaBase.length; i++){
            CharaBase[i].Load();
        }
    }

    /**
     * Negative indices and calls before Init return quietly; an index of 8 or more throws
     * ArrayIndexOutOfBoundsException because Pet has 8 rows.
     */
    public static void LoadPetModel(int i){
        if(i < 0){
            return;
        }
        if(Pet == null){
            return;
        }
        LoadGl3dModel(Pet[i]);
    }

    /**
     * No bound check on i, so after Init any index outside 0 to 3 throws
     * ArrayIndexOutOfBoundsException; before Init it returns quietly.
     */
    public static void LoadStageModel(int i){
        if(Stage == null){
            return;
        }
        LoadGl3dModel(Stage[i]);
    }
}
