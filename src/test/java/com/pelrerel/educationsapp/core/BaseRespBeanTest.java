/*
 * Parses server JSON with Gson into the response beans and checks how status decides success.
 * Status "0" succeeds and a login's data maps into UserInfo, nested objects included. Other
 * statuses fail, and an empty msg still yields a non-empty toast text.
 */
package com.pelrerel.educationsapp.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.pelrerel.commonlibs.bean.BaseRespBean;
import com.pelrerel.commonlibs.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseRespBeanTest {

    @Test
    public void statusZeroIsSuccessAndTheLoginDataIsAUserInfo() {
        // status arrives as a JSON string, not a number, and university1 is a nested object read
        // back through getUniversity1.
        UserInfo login = new Gson().fromJson("{\"status\":\"0\",\"msg\":\"登录成功\",\"data\":{\"id\":7,"
                + "\"access_token\":\"tok\",\"register_status\":\"complete\",\"university1\":{\"id\":1,\"name\":\"A\"}}}", UserInfo.class);
        assertTrue(login.isRequestSuccess());
        assertEquals(7, login.getData().getId());
        assertEquals("tok", login.getData().getAccess_token());
        assertEquals("A", login.getData().getUniversity1().getName());
    }

    @Test
    public void otherStatusesFailAndAnEmptyMessageGetsAFallbackToast() {
        BaseRespBean failed = new Gson().fromJson("{\"status\":\"1\",\"msg\":\"\"}", BaseRespBean.class);
        assertFalse(failed.isRequestSuccess());
        // Only non-emptiness of the fallback is checked, so its wording can change without
        // breaking this test.
        assertFalse(failed.getToastErrmsg().isEmpty());
        // The static overload takes the raw status string; "403" fails just like "1".
        assertFalse(BaseRespBean.isRequestSuccess("403"));
        assertEquals("验证码错误", new Gson().fromJson("{\"status\":\"1\",\"msg\":\"验证码错误\"}", BaseRespBean.class).getToastErrmsg());
    }
}
