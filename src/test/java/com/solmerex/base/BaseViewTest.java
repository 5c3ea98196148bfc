/*
 * Checks that BaseView keeps each Android pointer id in a fixed touch slot. An anonymous BaseView
 * records every onTouchEvent call as its event, slot and x, and touch builds MotionEvents for the
 * given pointer ids. After three fingers go down and the middle one lifts, the remaining fingers'
 * move and lift must report their first slots, not their new array indices.
 */
package com.solmerex.base;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BaseViewTest {
	final List<String> sent = new ArrayList<>();
	final BaseView view = new BaseView(RuntimeEnvironment.getApplication(), null, false, false, false, null) {
		@Override
		public void onTouchEvent(int event, int id, float x, float y, float rawx, float rawy) {
			sent.add(event + " slot " + id + " at " + (int) x);
		}
	};

	// Pointers by id; x is ten times the id plus the step.
	void touch(int action, int index, int step, int... ids) {
		MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[ids.length];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[ids.length];
		for (int i = 0; i < ids.length; i++) {
			props[i] = new MotionEvent.PointerProperties();
			props[i].id = ids[i];
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = ids[i] * 10 + step;
		}
		// The changed pointer's index goes into the action's upper bits, as Android encodes
		// pointer down and up events.
		view.onTouchEvent(MotionEvent.obtain(0, 0, action | (index << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
				ids.length, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
	}

	@Test
	public void eachFingerKeepsItsSlotWhenAnotherLifts() {
		touch(MotionEvent.ACTION_DOWN, 0, 0, 0);
		touch(MotionEvent.ACTION_POINTER_DOWN, 1, 0, 0, 1);
		touch(MotionEvent.ACTION_POINTER_DOWN, 2, 0, 0, 1, 2);
		touch(MotionEvent.ACTION_POINTER_UP, 1, 0, 0, 1, 2);
		sent.clear();
		// The third finger (id 2) is now at index 1.
		touch(MotionEvent.ACTION_MOVE, 0, 5, 0, 2);
		touch(MotionEvent.ACTION_POINTER_UP, 1, 5, 0, 2);
		// ACTION_MOVE (2) reports both fingers: id 0 in slot 0 at 0*10+5 = 5, and id 2 in slot 2
		// at 2*10+5 = 25, though it now sits at index 1. The pointer-up arrives as event 1,
		// ACTION_UP's value, still in slot 2.
		assertEquals(List.of("2 slot 0 at 5", "2 slot 2 at 25", "1 slot 2 at 25"), sent);
	}
}
