package book

import rocks.tommylee.apps.zen.ui.book.Book

/** The book's fields under the names the book list's share reads. */
internal val Book.TITLE: String
    get() = title

internal val Book.AUTHOR: String
    get() = author

internal val Book.DESCRIPTION: String
    get() = description

internal val Book.SOURCE: String
    get() = source

internal val Book.CHAPTER: String?
    get() = chapter

internal val Book.PDF: String?
    get() = pdf
