/*
 * Shows a summary before an exam or test begins, using data already stored in the Singleton, and
 * then starts AssesmentActivity. The mode extra decides the source. Mode "1" reads the
 * candidate-login response (question list, dates, banners), and any other mode reads the stored
 * test question data. A carousel shows one page per module banner, loaded with Glide, or a single
 * page when there are none. The question counts start with everything pending and nothing solved.
 */
package com.dravanix.android.activity.TestSkill;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dravanix.android.R;
import com.dravanix.android.utils.K;
import com.dravanix.android.utils.Singleton;
import com.dravanix.android.utils.U;
import com.synnapps.carouselview.CarouselView;
import com.synnapps.carouselview.ViewListener;

public class InfoTestExamActivity extends AppCompatActivity {

    Singleton singleton;
    @BindView(R.id.carouselView_category_detail)
    CarouselView carouselViewCategoryDetail;
    @BindView(R.id.tvDateTime)
    TextView tvDateTime;
    @BindView(R.id.tvTimeReminder)
    TextView tvTimeReminder;
    @BindView(R.id.tvTotalQuestions)
    TextView tvTotalQuestions;
    @BindView(R.id.tvSolvedQuestions)
    TextView tvSolvedQuestions;
    @BindView(R.id.tvPendingQuestions)
    TextView tvPendingQuestions;
    @BindView(R.id.btSubmit)
    Button btSubmit;
    /**
     * Mode passed from the previous screen and passed on to AssesmentActivity. "1" selects the
     * login-response data.
     */
    String moduleType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_test_exam);
        ButterKnife.bind(this);
        // The extras and the singleton have to be ready before SetUpCarousel() and setData(),
        // since both read moduleType and singleton.
        getDataExtras();
        init();
        SetUpCarousel();
        setData();
    }

    private void init() {
        singleton = Singleton.getInstance();
    }

    private void getDataExtras() {
        moduleType = getIntent().getStringExtra(K.moduleType);
    }

    public void setData() {
        if (moduleType.equalsIgnoreCase("1")) {
            // Total and pending are both the question-list size. For example, with 20 questions
            // the screen shows Total 20, Pending 20 and Solved 0.
            tvTotalQuestions.setText("Total Question : " + String.valueOf(singleton.getResponseCandidateLogin().getData().getQuestion_list().size()));
            tvPendingQuestions.setText("Pending Question : " + String.valueOf(singleton.getResponseCandidateLogin().getData().getQuestion_list().size()));
            tvSolvedQuestions.setText("Solved Question : " + 0);
            // Only this mode has exam start and end times. The other branch leaves both text views
            // as they are in the layout.
            tvDateTime.setText("Date : " + singleton.getResponseCandidateLogin().getData().getExam_data().getStart_date());
            tvTimeReminder.setText("Test Ends : " + singleton.getResponseCandidateLogin().getData().getExam_data().getEnd_time());
            btSubmit.setText("Start Exam");
        } else {
            // Counts here come from the question-option list in the stored test question data
            // instead of the login response.
            tvTotalQuestions.setText("Total Question : " + String.valueOf(singleton.getTestQuestion().getData().getQuestionOption().size()));
            tvPendingQuestions.setText("Pending Question : " + String.valueOf(singleton.getTestQuestion().getData().getQuestionOption().size()));
            tvSolvedQuestions.setText("Solved Question : " + 0);
            btSubmit.setText("Start Test");
        }
    }

    private void SetUpCarousel() {
        if (moduleType.equalsIgnoreCase("1")) {
            // The page count equals the number of banners, so setViewForPosition() receives
            // positions from 0 to size minus 1 and can index the banner list directly.
            if (singleton.getResponseCandidateLogin().getData().getExam_data().getModule_banner().size() > 0) {
                carouselViewCategoryDetail.setPageCount(singleton.getResponseCandidateLogin().getData().getExam_data().getModule_banner().size());
                carouselViewCategoryDetail.setViewListener(new ViewListener() {
                    @Override
                    public View setViewForPosition(int position) {
                        // A new page layout is inflated for each position, with no parent, and
                        // returned for the carousel to display.
                        View customView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.carousel_assesment, null);
                        ImageView imageView = (ImageView) customView.findViewById(R.id.imageView_category_detail_carousel);
                        String assesmentImages = singleton.getResponseCandidateLogin().getData().getExam_data().getModule_banner().get(position).getBanner();
                        // An image load is started only when the banner string passes
                        // U.isNotNullOrEmpty(), and the placeholder shows until Glide delivers the
                        // image.
                        if (U.isNotNullOrEmpty(assesmentImages)) {
                            RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.ic_default_image_placeholder);
                            Glide.with(InfoTestExamActivity.this)
                                    .load(assesmentImages)
                                    .apply(requestOptions)
                                    .into(imageView);
                        }
                        return customView;
                    }
                });
            } else {
                // With no banners, the carousel still gets one page, filled only with the inflated
                // layout.
                carouselViewCategoryDetail.setPageCount(1);
                carouselViewCategoryDetail.setViewListener(new ViewListener() {
                    @Override
                    public View setViewForPosition(int position) {
                        View customView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.carousel_assesment, null);
                        ImageView imageView = (ImageView) customView.findViewById(R.id.imageView_category_detail_carousel);
                        String assesmentImages = "";
                        if (U.isNotNullOrEmpty(assesmentImages)) {
                            RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.ic_default_image_placeholder);
                            Glide.with(InfoTestExamActivity.this)
                                    .load(assesmentImages)
                                    .apply(requestOptions)
                                    .into(imageView);
                        }
                        return customView;
                    }
                });
            }
        } else {
            // Same setup as the login-response branch, but the banners come from the stored test
            // question data.
            if (singleton.getTestQuestion().getData().getModule_banner().size() > 0) {
                carouselViewCategoryDetail.setPageCount(singleton.getTestQuestion().getData().getModule_banner().size());
                carouselViewCategoryDetail.setViewListener(new ViewListener() {
                    @Override
                    public View setViewForPosition(int position) {
                        View customView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.carousel_assesment, null);
                        ImageView imageView = (ImageView) customView.findViewById(R.id.imageView_category_detail_carousel);
                        String assesmentImages = singleton.getTestQuestion().getData().getModule_banner().get(position).getBanner();
                        if (U.isNotNullOrEmpty(assesmentImages)) {
                            RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.ic_default_image_placeholder);
                            Glide.with(InfoTestExamActivity.this)
                                    .load(assesmentImages)
                                    .apply(requestOptions)
                                    .into(imageView);
                        }
                        return customView;
                    }
                });
            } else {
                // Fallback single page for the test-question mode.
                carouselViewCategoryDetail.setPageCount(1);
                carouselViewCategoryDetail.setViewListener(new ViewListener() {
                    @Override
                    public View setViewForPosition(int position) {
                        View customView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.carousel_assesment, null);
                        ImageView imageView = (ImageView) customView.findViewById(R.id.imageView_category_detail_carousel);
                        String assesmentImages = "";
                        if (U.isNotNullOrEmpty(assesmentImages)) {
                            RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.ic_default_image_placeholder);
                            Glide.with(InfoTestExamActivity.this)
                                    .load(assesmentImages)
                                    .apply(requestOptions)
                                    .into(imageView);
                        }
                        return customView;
                    }
                });
            }
        }

    }

    @OnClick(R.id.btSubmit)
    public void Onclick(View view) {
        switch (view.getId()) {
            case R.id.btSubmit:
                // The mode is passed on so the assessment screen reads the same data source.
                Intent intent = new Intent(this, AssesmentActivity.class);
                intent.putExtra(K.moduleType, moduleType);
                startActivity(intent);
                // Finishing removes this summary screen, so Back from the assessment does not
                // return to it.
                finish();
                U.animateStart(this);
                break;
        }
    }

}
