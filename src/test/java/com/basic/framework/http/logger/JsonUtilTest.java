/*
 * Checks that HttpLogger buffers each HTTP exchange and writes it once under the tag HttpRequest,
 * and that JsonUtil formats and unescapes JSON text.
 */
package com.basic.framework.http.logger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class JsonUtilTest {

    @Test
    public void httpLoggerPrintsEachExchangeOnceWithItsJsonFormatted() {
        HttpLogger logger = new HttpLogger();
        // A new --> line drops what came before, so the GET line never appears in the output.
        logger.log("--> GET http://127.0.0.1/old");
        logger.log("--> POST http://127.0.0.1/a");
        logger.log("{\"a\":\"\\u4e2d\"}");
        assertTrue(ShadowLog.getLogsForTag("HttpRequest").isEmpty());
        logger.log("<-- END HTTP");
        assertEquals(1, ShadowLog.getLogsForTag("HttpRequest").size());
        assertEquals("--> POST http://127.0.0.1/a\n{\n\t\"a\":\"中\"\n}\n<-- END HTTP\n",
                ShadowLog.getLogsForTag("HttpRequest").get(0).msg);
    }

    @Test
    public void formatIndentsObjectsAndArraysAndKeepsEscapedCommas() {
        assertEquals("{\n\t\"a\":1,\n\t\"b\":[\n\t\t2\n\t]\n}", JsonUtil.format("{\"a\":1,\"b\":[2]}"));
        // An escaped comma is not treated as a separator, and null formats to an empty string.
        assertEquals("a\\,b", JsonUtil.format("a\\,b"));
        assertEquals("", JsonUtil.format(null));
    }

    @Test
    public void unescapeRestoresUnicodeAndControlEscapes() {
        assertEquals("中\tx\n", JsonUtil.unescape("\\u4e2d\\tx\\n"));
    }
}
