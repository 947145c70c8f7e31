/*
 * Shows a candidate entry screen whose form depends on the mode string passed in the intent. Mode
 * "1" shows ID, password and a language spinner and sends a login request. Any other mode shows
 * name and number fields and goes straight to SelectCategoryActivity without a network call. The
 * login result comes back through the APIConnectionListener callbacks. On success, the credentials
 * are saved to shared preferences, the parsed response and exam IDs are put in the Singleton, and
 * InfoTestExamActivity opens.
 */
package com.dravanix.android.activity.TestSkill;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dravanix.android.API.API;
import com.dravanix.android.API.APIF;
import com.dravanix.android.API.configs.APIConnectionListener;
import com.dravanix.android.R;
import com.dravanix.android.models.ResponseCandidateLogin;
import com.dravanix.android.utils.K;
import com.dravanix.android.utils.SharedPreferenceUtil;
import com.dravanix.android.utils.Singleton;
import com.dravanix.android.utils.U;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class CandidateLoginActivity extends AppCompatActivity implements APIConnectionListener {

    /**
     * The order matters because the language code sent is the spinner position plus one: English
     * "1", Gujarati "2", Hindi "3", Marathi "4".
     */
    String[] languageArray = {"English", "Gujarati", "Hindi", "Marathi"};
    @BindView(R.id.spLanguage)
    Spinner spLanguage;
    @BindView(R.id.llIdPassword)
    LinearLayout llIdPassword;
    @BindView(R.id.llNameNumber)
    LinearLayout llNameNumber;
    @BindView(R.id.etCandidateId)
    EditText etCandidateId;
    @BindView(R.id.etPassword)
    EditText etPassword;
    @BindView(R.id.etCandidateName)
    EditText etCandidateName;
    @BindView(R.id.etCandidateNumber)
    EditText etCandidateNumber;

    /**
     * Mode read from the intent extra. "1" (compared ignoring case) selects the ID/password login,
     * and any other value selects the name/number path, both in init() and in onCLick().
     */
    String mType = "";
    /**
     * Shared holder that carries login data and candidate details on to the next screens.
     */
    Singleton singleton;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_skill);
        // Binding has to run before init(), because init() sets adapters and visibility on the
        // bound views.
        ButterKnife.bind(this);
        getDataExtras();
        init();
    }

    private void getDataExtras() {
        mType = getIntent().getStringExtra(K.moduleType);
    }

    private void init() {
        singleton = Singleton.getInstance();
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                android.R.layout.simple_list_item_1, languageArray);
        spLanguage.setAdapter(adapter);

        // Only the fields for the current mode are shown, and onCLick() reads only those fields.
        if (mType.equalsIgnoreCase("1")) {
            llIdPassword.setVisibility(View.VISIBLE);
            llNameNumber.setVisibility(View.GONE);
            spLanguage.setVisibility(View.VISIBLE);

        } else {
            llIdPassword.setVisibility(View.GONE);
            llNameNumber.setVisibility(View.VISIBLE);
            spLanguage.setVisibility(View.GONE);

        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        U.animateExit(this);
    }

    @OnClick({R.id.btSubmit, R.id.ivNavigation})
    public void onCLick(View view) {
        switch (view.getId()) {
            case R.id.btSubmit:
                if (mType.equalsIgnoreCase("1")) {
                    String candidateId = etCandidateId.getText().toString().trim();
                    String candidatePassword = etPassword.getText().toString().trim();
                    // For example, choosing Hindi gives position 2, so "3" is sent.
                    String language = String.valueOf(spLanguage.getSelectedItemPosition() + 1);
                    // Nothing is returned here. The answer arrives later in onRequestComplete() or
                    // one of the failure callbacks.
                    callcheckCandidateLoginAPI(candidateId, candidatePassword, language);
                } else {
                    String name = etCandidateName.getText().toString().trim();
                    String number = etCandidateNumber.getText().toString().trim();

                    // On the name/number path the details are only kept in the singleton for later
                    // screens. Nothing is checked or sent here.
                    singleton.setName(name);
                    singleton.setContactNo(number);
                    Intent intent = new Intent(this, SelectCategoryActivity.class);
                    intent.putExtra(K.moduleType, mType);
                    startActivity(intent);
                    // The activity finishes so that Back from the next screen does not return to
                    // this form.
                    finish();
                    U.animateStart(this);
                }

                break;
            case R.id.ivNavigation:
                finish();
                U.animateExit(this);
                break;


        }
    }

    /**
     * Wraps the three values in a request model and passes this activity as the listener. The APIF
     * code is what onRequestComplete() switches on to recognise this call.
     */
    private void callcheckCandidateLoginAPI(String candidateId, String candidatePassword, String language) {
        API.checkCandidateLogin model = new API.checkCandidateLogin(candidateId, candidatePassword, language);
        API.callAPI(this, model, APIF.checkCandidateLogin);
    }


    @Override
    public void onCancelRequest(APIF requestCode) {
        Log.e("", " onCancelRequest : " + requestCode);
        U.showTost(this, "Failed to load");
        // Both failure callbacks close the screen through onBackPressed(), so the exit animation
        // runs as well.
        onBackPressed();
    }

    @Override
    public void onRequestTimeOut(APIF requestCode) {
        Log.e("", " onRequestTimeOut : " + requestCode);
        U.showTost(this, "Connection timed out");
        onBackPressed();
    }

    @Override
    public void onRequestComplete(APIF requestCode, Response responseBody) {
        switch (requestCode) {
            case checkCandidateLogin:
                // The response body is cast to a raw ResponseBody so its JSON text can be parsed
                // by hand with Gson.
                ResponseBody body = (ResponseBody) responseBody.body();
                try {
                    // string() reads the whole body at once. Any read or parse failure jumps to
                    // the catch block below.
                    String string = body.string();
                    ResponseCandidateLogin login = new Gson().fromJson(string, ResponseCandidateLogin.class);
                    // Only status 1 counts as success. Any other status shows the server's message
                    // and leaves the user on the form.
                    if (login.getStatus() == 1) {

                        SharedPreferenceUtil.init(this);
                        // The fields are read again when the response arrives, so what gets saved
                        // is their content at that moment.
                        SharedPreferenceUtil.putValue(K.candidateId, etCandidateId.getText().toString().trim());
                        SharedPreferenceUtil.putValue(K.candidatepassword, etPassword.getText().toString().trim());
                        // All values are written before save() commits them together.
                        SharedPreferenceUtil.putValue(K.isCandidateLogin, true);
                        SharedPreferenceUtil.putValue(K.language, String.valueOf(spLanguage.getSelectedItemPosition() + 1));
                        SharedPreferenceUtil.save();
                        // InfoTestExamActivity reads the full response from the singleton, so it
                        // must be stored before that screen starts.
                        singleton.setResponseCandidateLogin(login);
                        singleton.setCandidateId(etCandidateId.getText().toString().trim());
                        // These lookups go through getData().getExam_data(). A null part of that
                        // chain raises an exception, which is handled by the same catch block.
                        singleton.setCompanyId(login.getData().getExam_data().getCompany_id());
                        singleton.setModuleId(login.getData().getExam_data().getModule_id());
                        singleton.setLiveExamID(login.getData().getExam_data().getLive_assesment_id());

                        Intent intent = new Intent(this, InfoTestExamActivity.class);
                        intent.putExtra(K.moduleType, mType);
                        startActivity(intent);
                        finish();
                        U.animateStart(this);

                    } else {
                        U.showTost(CandidateLoginActivity.this, login.getMessage());
                    }
                } catch (Exception e) {
                    // Every exception here ends in a toast, and the screen stays open so the
                    // candidate can retry.
                    e.printStackTrace();
                    U.showTost(CandidateLoginActivity.this, "Failed to load");
                }
                break;
        }
    }
}
