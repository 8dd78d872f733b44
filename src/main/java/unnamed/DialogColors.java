/*
 * Holds thirteen packed colour values and gives them value equality. equals compares the fields
 * one by one with Color.equals_impl0 and stops at the first mismatch. hashCode folds the same
 * fields in the same order, so two instances that are equal under equals also hash alike.
 */
package unnamed;

import unnamed.Color;

public final class DialogColors {
   public final long accentColor;
   public final long backgroundColor;
   public final long buttonContentColor;
   public final long contentColor;
   public final long highlightColor;
   public final long outlineColor;
   public final long scrimColor;
   public final long secondaryContentColor;
   public final long shadowColor;
   public final long surfaceColor;
   public final long tertiaryContentColor;
   public final long containerColor;
   public final long iconContentColor;

   /**
    * The arguments are positional and come in a different order from the field declarations. They
    * begin background, content, buttonContent, secondary, tertiary and end with container,
    * iconContent, so check each position when adding a colour.
    */
   public DialogColors(long backgroundColor, long contentColor, long buttonContentColor, long secondaryContentColor, long tertiaryContentColor, long accentColor, long highlightColor, long surfaceColor, long outlineColor, long shadowColor, long scrimColor, long containerColor, long iconContentColor) {
      this.backgroundColor = backgroundColor;
      this.contentColor = contentColor;
      this.buttonContentColor = buttonContentColor;
      this.secondaryContentColor = secondaryContentColor;
      this.tertiaryContentColor = tertiaryContentColor;
      this.accentColor = accentColor;
      this.highlightColor = highlightColor;
      this.surfaceColor = surfaceColor;
      this.outlineColor = outlineColor;
      this.shadowColor = shadowColor;
      this.scrimColor = scrimColor;
      this.containerColor = containerColor;
      this.iconContentColor = iconContentColor;
   }

   @Override
   public final boolean equals(Object other) {
      // The identity check returns early. A null or any non-DialogColors object is not equal. The
      // instanceof test already rejects null, which makes the separate null check redundant but
      // harmless.
      if (this == other) {
         return true;
      } else if (other != null && other instanceof DialogColors) {
         DialogColors colors = (DialogColors) other;
         if (!Color.equals_impl0(this.backgroundColor, colors.backgroundColor)) {
            return false;
         } else if (!Color.equals_impl0(this.contentColor, colors.contentColor)) {
            return false;
         } else if (!Color.equals_impl0(this.buttonContentColor, colors.buttonContentColor)) {
            return false;
         } else if (!Color.equals_impl0(this.secondaryContentColor, colors.secondaryContentColor)) {
            return false;
         } else if (!Color.equals_impl0(this.tertiaryContentColor, colors.tertiaryContentColor)) {
            return false;
         } else if (!Color.equals_impl0(this.accentColor, colors.accentColor)) {
            return false;
         } else if (!Color.equals_impl0(this.highlightColor, colors.highlightColor)) {
            return false;
         } else if (!Color.equals_impl0(this.surfaceColor, colors.surfaceColor)) {
            return false;
         } else if (!Color.equals_impl0(this.outlineColor, colors.outlineColor)) {
            return false;
         } else if (!Color.equals_impl0(this.shadowColor, colors.shadowColor)) {
            return false;
         } else if (!Color.equals_impl0(this.scrimColor, colors.scrimColor)) {
            return false;
         } else if (!Color.equals_impl0(this.containerColor, colors.containerColor)) {
            return false;
         } else {
            // The last field's result is returned directly. All thirteen fields must match for
            // true.
            return Color.equals_impl0(this.iconContentColor, colors.iconContentColor);
         }
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      // The first field's hash is multiplied by 31 before the others are folded in through
      // ComposeNodeUpdater.hashCombineLong with multiplier 31.
      int hash = Color.hashCode_impl(this.backgroundColor) * 31;
      hash = ComposeNodeUpdater.hashCombineLong(this.contentColor, hash, 31);
      hash = ComposeNodeUpdater.hashCombineLong(this.buttonContentColor, hash, 31);
      hash = ComposeNodeUpdater.hashCombineLong(this.secondaryContentColor, hash, 31);
      hash = ComposeNodeUpdater.hashCombineLong(this.tertiaryContentColor, hash, 31);
      hash = ComposeNodeUpdater.hashCombineLong(this.accentColor, hash, 31);
      hash = ComposeNodeUpdater.hashCombineLong(this.highlightColor, hash, 31);
      hash = ComposeNodeUpdater.hashCombineLong(this.surfaceColor, hash, 31);
      hash = ComposeNodeUpdater.hashCombineLong(this.outlineColor, hash, 31);
      hash = ComposeNodeUpdater.hashCombineLong(this.shadowColor, hash, 31);
      hash = ComposeNodeUpdater.hashCombineLong(this.scrimColor, hash, 31);
      hash = ComposeNodeUpdater.hashCombineLong(this.containerColor, hash, 31);
      // The last field's hash is added without a further multiplication. A new field must go into
      // equals, into this chain and into the constructor.
      return Color.hashCode_impl(this.iconContentColor) + hash;
   }
}
