package com.fenvanor.youqutao.ui.act.web

import android.webkit.WebChromeClient

/** The in-app browser's chrome client: the system's dialogs and progress. */
class ChromeClient : WebChromeClient()
