/*
 * Screen for recharging a data card: two spinners pick an area (circle) and an operator, two edit
 * texts take the amount and the card number, and submit sends them to the recharge API after local
 * checks. The circle and operator lists come from the ResponseCircleOperatorList given to
 * newInstance. onViewCreated builds the adapters and then calls setData to fill both spinners, so
 * the fill methods must not run before the view exists. Each spinner's selection listener turns a
 * position into circleCode or operatorCode, and isAllValid checks those codes, the wallet balance
 * and the typed fields before callRechargeApi runs.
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

public class DataCardFragment extends Fragment {

    /**
     * Stored under the "fragment" argument key by both newInstance methods.
     */
    public static final String TAG = "DataCardFragment";

    @BindView(R.id.fragment_data_card_spinner_circles)
    Spinner circleSpinner;
    @BindView(R.id.fragment_data_card_spinner_operators)
    Spinner operatorsSpinner;
    @BindView(R.id.fragment_data_card_editText_amount)
    EditText amountEditText;
    @BindView(R.id.fragment_data_card_editText_number)
    EditText dataCardNumberEditText;

    ArrayAdapter<String> circleArrayAdapter;
    ArrayAdapter<String> operatorArrayAdapter;


    /**
     * Each of these holds one entry per source item; the name lists also get one trailing
     * placeholder entry.
     */
    List<ResponseCircleOperatorList.Circles> circlesArrayList = new ArrayList<>();
    List<ResponseCircleOperatorList.Datacard> datacardArrayList = new ArrayList<>();
    List<String> operatorNameStrings = new ArrayList<>();
    List<String> circleNameStrings = new ArrayList<>();

    private String rechargeAmount;
    private String dataCardNumber;
    /**
     * Wallet balance, read again from shared preferences on every submit click.
     */
    private int amount;
    /**
     * Stays empty until the user picks a real entry, and isAllValid treats empty as nothing
     * selected.
     */
    private String operatorCode = "";
    private String circleCode = "";
    private ResponseCircleOperatorList circleOperatorList = new ResponseCircleOperatorList();

    /**
     * Return instance of this fragment
     *
     * @return DataCardFragment
     */
    public static DataCardFragment newInstance() {
        Bundle args = new Bundle();
        args.putString("fragment", TAG);
        DataCardFragment fragment = new DataCardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static DataCardFragment newInstance(ResponseCircleOperatorList circleOperatorList) {
        Bundle args = new Bundle();
        args.putString("fragment", TAG);
        DataCardFragment fragment = new DataCardFragment();
        fragment.setArguments(args);
        // The list is kept only in this field, not in the arguments Bundle, so an instance built
        // without this method keeps the default instance created at the field.
        fragment.circleOperatorList = circleOperatorList;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_data_card, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        findViews(view);

        // The last entry is the placeholder prompt, so it is hidden from the dropdown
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

        // Must come after the adapters above are created, because both fill methods clear the
        // adapters and set them on the spinners.
        setData();
    }

    @OnClick({R.id.fragment_data_card_button_submit, R.id.fragment_data_card_textView_changeOperator})
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.fragment_data_card_textView_changeOperator:
                if (operatorsSpinner != null) {
                    // Opens the operator dropdown as though the spinner itself had been tapped.
                    operatorsSpinner.performClick();
                }
                break;
            case R.id.fragment_data_card_button_submit:

                SharedPreferenceUtil.init(getActivity());
                // The leading "0" makes an empty stored value parse as 0, and "150" becomes
                // "0150", which parses to 150; the stored value must be whole digits or parseInt
                // throws.
                amount = Integer.parseInt("0" + SharedPreferenceUtil.getString("wallet_amount", "0"));

                if (isAllValid()) {
                    callRechargeApi(dataCardNumber, rechargeAmount, circleCode, operatorCode);
                }
                break;
        }
    }

    private void findViews(View view) {

    }

    /**
     * The checks run in a fixed order and stop at the first failure, showing one toast; on success
     * rechargeAmount and dataCardNumber hold the text that callRechargeApi sends.
     */
    private boolean isAllValid() {
        rechargeAmount = amountEditText.getText().toString();
        dataCardNumber = dataCardNumberEditText.getText().toString();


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
        // With a balance of 100, an amount of 150 fails and 100 passes; a zero balance fails every
        // time, and rechargeAmount must parse as a number.
        if (amount == 0 || amount < Double.parseDouble(rechargeAmount)) {
            Toast.makeText(getActivity(), "Your wallet amount is low", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (dataCardNumber.equals("")) {
            Toast.makeText(getActivity(), "Please enter data card number", Toast.LENGTH_SHORT).show();
            dataCardNumberEditText.requestFocus();
            return false;
        }
        // Only a minimum length of 10 is checked here, so longer input passes.
        if (dataCardNumber.length() < 10) {
            Toast.makeText(getActivity(), "Invalid data card number", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    private void callRechargeApi(String dataCardNumber, String rechargeAmount, String circleCode, String operatorCode) {
        // The arguments go to AddWorkerRecharge in number, amount, circle, operator order,
        // followed by the fixed "2".
        API.callAPI(getActivity(), new API.AddWorkerRecharge(dataCardNumber, rechargeAmount, circleCode, operatorCode, "2"), APIF.addWorkerRecharge);
    }

    public void fillUpOperatorsData(List<ResponseCircleOperatorList.Datacard> data) {

        datacardArrayList.clear();
        operatorNameStrings.clear();
        // The adapter was built over operatorNameStrings, so clearing the adapter empties that
        // same list.
        operatorArrayAdapter.clear();

        datacardArrayList.addAll(data);

        for (int i = 0; i < data.size(); i++) {
            operatorNameStrings.add(data.get(i).getOperator());
        }

        // The placeholder goes last so that the adapter's shortened getCount leaves it out of the
        // dropdown.
        operatorNameStrings.add("Select Your Operator");

        operatorArrayAdapter.notifyDataSetChanged();
        operatorsSpinner.setAdapter(operatorArrayAdapter);
        // getCount is one less than the list size, which is the placeholder's index: with 3
        // operators the list has 4 entries, getCount is 3, and position 3 shows "Select Your
        // Operator".
        operatorsSpinner.setSelection(operatorArrayAdapter.getCount());

        operatorsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes circleOperatorList's datacard list; the placeholder's
                // position equals that list's size, so it fails the bound check and operatorCode
                // keeps its earlier value.
                if (circleOperatorList.getData().getDatacard() != null && circleOperatorList.getData().getDatacard().size() > position) {
                    operatorCode = circleOperatorList.getData().getDatacard().get(position).getCode();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    public void fillUpCircleData(List<ResponseCircleOperatorList.Circles> data) {

        circlesArrayList.clear();
        circleNameStrings.clear();
        circleArrayAdapter.clear();

        circlesArrayList.addAll(data);

        for (int i = 0; i < data.size(); i++) {
            circleNameStrings.add(data.get(i).getCircle());
        }

        circleNameStrings.add("Select Your Area");

        circleArrayAdapter.notifyDataSetChanged();
        circleSpinner.setAdapter(circleArrayAdapter);
        // Selects the placeholder the same way as for operators, so no area counts as chosen until
        // the user picks one.
        circleSpinner.setSelection(circleArrayAdapter.getCount());

        circleSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The bound check keeps the placeholder position from setting circleCode, which
                // stays empty until a real area is chosen.
                if (circleOperatorList.getData().getCircles() != null && circleOperatorList.getData().getCircles().size() > position) {
                    circleCode = circleOperatorList.getData().getCircles().get(position).getCode();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    public void setData() {
        // Each list is skipped when null, so a missing circles or datacard list leaves that
        // spinner without an adapter.
        if(circleOperatorList!=null && circleOperatorList.getData()!=null){
            if(circleOperatorList.getData().getCircles()!=null) {
                fillUpCircleData(circleOperatorList.getData().getCircles());
            }
            if(circleOperatorList.getData().getDatacard()!=null) {
                fillUpOperatorsData(circleOperatorList.getData().getDatacard());
            }
        }
    }

}
