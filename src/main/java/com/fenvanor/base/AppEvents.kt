package com.fenvanor.base

import android.app.Application
import android.content.Context
import com.fenvanor.base.viewmodel.EventViewModel
import com.google.gson.Gson

/** The app-wide event hub that BaseApplication created. */
fun appViewModel(): EventViewModel = BaseApplication.eventInstance

/** The same hub, for callers that read it as a property. */
val eventViewModel: EventViewModel get() = BaseApplication.eventInstance

val appContext: Context get() = BaseApplication.instance

val baseApplication: Application get() = BaseApplication.instance

/** The app's Gson, which reads Map<String, *> as plain values. */
val jsonApi: Gson get() = BaseApplication.gson
