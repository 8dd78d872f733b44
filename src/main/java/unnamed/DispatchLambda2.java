package unnamed;

import android.os.CancellationSignal;

/**
 * One Function1 for three lambdas, chosen by mode. captured must have the type its mode casts to.
 */
public final class DispatchLambda2 implements Function1 {
    public final int mode;
    public final Object captured;

    public DispatchLambda2(Object object, final int n) {
        this.mode = n;
        this.captured = object;
    }

    @Override
    public final Object invoke(final Object input) {

        switch (this.mode) {
            case 0:
                final ViewHost host = (ViewHost) input;
                MapUtilsKt.checkNotNullParameter(host, "it");
                final ItemRunner runner = (ItemRunner) this.captured;

                final CaptureResultMap scope = host.getScope();
                final CameraCaptureSource source = new CameraCaptureSource(scope, runner);
                final Settings2 settings = runner.settings;
                scope.captureResult.getFrameNumber();

                return Pipeline.create(new FrameProcessor(settings, source), true);
            // Mode 1 ignores the throwable and cancels the captured signal.
            case 1:
                final Throwable throwable = (Throwable)input;
                ((CancellationSignal)this.captured).cancel();
                return Unit.INSTANCE;
            default:
                // Other modes return a Boolean: whether this field's value equals the captured
                // field's value.
                final TemplateField conditionNode = (TemplateField) input;
                MapUtilsKt.checkNotNullParameter(conditionNode, "it");
                return MapUtilsKt.areEqual(conditionNode.value, ((TemplateField) this.captured).value);

        }
    }
}
