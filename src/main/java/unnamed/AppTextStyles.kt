/*
 * Builds a fixed set of fifteen named text styles, each derived from
 * TextStyleDefaults.defaultTextStyle by overriding weight, size, line height, letter spacing and
 * font family with the matching TypographyTokens entries. The styles form five groups of three
 * sizes (display, headline, title, body and label), and every one follows the same copy pattern,
 * so any property not passed to copy keeps the base style's value.
 */
package unnamed

/**
 * As a Kotlin object, all fields are computed once, on first access to AppTextStyles, so
 * TextStyleDefaults and TypographyTokens must be readable by then, and later changes to those
 * sources are not picked up by these vals.
 */
object AppTextStyles {
    /**
     * Display group, large size: all five overrides read displayLarge tokens, so a new token must
     * be added under the same prefix to stay in step.
     */
    val displayLarge =
        TextStyleDefaults.defaultTextStyle.copy(
            fontWeight = TypographyTokens.displayLargeWeight,
            fontSize = TypographyTokens.displayLargeSize,
            lineHeight = TypographyTokens.displayLargeLineHeight,
            letterSpacing = TypographyTokens.displayLargeTracking,
            fontFamily = TypographyTokens.displayLargeFont
        )

    /**
     * Medium display style; only the token prefix differs from displayLarge, while the base style
     * and the override list are identical.
     */
    val displayMedium =
        TextStyleDefaults.defaultTextStyle.copy(
            fontWeight = TypographyTokens.displayMediumWeight,
            fontSize = TypographyTokens.displayMediumSize,
            lineHeight = TypographyTokens.displayMediumLineHeight,
            letterSpacing = TypographyTokens.displayMediumTracking,
            fontFamily = TypographyTokens.displayMediumFont
        )

    /**
     * Smallest display style, built the same way from displaySmall tokens.
     */
    val displaySmall =
        TextStyleDefaults.defaultTextStyle.copy(
            fontWeight = TypographyTokens.displaySmallWeight,
            fontSize = TypographyTokens.displaySmallSize,
            lineHeight = TypographyTokens.displaySmallLineHeight,
            letterSpacing = TypographyTokens.displaySmallTracking,
            fontFamily = TypographyTokens.displaySmallFont
        )

    /**
     * Headline group starts here; its three sizes mirror the display group's layout under a
     * different token prefix.
     */
    val headlineLarge =
        TextStyleDefaults.defaultTextStyle.copy(
            fontWeight = TypographyTokens.headlineLargeWeight,
            fontSize = TypographyTokens.headlineLargeSize,
            lineHeight = TypographyTokens.headlineLargeLineHeight,
            letterSpacing = TypographyTokens.headlineLargeTracking,
            fontFamily = TypographyTokens.headlineLargeFont
        )

    /**
     * Medium headline, taking all five overridden properties from headlineMedium tokens.
     */
    val headlineMedium =
        TextStyleDefaults.defaultTextStyle.copy(
            fontWeight = TypographyTokens.headlineMediumWeight,
            fontSize = TypographyTokens.headlineMediumSize,
            lineHeight = TypographyTokens.headlineMediumLineHeight,
            letterSpacing = TypographyTokens.headlineMediumTracking,
            fontFamily = TypographyTokens.headlineMediumFont
        )

    /**
     * Small headline; a property left out of this copy call would fall back to defaultTextStyle's
     * value rather than fail.
     */
    val headlineSmall =
        TextStyleDefaults.defaultTextStyle.copy(
            fontWeight = TypographyTokens.headlineSmallWeight,
            fontSize = TypographyTokens.headlineSmallSize,
            lineHeight = TypographyTokens.headlineSmallLineHeight,
            letterSpacing = TypographyTokens.headlineSmallTracking,
            fontFamily = TypographyTokens.headlineSmallFont
        )

    /**
     * Title group, large size, from titleLarge tokens.
     */
    val titleLarge =
        TextStyleDefaults.defaultTextStyle.copy(
            fontWeight = TypographyTokens.titleLargeWeight,
            fontSize = TypographyTokens.titleLargeSize,
            lineHeight = TypographyTokens.titleLargeLineHeight,
            letterSpacing = TypographyTokens.titleLargeTracking,
            fontFamily = TypographyTokens.titleLargeFont
        )

