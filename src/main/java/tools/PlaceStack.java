/*
 * A single shared stack of Place menu positions, backed by a MyStack and created on first call to
 * getInstance. destroy releases the stack and clears the shared instance, so the next getInstance
 * builds a new, empty one.
 */
package tools;

/**
 * It is stack about the Menu.
 */
public class PlaceStack {
	private final String LOG_TAG = "PlaceStack";
	private static PlaceStack instatance;
	private MyStack mPlace;

	private PlaceStack(){
		if(mPlace == null)
			mPlace = new MyStack();
	}

	public static PlaceStack getInstance(){
		if(instatance == null)
			instatance = new PlaceStack();
		return instatance;
	}

	public void destroy(){
		if(mPlace != null){
			mPlace.release();
			mPlace = null;
		}
		// A reference held from before destroy then ignores pushes, pops null and counts zero.
		instatance = null;
	}

	public void pushPlace(int mainMenu, int select_sub_mode, int menuIdx, int filtering_code, int handling_type){
		if(mPlace != null) {
			Place place = new Place(mainMenu, select_sub_mode, menuIdx, filtering_code, handling_type);
			mPlace.push(place);
		}
	}

	public void pushPlace(Place place) {
		if(mPlace != null){
			mPlace.push(place);
		}
	}

	public void removePlace() {
		if(mPlace != null){
			mPlace.removeAllElements();
		}
	}

	public Place popPlace(){
		if(mPlace != null){
			return (Place)mPlace.pop();
		}
		return null;
	}

	public Place peekPlace(){
		if(mPlace != null){
			return (Place)mPlace.peek();
		}
		return null;
	}

	public int countPlace(){
		return mPlace != null ? mPlace.size() : 0;
	}

	public boolean isEmpty(){
		// With no backing stack, this returns false, not true.
		return mPlace != null ? mPlace.isEmpty() : false;
	}
}
