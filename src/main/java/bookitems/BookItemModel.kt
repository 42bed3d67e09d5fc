package bookitems

import categories.BookItem

/** The book node of the book list, under the name the book buttons' listener reads. */
typealias BookItemModel = BookItem
