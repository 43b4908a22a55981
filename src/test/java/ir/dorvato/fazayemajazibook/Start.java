/*
 * Prints what the app shows at start, using the manifest's launcher intent and Host's network. The
 * first launch has no stored name, so the form is printed. After a name is stored, the launcher
 * finishes at once, and the intent it started opens MainActivity. That screen is printed once its
 * lesson list has rows.
 */
package ir.dorvato.fazayemajazibook;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import ir.dorvato.fazayemajazibook.Component.MSharedPK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start in its host here (README): the launcher activity of the manifest, then, once a
 * name is stored, the MainActivity it forwards to, each printed as the screen shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        Host.online();
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        print(start(launch));
        MSharedPK.putString("namee", "سارا");
        // A second launch, now with the name stored; the printed line shows it finishing.
        Activity form = start(launch);
        System.out.println(form.getClass().getSimpleName() + " finishing: " + form.isFinishing());
        final Activity main = start(shadowOf(form).getNextStartedActivity());
        // Waits up to 10 s for at least one lesson.
        Host.waitFor(() -> ((RecyclerView) main.findViewById(R.id.chapter_rc)).getAdapter().getItemCount() > 0);
        print(main);
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws Exception {
        // Resolves the class named in the intent, so whichever activity the launcher forwards to
        // can be built; an unknown class throws ClassNotFoundException.
        return Robolectric.buildActivity((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
    }

    private static void print(Activity activity) {
        // Prints every shown text of the window, with hints for empty fields.
        System.out.println(activity.getClass().getSimpleName() + ": " + Host.texts(activity.getWindow().getDecorView()));
    }
}
