/*
 * Koin definition that constructs BookViewModel with the scope's unqualified Application; nothing
 * from the passed parameters holder is used.
 */
package app.di3

import android.app.Application
import book.BookViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AppViewModelFactoryDef : Function2<Scope, ParametersHolder, BookViewModel> {
	override fun invoke(
		p1: Scope, p2: ParametersHolder,
	): BookViewModel = BookViewModel(p1.get<Application>( qualifier = null, parameters = null ))
}
