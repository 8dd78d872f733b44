/*
 * Composable content for a cursor selection handle, called with a Composer and change flags. When
 * the captured size is specified, it emits a layout node sized from that packed size with a
 * top-center policy and draws the handle shape inside it. When the size is unspecified, it draws
 * the shape straight onto the caller's modifier. Each branch runs in its own replace group with a
 * distinct key, so the two layouts never share slot contents.
 */
package unnamed;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.DpSize;

/* compiled from: AndroidCursorHandle.android.kt */
public final class CursorHandleContent extends Lambda<Object> implements ComposableFunction2 {
	/**
	 * Packed DpSize; compared with the unspecified sentinel below to pick a branch.
	 */
	public final long size;
	public final Modifier modifier;
	public CursorHandleContent(long size, Modifier modifier) {
		super(2);
		this.size = size;
		this.modifier = modifier;
	}

	@Override
	public Object invoke(Object $composer, Object $changed) {
		Composer $this$SelectionHandle = (Composer)$composer;
		int $dirty = ((Number)$changed).intValue();
		// Low two bits equal to 2 mean no input changed, so when the composer allows skipping, the
		// previous output is kept and no node work runs.
		if (($dirty & 3) == 2 && $this$SelectionHandle.getSkipping()) {
			$this$SelectionHandle.skipToGroupEnd();
		} else {
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(-1653527038, $dirty, -1, "androidx.compose.foundation.text.CursorHandle.<anonymous> (AndroidCursorHandle.android.kt:64)");
			}

			long handleSize = this.size;
			// Packed value of an unspecified DpSize
			if (handleSize != 9205357640488583168L) {
				// Sized branch: width and height are unpacked from the same long and applied,
				// together with the caller's modifier, to the wrapper node.
				$this$SelectionHandle.startReplaceGroup(1828881000);
				Modifier sizedModifier = androidx.compose.foundation.layout.c.l(this.modifier, DpSize.getWidth_D9Ej5fM(handleSize), DpSize.getHeight_D9Ej5fM(handleSize), 0.0F, 0.0F, 12);
				// Measure policy built from top-center alignment with false as the second flag; it
				// is set on the node during setup below.
				MeasurePolicy policy = BoxComposablesKt.getPolicy(Alignment.Companion.getTopCenter(), false);
				int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash($this$SelectionHandle, 0);
				CompositionLocalMap localMap = $this$SelectionHandle.getCurrentCompositionLocalMap();
				Modifier materialized = ComposedModifierKt.materializeModifier($this$SelectionHandle, sizedModifier);
				ComposeUiNode.Companion companion = ComposeUiNode.Companion;
				Function0 constructor = companion.getConstructor();
				// Emitting a node requires an applier; invalidApplier is called when none is
				// present.
				if ($this$SelectionHandle.getApplier() == null) {
					ComposablesKt.invalidApplier();
				}

				// Everything emitted before endNode becomes a child of this node; a new node is
				// created while inserting, otherwise the existing one is reused.
				$this$SelectionHandle.startReusableNode();
				if ($this$SelectionHandle.getInserting()) {
					$this$SelectionHandle.createNode(constructor);
				} else {
					$this$SelectionHandle.useNode();
				}

				Composer updaterComposer = Updater.constructor_impl($this$SelectionHandle);
				ComposableFunction2 setCompositeKeyHash = ComposeNodeUpdater.setMeasurePolicyAndLocals(companion, updaterComposer, policy, updaterComposer, localMap);
				// The composite key hash is applied only on first insertion or when it differs
				// from the remembered value, so plain recomposition does no extra update.
				if (updaterComposer.getInserting() || !Intrinsics.areEqual(updaterComposer.rememberedValue(), compositeKeyHash)) {
					ComposeNodeKt.updateAndApply(compositeKeyHash, updaterComposer, compositeKeyHash, setCompositeKeyHash);
				}

				Updater.set_impl_2(updaterComposer, materialized, companion.getSetModifier());
				// The shape is drawn inside the box with a null modifier, since the sizing is
				// already on the box.
				CursorHandleShape.draw(0, 1, $this$SelectionHandle, (Modifier)null);
				$this$SelectionHandle.endNode();
				$this$SelectionHandle.endReplaceGroup();
			} else {
				// Unspecified size: no wrapper node; the shape draws directly with the caller's
				// modifier.
				$this$SelectionHandle.startReplaceGroup(1829217412);
				CursorHandleShape.draw(0, 0, $this$SelectionHandle, this.modifier);
				$this$SelectionHandle.endReplaceGroup();
			}

			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
		}

		return Unit.INSTANCE;
	}
}
