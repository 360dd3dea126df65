// Stand-in for Alipay SDK's obfuscated enum com.alipay.sdk.m.r.a: the kind of a JS bridge statement
// ("None" for anything it does not recognise). a(String) reads the kind from the statement's name.
package com.alipay.sdk.m.r;

public enum a {
    None("none"),
    WapPay("js://wappay"),
    Update("js://update"),
    OpenWeb("loc:openweb"),
    SetResult("loc:setResult"),
    Exit("loc:exit");

    private final String name;

    a(String name) {
        this.name = name;
    }

    public static a a(String statement) {
        if (statement == null || statement.isEmpty()) {
            return None;
        }
        String s = statement.trim();
        int paren = s.indexOf('(');
        if (paren >= 0) {
            s = s.substring(0, paren).trim();
        }
        for (a value : values()) {
            if (value != None && s.startsWith(value.name)) {
                return value;
            }
        }
        return None;
    }
}
