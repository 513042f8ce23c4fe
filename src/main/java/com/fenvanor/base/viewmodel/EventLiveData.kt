package com.fenvanor.base.viewmodel

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * A LiveData for events: an observer gets only the values set after it began to observe, each once,
 * so a screen opened later does not replay an old event (a "close" or "move" meant for another
 * screen).
 */
open class EventLiveData<T> : MutableLiveData<T>() {
    private var version = 0

    override fun setValue(value: T?) {
        version++
        super.setValue(value)
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, wrap(observer))
    }

    override fun observeForever(observer: Observer<in T>) {
        super.observeForever(wrap(observer))
    }

    fun observeInActivity(activity: ComponentActivity, observer: Observer<in T>) = observe(activity, observer)

    /** Bound to the fragment's view, so the observer goes with the view. */
    fun observeInFragment(fragment: Fragment, observer: Observer<in T>) =
        observe(fragment.viewLifecycleOwner, observer)

    fun observeEvent(owner: LifecycleOwner, observer: Observer<in T>) = observe(owner, observer)

    private fun wrap(observer: Observer<in T>): Observer<T> {
        var seen = version
        return Observer {
            if (version > seen) {
                seen = version
                observer.onChanged(it)
            }
        }
    }
}
