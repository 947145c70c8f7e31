/*
 * Walks the user through picking an assessment company, a module and a language, then fetches the
 * test questions for that choice. Three chained API calls drive it: the company list fills
 * spCategory, and selecting a company loads its modules into spModule. Submit sends the chosen ids
 * plus the language to the question API. All three responses return through onRequestComplete,
 * which keeps the parsed company and module data in fields for index lookups. On success the
 * questions are stored in the Singleton and control passes to InfoTestExamActivity.
 */
package com.dravanix.android.activity.TestSkill;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dravanix.android.API.API;
import com.dravanix.android.API.APIF;
import com.dravanix.android.API.configs.APIConnectionListener;
import com.dravanix.android.R;
import com.dravanix.android.models.ResonseTestQuestion;
import com.dravanix.android.models.ResponseModuleCategory;
import com.dravanix.android.models.ResponseModuleCompany;
import com.dravanix.android.utils.K;
import com.dravanix.android.utils.Singleton;
import com.dravanix.android.utils.U;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class SelectCategoryActivity extends AppCompatActivity implements APIConnectionListener {
    @BindView(R.id.spCategory)
    Spinner spCategory;
    @BindView(R.id.spModule)
    Spinner spModule;
    @BindView(R.id.spLanguage)
    Spinner spLanguage;

    /**
     * The array order matters, because the submit handler sends a position-based value; for
     * example, Hindi at index 2 is sent as "3".
     */
    String[] languageArray = {"English", "Gujarati", "Hindi", "Marathi"};
    Singleton singleton;
    @BindView(R.id.rlSubmit)
    RelativeLayout rlSubmit;
    /**
     * Comes from the launching intent and is passed through to every API call and to the next
     * activity.
     */
    String moduleType = "";
    /**
     * Set by the company-list response; spinner positions index straight into its data list.
     */
    ResponseModuleCompany moduleCompany;
    /**
     * Set by the module-list response and replaced each time a different company is selected.
     */
    ResponseModuleCategory moduleCategory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_category);
        ButterKnife.bind(this);
        getDataExtras();
        init();
    }

    private void getDataExtras() {
        Intent intent = getIntent();
        moduleType = intent.getStringExtra(K.moduleType);
    }

    private void init() {
        singleton = Singleton.getInstance();
        // Registered before any adapter is set. When the company adapter arrives, the spinner
        // selects its first item and fires this listener, so the first company's modules load
        // without a tap.
        spCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Spinner position i maps to the same index in moduleCompany's data, because the
                // adapter was built from that list in order.
                callModuleListOnCatAPI(moduleType, moduleCompany.getData().get(i).getCompany_id());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        ArrayAdapter<String> a = new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_1, languageArray);
        spLanguage.setAdapter(a);
        // Starts the chain; nothing else is requested until this response arrives.
        callModuleCompanyListAPI(moduleType);

    }

    private void callModuleCompanyListAPI(String module) {
        API.getModuleCompanyList moduleCompanyList = new API.getModuleCompanyList(module);
        API.callAPI(this, moduleCompanyList, APIF.getModuleCompanyList);
    }



    private void callModuleListOnCatAPI(String type,String companyId) {
        API.getModuleListOnCat getModuleListOnCat = new API.getModuleListOnCat(type,companyId);
        API.callAPI(this, getModuleListOnCat, APIF.getModuleListOnCat);
    }

    private void callgetTestQuestionAPI(String type,String company_id,String module_id,String language) {
        API.getTestQuestion getTestQuestion = new API.getTestQuestion(type,company_id,module_id,language);
        API.callAPI(this, getTestQuestion, APIF.getTestQuestion);
    }


    /**
     * Any cancelled request, whichever of the three it is, shows a toast and leaves the screen as
     * if back were pressed.
     */
    @Override
    public void onCancelRequest(APIF requestId) {
        Log.e("", " onCancelRequest : " + requestId);
        U.showTost(this, "Failed to load");
        onBackPressed();
    }

    @Override
    public void onRequestTimeOut(APIF requestId) {
        Log.e("", " onRequestTimeOut : " + requestId);
        U.showTost(this, "Connection timed out");
        onBackPressed();
    }

    /**
     * Dispatches on which request finished. Any exception, including a failure reading the body or
     * parsing the JSON, is caught, logged and shown as a "Failed to load" toast, and the screen
     * stays open.
     */
    @Override
    public void onRequestComplete(APIF requestId, Response rawResponse) {
        String responseString;
        ResponseBody response = (ResponseBody) rawResponse.body();
        try {
            switch (requestId) {
                case getModuleCompanyList:
                    // The body can be read as a string only once, so each case reads it exactly
                    // once before parsing.
                    responseString = response.string();
                    moduleCompany = new Gson().fromJson(responseString, ResponseModuleCompany.class);
                    ArrayList<String> companyName = new ArrayList<>();
                    for (int i = 0; i < moduleCompany.getData().size(); i++) {
                        companyName.add(moduleCompany.getData().get(i).getAssesment_agecy_name());
                    }
                    ArrayAdapter<String> a = new ArrayAdapter(SelectCategoryActivity.this,
                            android.R.layout.simple_list_item_1, companyName);
                    // Names are added in data order, so adapter position equals the index into
                    // moduleCompany's data.
                    spCategory.setAdapter(a);
                    break;
                case getModuleListOnCat:
                    responseString = response.string();
                    moduleCategory = new Gson().fromJson(responseString, ResponseModuleCategory.class);
                    ArrayList<String> moduleName = new ArrayList<>();
                    for (int i = 0; i < moduleCategory.getData().size(); i++) {
                        moduleName.add(moduleCategory.getData().get(i).getModule_name());
                    }
                    ArrayAdapter<String> ar = new ArrayAdapter(SelectCategoryActivity.this,
                            android.R.layout.simple_list_item_1, moduleName);
                    // Module names also keep data order, so the submit handler can index
                    // moduleCategory with the spModule position.
                    spModule.setAdapter(ar);
                    break;
                case getTestQuestion:
                    responseString = response.string();
                    ResonseTestQuestion candidateLogin = new Gson().fromJson(responseString, ResonseTestQuestion.class);
                    // The questions are stored in the Singleton before the next activity starts,
                    // so screens such as QuestionsFragment can read them from there.
                    singleton.setTestQuestion(candidateLogin);
                    Intent l = new Intent(SelectCategoryActivity.this,InfoTestExamActivity.class);
                    l.putExtra(K.moduleType,moduleType);
                    startActivity(l);
                    // Finishing here means pressing back from the exam info screen does not return
                    // to this selection screen.
                    finish();
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
            U.showTost(this, "Failed to load");
        }
    }

    @OnClick(R.id.rlSubmit)
    public void Onclick(View v) {
        switch (v.getId()) {
            case R.id.rlSubmit:
                // Submit does nothing until both lists have loaded and both spinners have a
                // selection, because the lookups below index into those responses.
                if (moduleCompany == null || moduleCategory == null
                        || spCategory.getSelectedItemPosition() < 0 || spModule.getSelectedItemPosition() < 0) {
                    break;
                }
                String companyId = moduleCompany.getData().get(spCategory.getSelectedItemPosition()).getCompany_id();
                String moduleId = moduleCategory.getData().get(spModule.getSelectedItemPosition()).getModule_id();
                // language ids are 1-based positions in languageArray
                String lang = String.valueOf(spLanguage.getSelectedItemPosition()+1);
                // The chosen ids are saved in the Singleton before the request, so they are
                // already set when the question response arrives.
                singleton.setCompanyId(companyId);
                singleton.setModuleId(moduleId);
                callgetTestQuestionAPI(moduleType,companyId,moduleId,lang);
                break;
        }
    }
}
