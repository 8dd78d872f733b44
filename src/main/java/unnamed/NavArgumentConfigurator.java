/*
 * Configures Navigation builders from inside builder lambdas. An int kind chosen at construction
 * selects one fixed setting, and invoke applies it to the builder it is given and returns Unit.
 * The NavArgument kinds set a type plus a default value, most often a string default of "" or "0".
 * The pop-up kinds only mark popUpTo as inclusive. The caller must pass the builder type that
 * matches the kind, because each branch casts obj without checking its type first.
 */
package unnamed;

import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavType;
import androidx.navigation.PopUpToBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * One Function1 is shared by many builder lambdas, and kind picks the behaviour. Kinds 0 to 20
 * receive a NavArgumentBuilder and set an argument type and default. All other kinds receive a
 * PopUpToBuilder and set inclusive.
 */
public final class NavArgumentConfigurator implements Function1 {
    /**
     * Fixed for the life of the instance, so one object always applies the same setting however
     * often it is invoked.
     */
    public final int kind;

    public NavArgumentConfigurator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        // StringType is read once up front because most of the argument branches share it.
        NavType stringType = NavType.StringType;
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        // A wrong builder type throws ClassCastException at the cast. A null obj throws from
        // checkNotNullParameter in the branches that call it. In kinds 22 to 27, which skip that
        // check, a null obj fails at setInclusive instead.
        switch (i) {
            // Kind 0 is the only one whose default is "mark". The string passed to
            // checkNotNullParameter is only the name reported when the builder is null.
            case 0:
                NavArgumentBuilder valueHolder2 = (NavArgumentBuilder) obj;
                Intrinsics.checkNotNullParameter(valueHolder2, "$this$navArgument");
                valueHolder2.setType(stringType);
                valueHolder2.setDefaultValue("mark");
                return unit;
            // Kinds 1, 8, 9, 11, 12, 14, 15, 17 and 18 default to the empty string. Each sets
            // StringType first, and the default is a String to match that type.
            case 1:
                NavArgumentBuilder valueHolder22 = (NavArgumentBuilder) obj;
                Intrinsics.checkNotNullParameter(valueHolder22, "$this$navArgument");
                valueHolder22.setType(stringType);
                valueHolder22.setDefaultValue("");
                return unit;
            // Kind 2 is the only boolean argument, and it defaults to FALSE.
            case 2:
                NavArgumentBuilder valueHolder23 = (NavArgumentBuilder) obj;
                Intrinsics.checkNotNullParameter(valueHolder23, "$this$navArgument");
                valueHolder23.setType(NavType.BoolType);
                valueHolder23.setDefaultValue(Boolean.FALSE);
                return unit;
            // Kinds 3, 5, 6, 7, 10, 13, 16 and 19 default to the text "0", stored as a String and
            // not as a number.
            case 3:
                NavArgumentBuilder valueHolder24 = (NavArgumentBuilder) obj;
                Intrinsics.checkNotNullParameter(valueHolder24, "$this$navArgument");
                valueHolder24.setType(stringType);
                valueHolder24.setDefaultValue("0");
                return unit;
            // Kind 4 is the only LongType argument. Its -1L is boxed to a Long to fit that type,
            // and it is the only negative default.
            case 4:
                NavArgumentBuilder valueHolder25 = (NavArgumentBuilder) obj;
                Intrinsics.checkNotNullParameter(valueHolder25, "$this$navArgument");
                valueHolder25.setType(NavType.LongType);
                valueHolder25.setDefaultValue(-1L);
                return unit;
            case 5:
                NavArgumentBuilder valueHolder26 = (NavArgumentBuilder) obj;
                Intrinsics.checkNotNullParameter(valueHolder26, "$this$navArgument");
                valueHolder26.setType(stringType);
                valueHolder26.setDefaultValue("0");
                return unit;
            case 6:
                NavArgumentBuilder valueHolder27 = (NavArgumentBuilder) obj;
                Intrinsics.checkNotNullParameter(valueHolder27, "$this$navArgument");
                valueHolder27.setType(stringType);
                valueHolder27.setDefaultValue("0");
                return unit;
            case 7:
                NavArgumentBuilder valueHolder28 = (NavArgumentBuilder) obj;
                Intrinsics.checkNotNullParameter(valueHolder28, "$this$navArgument");
                valueHolder28.setType(stringType);
                valueHolder28.setDefaultValue("0");
                return unit;
            case 8:
                NavArgumentBuilder valueHolder29 = (NavArgumentBuilder) obj;
                Intrinsics.checkNotNullParameter(valueHolder29, "$this$navArgument");
                valueHolder29.setType(stringType);
                valueHolder29.setDefaultValue("");
                return unit;
            case 9:
                NavArgumentBuilder valueHolder210 = (NavArgumentBuilder) obj;
                Intrinsics.checkNotNullParameter(valueHolder210, "$this$navArgument");
                valueHolder210.setType(stringType);
                valueHolder210.setDefaultValue("");
                return unit;
            case 10:
                NavArgumentBuilder valueHolder211 = (NavArgumentBuilder) obj;
                Intrinsics.checkNotNullParameter(valueHolder211, "$this$navArgument");
                valueHolder211.setType(stringType);
                valueHolder211.setDefaultValue("0");
                return unit;
            case 11:
                NavArgumentBuilder valueHolder212 = (NavArgumentBuilder) obj;
                Intrinsics.checkNotNullParameter(valueHolder212, "$this$navArgument");
                valueHolder212.setType(stringType);
                valueHolder212.setDefaultValue("");
                return unit;
            case 12:
                NavArgumentBuilder valueHolder213 = (NavArgumentBuilder) obj;
                Intrinsics.checkNotNullParameter(valueHolder213, "$this$navArgument");
                valueHolder213.setType(stringType);
                valueHolder213.setDefaultValue("");
                return unit;
            case 13:
                NavArgumentBuilder valueHolder214 = (NavArgumentBuilder) obj;
                Intrinsics.checkNotNullParameter(valueHolder214, "$this$navArgument");
                valueHolder214.setType(stringType);
                valueHolder214.setDefaultValue("0");
                return unit;
            case 14:
                NavArgumentBuilder valueHolder215 = (NavArgumentBuilder) obj;
                Intrinsics.checkNotNullParameter(valueHolder215, "$this$navArgument");
                valueHolder215.setType(stringType);
                valueHolder215.setDefaultValue("");
                return unit;
            case 15:
                NavArgumentBuilder valueHolder216 = (NavArgumentBuilder) obj;
                Intrinsics.checkNotNullParameter(valueHolder216, "$this$navArgument");
                valueHolder216.setType(stringType);
                valueHolder216.setDefaultValue("");
                return unit;
            case 16:
                NavArgumentBuilder valueHolder217 = (NavArgumentBuilder) obj;
                Intrinsics.checkNotNullParameter(valueHolder217, "$this$navArgument");
                valueHolder217.setType(stringType);
                valueHolder217.setDefaultValue("0");
                return unit;
            case 17:
                NavArgumentBuilder valueHolder218 = (NavArgumentBuilder) obj;
                Intrinsics.checkNotNullParameter(valueHolder218, "$this$navArgument");
                valueHolder218.setType(stringType);
                valueHolder218.setDefaultValue("");
                return unit;
            case 18:
                NavArgumentBuilder valueHolder219 = (NavArgumentBuilder) obj;
                Intrinsics.checkNotNullParameter(valueHolder219, "$this$navArgument");
                valueHolder219.setType(stringType);
                valueHolder219.setDefaultValue("");
                return unit;
            case 19:
                NavArgumentBuilder valueHolder220 = (NavArgumentBuilder) obj;
                Intrinsics.checkNotNullParameter(valueHolder220, "$this$navArgument");
                valueHolder220.setType(stringType);
                valueHolder220.setDefaultValue("0");
                return unit;
            case 20:
                NavArgumentBuilder valueHolder221 = (NavArgumentBuilder) obj;
                Intrinsics.checkNotNullParameter(valueHolder221, "$this$navArgument");
                valueHolder221.setType(stringType);
                // Reading CaptureModes.DEFAULT initializes CaptureModes if that has not happened
                // yet. The value read is not passed on, and the default set is still the literal
                // "photo".
                CaptureMode defaultCaptureMode = CaptureModes.DEFAULT;
                valueHolder221.setDefaultValue("photo");
                return unit;
            case 21:
                // From here on obj is a PopUpToBuilder, and each branch sets inclusive to true.
                PopUpToBuilder trackingState = (PopUpToBuilder) obj;
                // Kinds 21 and 28 and the default branch null-check the builder, while 22 to 27 do
                // not. All of them set the same flag.
                Intrinsics.checkNotNullParameter(trackingState, "$this$navigate");
                trackingState.setInclusive(true);
                return unit;
            case 22:
                ((PopUpToBuilder) obj).setInclusive(true);
                return unit;
            case 23:
                ((PopUpToBuilder) obj).setInclusive(true);
                return unit;
            case 24:
                ((PopUpToBuilder) obj).setInclusive(true);
                return unit;
            case 25:
                ((PopUpToBuilder) obj).setInclusive(true);
                return unit;
            case 26:
                ((PopUpToBuilder) obj).setInclusive(true);
                return unit;
            case 27:
                ((PopUpToBuilder) obj).setInclusive(true);
                return unit;
            // Kind 28 behaves the same as kind 21 and the default branch.
            case 28:
                PopUpToBuilder trackingState2 = (PopUpToBuilder) obj;
                Intrinsics.checkNotNullParameter(trackingState2, "$this$navigate");
                trackingState2.setInclusive(true);
                return unit;
            // Any kind above 28, and any negative kind, lands here and is treated as a
            // PopUpToBuilder.
            default:
                // An out-of-range kind never throws by itself; only an obj that is not a
                // PopUpToBuilder does.
                PopUpToBuilder trackingState3 = (PopUpToBuilder) obj;
                Intrinsics.checkNotNullParameter(trackingState3, "$this$navigate");
                trackingState3.setInclusive(true);
                return unit;
        }
    }
}
