/*
 * Checks a registration key and, when it passes, saves it under "regKey" in the private
 * "TexasCalc" preferences and switches the static fullVersion flag on.
 */
package texas.poker;

import android.content.Context;
import android.content.SharedPreferences;

public class Config {
	public static int initialOpponents = 3;
	public static boolean fullVersion = false;
	private static int PRIME = 7603;
	
	public static boolean validateRegKey(String regKey, TexasCalc texasCalc) {
		Integer value;
		try {
			value = new Integer(regKey);
		} catch(NumberFormatException e) {
			return false;
		}
		// A key passes only when it is nonzero and an exact multiple of PRIME; text that is not a
		// valid int, including numbers too large for one, has already returned false.
		if (value != 0 && (value % PRIME == 0)) {
			SharedPreferences mPrefs = texasCalc.getSharedPreferences("TexasCalc",Context.MODE_PRIVATE);
		    SharedPreferences.Editor ed = mPrefs.edit();
		    ed.putString("regKey", regKey);
		    ed.commit();			
			return fullVersion = true;
		} else {
			return false;
		}
		
	}
}
