package com.cytevan.tool;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cytevan.tool.constant.IPConfig;
import com.cytevan.tool.entity.UserEntity;
import com.cytevan.tool.stub.BackendServer;
import com.cytevan.tool.util.UserManager;
import com.google.gson.Gson;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** The account tests: the backend stand-in on 127.0.0.1, the app pointed at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AccountTestBase {

    public static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new BackendServer(0).use();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty(IPConfig.SERVER);
    }

    /** Runs the main looper until the condition holds (the HTTP calls answer on other threads). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
        }
        fail("timed out");
    }

    /** Signs the phone in at the stand-in and stores the user as the app does. */
    public static UserEntity signIn(String phone) {
        Map<String, String> p = new HashMap<>();
        p.put("phone", phone);
        p.put("nonce", ((Map<?, ?>) server.sendSms(p).get("result")).get("nonce").toString());
        p.put("code", server.sms.get(p.get("nonce"))[1]);
        Gson gson = new Gson();
        UserEntity user = gson.fromJson(gson.toJson(server.accessToken(p).get("result")), UserEntity.class);
        user.phone = phone;
        UserManager.saveUser(user);
        return user;
    }
}
