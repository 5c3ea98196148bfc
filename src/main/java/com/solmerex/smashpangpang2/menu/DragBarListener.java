/*
 * Callback through which a DragBar reports itself and its current integer value.
 */
package com.solmerex.smashpangpang2.menu;

public interface DragBarListener {
    void onDragBarChange(DragBar dragBar, int value);
}
