package me

// Moshi's internal Util under the short package name the adapters import.
typealias Util = com.squareup.moshi.internal.Util
