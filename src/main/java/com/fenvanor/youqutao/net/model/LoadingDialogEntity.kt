package com.fenvanor.youqutao.net.model

/** The event a screen gets to show or hide its loading dialog (BaseViewModel.loadingChange). */
class LoadingDialogEntity
