package org.fenvivio.afc.math.geometry.d2.afp;

/** Holder of the assertion status flag.
 */
class Segment2afp$1 {
	static final boolean $assertionsOff;

	static {
		// Set to false, unlike the true value the other lookup holders assign.
		$assertionsOff = false;
	}

}
