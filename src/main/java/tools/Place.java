/*
 * An immutable holder for five menu-position integers. The constructor sets them once, and the
 * getters only read them back.
 */
package tools;

public class Place {
	private int MainMenu;
	private int SubMenu;
	private int TabIndex;
	private int ListIndex;
	private int SelectIndex;

	/**
	 * The arguments map, in order, onto the fields of matching names.
	 */
	public Place(int mainMenu, int subMenu, int tabIndex, int listIndex, int selectIndex){
		MainMenu = mainMenu;
		SubMenu = subMenu;
		TabIndex = tabIndex;
		ListIndex = listIndex;
		SelectIndex = selectIndex;
	}

	public int getMainMenu(){
		return MainMenu;
	}

	public int getSubMenu(){
		return SubMenu;
	}

	public int getTabIndex(){
		return TabIndex;
	}

	public int getListIndex(){
		return ListIndex;
	}

	public int getSelectIndex(){
		return SelectIndex;
	}
}
