package com.solmerex.smashpangpang2;

public final class R {
	private R() {}

	public static final class drawable {
		public static final int icon = 2131230837;

		private drawable() {}
	}

	public static final class id {
		public static final int btn_get_image_from_gallery = 2131296336;
		public static final int btn_set_common_image = 2131296337;
		public static final int btn_set_gallery_image = 2131296338;
		public static final int gridview = 2131296360;
		public static final int img_profile = 2131296369;

		private id() {}
	}

	public static final class layout {
		public static final int image_select_page = 2131492900;
		public static final int main = 2131492906;

		private layout() {}
	}

	public static final class raw {
		public static final int advantage = 2131623936;
		public static final int bound1 = 2131623937;
		public static final int bound2 = 2131623938;
		public static final int bubble_01 = 2131623939;
		public static final int bubble_02 = 2131623940;
		public static final int bubble_03 = 2131623941;
		public static final int bubble_04 = 2131623942;
		public static final int bubble_05 = 2131623943;
		public static final int bubble_06 = 2131623944;
		public static final int bubble_07 = 2131623945;
		public static final int bubble_08 = 2131623946;
		public static final int bubble_lastpang = 2131623947;
		public static final int coin = 2131623948;
		public static final int deuce = 2131623949;
		public static final int fault = 2131623950;
		public static final int fault2 = 2131623951;
		public static final int gamebgm = 2131623952;
		public static final int gamescore = 2131623953;
		public static final int item_banana = 2131623954;
		public static final int item_bomb = 2131623955;
		public static final int item_breaking = 2131623956;
		public static final int item_electric = 2131623957;
		public static final int item_fire = 2131623958;
		public static final int item_gas = 2131623959;
		public static final int item_invisible = 2131623960;
		public static final int item_mole = 2131623961;
		public static final int item_pin = 2131623962;
		public static final int item_power = 2131623963;
		public static final int item_snake = 2131623964;
		public static final int item_spin = 2131623965;
		public static final int item_twin = 2131623966;
		public static final int item_web = 2131623967;
		public static final int itemcreate = 2131623968;
		public static final int itemget = 2131623969;
		public static final int itemready = 2131623970;
		public static final int itemuse = 2131623971;
		public static final int kung = 2131623972;
		public static final int let = 2131623973;
		public static final int levelup = 2131623974;
		public static final int logo = 2131623975;
		public static final int lose = 2131623976;
		public static final int lose_2 = 2131623977;
		public static final int menu_select = 2131623984;
		public static final int net = 2131623985;
		public static final int nice = 2131623986;
		public static final int out = 2131623987;
		public static final int point_0_15 = 2131623988;
		public static final int point_0_30 = 2131623989;
		public static final int point_0_40 = 2131623990;
		public static final int point_15_0 = 2131623991;
		public static final int point_15_15 = 2131623992;
		public static final int point_15_30 = 2131623993;
		public static final int point_15_40 = 2131623994;
		public static final int point_30_0 = 2131623995;
		public static final int point_30_15 = 2131623996;
		public static final int point_30_30 = 2131623997;
		public static final int point_30_40 = 2131623998;
		public static final int point_40_0 = 2131623999;
		public static final int point_40_15 = 2131624000;
		public static final int point_40_30 = 2131624001;
		public static final int powergauge = 2131624002;
		public static final int replay_lose1 = 2131624004;
		public static final int replay_lose2 = 2131624005;
		public static final int replay_lose3 = 2131624006;
		public static final int replay_lose4 = 2131624007;
		public static final int replay_win1 = 2131624008;
		public static final int replay_win2 = 2131624009;
		public static final int replay_win3 = 2131624010;
		public static final int returnace = 2131624011;
		public static final int service = 2131624012;
		public static final int service1 = 2131624013;
		public static final int service2 = 2131624014;
		public static final int serviceace = 2131624015;
		public static final int shell = 2131624016;
		public static final int shout1 = 2131624017;
		public static final int shout2 = 2131624018;
		public static final int shout3 = 2131624019;
		public static final int shout4 = 2131624020;
		public static final int shout5 = 2131624021;
		public static final int shout6 = 2131624022;
		public static final int swing_air = 2131624023;
		public static final int swing_miss1 = 2131624024;
		public static final int swing_miss2 = 2131624025;
		public static final int swing_miss3 = 2131624026;
		public static final int swing_miss4 = 2131624027;
		public static final int swing_miss5 = 2131624028;
		public static final int swing_miss6 = 2131624029;
		public static final int swing_normal1 = 2131624030;
		public static final int swing_normal2 = 2131624031;
		public static final int swing_normal3 = 2131624032;
		public static final int swing_normal4 = 2131624033;
		public static final int swing_smash1 = 2131624034;
		public static final int swing_smash2 = 2131624035;
		public static final int swing_smash3 = 2131624036;
		public static final int swing_weak = 2131624037;
		public static final int vs = 2131624041;
		public static final int win = 2131624042;
		public static final int win_2 = 2131624043;

		private raw() {}
	}

	public static final class string {
		public static final int app_name = 2131689520;
		public static final int hello = 2131689565;

		private string() {}
	}
}
