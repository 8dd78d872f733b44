/*
 * Holds one path segment's type, control points and weight as a value object, so two segments with
 * the same points compare, hash and print alike even when they are separate arrays.
 */
package unnamed

import android.graphics.PointF

class PathSegment(
    val type: androidx.graphics.path.PathSegment.Type,
    val points: Array<PointF>,
    val weight: Float
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as PathSegment
        if (type != other.type) return false
        // Arrays compare by reference with ==, so contentEquals is needed here, and hashCode uses
        // contentHashCode to stay consistent with it.
        if (!points.contentEquals(other.points)) return false
        return weight == other.weight
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + points.contentHashCode()
        result = 31 * result + weight.hashCode()
        return result
    }

    override fun toString(): String {
        return "PathSegment(type=$type, points=${points.contentToString()}, weight=$weight)"
    }
}
