/*
 * Fills a table when the class loads that maps each PathElementType ordinal to a case number, from
 * MOVE_TO as 1 to CLOSE as 6. The order is the same as the path-element table in Path2afp$1, so a
 * switch on an element's type needs one array read.
 */
package org.fenvivio.afc.math.geometry.d2.afp;

import org.arakhne.afc.math.geometry.PathElementType;

/** Lookup table from path element types to switch indexes.
 */
class Shape2afp$1 {
	static final int[] $SwitchMap$org$fenvivio$afc$math$geometry$PathElementType = new int[PathElementType.values().length];
	static final boolean $assertionsOff;

	static {
		// If a constant is absent from the enum at run time, NoSuchFieldError is thrown here;
		// catching it for each slot leaves that slot 0 and still lets the other five be set.
		try {
			$SwitchMap$org$fenvivio$afc$math$geometry$PathElementType[PathElementType.MOVE_TO.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$fenvivio$afc$math$geometry$PathElementType[PathElementType.LINE_TO.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$fenvivio$afc$math$geometry$PathElementType[PathElementType.QUAD_TO.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$fenvivio$afc$math$geometry$PathElementType[PathElementType.CURVE_TO.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$fenvivio$afc$math$geometry$PathElementType[PathElementType.ARC_TO.ordinal()] = 5;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$fenvivio$afc$math$geometry$PathElementType[PathElementType.CLOSE.ordinal()] = 6;
		} catch (NoSuchFieldError e) {}
		$assertionsOff = true;
	}

}
