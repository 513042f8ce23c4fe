package com.sylenor.wxt.ui.dialog;

/**
 * A dialog the home screens keep a field of and never make or show; nothing of it is used.
 */
public class TestDialog {
}
