/*
 * Orders map entries by value, largest first; an entry with a null value throws
 * NullPointerException.
 */
package app.share

class EntryValueComparator : Comparator<Map.Entry<String, Long?>> {
  override fun compare(o1: Map.Entry<String, Long?>, o2: Map.Entry<String, Long?>): Int {
    val value1 = o2.value!!
    val value2 = o1.value!!
    return value1.compareTo(value2)
  }
}
