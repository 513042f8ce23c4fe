package com.fenvanor.youqutao.ui.act.main

import androidx.appcompat.app.AppCompatActivity

/**
 * Build placeholder for the first-commit YwqMainActivity while kept-out.txt names it (build/prepare.sh uses it
 * only then): the screens that start YwqMainActivity compile and start it; the real one replaces it when it
 * comes in.
 */
class YwqMainActivity : AppCompatActivity()
