/*
 * Checks Form_Activity, the app's launcher screen. Each test launches it with the package's launch
 * intent, types into its three fields and submits. It then reads the toast, the stored name, the
 * activity started and the profile the shared server received. Fields are validated in order
 * before send() talks to the server, and a stored name makes the form forward to MainActivity on
 * its own.
 */
package ir.dorvato.fazayemajazibook;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import ir.dorvato.fazayemajazibook.Activity.Form_Activity;
import ir.dorvato.fazayemajazibook.Component.MSharedPK;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The sign-up form and its send(). */
@RunWith(RobolectricTestRunner.class)
public class FormTest {
    /**
     * Launches through the package manager's launch intent, so the form is created as the launcher
     * would create it; a name already stored makes it finish during setup.
     */
    static Form_Activity form(String name, String family, String user) {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Form_Activity form = Robolectric.buildActivity(Form_Activity.class, launch).setup().get();
        ((EditText) form.findViewById(R.id.name_edit)).setText(name);
        ((EditText) form.findViewById(R.id.family_edit)).setText(family);
        ((EditText) form.findViewById(R.id.user_edit)).setText(user);
        return form;
    }

    static String started(Form_Activity form) {
        Intent next = shadowOf(form).getNextStartedActivity();
        // Consumes the intent; null means the form started nothing.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void firstEmptyFieldIsToldElseNameStoredProfileSentAndMainOpens() throws Exception {
        Host.online();
        // Only whitespace counts as empty, and the first empty field in the order name, family,
        // user decides the message, so a blank name wins even when the other two are blank.
        String[][] cases = {{" ", "", "", "لطفا نام خود را وارد نمایید."},
                {"Sara ", " ", "", "لطفا نام خانوادگی خود را وارد نمایید."},
                {"Sara ", "Ahmadi", "\t", "لطفا نام کاربری مورد نظر خود را وارد نمایید."}};
        for (String[] c : cases) {
            Form_Activity form = form(c[0], c[1], c[2]);
            form.findViewById(R.id.submit_form).performClick();
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
            assertNull(started(form));
        }
        Form_Activity form = form("Sara ", "Ahmadi", "sara");
        form.findViewById(R.id.submit_form).performClick();
        // The name is stored as typed, trailing space included, right on the click and before the
        // server has answered.
        assertEquals("Sara ", MSharedPK.getString("namee", null));
        // The form finishes once the server's answer arrives, within 10 s.
        Host.waitFor(form::isFinishing);
        assertEquals(MainActivity.class.getName(), started(form));
        Map<String, String> p = Host.server.profile("sara");
        // The server received the name trimmed.
        assertEquals("Sara", p.get("name"));
        assertEquals("Ahmadi", p.get("family"));
        assertEquals("YOUR_API_TOKEN", p.get("token"));

        // With a name stored, a new form finishes during setup and forwards to MainActivity,
        // whatever its fields hold.
        Form_Activity later = form("", "", "");
        assertTrue(later.isFinishing());
        assertEquals(MainActivity.class.getName(), started(later));
    }

    @Test
    public void sendStaysOnAnotherResultOrAFailedRequest() throws Exception {
        Host.online();
        Form_Activity blank = form("Ali", " ", "ali1");
        // send() is called directly, skipping the blank-field check, so the server itself answers
        // with result 0.
        blank.send();
        // send() stores the answer under form_Result; with 0 the form stays open.
        Host.waitFor(() -> "0".equals(MSharedPK.getString("form_Result", null)));
        assertFalse(blank.isFinishing());
        assertNull(started(blank));

        Host.unreachable();
        Form_Activity form = form("Ali", "Rezaei", "ali2");
        form.findViewById(R.id.submit_form).performClick();
        // The progress dialog shows while the request is out; it closes on the refusal, and the
        // form still stays.
        assertTrue(Host.waiting());
        Host.waitFor(() -> !Host.waiting());
        assertFalse(form.isFinishing());
        assertNull(started(form));
    }
}
