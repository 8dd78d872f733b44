/*
 * Acts as a DisposableEffect body that starts the camera binder for the given lifecycle owner and
 * then waits for a provider loaded from the context. It creates three shared value refs and an
 * EffectHandler, and a ProviderReadyListener that gets the same refs, handler, states and
 * controller. The listener is attached to the pending load with the injected executor. A
 * DisposeAction holding the binder, handler, controller and executor service is returned as the
 * effect's cleanup.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DisposableEffectFactory implements Function1<Object, Object> {

	public final Executor executor;
	public final ExecutorService executorService;
	public final CameraBinder2 cameraBinder;
	public final br1 lifecycleOwner;
	public final Context context;
	public final MutableFloatState firstFloat;
	public final MutableFloatState secondFloat;
	public final MutableFloatState thirdFloat;
	public final MutableState stateOne;
	public final MutableState stateTwo;
	public final MutableState stateThree;
	public final MutableState stateFour;
	public final AuxCamera2Controller controller;

	@Override
	public final Object invoke(final Object o) {
		final DisposableEffectScope scope = (DisposableEffectScope) o;
		// Throws at once if the scope is null, before any camera state is touched.
		Intrinsics.checkNotNullParameter(scope, "$this$DisposableEffect");
		final CameraBinder2 cameraBinder = this.cameraBinder;
		// The main-thread check runs before the binder's owner is reassigned and the binder is
		// started.
		ThreadChecks.checkMainThread();
		// The owner is stored on the binder and also kept locally so the listener gets the same
		// instance.
		final br1 lifecycleOwner = cameraBinder.owner = this.lifecycleOwner;
		cameraBinder.start(null);
		// These three refs go to both the handler and the listener, which is how values pass
		// between them after setup.
		final ValueRef firstRef = new ValueRef();
		final ValueRef secondRef = new ValueRef();
		final ValueRef thirdRef = new ValueRef();
		final EffectHandler handler = new EffectHandler(secondRef, this.firstFloat, this.secondFloat, this.thirdFloat,
				cameraBinder, firstRef, scope, thirdRef, this.context, this.stateOne);
		final StatusRef statusRef = new StatusRef();
		final Preset preset = Preset.defaultPreset;
		// Loading starts here, but nothing depending on the provider happens until the listener
		// below fires.
		final PendingResult future = ProviderLoader.load(this.context);
		final ProviderReadyListener listener = new ProviderReadyListener(firstRef, future, cameraBinder, scope, thirdRef,
				this.context, this.stateOne, statusRef, lifecycleOwner, handler, secondRef, this.firstFloat,
				this.secondFloat, this.thirdFloat, this.controller, this.stateTwo, this.stateThree, this.stateFour);
		future.addListener(listener, this.executor);
		// DisposableEffect runs the returned object when the effect leaves composition or its keys
		// change.
		return new DisposeAction(cameraBinder, handler, this.controller, this.executorService, 0);
	}


	public DisposableEffectFactory(final CameraBinder2 cameraBinder, final br1 lifecycleOwner, final Context context, final Executor executor, final MutableFloatState firstFloat, final MutableFloatState secondFloat, final MutableFloatState thirdFloat, final MutableState stateOne, final AuxCamera2Controller controller, final MutableState stateTwo, final MutableState stateThree, final MutableState stateFour, final ExecutorService executorService) {
		this.firstFloat = firstFloat;
		this.secondFloat = secondFloat;
		this.thirdFloat = thirdFloat;
		this.stateOne = stateOne;
		this.stateTwo = stateTwo;
		this.stateThree = stateThree;
		this.stateFour = stateFour;
		this.executorService = executorService;

		this.cameraBinder = cameraBinder;
		this.lifecycleOwner = lifecycleOwner;
		this.context = context;
		this.executor = executor;
		this.controller = controller;
	}
}
