package com.fenvanor.youqutao.net.model

/** The event a screen gets to show its empty or error page (BaseViewModel.loadingChange). */
class LoadStatusEntity
