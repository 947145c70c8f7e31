/*
 * Shows one multiple-choice question with four options and records the user's pick into the shared
 * Singleton's question data. The question comes from one of two lists, picked by moduleType: "1"
 * uses the candidate-login question list and "2" uses the test question list. The position and
 * moduleType arrive as arguments and are read in onCreate. The views are bound in onCreateView,
 * and only after that does setData fill them. When the user taps a radio button, its 1-based
 * option number is written back to the question at position, and the hosting activity is told
 * through OnFragmentInteractionListener.onSubmitClick.
 */
package com.dravanix.android.activity.TestSkill;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dravanix.android.R;
import com.dravanix.android.models.ResonseTestQuestion;
import com.dravanix.android.models.ResponseCandidateLogin;
import com.dravanix.android.utils.K;
import com.dravanix.android.utils.Singleton;

import java.util.List;

/**
 * Both setData and the tap handler index the chosen list by position. The question at that
 * position must have at least four options, read as indexes 0 to 3.
 */
public class QuestionsFragment extends Fragment implements CompoundButton.OnCheckedChangeListener {

    /**
     * Index of the displayed question in the active list; stays 0 when the fragment has no
     * arguments.
     */
    int position = 0;
    Singleton singleton;
    /**
     * "1" selects the candidate-login list and "2" the test question list. The match ignores case.
     */
    String moduleType;

    public QuestionsFragment() {
        // Required empty public constructor
    }

    /**
     * The values go into the fragment arguments rather than fields, so that getDataExtras can read
     * them back in onCreate when the framework recreates the fragment.
     */
    public static QuestionsFragment newInstance(int pos, String temp) {
        QuestionsFragment fragment = new QuestionsFragment();
        Bundle args = new Bundle();
        args.putInt(K.position, pos);
        args.putString(K.moduleType, temp);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read here, but setData waits for onCreateView, because the view fields are
        // still null at this point.
        getDataExtras();
        init();
    }

    private void init() {
        singleton = Singleton.getInstance();
    }

    private void getDataExtras() {
        if (getArguments() != null) {
            position = getArguments().getInt(K.position);
            moduleType = getArguments().getString(K.moduleType);
        }
    }

