/*
 * Checks the SDK's pieces that need no server: resource-backed exception messages, Gson mapping
 * through the results wrapper, and the fallback error path that toasts. Robolectric supplies the
 * application, the resources and the toast shadow. setUp initializes Mcs before each test because
 * every path here reaches Mcs.getApplicationContext.
 */
package com.mediatek.mcs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.mediatek.mcs.entity.api.DeviceSummaryEntity;
import com.mediatek.mcs.entity.api.MobileSettings;
import com.mediatek.mcs.exception.McsException;
import com.mediatek.mcs.exception.McsNetworkException;
import com.mediatek.mcs.net.McsRequestHelper;
import com.mediatek.mcs.net.RequestApi;
import com.mediatek.mcs.net.RequestUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SdkTest {
    private final Gson gson = new Gson();

    @Before
    public void setUp() {
        Mcs.initialize(RuntimeEnvironment.getApplication());
    }

    @Test
    public void exceptionsCarryTheResourceStringAndTheCause() {
        // The message comes from the string resource, not from the cause, which is kept as it was
        // passed.
        Throwable cause = new IllegalStateException();
        McsException withCause = new McsNetworkException(R.string.error_token_expired, cause);
        assertEquals("Your session has expired. Please sign in again.", withCause.getMessage());
        assertSame(cause, withCause.getCause());
    }

    @Test
    public void entitiesAreReadThroughResults() {
        // getDeviceImageURL is expected to put the server's image prefix in front of a relative
        // name such as d1.png.
        DeviceSummaryEntity device = gson.fromJson(
                "{\"results\":{\"deviceId\":\"d1\",\"deviceImageURL\":\"d1.png\"}}",
                DeviceSummaryEntity.class).getResults();
        assertEquals("d1", device.getDeviceId());
        assertEquals(RequestApi.getImageServerPrefix() + "d1.png", device.getDeviceImageURL());
        // The test expects productBanner.jpg to map to an empty string rather than to a prefixed
        // URL.
        assertEquals("", gson.fromJson("{\"deviceImageURL\":\"productBanner.jpg\"}",
                DeviceSummaryEntity.class).getDeviceImageURL());

        MobileSettings settings = gson.fromJson("{\"results\":{\"mobileId\":\"m1\",\"isEnable\":false}}",
                MobileSettings.class).getResults();
        assertEquals("m1", settings.getMobileId());
        assertFalse(settings.getIsEnable());
        // Update serializes to the single isEnable field, the body shape that CloudStub stores and
        // pushes.
        assertEquals("{\"isEnable\":true}", gson.toJson(new MobileSettings.Update(true)));
    }

    @Test
    public void errorsWithoutListenerAreToastedFromTheServersMessage() {
        byte[] body = "{\"message\":\"no such device\"}".getBytes();
        // A null listener is expected to fall back to toasting, with the body's message field as
        // the toast text.
        McsRequestHelper.transformErrorListener(null)
                .onErrorResponse(new VolleyError(new NetworkResponse(body)));
        assertEquals("no such device", ShadowToast.getTextOfLatestToast());

        String failed = Mcs.getApplicationContext().getString(R.string.error_network);
        // A connection failure carries no response, and a non-JSON body cannot be parsed, so both
        // are expected to give the network string.
        assertEquals(failed, RequestUtils.parseMcsNetworkError(new NoConnectionError()));
        assertEquals(failed, RequestUtils.parseMcsNetworkError(
                new VolleyError(new NetworkResponse("<html>".getBytes()))));
    }
}
