package com.selletec.shenmadriver.utils;

/**
 * 只作为 EditUserInfoActivity 的字段类型
 */
public class PlatformAuthorizeUserInfoManager {
}
