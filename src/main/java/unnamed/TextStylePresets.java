/*
 * Names for five m13 values held on ja3, read once at class initialisation.
 */
package unnamed;

public abstract class TextStylePresets {
	public static final m13 SMALL = ja3.b;
	public static final m13 EXTRA_LARGE = ja3.f;
	public static final m13 MEDIUM = ja3.d;
	public static final m13 LARGE = ja3.c;
	public static final m13 ICON_SIZE = ja3.a;
}
