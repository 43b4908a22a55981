/*
 * Screen that fills a title, a description and an image from the three string extras of the Intent
 * that started it.
 */
package ir.dorvato.fazayemajazibook.Activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import com.koushikdutta.ion.Ion;

import ir.dorvato.fazayemajazibook.R;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Shows the alarm Alarm_Activity opened: its "title", "description" and "image" extras.
 */
public class AlarmContent_Activity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alarm_content);
        // getExtras is null when the Intent carries no extras, and the next lines then throw; a
        // missing key only yields null, which a TextView shows as empty.
        Bundle bundle = getIntent().getExtras();
        ((TextView) findViewById(R.id.alarm_title)).setText(bundle.getString("title"));
        ((TextView) findViewById(R.id.alarm_desc)).setText(bundle.getString("description"));
        // Ion fetches the URL in the background and sets the image when it arrives, so the texts
        // show first.
        Ion.with((ImageView) findViewById(R.id.alarm_image)).load(bundle.getString("image"));
    }
}
