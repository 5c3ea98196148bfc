package com.solmerex;

public final class R {

	public static final class integer {
		public static final int google_play_services_version=0x7f0a0006;
	}

	private R() {}
};
