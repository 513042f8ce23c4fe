package com.sylenor.wxt.ui.dialog.adapter;

/**
 * The list of feed ads of KsAdNoDialog. The dialog shows one ad in its frame and keeps no list, so this
 * has no members.
 */
public class FeedListAdapter {
}
