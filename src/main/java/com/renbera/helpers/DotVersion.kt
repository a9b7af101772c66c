/*
 * Turns a dotted version into integer parts so versions order by number rather than text: 10.0 is
 * above 9.9.
 */
package com.renbera.helpers

/** A dotted version such as 41.0.0; version is "" when the text is not one. */
class DotVersion(text: String?) : Comparable<DotVersion> {

    val version: String = text?.trim()?.takeIf { it.matches(Regex("\\d+(\\.\\d+)*")) } ?: ""

    /**
     * Each part must fit in an Int; a longer digit run passes the regex but makes toInt throw.
     */
    private val parts: List<Int> = if (version.isEmpty()) emptyList() else version.split('.').map { it.toInt() }

    /** Compares part by part, a missing part counting as 0. */
    override fun compareTo(other: DotVersion): Int {
        for (i in 0 until maxOf(parts.size, other.parts.size)) {
            val difference = parts.getOrElse(i) { 0 }.compareTo(other.parts.getOrElse(i) { 0 })
            if (difference != 0) {
                return difference
            }
        }
        return 0
    }
}
