package app.di

/**
 * When Context instance can't be resolved.
 */
class MissingContextException : Throwable(
    "Can't resolve Context instance. Please use androidContext() function in your KoinApplication" +
            " configuration."
)
