package util

import app.util2.ValueHolder

/** A single event for the screens: the value holder that is handed out once. */
internal typealias Event<T> = ValueHolder<T>
