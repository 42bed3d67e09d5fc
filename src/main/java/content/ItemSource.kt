/*
 * A single-method contract whose getQuote returns a ScopeInstance.
 */
package content

import scope.ScopeInstance

interface ItemSource {

    fun getQuote(): ScopeInstance
}
