/*
 * Represents a major.minor.patch version packed into one Int, which drives equality, hashing and
 * ordering, so each part must be 0..255.
 */
package app.version

class Version(private val major: Int, private val minor: Int, private val patch: Int) : Comparable<Version> {
    private val packedCode: Int = pack(major, minor, patch)

    override fun toString(): String = "$major.$minor.$patch"

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        return (other as? Version)?.let { packedCode == it.packedCode }
                ?: false
    }

    override fun hashCode(): Int {
        return packedCode
    }

    override fun compareTo(other: Version): Int {
        // Packed values stay within 0..16777215, so this subtraction cannot overflow.
        return packedCode - other.packedCode
    }

    private fun pack(major: Int, minor: Int, patch: Int): Int {
        require(major in 0..255 && minor in 0..255 && patch in 0..255) { "Version components are out of range: $major.$minor.$patch" }
        // For example, 1.2.3 packs to 65536+512+3 = 66051, which orders below 1.3.0 at 66304.
        return major.shl(16) + minor.shl(8) + patch
    }

    companion object {
        @JvmField
        val MINIMUM = VersionFactory.create()
    }
}