    /**
     * Reads the question at position from the list that moduleType selects. It fills the question
     * text and the four option texts, then restores any saved answer. For each option it loads the
     * image with a placeholder and shows the ImageView only when that option's image is non-null.
     * A moduleType other than "1" or "2" leaves every view as it was.
     */
    private void setData() {
        if (moduleType.equalsIgnoreCase("1")) {
            ResponseCandidateLogin candidateLogin = singleton.getResponseCandidateLogin();
            ResponseCandidateLogin.Data data = candidateLogin.getData();
            List<ResponseCandidateLogin.Question_list> list = data.getQuestion_list();
            tvQuestion.setText(list.get(position).getQuestion());
            tvFirst.setText(list.get(position).getQuestion_option().get(0).getOption_text());
            tvSecond.setText(list.get(position).getQuestion_option().get(1).getOption_text());
            tvThird.setText(list.get(position).getQuestion_option().get(2).getOption_text());
            tvFourth.setText(list.get(position).getQuestion_option().get(3).getOption_text());
            // Restores the stored answer, so that paging back to a question shows its earlier
            // pick. These programmatic setChecked calls are ignored by onCheckedChanged because
            // the buttons are not pressed.
            selectedoption(list.get(position).getAns());
            Glide.with(getActivity()).load(list.get(position).getQuestion_option().get(0).getOption_image()).apply(new RequestOptions().placeholder(R.drawable.ic_default_image_placeholder)).into(ivFirst);
            Glide.with(getActivity()).load(list.get(position).getQuestion_option().get(1).getOption_image()).apply(new RequestOptions().placeholder(R.drawable.ic_default_image_placeholder)).into(ivSecond);
            Glide.with(getActivity()).load(list.get(position).getQuestion_option().get(2).getOption_image()).apply(new RequestOptions().placeholder(R.drawable.ic_default_image_placeholder)).into(ivThird);
            Glide.with(getActivity()).load(list.get(position).getQuestion_option().get(3).getOption_image()).apply(new RequestOptions().placeholder(R.drawable.ic_default_image_placeholder)).into(ivFourth);
            // An option with a null image URL has its ImageView hidden with GONE, so it takes no
            // space in the layout.
            if (list.get(position).getQuestion_option().get(0).getOption_image() != null) {
                ivFirst.setVisibility(View.VISIBLE);
            } else {
                ivFirst.setVisibility(View.GONE);
            }
            if (list.get(position).getQuestion_option().get(1).getOption_image() != null) {
                ivSecond.setVisibility(View.VISIBLE);
            } else {
                ivSecond.setVisibility(View.GONE);

            }
            if (list.get(position).getQuestion_option().get(2).getOption_image() != null) {
                ivThird.setVisibility(View.VISIBLE);
            } else {
                ivThird.setVisibility(View.GONE);

            }
            if (list.get(position).getQuestion_option().get(3).getOption_image() != null) {
                ivFourth.setVisibility(View.VISIBLE);
            } else {
                ivFourth.setVisibility(View.GONE);

            }
        } else if (moduleType.equalsIgnoreCase("2")) {
            // Same rendering for the test question list. Here the answer is restored after the
            // images start loading rather than before, with the same result.
            ResonseTestQuestion resonseTestQuestion = singleton.getTestQuestion();
            ResonseTestQuestion.Data data = resonseTestQuestion.getData();
            List<ResonseTestQuestion.QuestionOption> list = data.getQuestionOption();
            tvQuestion.setText(list.get(position).getQuestion());
            tvFirst.setText(list.get(position).getQuestion_option().get(0).getOption_text());
            tvSecond.setText(list.get(position).getQuestion_option().get(1).getOption_text());
            tvThird.setText(list.get(position).getQuestion_option().get(2).getOption_text());
            tvFourth.setText(list.get(position).getQuestion_option().get(3).getOption_text());
            Glide.with(getActivity()).load(list.get(position).getQuestion_option().get(0).getOption_image()).apply(new RequestOptions().placeholder(R.drawable.ic_default_image_placeholder)).into(ivFirst);
            Glide.with(getActivity()).load(list.get(position).getQuestion_option().get(1).getOption_image()).apply(new RequestOptions().placeholder(R.drawable.ic_default_image_placeholder)).into(ivSecond);
            Glide.with(getActivity()).load(list.get(position).getQuestion_option().get(2).getOption_image()).apply(new RequestOptions().placeholder(R.drawable.ic_default_image_placeholder)).into(ivThird);
            Glide.with(getActivity()).load(list.get(position).getQuestion_option().get(3).getOption_image()).apply(new RequestOptions().placeholder(R.drawable.ic_default_image_placeholder)).into(ivFourth);
            selectedoption(list.get(position).getAns());
            if(list.get(position).getQuestion_option().get(0).getOption_image()!=null){
                ivFirst.setVisibility(View.VISIBLE);
            }else{
                ivFirst.setVisibility(View.GONE);
            }
            if(list.get(position).getQuestion_option().get(1).getOption_image()!=null){
                ivSecond.setVisibility(View.VISIBLE);
            }else{
                ivSecond.setVisibility(View.GONE);

            }
            if(list.get(position).getQuestion_option().get(2).getOption_image()!=null){
                ivThird.setVisibility(View.VISIBLE);
            }else{
                ivThird.setVisibility(View.GONE);

            }
            if(list.get(position).getQuestion_option().get(3).getOption_image()!=null){
                ivFourth.setVisibility(View.VISIBLE);
            }else{
                ivFourth.setVisibility(View.GONE);

            }
        }


    }


    /**
     * These fields are filled by ButterKnife.bind in onCreateView. Any call to setData or
     * selectedoption before that point would touch null views.
     */
    @BindView(R.id.tvQuestion)
    TextView tvQuestion;
    @BindView(R.id.tvFirst)
    TextView tvFirst;
    @BindView(R.id.tvSecond)
    TextView tvSecond;
    @BindView(R.id.tvThird)
    TextView tvThird;
    @BindView(R.id.tvFourth)
    TextView tvFourth;
    @BindView(R.id.ivFirst)
    ImageView ivFirst;
    @BindView(R.id.ivSecond)
    ImageView ivSecond;
    @BindView(R.id.ivThird)
    ImageView ivThird;
    @BindView(R.id.ivFourth)
    ImageView ivFourth;
    @BindView(R.id.rdFirst)
    RadioButton rdFirst;
    @BindView(R.id.rdSecond)
    RadioButton rdSecond;
    @BindView(R.id.rdThird)
    RadioButton rdThird;
    @BindView(R.id.rdFourth)
    RadioButton rdFourth;

    /**
     * Set in onAttach and cleared in onDetach, so it is only non-null while the fragment is
     * attached.
     */
    private OnFragmentInteractionListener mListener;

