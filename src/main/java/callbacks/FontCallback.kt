package callbacks

/** A font request's callback (FontsContractCompat.FontRequestCallback with short member names). */
typealias FontCallback = a3.d_2
