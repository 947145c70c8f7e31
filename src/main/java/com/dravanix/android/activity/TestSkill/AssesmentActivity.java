/*
 * Runs a question-by-question assessment screen in one of two modes set by the moduleType extra:
 * "1" reads questions, exam dates and banners from the singleton's candidate-login response, and
 * any other value reads them from its test-question response. onCreate reads the extra, resets
 * exam state in mode "1", fills the counters, places a QuestionsFragment in the frame, builds the
 * banner carousel, sets Next/Previous visibility and registers a receiver, in that order. The
 * position field is shared by the navigation clicks and the fragment's filterData calls.
 * Submitting maps each answered question to its option id, posts JSON through API.callAPI, and
 * onRequestComplete opens the result screen. In mode "1" an alarm is also set for the exam end
 * time once the start date is reached.
 */
package com.dravanix.android.activity.TestSkill;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.dravanix.android.API.API;
import com.dravanix.android.API.APIF;
import com.dravanix.android.API.configs.APIConnectionListener;
import com.dravanix.android.R;
import com.dravanix.android.models.QuestionListResponse;
import com.dravanix.android.models.ResonseTestQuestion;
import com.dravanix.android.models.ResponseCandidateLogin;
import com.dravanix.android.models.TestExamResultResponse;
import com.dravanix.android.utils.K;
import com.dravanix.android.utils.Singleton;
import com.dravanix.android.utils.U;
import com.synnapps.carouselview.CarouselView;
import com.synnapps.carouselview.ViewListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * Serves as the QuestionsFragment callback target and as the listener for the two
 * answer-submission requests.
 */
