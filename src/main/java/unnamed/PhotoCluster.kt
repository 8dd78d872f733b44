package unnamed

/** Indices of the photos that lie within a few metres of each other and are spread on rings. */
class PhotoCluster(@JvmField val indices: ArrayList<Int>)
