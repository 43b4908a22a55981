/*
 * Holds the network setup shared by every test in the process: one server, started on first use,
 * with Ion's default instance aimed at it through a proxy. The three methods below switch between
 * reachable, refused and no-network. waitFor lets the main looper run while Ion's threads finish
 * their requests, and texts turns a view tree into the strings the tests compare with data files.
 */
package ir.dorvato.fazayemajazibook;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.koushikdutta.ion.Ion;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import standin.StandInServer;

/**
 * What the tests and the start command share: the stand-in server, reached through Ion's proxy
 * setting, a way to go offline, and a bounded wait on the main looper.
 */
public final class Host {
    /**
     * Static, so one server serves every test in the JVM; null until online() first runs.
     */
    public static StandInServer server;

    /** Starts the stand-in server once and points Ion's default instance at it. */
    public static void online() {
        if (server == null) {
            server = StandInServer.start();
        }
        // Every request from Ion's default instance, whatever its host, goes to this server. Only
        // the proxy is reset, so a network cleared by offline() stays cleared.
        Ion.getDefault(RuntimeEnvironment.getApplication()).configure().proxy("127.0.0.1", server.port());
    }

    /** No active network, and any request that is still sent is refused. */
    public static void offline() {
        Context app = RuntimeEnvironment.getApplication();
        // Screens that check the active network see none and can take their offline path without
        // sending anything.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        unreachable();
    }

    /** The network stays up, but every request is refused. */
    public static void unreachable() {
        Ion.getDefault(RuntimeEnvironment.getApplication()).configure().proxy("127.0.0.1", 1);
    }

    /** Whether the screen's last dialog (its progress dialog) still shows. */
    public static boolean waiting() {
        // Call only after the screen has shown a dialog in this test.
        return ShadowDialog.getLatestDialog().isShowing();
    }

    /** Runs the main looper until the condition holds; fails after 10 seconds. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        // The condition is checked before any idling, so one that is already true returns at once.
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 10 s");
            }
            // Runs what background threads have posted so far; the sleep gives them time to post
            // more.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** The texts (or, when empty, the hints) of the shown TextViews under the view, in order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A hidden or gone view drops its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // A view with neither text nor hint adds the string null; EditTexts and Buttons are
            // TextViews and count too.
            texts.add(String.valueOf(text.getText().length() > 0 ? text.getText() : text.getHint()));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Depth-first, parent before children, in child order.
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
