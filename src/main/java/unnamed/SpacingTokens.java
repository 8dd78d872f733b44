/*
 * Holds a static composition local whose default comes from SharedLambdas.localSpacingDefault. It
 * also holds two StateAlphas sets, where each value in spacingLarge is exactly twice the matching
 * value in spacingSmall.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class SpacingTokens {
   public static final ProvidableCompositionLocal LocalSpacing = CompositionLocalKt.staticCompositionLocalOf(SharedLambdas.localSpacingDefault);
   public static final StateAlphas spacingLarge = new StateAlphas(0.16F, 0.24F, 0.08F, 0.24F);
   public static final StateAlphas spacingSmall = new StateAlphas(0.08F, 0.12F, 0.04F, 0.12F);
}
