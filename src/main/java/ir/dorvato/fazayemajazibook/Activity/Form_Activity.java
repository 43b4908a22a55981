/*
 * A one-time profile form. If a name was stored earlier, onCreate forwards straight to
 * MainActivity. Otherwise, on submit it checks that name, family and username are not blank,
 * stores the name, shows a non-cancelable dialog and calls send(). send() posts the fields; its
 * callback reads "Result" from the JSON reply, saves it as "form_Result" and only opens
 * MainActivity on "1". The progress dialog is shared by the submit handler, the send callback,
 * onStop and onDestroy. Because onStop sets it to null, every use checks it first.
 */
package ir.dorvato.fazayemajazibook.Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;

import ir.dorvato.fazayemajazibook.Component.MSharedPK;
import ir.dorvato.fazayemajazibook.MainActivity;
import ir.dorvato.fazayemajazibook.R;
import ir.dorvato.fazayemajazibook.Util.Const;

import org.json.JSONObject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class Form_Activity extends AppCompatActivity {
    private Const aConst;
    private EditText name, family, username;
    private Button submit_form;
    /**
     * Created once in onCreate and cleared in onStop. It is not recreated when the activity comes
     * back, so later submits run without a dialog.
     */
    private ProgressDialog progressDialog;
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_);
        progressDialog =new ProgressDialog(this);
        progressDialog.setMessage("درحال ارسال اطلاعات...");
        progressDialog.setCancelable(false);
        // finish() does not end onCreate, so the views below are still bound and the listener set
        // even when the activity forwards to MainActivity here.
        if(MSharedPK.getString("namee",null)!=null){
            Intent intent = new Intent(Form_Activity.this, MainActivity.class);
            startActivity(intent);
            finish();
        }
        aConst = new Const();
        name = findViewById(R.id.name_edit);
        family = findViewById(R.id.family_edit);
        username = findViewById(R.id.user_edit);
        submit_form = findViewById(R.id.submit_form);
        submit_form.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fields are checked in order and only the first blank one gets a toast; trim
                // makes whitespace-only input count as blank. For example, a name of "  " shows
                // the first message and nothing is sent.
                if(name.getText().toString().trim().equals("")){
                    Toast.makeText(Form_Activity.this, "لطفا نام خود را وارد نمایید.", Toast.LENGTH_SHORT).show();
                }else if (family.getText().toString().trim().equals("")){
                    Toast.makeText(Form_Activity.this, "لطفا نام خانوادگی خود را وارد نمایید.", Toast.LENGTH_SHORT).show();
                }else if (username.getText().toString().trim().equals("")){
                    Toast.makeText(Form_Activity.this, "لطفا نام کاربری مورد نظر خود را وارد نمایید.", Toast.LENGTH_SHORT).show();
                }else {
                    // The untrimmed name is stored. This is the value the "namee" check reads on
                    // the next launch. send() then posts the profile and opens MainActivity once
                    // the server accepts it.
                    MSharedPK.putString("namee",name.getText().toString());
                    // onStop clears the dialog, so a form shown again sends without it.
                    if (progressDialog != null) {
                        progressDialog.show();
                    }
                    send();
                }

            }
        });
    }

    /**
     * Posts the three trimmed fields as multipart parameters to aConst.profile. Only a "Result" of
     * "1" moves on to MainActivity. Any other value keeps the user here, and parse errors are only
     * printed; every answer, and a failed request, closes the dialog.
     */
    public void send() {
        Ion.with(this)
                .load(aConst.profile)
                .setMultipartParameter("token", "YOUR_API_TOKEN")
                .setMultipartParameter("username", username.getText().toString().trim())
                .setMultipartParameter("name", name.getText().toString().trim())
                .setMultipartParameter("family", family.getText().toString().trim())
                .asString().withResponse().setCallback(new FutureCallback<Response<String>>() {
            @Override
            public void onCompleted(Exception e, Response<String> result) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                try {
                    // A reply that is not a JSON object, or has no "Result" key, throws here. It
                    // is caught below and only printed, so the user stays on the form with the
                    // dialog already closed.
                    JSONObject jsonObject = new JSONObject(result.getResult());
                    String Result = jsonObject.getString("Result");
                    MSharedPK.putString("form_Result", Result);
                    if (MSharedPK.getString("form_Result", null).equals("1")) {
                        Intent intent = new Intent(Form_Activity.this, MainActivity.class);
                        startActivity(intent);
                        finish();
                        progressDialog.dismiss();
                    }
                } catch (Exception ee) {
                    ee.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dismissing and nulling here keeps the dialog from outliving the visible window. A
        // callback that arrives after the screen is left then skips it through the null checks.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }


}
