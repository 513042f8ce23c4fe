/*
 * Stand-in for AndroidAutoSize's CancelAdapt (me.jessyan.autosize.internal), served by no registry: the marker
 * of a screen that keeps the system's density. The AutoSize stand-in never adapts, so it only marks.
 */
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
