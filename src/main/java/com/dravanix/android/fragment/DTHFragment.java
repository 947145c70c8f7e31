/*
 * Provides a DTH recharge form with a circle spinner and an operator spinner, both filled from a
 * ResponseCircleOperatorList, plus amount and number fields. onViewCreated builds both adapters
 * and then calls setData. setData fills each spinner with names followed by a hint, which the
 * adapters hide by reporting one item fewer. Selecting an entry stores its code in circleCode or
 * operatorCode. Submitting reads the wallet balance, runs isAllValid, and on success sends an
 * AddWorkerRecharge request through API.callAPI.
 */
package com.dravanix.android.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravanix.android.API.API;
import com.dravanix.android.API.APIF;
import com.dravanix.android.R;
import com.dravanix.android.models.ResponseCircleOperatorList;
import com.dravanix.android.utils.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.List;

public class DTHFragment extends Fragment {

    public static final String TAG = DTHFragment.class.getSimpleName();
    @BindView(R.id.fragment_dth_spinner_circles)
    Spinner circleSpinner;
    @BindView(R.id.fragment_dth_editText_amount)
    EditText amountEditText;
    @BindView(R.id.fragment_dth_editText_dth_number)
    EditText dthNumberEditText;
    @BindView(R.id.fragment_dth_spinner_operators)
    Spinner operatorsSpinner;

    ArrayAdapter<String> circleArrayAdapter;
    ArrayAdapter<String> operatorArrayAdapter;

    List<ResponseCircleOperatorList.Circles> circlesArrayList = new ArrayList<>();
    List<ResponseCircleOperatorList.Dth> dthArrayList = new ArrayList<>();
    List<String> operatorNameStrings = new ArrayList<>();
    List<String> circleNameStrings = new ArrayList<>();
    /**
     * circleCode and operatorCode stay empty until a real entry is chosen, and isAllValid uses
     * that emptiness to block submission. isAllValid fills rechargeAmount and dthNumber.
     */
    private String operatorCode = "", circleCode = "", rechargeAmount, dthNumber;
    /**
     * Holds the wallet balance as a whole number, refreshed on each submit tap.
     */
    private int amount;


    private ResponseCircleOperatorList circleOperatorList = new ResponseCircleOperatorList();

