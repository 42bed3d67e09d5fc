/*
 * Creates a SearchViewModel from the Application, AuthorRepository and SearchParams that a
 * returns, casting each to its class.
 */
package app.di3

import android.app.Application
import app.collections2.AuthorRepository
import app.search.SearchViewModel
import app.search.paged.SearchParams
import rk.a_2
import uk.b_2

/**
 * A mismatched result throws ClassCastException.
 */
val ProfileViewModelDefinition: b_2.(a_2) -> SearchViewModel = {
    SearchViewModel(
        application = a(null, Application::class, null) as Application,
        authorRepository = a(null, AuthorRepository::class, null) as AuthorRepository,
        searchParams = a(null, SearchParams::class, null) as SearchParams,
    )
}
