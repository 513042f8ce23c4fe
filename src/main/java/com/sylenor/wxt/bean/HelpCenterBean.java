package com.sylenor.wxt.bean;

/**
 * A help-center picture (HelpCenterContract.onGetImgListSuccess); the about page reads none of it.
 */
public class HelpCenterBean {
}
