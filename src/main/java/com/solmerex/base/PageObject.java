/*
 * Chains pages shown one at a time. NextPage puts the new page under the same parent, links it
 * back to this page and swaps visibility. PrevPage shows the previous page again and releases this
 * one.
 */
package com.solmerex.base;

public class PageObject extends BaseObject {
	private PageObject	mPrevPage;
	private PageObject	mNextPage;
	
	public PageObject(int x, int y, int w, int h)
	{
		super(x, y, w, h);
		mPrevPage = null;
		mNextPage = null;
	}

	public void NextPage(PageObject nextPage)
	{
		if(GetParent() != null)
			GetParent().AddChild(nextPage);
		mNextPage = nextPage;
		nextPage.SetPrevPage(this);
		SetVisible(false);
		nextPage.SetVisible(true);
	}
	
	public void PrevPage()
	{
		// A previous page is set only when this page was opened through NextPage.
		mPrevPage.SetVisible(true);
		Release();
	}
	
	protected void SetPrevPage(PageObject prevPage)
	{
		mPrevPage = prevPage;
	}
	
	public void Release()
	{
		mPrevPage = mNextPage = null;
		super.Release();
	}
}
