/*
 * Checks MainActivity started with the intent Form_Activity produces once a name is stored, so it
 * sees the same extras as in the app. Lessons come from the shared server, or from the offline
 * cache when the request fails or there is no network. The tests compare the shown titles with the
 * cache and check the start counter kept in shared preferences. The drawer test runs offline,
 * since only the started intents matter there.
 */
package ir.dorvato.fazayemajazibook;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;

import ir.dorvato.fazayemajazibook.Activity.*;
import ir.dorvato.fazayemajazibook.Component.MSharedPK;
import ir.dorvato.fazayemajazibook.Model.Chapter;
import ir.dorvato.fazayemajazibook.db.AppDoa;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The lesson list, the drawer and a lesson tap; MainActivity started the way Form_Activity starts it. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    static MainActivity main() {
        // A stored name makes the form forward at once; its intent is taken and replayed, because
        // Robolectric does not start the next activity itself.
        MSharedPK.putString("namee", "Sara");
        Intent intent = shadowOf(FormTest.form("", "", "")).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    static RecyclerView rows(MainActivity main, int count) throws Exception {
        RecyclerView rv = main.findViewById(R.id.chapter_rc);
        // Counts adapter items rather than texts, and waits up to 10 s for the lessons to arrive.
        Host.waitFor(() -> rv.getAdapter().getItemCount() == count);
        return rv;
    }

    @Test
    public void lessonsAreListedCachedAndListedOffline() throws Exception {
        Host.online();
        MainActivity main = main();
        List<String> shown = Host.texts(rows(main, 3));
        assertEquals("درس اول: آشنایی با فضای مجازی", shown.get(0));
        List<String> cached = new ArrayList<>();
        for (Chapter c : AppDoa.getchapter_Part()) cached.add(c.getTitle());
        assertEquals(shown, cached);
        // The drawer header shows only the stored name.
        assertEquals("[Sara]", Host.texts(((NavigationView) main.findViewById(R.id.nav_view)).getHeaderView(0)).toString());
        // The first start of MainActivity sets the counter to 1.
        assertEquals(1, MSharedPK.getInt("STARTONE", 0));

        Host.unreachable(); // a failed request lists the cache too, and the dialog closes
        assertEquals(shown, Host.texts(rows(main(), 3)));
        assertFalse(Host.waiting());
        Host.offline();
        assertEquals(shown, Host.texts(rows(main(), 3)));
        // Each start raises the counter: 1, then 2 after the unreachable start, then 3 after the
        // offline one.
        assertEquals(3, MSharedPK.getInt("STARTONE", 0));
    }

    @Test
    public void drawerItemsOpenTheirScreensAndBackClosesTheDrawer() {
        Host.offline();
        MainActivity main = main();
        NavigationView nav = main.findViewById(R.id.nav_view);
        int[] ids = {R.id.porseman, R.id.danesh, R.id.nav_alarm, R.id.tv, R.id.nav_gallery, R.id.sound_music, R.id.downoadha, R.id.popup};
        Class<?>[] screens = {Porseman_Activity.class, Danesh_Activity.class, Alarm_Activity.class, Video_Activity.class,
                Picture_Activity.class, Music_Activity.class, Download_Activity.class, About_Activity.class};
        for (int i = 0; i < ids.length; i++) {
            // Runs the menu item's selection as a tap in the drawer would.
            nav.getMenu().performIdentifierAction(ids[i], 0);
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            // Each item starts exactly one screen.
            assertNull(shadowOf(main).getNextStartedActivity());
        }
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // Opened without animation, so the drawer counts as open at once.
        drawer.openDrawer(nav, false);
        // Back must close the drawer and leave the activity running.
        main.onBackPressed();
        for (int i = 0; i < 20; i++) { // frames: Robolectric draws none, so the slide is stepped here
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // computeScroll applies the next step of the drawer's slide; 20 steps of 50 ms cover 1
            // s.
            drawer.computeScroll();
        }
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(main.isFinishing());
    }

    @Test
    public void tappingALessonOpensItsContent() throws Exception {
        Host.online();
        MainActivity main = main();
        // Row 1 is the second lesson; the cache holds the lessons in the order shown, so index 1
        // there is the same lesson.
        rows(main, 3).findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        Chapter lesson = AppDoa.getchapter_Part().get(1);
        assertEquals(Content_Activity.class.getName(), open.getComponent().getClassName());
        // The title travels as chapter_season and the description as chapter_name.
        assertEquals(lesson.getTitle(), open.getStringExtra("chapter_season"));
        assertEquals(lesson.getDescription(), open.getStringExtra("chapter_name"));
        // The lesson's audio link, as the server lists it.
        assertEquals("http://media-host.example/files/lesson2.mp3", open.getStringExtra("chapter_song"));
    }
}