    public static DTHFragment newInstance() {
        Bundle args = new Bundle();
        args.putString("fragment", TAG);
        DTHFragment fragment = new DTHFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static DTHFragment newInstance(ResponseCircleOperatorList circleOperatorLists) {
        Bundle args = new Bundle();
        args.putString("fragment", TAG);
        DTHFragment fragment = new DTHFragment();
        fragment.setArguments(args);
        fragment.circleOperatorList = circleOperatorLists;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dth, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        findViews(view);
        // Reporting count - 1 hides the hint string appended last. For example, 3 circles plus the
        // hint give 4 strings but a count of 3, while an empty list stays at 0.
        circleArrayAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, circleNameStrings) {
            @Override
            public int getCount() {
                int count = super.getCount();
                return count > 0 ? count - 1 : count;
            }
        };
        operatorArrayAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, operatorNameStrings) {
            @Override
            public int getCount() {
                int count = super.getCount();
                return count > 0 ? count - 1 : count;
            }
        };
        // Must run after both adapters exist, because the fill methods call clear,
        // notifyDataSetChanged and getCount on them.
        setData();
    }


    private void findViews(View containerView) {
    }

    @OnClick({R.id.fragment_dth_button_submit, R.id.fragment_dth_textView_changeOperator})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fragment_dth_button_submit: {
                SharedPreferenceUtil.init(getActivity());
                // Prefixing "0" turns a stored "250" into "0250", which parses as 250, and an
                // empty string into "0", which parses as 0.
                amount = Integer.parseInt("0" + SharedPreferenceUtil.getString("wallet_amount", "0"));
                // isAllValid also copies the two text fields into rechargeAmount and dthNumber, so
                // it has to run before callRechargeApi.
                if (isAllValid()) {
                    callRechargeApi(dthNumber, rechargeAmount, circleCode, operatorCode);
                }
            }
            break;
            case R.id.fragment_dth_textView_changeOperator: {
                // Opens the operator dropdown as if the spinner itself were tapped.
                if (operatorsSpinner != null)
                    operatorsSpinner.performClick();
            }
            break;
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast: area, operator,
     * amount entered, wallet balance, then DTH number.
     */
    private boolean isAllValid() {
        rechargeAmount = amountEditText.getText().toString();
        dthNumber = dthNumberEditText.getText().toString();

        if (circleCode.equals("")) {
            Toast.makeText(getActivity(), "Please select your area first", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (operatorCode.equals("")) {
            Toast.makeText(getActivity(), "Please select your operator first", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (rechargeAmount.equals("")) {
            Toast.makeText(getActivity(), "Please enter amount first", Toast.LENGTH_SHORT).show();
            amountEditText.requestFocus();
            return false;
        }
        // A zero balance always fails. Otherwise, with a balance of 100, an entered "150" fails
        // because 100 < 150.0, while "80" passes.
        if (amount == 0 || amount < Double.parseDouble(rechargeAmount)) {
            Toast.makeText(getActivity(), "Your wallet amount is low", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (dthNumber.equals("")) {
            Toast.makeText(getActivity(), "Please enter dth number", Toast.LENGTH_SHORT).show();
            dthNumberEditText.requestFocus();
            return false;
        }

        return true;
    }

    private void callRechargeApi(String mobileNo, String amount, String circleID, String operatorCode) {
        // The DTH number fills the mobileNo argument of AddWorkerRecharge.
        API.AddWorkerRecharge addWorkerRecharge = new API.AddWorkerRecharge(mobileNo, amount, circleID, operatorCode, "3");
        API.callAPI(getActivity(), addWorkerRecharge, APIF.addWorkerRecharge);
    }

    public void fillUpOperatorsData(List<ResponseCircleOperatorList.Dth> dthList) {
        dthArrayList.clear();
        operatorNameStrings.clear();
        operatorArrayAdapter.clear();
        dthArrayList.addAll(dthList);
        for (int i = 0; i < dthList.size(); i++) {
            operatorNameStrings.add(dthList.get(i).getOperator());
        }
        operatorNameStrings.add("Select Your Operator");
        operatorArrayAdapter.notifyDataSetChanged();
        operatorsSpinner.setAdapter(operatorArrayAdapter);
        // Position getCount() is the hidden hint, for example index 3 with three operators, so no
        // operator is preselected.
        operatorsSpinner.setSelection(operatorArrayAdapter.getCount());
        operatorsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Indexes the list held in circleOperatorList. When called from setData, that is
                // the list passed in, so position i matches the name shown at i. The hint position
                // equals the list size, fails the check, and leaves operatorCode unchanged.
                if (circleOperatorList.getData().getDth() != null && circleOperatorList.getData().getDth().size() > i) {
                    operatorCode = circleOperatorList.getData().getDth().get(i).getCode();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }


    public void fillUpCircleData(List<ResponseCircleOperatorList.Circles> circleList) {
        circlesArrayList.clear();
        circleNameStrings.clear();
        circleArrayAdapter.clear();
        circlesArrayList.addAll(circleList);
        for (int i = 0; i < circleList.size(); i++) {
            circleNameStrings.add(circleList.get(i).getCircle());
        }
        circleNameStrings.add("Select Your Area");
        circleArrayAdapter.notifyDataSetChanged();
        circleSpinner.setAdapter(circleArrayAdapter);
        circleSpinner.setSelection(circleArrayAdapter.getCount());
        circleSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Uses the same guard as for operators: the hint position fails the size test, and
                // circleCode keeps its value.
                if (circleOperatorList.getData().getCircles() != null && circleOperatorList.getData().getCircles().size() > i) {
                    circleCode = circleOperatorList.getData().getCircles().get(i).getCode();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    public void setData() {
        // Circles and operators are filled independently, so either spinner stays unfilled when
        // its list is null.
        if (circleOperatorList != null && circleOperatorList.getData() != null) {
            if (circleOperatorList.getData().getCircles() != null) {
                fillUpCircleData(circleOperatorList.getData().getCircles());
            }
            if (circleOperatorList.getData().getDth() != null) {
                fillUpOperatorsData(circleOperatorList.getData().getDth());
            }
        }

    }
}
