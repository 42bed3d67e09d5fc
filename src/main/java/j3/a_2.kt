/*
 * Wraps an s1_2 and exposes it through field a, typed as d1_2.
 */
package j3

import cj.d1_2
import cj.s1_2

class a_2(source: s1_2) : d_2 {

    val a: d1_2 = source
}
