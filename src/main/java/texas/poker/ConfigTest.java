/*
 * Prints ten thousand random multiples of 7603, comma separated; a zero draw gives a value
 * validateRegKey rejects.
 */
package texas.poker;

import java.util.Random;

public class ConfigTest {
	public static void main(String[] args) {
		int prime = 7603; 
		Random rnd = new Random();
		for (int n = 0; n < 10000; n++) {
			System.out.print(rnd.nextInt(100000)*prime + ",");
		}
	}
}
