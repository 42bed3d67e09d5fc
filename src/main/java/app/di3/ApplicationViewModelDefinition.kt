/*
 * Constructs an AuthorViewModel from the Application and AuthorRepository that a returns for each
 * class.
 */
package app.di3

import android.app.Application
import app.author.AuthorViewModel
import app.collections2.AuthorRepository
import rk.a_2
import uk.b_2

/**
 * Each result is cast with as, so a mistyped value throws ClassCastException here.
 */
val ApplicationViewModelDefinition: b_2.(a_2) -> AuthorViewModel = {
    AuthorViewModel(
        application = a(null, Application::class, null) as Application,
        authorRepository = a(null, AuthorRepository::class, null) as AuthorRepository,
    )
}
