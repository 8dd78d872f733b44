/*
 * Fills a table once, when the class loads, that turns each PathElementType constant's ordinal
 * into a fixed case number from 1 to 6, with CURVE_TO first and CLOSE last, so that code can
 * branch on a path element's type with one array lookup.
 */
package org.fenvivio.afc.math.geometry.d2.afp;

import org.arakhne.afc.math.geometry.PathElementType;

/** Lookup table from path element types to switch indexes.
 */
class Parallelogram2afp$1 {
	static final int[] $SwitchMap$org$fenvivio$afc$math$geometry$PathElementType = new int[PathElementType.values().length];
	static final boolean $assertionsOff;

	static {
		// Each slot is set in its own try so that a constant missing from the enum at run time
		// throws NoSuchFieldError for that slot only; the other slots are still set, and the
		// missing one stays 0, which matches no case number.
		try {
			$SwitchMap$org$fenvivio$afc$math$geometry$PathElementType[PathElementType.CURVE_TO.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$fenvivio$afc$math$geometry$PathElementType[PathElementType.ARC_TO.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$fenvivio$afc$math$geometry$PathElementType[PathElementType.LINE_TO.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$fenvivio$afc$math$geometry$PathElementType[PathElementType.MOVE_TO.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$fenvivio$afc$math$geometry$PathElementType[PathElementType.QUAD_TO.ordinal()] = 5;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$fenvivio$afc$math$geometry$PathElementType[PathElementType.CLOSE.ordinal()] = 6;
		} catch (NoSuchFieldError e) {}
		$assertionsOff = true;
	}

}
