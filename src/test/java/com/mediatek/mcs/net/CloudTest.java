/*
 * Runs authed requests through the real Volley queue against CloudStub. The tests cover a plain
 * request, an expired token that is refreshed and resent, a refused refresh that logs out, and a
 * socket push. Each test signs in by storing a token answer from CloudStub. Then send resets
 * answer and failure, queues the request, and idles the main looper until one of the two is set.
 */
package com.mediatek.mcs.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Process;

import cloud.CloudStub;

import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.mediatek.mcs.Mcs;
import com.mediatek.mcs.R;
import com.mediatek.mcs.domain.McsSession;
import com.mediatek.mcs.entity.AuthEntity;
import com.mediatek.mcs.socket.McsSocket;
import com.mediatek.mcs.socket.McsSocketListener;

import io.socket.client.Socket;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs 2 to 5 against the cloud's stand-in in stubs/.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudTest {
    private CloudStub cloud;
    /**
     * Set by the success listener of the latest send and reset to null before each request, so a
     * stale answer cannot end the wait.
     */
    private JSONObject answer;
    /**
     * Set by the error listener; an HTTP failure arrives here as a VolleyError, which the 404
     * check casts to.
     */
    private Exception failure;

    @Before
    public void setUp() throws Exception {
        cloud = CloudStub.start();
        Mcs.initialize(RuntimeEnvironment.getApplication());
    }

    private static String token() {
        return McsSession.getInstance().getCurrentUser().getToken();
    }

    private static void signIn(String tokenAnswer) {
        McsSession.getInstance().saveTokenResultsToPref(
                new Gson().fromJson(tokenAnswer, AuthEntity.AccessToken.class).getResults());
    }

    /**
     * Up to 500 rounds of idle plus 20 ms, about ten seconds; Volley posts its callbacks to the
     * main looper, so the looper is idled each round to let them run.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private void send(int method, String path, String body) throws InterruptedException {
        answer = null;
        failure = null;
        RequestManager.sendInBackground(new AuthedJsonRequest(method,
                System.getProperty("mcs.server") + path, null, body,
                response -> answer = response, error -> failure = error));
        await(() -> answer != null || failure != null);
    }

    @Test
    public void authedRequestReachesTheListeners() throws Exception {
        signIn(cloud.issueToken(false));
        // Kept to check that a successful request leaves the stored token unchanged.
        String live = token();
        send(Request.Method.PUT, "/job2", "{\"isEnable\":true}");
        assertTrue(answer.getJSONObject("results").getBoolean("isEnable"));
        assertEquals(live, token());

        send(Request.Method.GET, "/nothing", null);
        // CloudStub answers 404 for a path nothing was written to, and the error listener is
        // expected to get that as a VolleyError.
        assertEquals(404, ((VolleyError) failure).networkResponse.statusCode);
    }

    @Test
    public void expiredTokenIsRefreshedAndTheRequestResent() throws Exception {
        // CloudStub's resources refuse an expired token with 401, but /oauth/token accepts it
        // once.
        signIn(cloud.issueToken(true));
        String expired = token();
        send(Request.Method.PUT, "/job3", "{\"isEnable\":false}");
        assertEquals(false, answer.getJSONObject("results").getBoolean("isEnable"));
        // The refresh is expected to store a new token in McsSession, so the saved value differs
        // from the expired one.
        assertNotEquals(expired, token());
    }

    @Test
    public void refusedRefreshLogsOut() throws Exception {
        // CloudStub never issued this token, so both the request and its refresh get 401.
        signIn("{\"results\":{\"token\":\"never-issued\"}}");
        RequestManager.sendInBackground(new AuthedJsonRequest(Request.Method.GET,
                System.getProperty("mcs.server") + "/job4", null, null, response -> { }, null));
        // The refused refresh is expected to kill the process; ShadowProcess records the kill
        // instead of ending the test JVM.
        await(() -> ShadowProcess.wasKilled(Process.myPid()));
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertEquals(Mcs.getApplicationContext().getString(R.string.error_token_expired),
                ShadowToast.getTextOfLatestToast());
        // The session preferences are expected to be cleared, so no token is stored any more.
        assertNull(token());

        // Calls authTokenErrorListener directly with a connection failure; since it has no
        // response body, the toast is expected to be the network string.
        new AuthedJsonRequest(Request.Method.GET, "/", null, null, response -> { }, null)
                .authTokenErrorListener.onError(new NoConnectionError());
        assertEquals(Mcs.getApplicationContext().getString(R.string.error_network),
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void socketListenerGetsPushedWritesOnTheMainThread() throws Exception {
        List<JSONObject> pushed = new ArrayList<>();
        McsSocketListener listener = new McsSocketListener(update -> {
            // The listener is expected to run on the main looper even though socket.io events
            // arrive on the client's own threads.
            assertEquals(Looper.getMainLooper(), Looper.myLooper());
            pushed.add(update);
        });
        Socket socket = McsSocket.getInstance();
        socket.on("/job5", listener);
        socket.connect();
        await(socket::connected);
        // Signing in comes after the socket is connected, so the POST's broadcast reaches this
        // client.
        signIn(cloud.issueToken(false));
        send(Request.Method.POST, "/job5", "{\"isEnable\":true}");
        await(() -> !pushed.isEmpty());
        assertTrue(pushed.get(0).getBoolean("isEnable"));

        // A call with no arguments is expected to be ignored, so pushed still holds one update
        // after the looper runs.
        listener.call();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pushed.size());
    }
}