    /**
     * Medium title; letterSpacing is fed by the Tracking token and fontFamily by the Font token,
     * so token names do not match property names one to one.
     */
    val titleMedium =
        TextStyleDefaults.defaultTextStyle.copy(
            fontWeight = TypographyTokens.titleMediumWeight,
            fontSize = TypographyTokens.titleMediumSize,
            lineHeight = TypographyTokens.titleMediumLineHeight,
            letterSpacing = TypographyTokens.titleMediumTracking,
            fontFamily = TypographyTokens.titleMediumFont
        )

    /**
     * Small title from titleSmall tokens.
     */
    val titleSmall =
        TextStyleDefaults.defaultTextStyle.copy(
            fontWeight = TypographyTokens.titleSmallWeight,
            fontSize = TypographyTokens.titleSmallSize,
            lineHeight = TypographyTokens.titleSmallLineHeight,
            letterSpacing = TypographyTokens.titleSmallTracking,
            fontFamily = TypographyTokens.titleSmallFont
        )

    /**
     * Body group begins; bodyLarge tokens set all five overrides.
     */
    val bodyLarge =
        TextStyleDefaults.defaultTextStyle.copy(
            fontWeight = TypographyTokens.bodyLargeWeight,
            fontSize = TypographyTokens.bodyLargeSize,
            lineHeight = TypographyTokens.bodyLargeLineHeight,
            letterSpacing = TypographyTokens.bodyLargeTracking,
            fontFamily = TypographyTokens.bodyLargeFont
        )

    /**
     * Medium body style from bodyMedium tokens.
     */
    val bodyMedium =
        TextStyleDefaults.defaultTextStyle.copy(
            fontWeight = TypographyTokens.bodyMediumWeight,
            fontSize = TypographyTokens.bodyMediumSize,
            lineHeight = TypographyTokens.bodyMediumLineHeight,
            letterSpacing = TypographyTokens.bodyMediumTracking,
            fontFamily = TypographyTokens.bodyMediumFont
        )

    /**
     * Small body style from bodySmall tokens.
     */
    val bodySmall =
        TextStyleDefaults.defaultTextStyle.copy(
            fontWeight = TypographyTokens.bodySmallWeight,
            fontSize = TypographyTokens.bodySmallSize,
            lineHeight = TypographyTokens.bodySmallLineHeight,
            letterSpacing = TypographyTokens.bodySmallTracking,
            fontFamily = TypographyTokens.bodySmallFont
        )

    /**
     * Label group begins with labelLarge tokens.
     */
    val labelLarge =
        TextStyleDefaults.defaultTextStyle.copy(
            fontWeight = TypographyTokens.labelLargeWeight,
            fontSize = TypographyTokens.labelLargeSize,
            lineHeight = TypographyTokens.labelLargeLineHeight,
            letterSpacing = TypographyTokens.labelLargeTracking,
            fontFamily = TypographyTokens.labelLargeFont
        )

    /**
     * Medium label style from labelMedium tokens.
     */
    val labelMedium =
        TextStyleDefaults.defaultTextStyle.copy(
            fontWeight = TypographyTokens.labelMediumWeight,
            fontSize = TypographyTokens.labelMediumSize,
            lineHeight = TypographyTokens.labelMediumLineHeight,
            letterSpacing = TypographyTokens.labelMediumTracking,
            fontFamily = TypographyTokens.labelMediumFont
        )

    /**
     * Smallest label style and last field; adding a style means a new val here following the same
     * five-override copy.
     */
    val labelSmall =
        TextStyleDefaults.defaultTextStyle.copy(
            fontWeight = TypographyTokens.labelSmallWeight,
            fontSize = TypographyTokens.labelSmallSize,
            lineHeight = TypographyTokens.labelSmallLineHeight,
            letterSpacing = TypographyTokens.labelSmallTracking,
            fontFamily = TypographyTokens.labelSmallFont
        )
}
