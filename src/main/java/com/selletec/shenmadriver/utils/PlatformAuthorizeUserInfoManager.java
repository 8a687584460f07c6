package com.selletec.shenmadriver.utils;

/**
 * 只作为EditUserInfoActivity的字段类型
 */
public class PlatformAuthorizeUserInfoManager {
}
