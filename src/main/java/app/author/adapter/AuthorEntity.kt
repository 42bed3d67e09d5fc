/*
 * Holds one author row's data; selected is the only mutable field.
 */
package app.author.adapter

data class AuthorEntity(
    val title: String = "",
    val icon: Int = -1,
    val authorId: Int = 1,
    var selected: Boolean = false,
    val isEnabled: Boolean = false,
    val type: Int = 1
) {
    companion object
}
