package com.selletec.shenmadriver;

import com.selletec.shenmadriver.activity.LoginActivity;
import com.selletec.shenmadriver.activity.MainActivity;
import com.selletec.shenmadriver.utils.PrefUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** J2-J10, J35: the account screens. */
public class AccountTest extends AppTestBase {

    @Test
    public void passwordLoginOpensMain() {
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.et_psw_login_account, "13800000005");
        type(login, R.id.et_psw_login_psw, "123456");
        tap(login, R.id.btn_login);
        next(login, MainActivity.class);
        assertEquals("13800000005", PrefUtils.getString(RuntimeEnvironment.getApplication(), "username", ""));
    }
}
