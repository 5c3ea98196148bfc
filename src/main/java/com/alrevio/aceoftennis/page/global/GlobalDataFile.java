/*
 * Parses a byte buffer of bracketed units into a GlobalData. countUnit counts units by their '['
 * markers, and loadData walks the same buffer, storing each comma-separated field under its unit
 * and field index.
 */
package com.alrevio.aceoftennis.page.global;

import com.solmerex.wipi.WipiTools;

import global.GlobalData;

public class GlobalDataFile {

	// 데이터 스트링 단위 카운트
	public static int countUnit(byte[] buf) {
		if (buf == null) {
			return 0;
		}

		int unit = 0;
		for (int i = 0; i < buf.length; i++) {
			if (buf[i] == '[') {
				unit++;
			}
		}
		return unit;
	}

	// 스트링 로드
	public static void loadData(byte[] buf, GlobalData d) {
		if (buf == null) {
			return;
		}

		int unit = 0, data = 0, start = 0;

		for (int i = 0; i < buf.length; i++) {
			if (buf[i] == '[') {
				data = 0; // 데이터 카운트
			} else if (buf[i] == ':') { // 데이터 스타트 인덱스
				start = i + 1;
			} else if (buf[i] == ',' || buf[i] == ']') { // 데이터 스트링
				String str = WipiTools.GetStringFromByteArray(buf, start, i - start);
				d.set(unit, data++, str);
				start = i + 1;

				if (buf[i] == ']') { // 다음 유닛
					unit++;
				}
			}
		}
	}
	
}
