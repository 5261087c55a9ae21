package app.listeners;

import com.norrevel.business.AppReset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.network.RequestManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BusinessServer;

@RunWith(RobolectricTestRunner.class)
public class CheckUserRequestTest {
    private BusinessServer server;

    @Before
    public void startServer() throws Exception {
        server = BusinessServer.start(0);
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
        AppReset.reset();
    }

    @Test
    public void checkUserThroughTheQueueFindsTheAccountByPhone() throws Exception {
        String slug = new JSONObject(server.call("POST", "register/users",
                Map.of("full_name", "Ada Obi", "phone", "+447700900123"))).getString("slug");
        List<String> replies = new ArrayList<>();

        CheckUserRequest request = new CheckUserRequest("", "+447700900123", replies::add,
                error -> fail(String.valueOf(error)));
        RequestManager.getInstance(RuntimeEnvironment.getApplication()).addToRequestQueue(request, "checkAccount");
        for (int i = 0; i < 200 && replies.isEmpty(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }

        JSONObject reply = new JSONObject(replies.get(0));
        assertEquals(true, reply.getBoolean("status"));
        assertEquals(slug, reply.getString("slug"));
        BusinessServer.Received got = server.received().get(0);
        assertEquals("POST check-user", got.method + " " + got.path);
        assertEquals("+447700900123", got.fields.get("phone"));
    }
}
