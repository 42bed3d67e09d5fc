/*
 * Builds BookmarkViewModel from three dependencies resolved by parameter type.
 */
package app.di3

import bookmark.BookmarkViewModel
import org.koin.core.definition.Definition

val ViewModelWithThreeRepos2: Definition<BookmarkViewModel> = { BookmarkViewModel(get(), get(), get()) }
