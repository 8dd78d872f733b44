/*
 * Graphics-layer block that shifts content by half of radius times length, along a direction given
 * in radians.
 */
package unnamed;

import androidx.compose.ui.graphics.GraphicsLayerScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class RotationLayerBlock implements Function1 {
	public final double angle;
	public final float radius;
	public final float length;
	public RotationLayerBlock(double angle, float radius, float length) {
		this.angle = angle;
		this.radius = radius;
		this.length = length;
	}

	@Override
	public Object invoke(Object scope) {
		GraphicsLayerScope $this$graphicsLayer = (GraphicsLayerScope)scope;
		Intrinsics.checkNotNullParameter($this$graphicsLayer, "$this$graphicsLayer");
		// Angle 0 points up: e.g. angle 0, radius 1 and length 100 give translation (0, -50), and
		// angle π/2 gives about (50, 0).
		$this$graphicsLayer.setTranslationX((float)(Math.sin(this.angle) * this.radius * this.length / (double)2.0F));
		$this$graphicsLayer.setTranslationY((float)(-Math.cos(this.angle) * this.radius * this.length / (double)2.0F));
		return Unit.INSTANCE;
	}
}
