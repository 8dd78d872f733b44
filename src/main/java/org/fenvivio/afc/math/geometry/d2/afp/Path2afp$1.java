/*
 * Fills two lookup tables when the class loads. The first turns CrossingComputationType ordinals
 * into case 1 for AUTO_CLOSE and case 2 for SIMPLE_INTERSECTION_WHEN_NOT_POLYGON. The second turns
 * PathElementType ordinals into cases 1 to 6 in the order MOVE_TO, LINE_TO, QUAD_TO, CURVE_TO,
 * ARC_TO, CLOSE. Code that switches on either type reads its case number from these arrays.
 */
package org.fenvivio.afc.math.geometry.d2.afp;

import org.arakhne.afc.math.geometry.CrossingComputationType;
import org.arakhne.afc.math.geometry.PathElementType;

/** Lookup tables from crossing computation types and path element types
 * to switch indexes.
 */
class Path2afp$1 {
	/**
	 * Any CrossingComputationType constant other than the two set below keeps the default 0, so it
	 * matches neither case number.
	 */
	static final int[] $SwitchMap$org$fenvivio$afc$math$geometry$CrossingComputationType = new int[CrossingComputationType.values().length];
	static final int[] $SwitchMap$org$fenvivio$afc$math$geometry$PathElementType;
	static final boolean $assertionsOff;

	static {
		try {
			$SwitchMap$org$fenvivio$afc$math$geometry$CrossingComputationType[CrossingComputationType.AUTO_CLOSE.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$fenvivio$afc$math$geometry$CrossingComputationType[CrossingComputationType.SIMPLE_INTERSECTION_WHEN_NOT_POLYGON.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		// This array is created inside the static block, after the first table is filled, and its
		// length follows the enum's constant count at load time.
		$SwitchMap$org$fenvivio$afc$math$geometry$PathElementType = new int[PathElementType.values().length];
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
