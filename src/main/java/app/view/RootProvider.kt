package app.view

/** A holder of a layout's root view: the view-binding interface under the name DynamicHolder uses. */
typealias RootProvider = androidx.viewbinding.ViewBinding
