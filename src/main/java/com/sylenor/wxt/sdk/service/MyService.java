package com.sylenor.wxt.sdk.service;

import cn.jpush.android.service.JCommonService;

/**
 * 推送服务
 */
public class MyService extends JCommonService {
}
