package com.sylenor.wxt.listener;

/**
 * The answer to MvpActivity.requestPermission: all granted, or the ones refused.
 */
public interface PermissionListener {
    void permissinSucceed();

    void permissionFailing(String[] permissions);
}
