package unnamed

/**
 * Anchor of a feature marker icon as fractions of its width and height: a picture from a URI is
 * pinned at its centre, the app's own pin-shaped icons at the middle of their bottom edge (the tip).
 */
object IconSizeResolver {
    fun resolve(iconKey: String?, iconUri: String?): Pair<Float, Float> =
        if (!iconUri.isNullOrBlank()) 0.5f to 0.5f else 0.5f to 1.0f
}
