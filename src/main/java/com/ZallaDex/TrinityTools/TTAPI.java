/*
 * Returns a random int from 1 to range inclusive, and range must be positive.
 */
package com.ZallaDex.TrinityTools;

import java.util.Random;

public class TTAPI {

	public static int randomInt(int range) {
		Random rand = new Random();
		return rand.nextInt(range) + 1;
	}
	
}
