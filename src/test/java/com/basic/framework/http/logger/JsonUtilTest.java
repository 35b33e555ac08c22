package com.basic.framework.http.logger;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class JsonUtilTest {

    @Test
    public void formatIndentsObjectsAndArraysAndKeepsEscapedCommas() {
        assertEquals("{\n\t\"a\":1,\n\t\"b\":[\n\t\t2\n\t]\n}", JsonUtil.format("{\"a\":1,\"b\":[2]}"));
        assertEquals("a\\,b", JsonUtil.format("a\\,b"));
        assertEquals("", JsonUtil.format(null));
    }

    @Test
    public void unescapeRestoresUnicodeAndControlEscapes() {
        assertEquals("中\tx\n", JsonUtil.unescape("\\u4e2d\\tx\\n"));
    }
}
