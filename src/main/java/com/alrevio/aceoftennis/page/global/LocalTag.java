package com.alrevio.aceoftennis.page.global;

import tools.BaseTag;

public class LocalTag extends BaseTag {

	public LocalTag(int nX, int nY, int nW, int nH) {
		super(nX, nY, nW, nH);
	}
}