public class AssesmentActivity extends AppCompatActivity implements QuestionsFragment.OnFragmentInteractionListener, APIConnectionListener {
    /**
     * Set in initStart and read by nearly every method, so no other method may run before
     * initStart.
     */
    Singleton singleton;
    @BindView(R.id.tvDateTime)
    TextView tvDateTime;
    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.tvPrevious)
    TextView tvPrevious;

    @BindView(R.id.tvTimeReminder)
    TextView tvTimeReminder;

    @BindView(R.id.tvTotalQuestions)
    TextView tvTotalQuestions;
    @BindView(R.id.tvSolvedQuestions)
    TextView tvSolvedQuestions;
    @BindView(R.id.tvPendingQuestions)
    TextView tvPendingQuestions;
    @BindView(R.id.ivBrand)
    ImageView ivBrand;
    /**
     * Index of the question shown in the fragment, starting at 0; Next and Previous move it one
     * step at a time.
     */
    int position = 0;
    @BindView(R.id.carouselView_category_detail)
    CarouselView carouselViewCategoryDetail;


    /**
     * Replaced by the intent extra in getDataExtras; later code calls equalsIgnoreCase on it, so
     * the intent must carry K.moduleType.
     */
    String moduleType = "";


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assesment);
        ButterKnife.bind(this);
        // The mode must be known before initStart, setData and the carousel choose a data source.
        getDataExtras();
        initStart();
        setupQuestionView();
        SetUpCarousel();
        priviousNextVisibility();
        // Registered last, after the views and data exist, because its handler submits the exam.
        registerReceiver(broadcastReceiver, new IntentFilter("INTERNET_LOST"));

    }

    private void getDataExtras() {

        moduleType = getIntent().getStringExtra(K.moduleType);

    }


    /**
     * Fetches the shared singleton; only mode "1" clears its previous exam state before the
     * counters are filled.
     */
    private void initStart() {
        singleton = Singleton.getInstance();
        if (moduleType.equalsIgnoreCase("1")) {
            if (singleton != null) {
                singleton.resetExam();
            }
        }
        setData();
    }

    /**
     * Shows the starting counts: for 10 questions, "Total Question : 10", "Pending Question : 10"
     * and "Solved Question : 0". Only mode "1" shows the date, the end time and schedules the end
     * alarm.
     */
    public void setData() {
        if (moduleType.equalsIgnoreCase("1")) {
            tvTotalQuestions.setText("Total Question : " + singleton.getResponseCandidateLogin().getData().getQuestion_list().size());
            tvPendingQuestions.setText("Pending Question : " + singleton.getResponseCandidateLogin().getData().getQuestion_list().size());
            tvSolvedQuestions.setText("Solved Question : 0");
            tvDateTime.setText("Date : " + singleton.getResponseCandidateLogin().getData().getExam_data().getStart_date());
            tvTimeReminder.setText("Test Ends : " + singleton.getResponseCandidateLogin().getData().getExam_data().getEnd_time());
            comparedate(singleton.getResponseCandidateLogin().getData().getExam_data().getStart_date(), singleton.getResponseCandidateLogin().getData().getExam_data().getEnd_time());
        } else {
            tvTotalQuestions.setText("Total Question : " + singleton.getTestQuestion().getData().getQuestionOption().size());
            tvPendingQuestions.setText("Pending Question : " + singleton.getTestQuestion().getData().getQuestionOption().size());
            tvSolvedQuestions.setText("Solved Question : 0");
        }



    }

    /**
     * Parses the date as "yyyy-MM-dd", which gives midnight of that day. now.before(startdate) is
     * false once the current moment is on or after that midnight, so the end alarm is scheduled on
     * the start day and on any later day.
     */
    public void comparedate(String date, String time) {
        Calendar now = Calendar.getInstance();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date testdate = null;
        try {
            testdate = formatter.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar startdate = Calendar.getInstance();
        startdate.setTime(testdate);
        if (!now.before(startdate)) {
            getTimeFromString(time);
        }

    }

    /**
     * Parses the end time as "HH:mm:ss" and passes on only hour and minute; "17:45:30" becomes
     * stopTest(17, 45). On a parse failure the trace is printed and no alarm is set.
     */
    public void getTimeFromString(String endtime) {

        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");

        try {


            Date testdate = formatter.parse(endtime);
            stopTest(testdate.getHours(), testdate.getMinutes());

        } catch (ParseException e) {

            e.printStackTrace();

        }
    }


    /**
     * Sets one carousel page per banner, and the brand logo, from whichever response the mode
     * selects.
     */
    private void SetUpCarousel() {

        if (moduleType.equalsIgnoreCase("1")) {
            if (singleton.getResponseCandidateLogin().getData().getExam_data().getModule_banner().size() > 0) {
                // The page count must match the banner list size, because setViewForPosition
                // indexes that list with the page position.
                carouselViewCategoryDetail.setPageCount(singleton.getResponseCandidateLogin().getData().getExam_data().getModule_banner().size());
                carouselViewCategoryDetail.setViewListener(new ViewListener() {
                    @Override
                    public View setViewForPosition(int position) {


                        // Each page inflates carousel_assesment on its own and loads the banner
                        // URL into it with Glide, showing the placeholder until the image arrives.
                        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        View view = inflater.inflate(R.layout.carousel_assesment, null);
                        ImageView imageViewHeader = view.findViewById(R.id.imageView_category_detail_carousel);


                        String url = singleton.getResponseCandidateLogin().getData().getExam_data().getModule_banner().get(position).getBanner();
                        if (U.isNotNullOrEmpty(url)) {
                            Glide.with(AssesmentActivity.this).load(url).apply(new RequestOptions().placeholder(R.drawable.ic_default_image_placeholder)).into(imageViewHeader);

                        }


                        return view;
                    }
                });
            } else {
                // With no banners the carousel still gets one page, built from the same layout
                // with an empty url.
                carouselViewCategoryDetail.setPageCount(1);
                carouselViewCategoryDetail.setViewListener(new ViewListener() {
                    @Override
                    public View setViewForPosition(int position) {


                        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        View view = inflater.inflate(R.layout.carousel_assesment, null);
                        ImageView imageViewHeader = view.findViewById(R.id.imageView_category_detail_carousel);


                        String url = "";
                        if (U.isNotNullOrEmpty(url)) {
                            Glide.with(AssesmentActivity.this).load(url).apply(new RequestOptions().placeholder(R.drawable.ic_default_image_placeholder)).into(imageViewHeader);

                        }


                        return view;
                    }
                });
            }
            // The company logo is loaded whether or not banners exist.
            Glide.with(this).load(singleton.getResponseCandidateLogin().getData().getExam_data().getCompany_logo()).apply(new RequestOptions().placeholder(R.drawable.ic_default_image_placeholder)).into(ivBrand);

        } else {
            if (singleton.getTestQuestion().getData().getModule_banner().size() > 0) {
                carouselViewCategoryDetail.setPageCount(singleton.getTestQuestion().getData().getModule_banner().size());
                carouselViewCategoryDetail.setViewListener(new ViewListener() {
                    @Override
                    public View setViewForPosition(int position) {


                        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        View view = inflater.inflate(R.layout.carousel_assesment, null);
                        ImageView imageViewHeader = view.findViewById(R.id.imageView_category_detail_carousel);


                        String url = singleton.getTestQuestion().getData().getModule_banner().get(position).getBanner();
                        if (U.isNotNullOrEmpty(url)) {
                            Glide.with(AssesmentActivity.this).load(url).apply(new RequestOptions().placeholder(R.drawable.ic_default_image_placeholder)).into(imageViewHeader);

                        }


                        return view;
                    }
                });
            } else {
                carouselViewCategoryDetail.setPageCount(1);
                carouselViewCategoryDetail.setViewListener(new ViewListener() {
                    @Override
                    public View setViewForPosition(int position) {


                        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        View view = inflater.inflate(R.layout.carousel_assesment, null);
                        ImageView imageViewHeader = view.findViewById(R.id.imageView_category_detail_carousel);


                        String url = "";
                        if (U.isNotNullOrEmpty(url)) {
                            Glide.with(AssesmentActivity.this).load(url).apply(new RequestOptions().placeholder(R.drawable.ic_default_image_placeholder)).into(imageViewHeader);

                        }


                        return view;
                    }
                });
            }
            Glide.with(this).load(singleton.getTestQuestion().getData().getCompany_logo()).apply(new RequestOptions().placeholder(R.drawable.ic_default_image_placeholder)).into(ivBrand);
        }
    }


    /**
     * Places the question fragment at the current position, which is 0 on first start.
     */
    private void setupQuestionView() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        QuestionsFragment questionsFragment = new QuestionsFragment();
        // Onclick later finds this fragment by R.id.frame_question and casts it, so it must remain
        // the fragment in that container.
        fragmentTransaction.replace(R.id.frame_question, QuestionsFragment.newInstance(position, moduleType));
        fragmentTransaction.commit();
    }

    /**
     * Fragment callback that only recounts the counters; it does not send anything.
     */
    @Override
    public void onSubmitClick() {
        solvePendingQuestions();
    }

    /**
     * Counts a question as solved when getAns() is above 0. With answers 2, 0, 1, 0, 0 the labels
     * read solved 2 and pending 3.
     */
    public void solvePendingQuestions() {

        int totalSolved = 0;
        int totalPending = 0;

        if (moduleType.equalsIgnoreCase("1")) {
            for (int i = 0; i < singleton.getResponseCandidateLogin().getData().getQuestion_list().size(); i++) {
                if (singleton.getResponseCandidateLogin().getData().getQuestion_list().get(i).getAns() > 0) {
                    totalSolved++;
                } else {

                    totalPending++;
                }
            }
        } else {
            for (int i = 0; i < singleton.getTestQuestion().getData().getQuestionOption().size(); i++) {
                if (singleton.getTestQuestion().getData().getQuestionOption().get(i).getAns() > 0) {
                    totalSolved++;
                } else {

                    totalPending++;
                }
            }
        }
        tvPendingQuestions.setText("Pending Question : " + totalPending);
        tvSolvedQuestions.setText("Solved Question : " + totalSolved);
    }

    @OnClick({R.id.tvNext, R.id.ivNavigation, R.id.tvSubmit, R.id.tvPrevious})
    public void Onclick(View view) {

        switch (view.getId()) {

            case R.id.tvNext:
                // Advances first and rolls back if out of range. With 3 questions at position 2,
                // position becomes 3, fails the size check and returns to 2.
                position++;
                // Visibility is computed from the advanced position before any rollback.
                priviousNextVisibility();
                if (moduleType.equalsIgnoreCase("1")) {
                    if (singleton.getResponseCandidateLogin().getData().getQuestion_list().size() > position) {
                        ((QuestionsFragment) getSupportFragmentManager().findFragmentById(R.id.frame_question)).filterData(position, moduleType);
                    } else {
                        position--;
                    }
                } else {
                    if (singleton.getTestQuestion().getData().getQuestionOption().size() > position) {
                        ((QuestionsFragment) getSupportFragmentManager().findFragmentById(R.id.frame_question)).filterData(position, moduleType);
                    } else {
                        position--;
                    }
                }


                break;
            case R.id.tvPrevious:
                // Steps back and undoes the step if it would go below 0.
                position--;
                priviousNextVisibility();
                if (position >= 0) {
                    ((QuestionsFragment) getSupportFragmentManager().findFragmentById(R.id.frame_question)).filterData(position, moduleType);
                } else {
                    position++;
                }
                break;
            // Submits directly, without the recount that onSubmitClick does.
            case R.id.tvSubmit:
                submitTestExam();
                break;
            case R.id.ivNavigation:
                // Leaves the screen without submitting the answers.
                AssesmentActivity.this.finish();
                U.animateExit(AssesmentActivity.this);


                break;
        }
    }

    /**
     * Builds the submission body from the selected response. Unanswered questions are left out of
     * the answer list, so the list can be shorter than the question list or empty.
     */
    public void submitTestExam() {

        Gson gson = new Gson();
        QuestionListResponse responseCandidateLogin = new QuestionListResponse();
        if (moduleType.equalsIgnoreCase("1")) {
            // Mode "1" identifies the candidate by id and sends the live exam id as
            // candidate_question_id.
            responseCandidateLogin.setCandidate_id(singleton.getCandidateId());
            responseCandidateLogin.setCandidate_question_id(singleton.getLiveExamID());
            responseCandidateLogin.setCompany_id(singleton.getCompanyId());
            responseCandidateLogin.setModule_id(singleton.getModuleId());

            List<QuestionListResponse.Answer> listanswer = new ArrayList<>();
            for (int j = 0; j < singleton.getResponseCandidateLogin().getData().getQuestion_list().size(); j++) {
                QuestionListResponse.Answer answer = new QuestionListResponse.Answer();
                answer.setQuestion_id(singleton.getResponseCandidateLogin().getData().getQuestion_list().get(j).getQuestion_id());
                // getAns() holds the 1-based index of the chosen option; 0 means unanswered
                if (singleton.getResponseCandidateLogin().getData().getQuestion_list().get(j).getAns() > 0) {
                    // An answer of 3 picks getQuestion_option().get(2) and sends that option's id.
                    answer.setAnswer_id(singleton.getResponseCandidateLogin().getData().getQuestion_list().get(j).getQuestion_option().get(singleton.getResponseCandidateLogin().getData().getQuestion_list().get(j).getAns() - 1).getId());
                    listanswer.add(answer);
                }


            }
            responseCandidateLogin.setDevice_token(K.getDeviceToken(this));
            responseCandidateLogin.setAnswer(listanswer);
            // Gson writes the object to a string, which is parsed into a JSONObject and wrapped as
            // a UTF-8 JSON request body.
            String json = gson.toJson(responseCandidateLogin);
            JSONObject jsonObject = null;
            RequestBody bodyjsonObj = null;
            try {
                jsonObject = new JSONObject(json);
                bodyjsonObj = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            calladdCandidateAnswerAPI(bodyjsonObj);
        } else {
            // The other mode identifies the taker by name and contact number instead of a
            // candidate id.
            responseCandidateLogin.setName(singleton.getName());
            responseCandidateLogin.setContact_number(singleton.getContactNo());
            responseCandidateLogin.setCompany_id(singleton.getCompanyId());
            responseCandidateLogin.setModule_id(singleton.getModuleId());
            responseCandidateLogin.setDevice_token(K.getDeviceToken(this));

            List<QuestionListResponse.Answer> listanswer = new ArrayList<>();
            for (int j = 0; j < singleton.getTestQuestion().getData().getQuestionOption().size(); j++) {
                QuestionListResponse.Answer answer = new QuestionListResponse.Answer();
                answer.setQuestion_id(singleton.getTestQuestion().getData().getQuestionOption().get(j).getQuestion_id());
                if (singleton.getTestQuestion().getData().getQuestionOption().get(j).getAns() > 0) {
                    answer.setAnswer_id(singleton.getTestQuestion().getData().getQuestionOption().get(j).getQuestion_option().get(singleton.getTestQuestion().getData().getQuestionOption().get(j).getAns() - 1).getId());
                    listanswer.add(answer);
                }

            }

            responseCandidateLogin.setAnswer(listanswer);
            String json = gson.toJson(responseCandidateLogin);
            JSONObject jsonObject = null;
            RequestBody bodyjsonObj = null;
            try {
                jsonObject = new JSONObject(json);
                bodyjsonObj = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            calladdCandidateTestAnswerAPI(bodyjsonObj);

        }


    }

    /**
     * The response comes back through onRequestComplete, and the APIF value passed here selects
     * the case that handles it.
     */
    private void calladdCandidateAnswerAPI(RequestBody body) {

        API.callAPI(this, new API.addCandidateAnswer(body), APIF.addCandidateAnswer);
    }

    private void calladdCandidateTestAnswerAPI(RequestBody body) {

        API.callAPI(this, new API.addCandidateTestAnswer(body), APIF.addCandidateTestAnswer);
    }

    /**
     * On a cancelled request the screen shows a toast and goes back; the answers are not resent.
     */
    @Override
    public void onCancelRequest(APIF apif) {
        Log.e("", " onCancelRequest : " + apif);
        U.showTost(this, "Failed to load");
        onBackPressed();
    }

    /**
     * A timeout is handled the same way as a cancellation.
     */
    @Override
    public void onRequestTimeOut(APIF apif) {
        Log.e("", " onRequestTimeOut : " + apif);
        U.showTost(this, "Connection timed out");
        onBackPressed();
    }

    @Override
    public void onRequestComplete(APIF apif, Response response) {


        // The response body is cast to an OkHttp ResponseBody and read once as a string in either
        // case.
        ResponseBody body = (ResponseBody) response.body();

        switch (apif) {
            case addCandidateAnswer:

                String s = null;
                try {


                    s = body.string();


                    Gson gson = new Gson();

                    // Parses the result, shows its message and passes its data and the mode to
                    // TestExamResultActivity.
                    TestExamResultResponse responseSignUp = gson.fromJson(s, TestExamResultResponse.class);
                    U.showTost(AssesmentActivity.this, "" + responseSignUp.getMessage());
                    Intent intent = new Intent(AssesmentActivity.this, TestExamResultActivity.class);
                    intent.putExtra(K.data, responseSignUp.getData());
                    intent.putExtra(K.moduleType, moduleType);
                    startActivity(intent);

                    // Finishing removes the exam from the back stack, so Back from the result
                    // screen does not return to it.
                    finish();


                } catch (Exception e) {
                    e.printStackTrace();
                }


                break;
            // Same handling as the candidate case, for the request sent by the other mode.
            case addCandidateTestAnswer:

                String ss = null;
                try {


                    ss = body.string();


                    Gson gson = new Gson();

                    TestExamResultResponse responseSignUp = gson.fromJson(ss, TestExamResultResponse.class);
                    U.showTost(AssesmentActivity.this, "" + responseSignUp.getMessage());
                    Intent intent = new Intent(AssesmentActivity.this, TestExamResultActivity.class);
                    intent.putExtra(K.data, responseSignUp.getData());
                    intent.putExtra(K.moduleType, moduleType);
                    startActivity(intent);

                    finish();


                } catch (Exception e) {
                    e.printStackTrace();
                }


                break;


        }

    }

    /**
     * Shows Next while position is below size - 1; with 4 questions, positions 0 to 2 show it and
     * position 3 hides it. Previous is hidden at position 0 and otherwise shown when there is more
     * than one question.
     */
    public void priviousNextVisibility() {

        if (moduleType.equalsIgnoreCase("1")) {
            if ((singleton.getResponseCandidateLogin().getData().getQuestion_list().size() - 1) > position) {
                tvNext.setVisibility(View.VISIBLE);
            } else {
                tvNext.setVisibility(View.GONE);
            }


            if (position == 0) {
                tvPrevious.setVisibility(View.GONE);
            } else {
                if (singleton.getResponseCandidateLogin().getData().getQuestion_list().size() > 1) {
                    tvPrevious.setVisibility(View.VISIBLE);

                } else {
                    tvPrevious.setVisibility(View.GONE);

                }

            }
        } else {
            if ((singleton.getTestQuestion().getData().getQuestionOption().size() - 1) > position) {
                tvNext.setVisibility(View.VISIBLE);
            } else {
                tvNext.setVisibility(View.GONE);
            }


            if (position == 0) {
                tvPrevious.setVisibility(View.GONE);
            } else {
                if (singleton.getTestQuestion().getData().getQuestionOption().size() > 1) {
                    tvPrevious.setVisibility(View.VISIBLE);

                } else {
                    tvPrevious.setVisibility(View.GONE);

                }

            }
        }
    }

    /**
     * Removes the receiver registered in onCreate, so no submission can start after the activity
     * is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(broadcastReceiver);
    }


    /**
     * Sets a Calendar to today at the given hour and minute with seconds at 0; milliseconds keep
     * the current value.
     */
    public void stopTest(int hour, int minute) {
        Calendar nowTest = Calendar.getInstance();

        // Request code 0 and flags 0 give the same PendingIntent for Alarm each time, so
        // AlarmManager.set replaces any earlier alarm with this intent.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, new Intent(this, Alarm.class), 0);
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);

        nowTest.set(Calendar.HOUR_OF_DAY, hour);
        nowTest.set(Calendar.MINUTE, minute);
        nowTest.set(Calendar.SECOND, 0);
        // RTC_WAKEUP fires at that wall-clock time even if the device is asleep; a time already
        // past today fires right away.
        alarmManager.set(AlarmManager.RTC_WAKEUP, nowTest.getTimeInMillis(), pendingIntent);

    }


    // Submits the exam when the "INTERNET_LOST" broadcast arrives
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        // Runs on the main thread only between registration in onCreate and removal in onDestroy.
        @Override
        public void onReceive(Context context, Intent intent) {


            // Uses the same path as the Submit button, so the answers chosen so far are sent and
            // the result screen opens on success.
            submitTestExam();
        }
    };

}
