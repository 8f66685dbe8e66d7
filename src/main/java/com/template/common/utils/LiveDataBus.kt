/*
 * Shared map from string keys to LiveData, each created on first use, so a sender and an observer
 * meet by key alone.
 */
package com.template.common.utils

import androidx.lifecycle.MutableLiveData

object LiveDataBus {

    private val bus = HashMap<String, MutableLiveData<Any>>()

    fun get() = this

    @Suppress("UNCHECKED_CAST")
    fun <T> with(key: String, type: Class<T>) = bus.getOrPut(key) { MutableLiveData() } as MutableLiveData<T>
}
