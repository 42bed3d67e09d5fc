/*
 * Pairs a y_2 type with a Boolean that records whether that type is nullable.
 */
package app.ui.model

import ri.y_2

class TypeInfo(val type: y_2, val isNullable: Boolean)
