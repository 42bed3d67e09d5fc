/*
 * Carries the fields that repository.addMultiple keeps between calls; when j gets a result, it
 * stores it, sets the top bit of label, and calls addMultiple again with null and this object.
 */
package app.collections2

import gg.d_2
import ig.c_2

class AddMultipleContinuation(
    val repository: CollectionsRepository,
    completion: d_2<Any>?
) : c_2(
    completion
) {
    var collection: CollectionsRepository? = null
    var iterator: Iterator<*>? = null
    var label: Int = 0
    var result: Any? = null

    override fun j(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return repository.addMultiple(
            null,
            this
        )
    }
}
