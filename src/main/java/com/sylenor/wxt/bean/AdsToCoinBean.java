package com.sylenor.wxt.bean;

/**
 * Posted when a reward video of the home screen was watched: the screen asks for its reward counters.
 */
public class AdsToCoinBean {
}
