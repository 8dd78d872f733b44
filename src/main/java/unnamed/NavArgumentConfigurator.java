package unnamed;

/**
 * One Function1 is shared by many builder lambdas, and kind picks the behaviour. Kinds 0 to 20
 * receive a ValueHolder2 and set an argument type and default. All other kinds receive a
 * TrackingState and set inclusive.
 */
public final class NavArgumentConfigurator implements Function1 {
    public final int kind;

    public NavArgumentConfigurator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        // STRING is the type used by most of the arguments below.
        ArgumentType stringType = ArgumentTypes.STRING;
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        // obj must match the type the kind expects, or the cast throws ClassCastException.
        switch (i) {
            case 0:
                ValueHolder2 valueHolder2 = (ValueHolder2) obj;
                // A null receiver throws NullPointerException naming $this$navArgument here.
                Intrinsics.checkNotNullParameter(valueHolder2, "$this$navArgument");
                valueHolder2.builder.type = stringType;
                // The default is the literal "mark".
                valueHolder2.setValue("mark");
                return unit;
            case 1:
                ValueHolder2 valueHolder22 = (ValueHolder2) obj;
                Intrinsics.checkNotNullParameter(valueHolder22, "$this$navArgument");
                valueHolder22.builder.type = stringType;
                // The default is an empty string, not null.
                valueHolder22.setValue("");
                return unit;
            case 2:
                ValueHolder2 valueHolder23 = (ValueHolder2) obj;
                Intrinsics.checkNotNullParameter(valueHolder23, "$this$navArgument");
                // A boolean argument defaults to false, boxed to match BOOLEAN.
                valueHolder23.builder.type = ArgumentTypes.BOOLEAN;
                valueHolder23.setValue(Boolean.FALSE);
                return unit;
            case 3:
                ValueHolder2 valueHolder24 = (ValueHolder2) obj;
                Intrinsics.checkNotNullParameter(valueHolder24, "$this$navArgument");
                valueHolder24.builder.type = stringType;
                // The default is the text "0", because the declared type is STRING, not a number.
                valueHolder24.setValue("0");
                return unit;
            case 4:
                ValueHolder2 valueHolder25 = (ValueHolder2) obj;
                Intrinsics.checkNotNullParameter(valueHolder25, "$this$navArgument");
                // A LONG argument defaults to -1L. The value is boxed as Long, matching the LONG
                // type.
                valueHolder25.builder.type = ArgumentTypes.LONG;
                valueHolder25.setValue(-1L);
                return unit;
            case 5:
                ValueHolder2 valueHolder26 = (ValueHolder2) obj;
                Intrinsics.checkNotNullParameter(valueHolder26, "$this$navArgument");
                valueHolder26.builder.type = stringType;
                valueHolder26.setValue("0");
                return unit;
            case 6:
                ValueHolder2 valueHolder27 = (ValueHolder2) obj;
                Intrinsics.checkNotNullParameter(valueHolder27, "$this$navArgument");
                valueHolder27.builder.type = stringType;
                valueHolder27.setValue("0");
                return unit;
            case 7:
                ValueHolder2 valueHolder28 = (ValueHolder2) obj;
                Intrinsics.checkNotNullParameter(valueHolder28, "$this$navArgument");
                valueHolder28.builder.type = stringType;
                valueHolder28.setValue("0");
                return unit;
            case 8:
                ValueHolder2 valueHolder29 = (ValueHolder2) obj;
                Intrinsics.checkNotNullParameter(valueHolder29, "$this$navArgument");
                valueHolder29.builder.type = stringType;
                valueHolder29.setValue("");
                return unit;
            case 9:
                ValueHolder2 valueHolder210 = (ValueHolder2) obj;
                Intrinsics.checkNotNullParameter(valueHolder210, "$this$navArgument");
                valueHolder210.builder.type = stringType;
                valueHolder210.setValue("");
                return unit;
            case 10:
                ValueHolder2 valueHolder211 = (ValueHolder2) obj;
                Intrinsics.checkNotNullParameter(valueHolder211, "$this$navArgument");
                valueHolder211.builder.type = stringType;
                valueHolder211.setValue("0");
                return unit;
            case 11:
                ValueHolder2 valueHolder212 = (ValueHolder2) obj;
                Intrinsics.checkNotNullParameter(valueHolder212, "$this$navArgument");
                valueHolder212.builder.type = stringType;
                valueHolder212.setValue("");
                return unit;
            case 12:
                ValueHolder2 valueHolder213 = (ValueHolder2) obj;
                Intrinsics.checkNotNullParameter(valueHolder213, "$this$navArgument");
                valueHolder213.builder.type = stringType;
                valueHolder213.setValue("");
                return unit;
            case 13:
                ValueHolder2 valueHolder214 = (ValueHolder2) obj;
                Intrinsics.checkNotNullParameter(valueHolder214, "$this$navArgument");
                valueHolder214.builder.type = stringType;
                valueHolder214.setValue("0");
                return unit;
            case 14:
                ValueHolder2 valueHolder215 = (ValueHolder2) obj;
                Intrinsics.checkNotNullParameter(valueHolder215, "$this$navArgument");
                valueHolder215.builder.type = stringType;
                valueHolder215.setValue("");
                return unit;
            case 15:
                ValueHolder2 valueHolder216 = (ValueHolder2) obj;
                Intrinsics.checkNotNullParameter(valueHolder216, "$this$navArgument");
                valueHolder216.builder.type = stringType;
                valueHolder216.setValue("");
                return unit;
            case 16:
                ValueHolder2 valueHolder217 = (ValueHolder2) obj;
                Intrinsics.checkNotNullParameter(valueHolder217, "$this$navArgument");
                valueHolder217.builder.type = stringType;
                valueHolder217.setValue("0");
                return unit;
            case 17:
                ValueHolder2 valueHolder218 = (ValueHolder2) obj;
                Intrinsics.checkNotNullParameter(valueHolder218, "$this$navArgument");
                valueHolder218.builder.type = stringType;
                valueHolder218.setValue("");
                return unit;
            case 18:
                ValueHolder2 valueHolder219 = (ValueHolder2) obj;
                Intrinsics.checkNotNullParameter(valueHolder219, "$this$navArgument");
                valueHolder219.builder.type = stringType;
                valueHolder219.setValue("");
                return unit;
            case 19:
                ValueHolder2 valueHolder220 = (ValueHolder2) obj;
                Intrinsics.checkNotNullParameter(valueHolder220, "$this$navArgument");
                valueHolder220.builder.type = stringType;
                valueHolder220.setValue("0");
                return unit;
            case 20:
                ValueHolder2 valueHolder221 = (ValueHolder2) obj;
                Intrinsics.checkNotNullParameter(valueHolder221, "$this$navArgument");
                valueHolder221.builder.type = stringType;
                CaptureMode defaultCaptureMode = CaptureModes.DEFAULT;
                // The default is the literal "photo". Changing CaptureModes.DEFAULT does not
                // change it.
                valueHolder221.setValue("photo");
                return unit;
            case 21:
                // From here on obj is a TrackingState, and each branch sets inclusive to true.
                TrackingState trackingState = (TrackingState) obj;
                Intrinsics.checkNotNullParameter(trackingState, "$this$navigate");
                trackingState.inclusive = true;
                return unit;
            // Kinds 22 to 27 skip the null check. A null obj still fails, with
            // NullPointerException on the field write.
            case 22:
                ((TrackingState) obj).inclusive = true;
                return unit;
            case 23:
                ((TrackingState) obj).inclusive = true;
                return unit;
            case 24:
                ((TrackingState) obj).inclusive = true;
                return unit;
            case 25:
                ((TrackingState) obj).inclusive = true;
                return unit;
            case 26:
                ((TrackingState) obj).inclusive = true;
                return unit;
            case 27:
                ((TrackingState) obj).inclusive = true;
                return unit;
            case 28:
                TrackingState trackingState2 = (TrackingState) obj;
                Intrinsics.checkNotNullParameter(trackingState2, "$this$navigate");
                trackingState2.inclusive = true;
                return unit;
            // Any kind above 28, and any negative kind, lands here and is treated as a
            // TrackingState.
            default:
                TrackingState trackingState3 = (TrackingState) obj;
                Intrinsics.checkNotNullParameter(trackingState3, "$this$navigate");
                trackingState3.inclusive = true;
                return unit;
        }
    }
}
