/*
 * Validates a layout weight and appends a LayoutWeightElement with fill set to true to the given
 * modifier.
 */
package unnamed;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.Modifier;

public interface WeightScope {
	static Modifier weight(WeightScope scope, Modifier.Companion companion, float weight) {
		((WeightScopeImpl) scope).getClass();
		// Written as a negated comparison so that NaN also fails; for example 0f or NaN throws,
		// while 0.5f passes.
		if (!(weight > 0.0)) {
			String message = "invalid weight " + weight + "; must be greater than zero";
			throw new IllegalArgumentException(message.toString());
		}
		// Infinite weights are clamped to the largest finite value
		return companion.then(new LayoutWeightElement(weight > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true));
	}
}
