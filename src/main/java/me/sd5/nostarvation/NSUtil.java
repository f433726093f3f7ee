/*
 * Joins list elements with ", "; the list must be non-empty, since element 0 is read first.
 */
package me.sd5.nostarvation;

import java.util.List;

public class NSUtil {
	
	public static String list(List<?> list) {
		String result = list.get(0).toString();
		for(int n = 1; n < list.size(); n++) {
			result += ", ";
			result += list.get(n);
		}
		return result;
	}

}
