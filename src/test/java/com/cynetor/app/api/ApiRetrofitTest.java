/*
 * Checks the version request through ApiRetrofit against the backend. The test sets a version
 * code, detail text and force flag on the server, then reads the same three values back from the
 * reply.
 */
package com.cynetor.app.api;

import com.cynetor.BackendTest;
import com.cynetor.app.base.BaseBean;
import com.cynetor.app.bean.VersionBean;

import org.junit.Test;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ApiRetrofitTest extends BackendTest {

    @Test
    public void getVersionReadsTheServersVersion() {
        server.setVersion("3", "修复问题", 1);
        // toBlocking().first() waits for the single reply, so the asserts run on its result and
        // not before the request ends.
        BaseBean<VersionBean> reply = ApiRetrofit.getInstance().getVersion(new HashMap<>()).toBlocking().first();
        assertTrue(reply.isSuccess());
        assertEquals("3", reply.getData().getVersion_code());
        assertEquals(1, reply.getData().getIs_force());
        assertEquals("修复问题", reply.getData().getDetail());
    }
}
