package collectionedit

// app.collectionlist.CollectionViewModel under the package its callers import.
typealias CollectionViewModel = app.collectionlist.CollectionViewModel
