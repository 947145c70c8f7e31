/*
 * Collects a prepaid mobile recharge: the user picks a circle and an operator from spinners filled
 * from a ResponseCircleOperatorList, types an amount and a number, and submit sends them to the
 * recharge API. onViewCreated first builds two adapters that hide their trailing placeholder
 * entry, then calls setData to fill them; that order is required because the fill methods clear
 * those adapters. Spinner selections write circleCode and operatorCode. isAllValid checks these
 * together with the typed values and the wallet balance read from SharedPreferenceUtil before
 * callRechargeApi runs.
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

public class MobileRechargeFragment extends Fragment {
    public static final String TAG = "MobileRechargeFragment";

    @BindView(R.id.fragment_mobile_recharge_editText_amount)
    EditText amountEditText;
    @BindView(R.id.fragment_mobile_recharge_editText_mobile_number)
    EditText mobileNumberEditText;
    @BindView(R.id.fragment_mobile_recharge_spinner_operators)
    Spinner operatorsSpinner;
    @BindView(R.id.fragment_mobile_recharge_spinner_circles)
    Spinner circleSpinner;
    List<ResponseCircleOperatorList.Circles> circlesArrayList = new ArrayList<>();
    List<ResponseCircleOperatorList.MobilePrepaid> mobilePrepaidArrayList = new ArrayList<>();
    ArrayAdapter<String> operatorArrayAdapter, circleArrayAdapter;
    /**
     * Backing lists for the adapters; an ArrayAdapter keeps a reference to the list it is given,
     * so clearing the adapter also clears its name list.
     */
    List<String> operatorNameStrings = new ArrayList<>();
    List<String> circleNameStrings = new ArrayList<>();

    private String mobileNumber, rechargeAmount;
    /**
     * Wallet balance, reloaded from preferences on every submit before validation.
     */
    private int amount;

    /**
     * Codes picked from the spinners; "" means nothing picked yet and blocks submission.
     */
    private String operatorCode = "";
    private String circleCode = "";

    /**
     * Replaced by newInstance(ResponseCircleOperatorList); setData fills the spinners only when it
     * holds data.
     */
    private ResponseCircleOperatorList circleOperatorList = new ResponseCircleOperatorList();

    public static MobileRechargeFragment newInstance() {
        Bundle args = new Bundle();
        args.putString("fragment", TAG);
        MobileRechargeFragment f = new MobileRechargeFragment();
        f.setArguments(args);
        return f;
    }

    public static MobileRechargeFragment newInstance(ResponseCircleOperatorList circleOperatorList) {
        Bundle args = new Bundle();
        args.putString("fragment", TAG);
        MobileRechargeFragment f = new MobileRechargeFragment();
        f.setArguments(args);
        f.circleOperatorList = circleOperatorList;
        return f;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mobile_recharge, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        findViews(view);
        // Both adapters hide the trailing placeholder entry from the dropdown
        circleArrayAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, circleNameStrings){
            @Override
            public int getCount() {
                int count = super.getCount();
                // For example, 4 entries (3 names plus the placeholder) report 3, so the dropdown
                // lists only the names; an empty list stays 0.
                return count > 0 ? count-1 : count;
            }
        };

        operatorArrayAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, operatorNameStrings){
            @Override
            public int getCount() {
                int count = super.getCount();
                return count > 0 ? count-1 : count;
            }
        };
        setData();

    }

    private void findViews(View view) {
    }

    @OnClick({R.id.fragment_mobile_recharge_button_submit, R.id.fragment_mobile_recharge_textView_changeOperator})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fragment_mobile_recharge_button_submit:
                SharedPreferenceUtil.init(getActivity());
                // Prefixing "0" lets an empty stored string parse as 0; for example "250" becomes
                // "0250", which parses to 250.
                amount = Integer.parseInt("0" + SharedPreferenceUtil.getString("wallet_amount", "0"));
                if (isAllValid()) {
                    callRechargeApi(mobileNumber, rechargeAmount, circleCode, operatorCode);
                }
                break;
            case R.id.fragment_mobile_recharge_textView_changeOperator:
                if(operatorsSpinner!=null){
                    // Opens the operator dropdown; the case then falls through to default, which
                    // only breaks.
                    operatorsSpinner.performClick();
                }else{
                    break;
                }
            default:
                break;
        }
    }

    /**
     * Checks run in this order; the first failure shows its toast and returns false, so only one
     * message appears per tap. It also stores the typed amount and number in the fields submit
     * passes on. For example, with circle and operator set, a wallet of 50 and an amount of 60, 60
     * passes the minimum of 10 and then fails because 50 < 60.
     */
    private boolean isAllValid() {
        rechargeAmount = amountEditText.getText().toString();
        mobileNumber = mobileNumberEditText.getText().toString();

        if (circleCode.equals("")) {
            Toast.makeText(getActivity(), "Please select your area first", Toast.LENGTH_SHORT).show();
            return false;
        } else if (operatorCode.equals("")) {
            Toast.makeText(getActivity(), "Please select your operator first", Toast.LENGTH_SHORT).show();
            return false;
        } else if (rechargeAmount.equals("")) {
            Toast.makeText(getActivity(), "Please enter amount first", Toast.LENGTH_SHORT).show();
            amountEditText.requestFocus();
            return false;
        } else if (Double.parseDouble(rechargeAmount) < 10) {
            Toast.makeText(getActivity(), "Minimum 10 rs amount required !", Toast.LENGTH_SHORT).show();
            amountEditText.requestFocus();
            return false;
        } else if (amount == 0 || amount < Double.parseDouble(rechargeAmount)) {
            Toast.makeText(getActivity(), "Your wallet amount is low", Toast.LENGTH_SHORT).show();
            return false;
        } else if (mobileNumber.equals("")) {
            Toast.makeText(getActivity(), "Please enter mobile number", Toast.LENGTH_SHORT).show();
            mobileNumberEditText.requestFocus();
            return false;
        } else if (mobileNumber.length() < 10) {
            Toast.makeText(getActivity(), "Invalid mobile number", Toast.LENGTH_SHORT).show();
            return false;
        } else return true;
    }

    private void callRechargeApi(String mobileNumber, String rechargeAmount, String circleCode, String operatorCode) {
        // The last argument is the fixed string "1"; no response is handled in this fragment.
        API.AddWorkerRecharge addWorkerRecharge = new API.AddWorkerRecharge(mobileNumber, rechargeAmount, circleCode, operatorCode, "1");
        API.callAPI(getActivity(), addWorkerRecharge, APIF.addWorkerRecharge);
    }

    public void fillUpOperatorsData(List<ResponseCircleOperatorList.MobilePrepaid> mobilePrepaidArrayList) {

        this.mobilePrepaidArrayList.clear();
        operatorNameStrings.clear();
        // The adapter shares operatorNameStrings, so this clear also empties that list; names are
        // then re-added with the placeholder last.
        operatorArrayAdapter.clear();
        this.mobilePrepaidArrayList.addAll(mobilePrepaidArrayList);
        for (int j = 0; j < mobilePrepaidArrayList.size(); j++) {
            operatorNameStrings.add(mobilePrepaidArrayList.get(j).getOperator());
        }
        operatorNameStrings.add("Select Your Operator");
        operatorArrayAdapter.notifyDataSetChanged();
        operatorsSpinner.setAdapter(operatorArrayAdapter);
        // With 3 operators the list holds 4 entries and getCount returns 3, so selecting position
        // 3 shows the hidden "Select Your Operator" placeholder.
        operatorsSpinner.setSelection(operatorArrayAdapter.getCount());
        operatorsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Codes are looked up in circleOperatorList by position, so they match the shown
                // names only when the names were filled from that same list, as setData does. The
                // placeholder position equals the list size and leaves operatorCode unchanged.
                if(circleOperatorList.getData().getMobilePrepaid()!=null&&circleOperatorList.getData().getMobilePrepaid().size() > position){
                    operatorCode = circleOperatorList.getData().getMobilePrepaid().get(position).getCode();
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    public void fillUpCircleData(List<ResponseCircleOperatorList.Circles> circlesArrayList) {

        this.circlesArrayList.clear();
        circleNameStrings.clear();
        circleArrayAdapter.clear();
        this.circlesArrayList.addAll(circlesArrayList);
        for (int j = 0; j < circlesArrayList.size(); j++) {
            circleNameStrings.add(circlesArrayList.get(j).getCircle());
        }
        circleNameStrings.add("Select Your Area");
        circleArrayAdapter.notifyDataSetChanged();
        circleSpinner.setAdapter(circleArrayAdapter);
        // Same placeholder scheme as the operator spinner: with n circles, position n is "Select
        // Your Area", and selecting it leaves circleCode unchanged.
        circleSpinner.setSelection(circleArrayAdapter.getCount());
        circleSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if(circleOperatorList.getData().getCircles()!=null&&circleOperatorList.getData().getCircles().size() > position){
                    circleCode = circleOperatorList.getData().getCircles().get(position).getCode();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    public void setData() {
        // Each spinner is filled only when its own list is present, so a response with circles but
        // no operators still fills the circle spinner.
        if (circleOperatorList != null && circleOperatorList.getData() != null) {
            if (circleOperatorList.getData().getCircles() != null) {
                fillUpCircleData(circleOperatorList.getData().getCircles());
            }
            if (circleOperatorList.getData().getMobilePrepaid() != null) {
                fillUpOperatorsData(circleOperatorList.getData().getMobilePrepaid());
            }
        }
    }
}
