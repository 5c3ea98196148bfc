/*
 * A list unit that wraps one CardImageSet child, found through the user-data tag CHILD_CARD, and
 * forwards face, selection, alpha and scale changes to it. Touch turns a down, move, up sequence
 * into a tap and reports it through the CardListener. setTurn starts a flip animation that Step
 * advances one frame per call, swapping the face halfway and reporting event 3 at the end. Draw
 * skips the card when its screen rectangle does not overlap its parent's.
 */
package card;

import com.solmerex.base.TouchEvent;
import com.solmerex.base.XYWHi;
import com.solmerex.gl2d.Gl2dDraw;
import com.solmerex.wipi.WipiTools;

import data.card.CardData;

import tools.ListUnit;

public class Card extends ListUnit {
	/**
	 * Tag stored as user data on the CardImageSet so GetChild can find it again.
	 */
	private final String LOG_TAG = "Card";
	
	private final int CHILD_CARD		= 1001;
	/**
	 * Frames for each half of a turn; Step reads nTrunFrame against this to place the shrink, the
	 * face swap and the end of the animation.
	 */
	private final int TURN_FRAME		= 3;
	
	/**
	 * False makes Touch ignore input and dims the card through setState.
	 */
	private boolean bState = true;
	private boolean bTurnEffect;
	private int nTrunFrame;
	/**
	 * Remembered so Step can reapply the select pulse after a turn that ends on the front face.
	 */
	private boolean bSelectEffect;
	
	private CardListener mListener;
	
	public Card(CardData cardData) {
		if(GetChild(CHILD_CARD) != null) {
			GetChild(CHILD_CARD).Release();
		}
		
		// The card's data lives only in this child, so getCardData returns null if it is missing.
		CardImageSet cardSet = new CardImageSet(cardData);
		AddChild(cardSet);
		cardSet.SetUserData(CHILD_CARD);
	}
	
	public void Release() {
		// The listener is cleared first so no event reaches it while the children are being
		// released.
		mListener = null;
		
		super.Release();
	}
	
	public void SetListener(CardListener listener) {
		mListener = listener;
	}
	
	public void setCardData(CardData cardData) {
		// Releases the old image set before adding a new one, so only one child carries the
		// CHILD_CARD tag.
		if(GetChild(CHILD_CARD) != null) {
			GetChild(CHILD_CARD).Release();
		}
		
		CardImageSet cardSet = new CardImageSet(cardData);
		AddChild(cardSet);
		cardSet.SetUserData(CHILD_CARD);
	}
	
	public CardData getCardData() {
		if(GetChild(CHILD_CARD) != null) {
			return ((CardImageSet)GetChild(CHILD_CARD)).getCardData();
		}
		return null;
	}
	
	public void SetUnit(int x, int y, int w, int h) {
		// The child is placed at 0,0 with the same size, so it fills this unit in local
		// coordinates.
		Set(x, y, w, h);
		
		if(GetChild(CHILD_CARD) != null) {
			((CardImageSet)GetChild(CHILD_CARD)).Set(0.0f, 0.0f, w, h);
		}
	}
	
	public void setSelectMark(boolean select) {
		if(GetChild(CHILD_CARD) != null) {
			((CardImageSet)GetChild(CHILD_CARD)).setSelectMark(select);
		}
	}
	
	public void setCardTouchEffect(boolean effect) {
	}
	
	public void setState(boolean state) {
		bState = state;
		
		if(GetChild(CHILD_CARD) != null) {
			((CardImageSet)GetChild(CHILD_CARD)).setAlpha(bState == true ? 255 : 80);
		}
	}
	
	public boolean getState() {
		return bState;
	}
	
	private float TouchX;
	private float TouchY;
	private float TouchMoveX;
	private float TouchMoveY;
	private boolean bPressed;
	
	public int Touch(TouchEvent tEvent) {
		int nRet;

		// A child that handles the event (any result other than -1) takes priority over this card.
		nRet = super.Touch(tEvent);
		if(nRet != -1)
			return nRet;
		
		if(bState == false)
			return -1;
			
		// 0: down, 2: move, 1: up
		if(tEvent.mAction == 0) {
			if(TouchCheck(tEvent)) {
				bPressed 	= true;
				TouchX 		= tEvent.mX;
				TouchY 		= tEvent.mY;
				TouchMoveX 	= 0;
				TouchMoveY 	= 0;
			}
		} else if(tEvent.mAction == 2) {
			// Move distance adds up across all move events since the press, so a slow drag still
			// cancels the tap once its total offset passes 50.
			TouchMoveX += (TouchX - tEvent.mX);
			TouchMoveY += (TouchY - tEvent.mY);
			TouchX = tEvent.mX;
			TouchY = tEvent.mY;
			
			if(TouchCheck(tEvent) == true) {
				// At exactly 50 the press survives the move, but the up test below needs less than
				// 50, so no tap fires.
				if(getLen(TouchMoveX, TouchMoveY) <= 50) {
					
				} else {
					bPressed 	= false;
				}
			} else {
				bPressed 	= false;
			}
		} else if(tEvent.mAction == 1) {
			// A tap needs the press to have started on this card, stayed within range and ended
			// inside its bounds.
			if(TouchCheck(tEvent) && bPressed == true) {
				if(getLen(TouchMoveX, TouchMoveY) < 50) {
					touchCard();
				}
			}
			
			// Cleared on every up, so each tap needs a fresh down.
			bPressed = false;
		}

		return -1;
	}
	
