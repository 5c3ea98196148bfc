/*
 * Callback for card events: nEvent is one of the front-touch, back-touch or turn-finished
 * constants.
 */
package card;

public interface CardListener {
	public static final int TOUCHEVENT_CARD_FRONT = 1;
	public static final int TOUCHEVENT_CARD_BACK = 2;
	public static final int TOUCHEVENT_CARD_TURN_FINISH = 3;

	public void onCardEvent(Card card, int nEvent);
}