    /**
     * Lets the host point an existing fragment at another question and redraw it in place. It
     * needs onCreateView to have run already, because setData writes to the bound views.
     */
    public void filterData(int pos, String temp) {
        moduleType = temp;
        position = pos;
        setData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_questions, container, false);

        // Binding must come first, because radioListener and setData both use the bound fields.
        ButterKnife.bind(this, view);
        radioListener();
        setData();
        return view;
    }

    /**
     * All four buttons share this fragment as their listener. onCheckedChanged tells them apart by
     * view id.
     */
    private void radioListener() {
        rdFirst.setOnCheckedChangeListener(this);
        rdSecond.setOnCheckedChangeListener(this);
        rdThird.setOnCheckedChangeListener(this);
        rdFourth.setOnCheckedChangeListener(this);
    }

    /**
     * Shows a stored 1-based answer by checking exactly one button; for example, ans 3 checks
     * rdThird only. Any other value, such as 0 for an unanswered question, unchecks all four.
     */
    public void selectedoption(int ans) {
        if (ans == 1) {
            rdFirst.setChecked(true);
            rdSecond.setChecked(false);
            rdThird.setChecked(false);
            rdFourth.setChecked(false);
        } else if (ans == 2) {

            rdFirst.setChecked(false);
            rdSecond.setChecked(true);
            rdThird.setChecked(false);
            rdFourth.setChecked(false);

        } else if (ans == 3) {
            rdFirst.setChecked(false);
            rdSecond.setChecked(false);
            rdThird.setChecked(true);
            rdFourth.setChecked(false);
        } else if (ans == 4) {
            rdFirst.setChecked(false);
            rdSecond.setChecked(false);
            rdThird.setChecked(false);
            rdFourth.setChecked(true);
        } else {
            rdFirst.setChecked(false);
            rdSecond.setChecked(false);
            rdThird.setChecked(false);
            rdFourth.setChecked(false);
        }


    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement the interface, or attaching fails with a
        // RuntimeException.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // only react to user taps, not to programmatic setChecked calls
        if (!compoundButton.isPressed())
            return;
        // Each case stores its 1-based option number on the question at position, notifies the
        // host, then unchecks the other three buttons. For example, tapping rdThird with
        // moduleType "2" sets ans 3 on the test question list entry.
        switch (compoundButton.getId()) {
            case R.id.rdFirst:
                // Any moduleType other than "1" writes to the test question list, not only "2".
                if (moduleType.equalsIgnoreCase("1")) {
                    singleton.getResponseCandidateLogin().getData().getQuestion_list().get(position).setAns(1);
                } else {
                    singleton.getTestQuestion().getData().getQuestionOption().get(position).setAns(1);
                }
                // The host is notified before the other buttons are unchecked. Those
                // setChecked(false) calls do not re-enter the save logic, because their buttons
                // are not pressed.
                mListener.onSubmitClick();
                rdSecond.setChecked(false);
                rdThird.setChecked(false);
                rdFourth.setChecked(false);
                break;
            case R.id.rdSecond:
                if (moduleType.equalsIgnoreCase("1")) {
                    singleton.getResponseCandidateLogin().getData().getQuestion_list().get(position).setAns(2);
                } else {
                    singleton.getTestQuestion().getData().getQuestionOption().get(position).setAns(2);
                }
                mListener.onSubmitClick();
                rdFirst.setChecked(false);
                rdThird.setChecked(false);
                rdFourth.setChecked(false);
                break;
            case R.id.rdThird:
                if (moduleType.equalsIgnoreCase("1")) {
                    singleton.getResponseCandidateLogin().getData().getQuestion_list().get(position).setAns(3);
                } else {
                    singleton.getTestQuestion().getData().getQuestionOption().get(position).setAns(3);
                }
                mListener.onSubmitClick();
                rdFirst.setChecked(false);
                rdSecond.setChecked(false);
                rdFourth.setChecked(false);
                break;
            case R.id.rdFourth:
                if (moduleType.equalsIgnoreCase("1")) {
                    singleton.getResponseCandidateLogin().getData().getQuestion_list().get(position).setAns(4);
                } else {
                    singleton.getTestQuestion().getData().getQuestionOption().get(position).setAns(4);
                }
                mListener.onSubmitClick();
                rdFirst.setChecked(false);
                rdSecond.setChecked(false);
                rdThird.setChecked(false);
                break;
        }
    }

    /**
     * The host activity implements this to react after each recorded answer.
     */
    public interface OnFragmentInteractionListener {
        void onSubmitClick();
    }
}