	private int getLen(float x, float y) {
		// Length is cut to an int, e.g. offsets 30 and 40 give 50.
		return (int)Math.sqrt(x * x + y * y);
	}
	
	public void touchCard() {
		if(mListener == null)
			return;
			
		int nEvent = 1;
		// Event 1 means a tap on a face-up card and event 2 a tap on a face-down one.
		if(isFront() == false) nEvent = 2;
		mListener.onCardEvent(this, nEvent);
	}
	
	public synchronized int Step() {
		if(GetChild(CHILD_CARD) != null) {
			if(bTurnEffect == true) {
				// With TURN_FRAME 3, frame 0 starts the shrink, frame 4 swaps the face and starts
				// the regrow, and frame 8 ends the turn, so a turn takes nine Step calls.
				if(nTrunFrame == 0) {
					setCardTurnEffect(true);
				} else if(nTrunFrame == (TURN_FRAME + 1)) {
					setCardTurnEffect(false);
					((CardImageSet)GetChild(CHILD_CARD)).setReverse();
				} else if(nTrunFrame == (TURN_FRAME * 2 + 2)) {
					bTurnEffect = false;
					
					if(isFront() == true && bSelectEffect == true) {
						setCardSelectEffect(true);
					}
			
					if(mListener != null) {
						// Event 3 tells the listener that the turn animation has finished.
						mListener.onCardEvent(this, 3);
					}
				}
				
				nTrunFrame ++;
			}
		}
		
		return super.Step();
	}
	
	public void setTurn() {
		bTurnEffect = true;
		// Calling this again mid-turn starts the animation over from frame 0.
		nTrunFrame = 0;
	}
	
	public boolean isFront() {
		if(GetChild(CHILD_CARD) != null) {
			return ((CardImageSet)GetChild(CHILD_CARD)).isFront();
		}
		return false;
	}
	
	public void setFront(boolean front) {
		if(GetChild(CHILD_CARD) != null) {
			((CardImageSet)GetChild(CHILD_CARD)).setFront(front);
		}
	}
	
	public void setSelect(boolean select) {
		if(GetChild(CHILD_CARD) != null) {
			((CardImageSet)GetChild(CHILD_CARD)).setSelect(select);
		}
	}
	
	public boolean getSelect() {
		if(GetChild(CHILD_CARD) != null) {
			return ((CardImageSet)GetChild(CHILD_CARD)).getSelect();
		}	
		return false;
	}
		
	public void setCardTurnEffect(boolean effect) {
		if(GetChild(CHILD_CARD) != null) {
			if(effect == true) {
				((CardImageSet)GetChild(CHILD_CARD)).SetDynamicScale(0, TURN_FRAME, 0, 0, 0, 1.0f, 1.0f, 0.1f, 1.0f);
			} else {
				((CardImageSet)GetChild(CHILD_CARD)).SetDynamicScale(1, TURN_FRAME, 0, 0, 0, 0.1f, 1.0f, 1.0f, 1.0f);
			}
		}
	}
	
	public void setCardSelectEffect(boolean effect) {
		bSelectEffect = effect;
		
		if(GetChild(CHILD_CARD) != null) {
			if(bSelectEffect == true) {
				((CardImageSet)GetChild(CHILD_CARD)).SetDynamicScale(0, 25, 0, 1, -1, 1.0f, 1.0f, 0.95f, 0.95f);
			} else {
				((CardImageSet)GetChild(CHILD_CARD)).SetDynamicScale(0, 1, 0, 0, 0, 1.0f, 1.0f,   1.0f, 1.0f);
			}
		}
	}

	public void refreshCardBackText() {
		if(GetChild(CHILD_CARD) != null) {
			((CardImageSet)GetChild(CHILD_CARD)).refreshCardBackText();
		}
	}
	
	public synchronized void Draw(Gl2dDraw g2d) {
		// Needs a parent; the card is culled against the parent's screen rectangle.
		XYWHi rc = GetParent().GetScreenXYWHi();
		XYWHi rcThis = GetScreenXYWHi();

		if(WipiTools.HitCheck(rc.X, rc.Y, 0, rc.W, rc.H,
						1, rcThis.X, rcThis.Y, 0, rcThis.W, rcThis.H, 1)) {
			super.Draw(g2d);
		}
	}
}
