/*
 * Holds one immutable color scheme: 24 colors stored as packed long values and read through Color,
 * plus a Material 3 Typography. The constructor sets every public final field once. equals
 * compares 22 of the colors one by one, and hashCode combines exactly those 22 colors into one
 * int, so both methods agree on which fields count.
 */
package unnamed;

import unnamed.Color;

public final class ColorPalette3 {
    /**
     * Each long field holds a color in the packed form that Color.equals_impl0 and
     * Color.hashCode_impl read; the fields are declared alphabetically, not in constructor order.
     */
    public final long background;
    public final long error;
    public final long errorContainer;
    public final long inverseOnSurface;
    public final long inverseSurface;
    public final long onBackground;
    public final long onError;
    public final long onErrorContainer;
    public final long onPrimary;
    public final long onPrimaryContainer;
    public final long onSecondary;
    public final long onSurface;
    public final long onSurfaceVariant;
    public final long onTertiary;
    public final long outline;
    public final long primary;
    public final long primaryContainer;
    public final long scrim;
    public final long secondary;
    public final long shadow;
    public final long surface;
    public final long surfaceTint;
    public final long surfaceVariant;
    public final long tertiary;
    /**
     * The only field that is not a color; it is stored as given, with no null check.
     */
    public final androidx.compose.material3.Typography typography;

    /**
     * Arguments are positional and ordered differently from the field declarations, from primary,
     * onPrimary, secondary through surfaceTint and then typography; swapping two longs still
     * compiles and silently mixes up colors.
     */
    public ColorPalette3(long primary, long onPrimary, long secondary, long onSecondary, long tertiary, long onTertiary, long background, long onBackground, long surface, long onSurface, long surfaceVariant, long onSurfaceVariant, long outline, long error, long onError, long errorContainer, long onErrorContainer, long inverseSurface, long inverseOnSurface, long scrim, long shadow, long primaryContainer, long onPrimaryContainer, long surfaceTint, androidx.compose.material3.Typography typography) {
        this.primary = primary;
        this.onPrimary = onPrimary;
        this.secondary = secondary;
        this.onSecondary = onSecondary;
        this.tertiary = tertiary;
        this.onTertiary = onTertiary;
        this.background = background;
        this.onBackground = onBackground;
        this.surface = surface;
        this.onSurface = onSurface;
        this.surfaceVariant = surfaceVariant;
        this.onSurfaceVariant = onSurfaceVariant;
        this.outline = outline;
        this.error = error;
        this.onError = onError;
        this.errorContainer = errorContainer;
        this.onErrorContainer = onErrorContainer;
        this.inverseSurface = inverseSurface;
        this.inverseOnSurface = inverseOnSurface;
        this.scrim = scrim;
        this.shadow = shadow;
        this.primaryContainer = primaryContainer;
        this.onPrimaryContainer = onPrimaryContainer;
        this.surfaceTint = surfaceTint;
        this.typography = typography;
    }

    // onTertiary, surfaceTint and typography take no part in equality.
    @Override
    public final boolean equals(Object other) {
        // A null argument or an object of any other type fails this instanceof test, so equals
        // returns false instead of throwing.
        if (!(other instanceof ColorPalette3)) {
            return false;
        }
        ColorPalette3 colorPalette3 = (ColorPalette3) other;
        // Stops at the first color that differs, so it makes at most 22 comparisons; a new color
        // only counts for equality if it is added both here and in hashCode.
        if (!Color.equals_impl0(this.primary, colorPalette3.primary) || !Color.equals_impl0(this.onPrimary, colorPalette3.onPrimary) || !Color.equals_impl0(this.secondary, colorPalette3.secondary) || !Color.equals_impl0(this.onSecondary, colorPalette3.onSecondary) || !Color.equals_impl0(this.tertiary, colorPalette3.tertiary) || !Color.equals_impl0(this.background, colorPalette3.background) || !Color.equals_impl0(this.onBackground, colorPalette3.onBackground) || !Color.equals_impl0(this.surface, colorPalette3.surface) || !Color.equals_impl0(this.onSurface, colorPalette3.onSurface) || !Color.equals_impl0(this.surfaceVariant, colorPalette3.surfaceVariant) || !Color.equals_impl0(this.onSurfaceVariant, colorPalette3.onSurfaceVariant) || !Color.equals_impl0(this.outline, colorPalette3.outline) || !Color.equals_impl0(this.error, colorPalette3.error) || !Color.equals_impl0(this.onError, colorPalette3.onError) || !Color.equals_impl0(this.errorContainer, colorPalette3.errorContainer) || !Color.equals_impl0(this.onErrorContainer, colorPalette3.onErrorContainer) || !Color.equals_impl0(this.inverseSurface, colorPalette3.inverseSurface) || !Color.equals_impl0(this.inverseOnSurface, colorPalette3.inverseOnSurface) || !Color.equals_impl0(this.scrim, colorPalette3.scrim) || !Color.equals_impl0(this.shadow, colorPalette3.shadow) || !Color.equals_impl0(this.primaryContainer, colorPalette3.primaryContainer) || !Color.equals_impl0(this.onPrimaryContainer, colorPalette3.onPrimaryContainer)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from primary's hash times 31, nests one StringFormatter.combineHash call per
        // color from onPrimary through primaryContainer, each passing 31, and adds
        // onPrimaryContainer's hash at the end; it reads the same 22 colors that equals compares.
        return Color.hashCode_impl(this.onPrimaryContainer) + StringFormatter.combineHash(this.primaryContainer, StringFormatter.combineHash(this.shadow, StringFormatter.combineHash(this.scrim, StringFormatter.combineHash(this.inverseOnSurface, StringFormatter.combineHash(this.inverseSurface, StringFormatter.combineHash(this.onErrorContainer, StringFormatter.combineHash(this.errorContainer, StringFormatter.combineHash(this.onError, StringFormatter.combineHash(this.error, StringFormatter.combineHash(this.outline, StringFormatter.combineHash(this.onSurfaceVariant, StringFormatter.combineHash(this.surfaceVariant, StringFormatter.combineHash(this.onSurface, StringFormatter.combineHash(this.surface, StringFormatter.combineHash(this.onBackground, StringFormatter.combineHash(this.background, StringFormatter.combineHash(this.tertiary, StringFormatter.combineHash(this.onSecondary, StringFormatter.combineHash(this.secondary, StringFormatter.combineHash(this.onPrimary, Color.hashCode_impl(this.primary) * 31, 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31);
    }
}
