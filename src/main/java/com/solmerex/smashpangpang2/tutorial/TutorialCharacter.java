/*
 * Builds one tutorial speaker as three children of this object: a character model, a chat-box
 * image and a Talk that shows the given text. The Talk reports back through TalkListener.
 * onTalkChara swaps the character model when the talk names a different character id. onTalkEnd
 * passes completion on to the TutorialCharacterListener, which TutorialScene uses to move to its
 * next event.
 */
package com.solmerex.smashpangpang2.tutorial;

import com.solmerex.base.BaseObject;
import com.solmerex.base.Talk;
import com.solmerex.base.TalkListener;
import com.solmerex.smashpangpang2.game.CharacterModel;
import com.solmerex.smashpangpang2.globaldata.GlobalImage;

import tools.BaseImage;

public class TutorialCharacter
		extends BaseObject
		implements TalkListener
{
	private       final String LOG_TAG      = "";
	private		  final int    CHILD_PET    = 1001;
	private		  final int    CHILD_CHAT   = 1002;
	private 	  int          mPetID         = 7;
	private       TutorialCharacterListener mListener;
	
	public TutorialCharacter(int x, int y, int w, int h, String talk, float size, TutorialCharacterListener listener)
	{
		super(x, y, w, h);
		
		mListener = listener;

		// The model scales the 400x520 base box by size, and the offsets centre the smaller model
		// in that box and then shift it by 120. For example, size 0.8 gives 320x416 at (160,172).
		int pet_width = (int)(400.0f*size);
		int pet_height = (int)(520.0f*size);
		CharacterModel pet = new CharacterModel(mPetID,
												false,
												(400-pet_width)/2+120,
												(520-pet_height)/2+120,
												pet_width,
												pet_height);
		pet.SetZ(1000.0f);
		AddChild(pet);
		// This user-data key is how onTalkChara finds the model again through GetChild.
		pet.SetUserData(CHILD_PET);

		BaseImage chat = new BaseImage(GlobalImage.Interface[0][5],
											465, 355,
											655,
											266, 0);
		AddChild(chat);
		chat.SetUserData(CHILD_CHAT);
		
		Talk talkrl = new Talk(535.0f,
									  395.0f,
									  555.0f,
									  206.0f,
									  talk,
									  17,
									  0x00FFFFFF,
									  35,
									  60,
									  null,
									  this);
		AddChild(talkrl);
	}
	
	public void onTalkEnd(Talk talk)
	{
		if ( mListener != null )
		{
			mListener.onTutorialCharacterEnd(this);
		}
	}
	
	public void onTalkChara(int chara)
	{
		CharacterModel pet = (CharacterModel)GetChild(CHILD_PET);
		// A value of -1 means the talk asked for no change. Skipping an id equal to mPetID avoids
		// resetting a model that is already showing.
		if ( pet != null && chara != -1 && mPetID != chara )
		{
			mPetID = chara;
			pet.Set(mPetID, -1, -1, -1, -1, -1);
		}
	}
}
