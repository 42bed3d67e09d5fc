/*
 * A subclass of a_2 that carries one immutable text string.
 */
package app.ui.model

import loadmore.a_2

class TextItem(val text: String) : a_2()
