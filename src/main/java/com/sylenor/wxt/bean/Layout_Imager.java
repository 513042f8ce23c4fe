package com.sylenor.wxt.bean;

/**
 * EventBus event: the floating new-player dividend block (FloatView of type 1) was tapped.
 */
public class Layout_Imager {
}
