package com.sylenor.wxt.bean;

/**
 * Posted when the reward dialog closes: the shown ad may be let go.
 */
public class ADDataDestroyBean {
}
