/*
 * Given a ';'-separated list of package names, returns the first installed package that matches a
 * whole entry, or null if none matches or any exception occurs.
 */
package com.solmerex.base;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.util.List;

public class Tools {
	public static String ExistPackage(Context context, String packagename) {
		try {
			List<PackageInfo> PackageList;
			PackageList = context.getPackageManager().getInstalledPackages(0);

			int pcnt = PackageList.size();
			int pklen = packagename.length();
			for (int i = 0; i < pcnt; i++) {
				PackageInfo cn = PackageList.get(i);
				int idx = packagename.indexOf(cn.packageName);
				if (idx == -1)
					continue;
				int pcklen = cn.packageName.length();
				char front = (idx == 0 ? '\0' : packagename.charAt(idx - 1));
				char back = (pcklen + idx >= pklen ? '\0' : packagename
						.charAt(pcklen + idx));
				// A match must be bounded by the string ends or ';': with "a.b;c.d", an installed
				// "c.d" matches but an installed "c" does not.
				if ((front == '\0' || front == ';')
						&& (back == '\0' || back == ';'))
					return cn.packageName;
			}
		} catch (Exception ex) {

		}
		return null;
	}
}
