/*
 * Drives one round trip of the SDK against CloudStub. It stores an already expired token and
 * subscribes a socket listener to the settings path. It then sends an authed PUT and, from that
 * PUT's success callback, a GET of the same path. The pushed socket event and the GET's answer
 * each bump the answers counter, and the test ends once both have arrived. Every callback runs on
 * the Robolectric main looper, so the test has to idle that looper itself through idleUntil.
 */
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cloud.CloudStub;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.mediatek.mcs.Mcs;
import com.mediatek.mcs.domain.McsSession;
import com.mediatek.mcs.entity.AuthEntity;
import com.mediatek.mcs.entity.api.MobileSettings;
import com.mediatek.mcs.net.AuthedJsonRequest;
import com.mediatek.mcs.net.RequestManager;
import com.mediatek.mcs.socket.McsSocket;
import com.mediatek.mcs.socket.McsSocketListener;

import io.socket.client.Socket;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The SDK as an app uses it, under Robolectric, against the cloud's stand-in in stubs/:
 * mvn -q test -Dtest=Example
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
    /**
     * Reaches 2 once both the socket push and the GET's answer have arrived.
     */
    private int answers;

    @Test
    public void run() throws Exception {
        // start() sets mcs.server and mcs.socket. The url below reads the first, and RequestApi
        // captures it once when first loaded, so this has to run before any SDK call.
        CloudStub cloud = CloudStub.start();
        Mcs.initialize(RuntimeEnvironment.getApplication());
        McsSession session = McsSession.getInstance();
        // An expired token makes CloudStub refuse the first PUT with 401, so the new token printed
        // in the PUT's callback shows that a refresh took place.
        session.saveTokenResultsToPref(new Gson()
                .fromJson(cloud.issueToken(true), AuthEntity.AccessToken.class).getResults());
        System.out.println("stored token, already expired: " + session.getCurrentUser().getToken());

        String path = "/mobiles/demo/settings";
        Socket socket = McsSocket.getInstance();
        socket.on(path, new McsSocketListener(update -> {
            System.out.println("pushed update: " + update);
            answers++;
        }));
        socket.connect();
        // connect() returns before the handshake, and CloudStub broadcasts only to clients
        // connected at that moment, so the wait keeps the PUT's push from being missed.
        idleUntil(socket::connected);

        String url = System.getProperty("mcs.server") + path;
        String update = new Gson().toJson(new MobileSettings.Update(true));
        RequestManager.sendInBackground(new AuthedJsonRequest(Request.Method.PUT, url, null, update,
                written -> {
                    System.out.println("new token: " + session.getCurrentUser().getToken());
                    // Sent only after the PUT succeeded, so the path already holds the written
                    // value instead of giving a 404.
                    RequestManager.sendInBackground(new AuthedJsonRequest(Request.Method.GET, url,
                            null, null, read -> {
                                MobileSettings settings = new Gson().fromJson(read.toString(),
                                        MobileSettings.class).getResults();
                                System.out.println("settings read: isEnable=" + settings.getIsEnable());
                                answers++;
                            }, null));
                }, null));
        // Needs both the push and the GET's answer; the wait stops after ten seconds either way.
        idleUntil(() -> answers == 2);
        socket.close();
    }

    /** Runs the main looper, where the SDK delivers its answers, until done or ten seconds. */
    private static void idleUntil(BooleanSupplier done) throws Exception {
        // 500 rounds of a 20 ms sleep make the ten seconds; the condition is checked before each
        // idle, so an already true condition returns at once.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
