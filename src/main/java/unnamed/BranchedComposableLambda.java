/*
 * Re-invokable composable lambda that passes its captured arguments to one of two
 * DatePickerContent functions on each call with a Composer. The constructor used fixes variant,
 * and variant decides how invoke casts the shared first, second and third fields. The month
 * constructor sets variant 0 and the year constructor sets variant 1.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.internal.Lambda;

public final class BranchedComposableLambda extends Lambda<Object> implements Function2 {
    /**
     * Set only by the constructors; invoke treats any value other than 0 as the year variant.
     */
    public final int variant;
    /**
     * The first, second and third fields hold different types in each variant, so the casts in
     * invoke must match the constructor that filled them.
     */
    public final Object first;
    public final Function1 callback;
    public final long seed;
    public final Object second;
    public final Object third;
    public final VariantDelegate style;
    public final ColorPalette3 options;
    public final int changed;

    public BranchedComposableLambda(MonthData month, Function1 callback, long seed,
                                    Long second, DateFormatCache formatCache, VariantDelegate style, ColorPalette3 options,
                                    int changed) {
        super(2);
        variant = 0;
        this.first = month;
        this.callback = callback;
        this.seed = seed;
        this.second = second;
        this.third = formatCache;
        this.style = style;
        this.options = options;
        this.changed = changed;
    }

    public BranchedComposableLambda(Modifier styleMapContent, long transform, Function1 onMarkerClick,
                                    VariantDelegate style, MapStyleState mapStyle, ValueRange sideEffect,
                                    ColorPalette3 options, int changed) {
        super(2);
        variant = 1;
        this.first = styleMapContent;
        this.seed = transform;
        this.callback = onMarkerClick;
        this.style = style;
        this.second = mapStyle;
        this.third = sideEffect;
        this.options = options;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        switch (variant) {
            case 0: {
                // The incoming int is only cast to Number; the call uses the stored changed value
                // instead.
                Composer it = (Composer) composer;
                ((Number) i).intValue();
                MonthData month = (MonthData) first;
                Long l = (Long) second;
                DateFormatCache formatCache = (DateFormatCache) third;
                // Sets the low bit of the stored flags before updateChangedFlags and passes the
                // result on, so the call carries the caller's recorded flags.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                DatePickerContent.monthContent(month, callback, seed,
                        l, formatCache, style, options, it,
                        changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer _c = (Composer) composer;
                ((Number) i).intValue();
                Modifier styleMapContent = (Modifier) first;
                MapStyleState mapStyle = (MapStyleState) second;
                ValueRange sideEffect = (ValueRange) third;
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                DatePickerContent.yearContent(styleMapContent, seed, callback,
                        style, mapStyle, sideEffect, options, _c,
                        changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
