package com.selletec.shenmadriver;

import com.selletec.shenmadriver.utils.PrefUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** J2-J10, J35: the account screens. */
public class AccountTest extends AppTestBase {

    @Test
    public void passwordLoginOpensMain() {
        signIn("13800000005");
        assertEquals("13800000005", PrefUtils.getString(RuntimeEnvironment.getApplication(), "username", ""));
    }
}
