package androidx.lifecycle

/**
 * MutableLiveData with the short member names its callers use: e observe, i postValue,
 * k setValue.
 */
open class c0_2<T> : MutableLiveData<T> {
    constructor() : super()

    constructor(value: T) : super(value)

    fun e(owner: LifecycleOwner, observer: Observer<in T>) = observe(owner, observer)

    fun i(value: T) = postValue(value)

    fun k(value: T) = setValue(value)
}
