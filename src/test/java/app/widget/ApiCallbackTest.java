/*
 * Runs real OkHttp calls with ApiCallback in each kind, against a MockWebServer or a refused port,
 * and checks what ends up in the target's response and error fields. A reply is queued on the
 * server, the call is enqueued, and the test thread idles Robolectric's main looper until the
 * target has an outcome. Every case builds a fresh target, so nothing carries over, and the server
 * shuts down after each test.
 */
package app.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApiCallbackTest {
    private static final String NETWORK = "Erreur réseau, vérifiez votre connexion";
    private static final String UNREADABLE = "Réponse du serveur illisible";
    // Nothing listens on port 1 of this machine, so the connection is refused
    private static final String REFUSED = "http://localhost:1/";
    private final MockWebServer server = new MockWebServer();

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    private RequestTarget send(int kind, RequestTarget target, String url) throws InterruptedException {
        Request request = new Request.Builder().url(url).build();
        new OkHttpClient().newCall(request).enqueue(new ApiCallback(target, kind));
        // The call completes on OkHttp's own thread, so this loop waits up to 1000 rounds of 10
        // ms, about 10 s. Each round idles the main looper so anything posted there runs. On
        // timeout the target comes back with both fields null, and the assertions then fail.
        for (int i = 0; i < 1000 && target.response == null && target.error == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return target;
    }

    private RequestTarget reply(int kind, RequestTarget target, int code, String body) throws InterruptedException {
        // MockWebServer answers queued responses in order, one per request, so each enqueue pairs
        // with the next send.
        server.enqueue(new MockResponse().setResponseCode(code).setBody(body));
        return send(kind, target, server.url("/api").toString());
    }

    // The target type that ApiCallback casts each kind to
    private static RequestTarget target(int kind) {
        // A null bar is enough for ResponseTarget, since only its RequestTarget fields are read
        // here.
        return kind == 1 ? new AuthScreen() : kind == 0 || kind == 2 ? new ResponseTarget(null) : new MenuItem("", false);
    }

    private String error(int kind, int code, String body) throws InterruptedException {
        // Every error check also asserts that no reply was stored alongside the message.
        RequestTarget target = reply(kind, target(kind), code, body);
        assertNull(target.response);
        return target.error;
    }

    @Test
    public void loginGivesTheParsedReply() throws Exception {
        RequestTarget target = reply(1, target(1), 200, "{\"success\": true, \"token\": \"t1\"}");
        assertEquals("t1", target.response.getString("token"));
        assertNull(target.error);
    }

    @Test
    public void loginFailuresGiveTheirMessages() throws Exception {
        assertEquals("Mot de passe incorrect", error(1, 200, "{\"success\": false, \"message\": \"Mot de passe incorrect\"}"));
        // An empty object counts as a failed login and gets a default message.
        assertEquals("Réponse reçue", error(1, 200, "{}"));
        // On a non-2xx status kind 1 shows the server's message as it is, even when success is
        // true.
        assertEquals("Compte bloqué", error(1, 403, "{\"success\": true, \"message\": \"Compte bloqué\"}"));
        assertEquals(UNREADABLE, error(1, 200, "<html>"));
        assertEquals(NETWORK, send(1, target(1), REFUSED).error);
    }

    @Test
    public void resendCodeGivesTheParsedReply() throws Exception {
        RequestTarget target = reply(4, target(4), 200, "{\"success\": true}");
        assertTrue(target.response.getBoolean("success"));
    }

    @Test
    public void resendCodeBranchesGiveTheirMessages() throws Exception {
        assertEquals("Trop de demandes", error(4, 200, "{\"success\": false, \"message\": \"Trop de demandes\"}"));
        assertEquals("Code renvoyé", error(4, 200, "{\"success\": false}"));
        // Kind 4 instead prefixes the HTTP code, as HttpErrorRunnable formats it.
        assertEquals("Erreur 429 : Patientez", error(4, 429, "{\"success\": true, \"message\": \"Patientez\"}"));
        // A 2xx body that is not JSON maps to the unexpected-reply message of code 11.
        assertEquals("Réponse inattendue du serveur", error(4, 200, "<html></html>"));
        assertEquals("Erreur serveur (502)", error(4, 502, "Bad Gateway"));
        String parserMessage = null;
        try {
            new JSONObject("{pas du json}");
        } catch (JSONException e) {
            parserMessage = e.getMessage();
        }
        // The expected text is whatever org.json gives for the same input, so the check does not
        // depend on the parser's wording.
        assertEquals(parserMessage, error(4, 200, "{pas du json}"));
        assertEquals(NETWORK, send(4, target(4), REFUSED).error);
    }

    @Test
    public void jsonRepliesReachTheirTargets() throws Exception {
        for (int kind : new int[]{0, 2, 3}) {
            // Kinds 0, 2 and 3 deliver a JSON body as the reply even on status 500.
            assertEquals(7, reply(kind, target(kind), 500, "{\"solde\": 7}").response.getInt("solde"));
            assertEquals(UNREADABLE, error(kind, 200, "solde"));
            assertEquals(NETWORK, send(kind, target(kind), REFUSED).error);
        }
    }

    @Test
    public void defaultKindAddsTheStatusCode() throws Exception {
        // The body's status_code of 200 is replaced by the reply's real 201, while other fields
        // such as id pass through.
        RequestTarget target = reply(9, target(9), 201, "{\"status_code\": 200, \"id\": 4}");
        assertEquals(201, target.response.getInt("status_code"));
        assertEquals(4, target.response.getInt("id"));
        assertEquals(UNREADABLE, error(9, 200, "ok"));
        // The default kind shows the IOException's own message, which names the host, rather than
        // the fixed network text.
        assertTrue(send(9, target(9), REFUSED).error.contains("localhost"));
    }
}
