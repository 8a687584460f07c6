/*
 * Produces an MD5 signature that changes with both the parameter map and the token saved in
 * preferences.
 */
package com.selletec.shenmadriver.utils;

import org.xutils.common.util.MD5;
import org.xutils.x;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * 签名：按key升序拼"key=value&"（跳过null），再拼"token=" + 保存的token，取MD5。
 */
public class ParameterEncryptUtils {

    public static String getSign(HashMap<String, String> params, boolean hasParams) {
        StringBuilder s = new StringBuilder();
        if (hasParams) {
            // TreeMap orders keys by string comparison, so {b=2, a=1, c=null} gives
            // "a=1&b=2&token=" followed by the token before hashing.
            for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
                if (entry.getValue() != null) {
                    s.append(entry.getKey()).append("=").append(entry.getValue()).append("&");
                }
            }
        }
        s.append("token=").append(PrefUtils.getString(x.app(), "token", ""));
        return MD5.md5(s.toString());
    }
}
