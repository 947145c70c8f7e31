/*
 * Lists the worker's work history, filters it by a picked date, and adds customers to a marketing
 * list, either from a history row or from a bottom dialog with name, phone and optional photo.
 * afterOnCreate starts the service-limit and history requests, and onRequestComplete handles each
 * reply by its APIF value. The history fills two lists: dummy, which the adapter shows, and
 * dummy2, the full set the date filter reads. An add is allowed only while App.user's marketing
 * limit is present and not "0"; otherwise a purchase choice ends the screen with result -20. After
 * a successful add the limits are fetched again and parseData stores them in App.user.
 */
package com.dravanix.android.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravanix.android.API.API;
import com.dravanix.android.API.APIF;
import com.dravanix.android.API.configs.APIConnectionListener;
import com.dravanix.android.R;
import com.dravanix.android.adapter.GeneralListAdapter;
import com.dravanix.android.application.App;
import com.dravanix.android.custom.BottomDialog;
import com.dravanix.android.custom.circular_imageview.CircleImageView;
import com.dravanix.android.custom.date_picker.DatePicker;
import com.dravanix.android.custom.date_picker.IOS_Utils;
import com.dravanix.android.custom.image_picker.AndroidImagePicker;
import com.dravanix.android.interfaces.SingleEventListener;
import com.dravanix.android.models.temp_packages.ResponseWorkHistory;
import com.dravanix.android.utils.AppSpecific;
import com.dravanix.android.utils.K;
import com.dravanix.android.utils.PermissionBomb;
import com.dravanix.android.utils.U;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class WorkHistoryActivity extends GeneralActivity implements APIConnectionListener
{

	@BindView(R.id.txt_dummy)
	TextView txt_dummy;
	@BindView(R.id.rvInquiryHistory)
	RecyclerView rvInquiryHistory;
	/**
	 * List the adapter holds; the date filter clears and refills it in place so the adapter keeps
	 * the same reference.
	 */
	ArrayList<ResponseWorkHistory.Datum> dummy;
	/**
	 * Full server result, never changed by filtering, so each date pick searches every row rather
	 * than the previous filter's output.
	 */
	ArrayList<ResponseWorkHistory.Datum> dummy2;


	private GeneralListAdapter adapter;

	private IOS_Utils.DatePick datePick;
	/**
	 * Photo from the picker. It must outlive the dialog, because picking dismisses the dialog and
	 * the crop callback builds a new one. Cleared after a successful add.
	 */
	Bitmap selectedBitmapInDialog;
	/**
	 * Upload file written from the bitmap; every API callback deletes it, since the request no
	 * longer needs it.
	 */
	private File tempImageFile;

	@Override
	public void afterOnCreate()
	{
		// Fetches the current limits so parseData can update the marketing limit that the add
		// checks read.
		callServiceLimitApi();
		//used to init the recycler view
		U.initRecyclerViewVertical(mActivity, rvInquiryHistory);
		dummy = new ArrayList<>();
		dummy2 = new ArrayList<>();

		adapter = new GeneralListAdapter(dummy, new SingleEventListener()
		{
			@Override
			public void onEventOccured(int eventId, Bundle data)
			{
				switch (eventId)
				{
					case 2:
						// Event 2 is a row click: the K.message int is a RowClick ordinal and
						// K.mObject is the row's data. Only the Add ordinal can send a request.
						int rowClick = data.getInt(K.message);
						ResponseWorkHistory.Datum datum = (ResponseWorkHistory.Datum) data.getSerializable(K.mObject);

						if (WorkHistoryActivity.RowClick.Add.ordinal() == rowClick)
						{
							// The limit is kept as a string and compared exactly: "5" allows the
							// add, while "0", a null limit or a null user leads to the purchase
							// prompt.
							if ((App.user != null && App.user.getMarketingLimit() != null) && !App.user.getMarketingLimit().equals("0"))
							{
								// This variant sends the row's existing profile picture value
								// instead of uploading a file.
								API.callAPI(mActivity, new API.workerAddMarketingContectWithLink(datum.getFirstname() + " " + datum.getLastname(), datum.getMobileNo(), datum.getProfilePic()), APIF.workerAddMarketingContect);
							} else
							{
								U.showAlert(mActivity, "Marketing List subscription", "Your marketing list subscription limit is over, please purchase some more to continue", false, "Purchase", "No", new DialogInterface.OnClickListener()
								{
									@Override
									public void onClick(DialogInterface dialog, int which)
									{
										redirectionData.putExtra("purchase_redirection", "Add_more_marketing");
										// Hands the purchase choice back to whichever activity
										// started this one, through result code -20 and the
										// purchase_redirection extra, then closes this screen.
										setResult(-20, redirectionData);
										finish();
									}
								}, new DialogInterface.OnClickListener()
								{
									@Override
									public void onClick(DialogInterface dialog, int which)
									{
										dialog.dismiss();
									}
								});
							}
						} else
						{
							U.showTost(mActivity, "Marketing customer limit reached !\nPurchase new plan to continue");
						}
						break;
				}
			}
		}, R.layout.row_work_history);
		rvInquiryHistory.setAdapter(adapter);
		// Its reply is appended to both dummy and dummy2 in onRequestComplete.
		API.callAPI(mActivity, new API.workerWorkHistory(), APIF.workerWorkHistory);


		// The picker is tied to the hidden txt_dummy view and K.dateFormat; the listener below
		// does the filtering.
		datePick = new IOS_Utils.DatePick(mActivity, txt_dummy, K.dateFormat);
		datePick.setListener(new DatePicker.OnYearMonthDayPickListener()
		{
			@Override
			public void onDatePicked(String year, String month, String day)
			{
				filterData = new ArrayList<>();
				// Builds a day-month-year string and compares it case-insensitively with each
				// row's getDate, with no date parsing, so the server's text must match this order
				// and padding exactly.
				String date = day + "-" + month + "-" + year;
				for (int i = 0; i < dummy2.size(); i++)
				{
					if (dummy2.get(i).getDate().equalsIgnoreCase(date))
					{
						filterData.add(dummy2.get(i));
					}
				}
				// Replaces the shown rows with the matches; an empty match leaves the list empty
				// until another date is picked.
				dummy.clear();
				dummy.addAll(filterData);
				adapter.notifyDataSetChanged();
			}
		});

	}

	private void callServiceLimitApi()
	{
		API.callAPI(mActivity, new API.setWorkerServiceValidation(), APIF.setWorkerServiceValidation);
	}

	@Override
	LayoutsSettings getLayoutSetting()
	{

		return new LayoutsSettings(R.layout.activity_work_history);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
	{
		// Passes the result to PermissionBomb, which reports through permissionListener; its
		// triggerPermissionRetry calls pickImage again.
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// redirect request to permission bomb
		PermissionBomb.onRequestPermissionsResult(mActivity, permissionListener, requestCode, permissions, grantResults, "Cancel");
	}

	@OnClick({R.id.ivNavigation, R.id.fmAdd, R.id.ivCalendar})
	public void onClick(View view)
	{
		switch (view.getId())
		{
			case R.id.ivNavigation:
				onBackPressed();
				break;
			case R.id.fmAdd:
				// Same limit rule as the row add: a present limit other than "0" opens the form,
				// otherwise the purchase prompt.
				if ((App.user != null && App.user.getMarketingLimit() != null) && !App.user.getMarketingLimit().equals("0"))
				{
					showContactAddDialog();
				} else
				{
					U.showAlert(mActivity, "Marketing List subscription", "Your marketing list subscription limit is over, please purchase some more to continue", false, "Purchase", "No", new DialogInterface.OnClickListener()
					{
						@Override
						public void onClick(DialogInterface dialog, int which)
						{
							redirectionData.putExtra("purchase_redirection", "Add_more_marketing");
							setResult(-20, redirectionData);
							finish();
						}
					}, new DialogInterface.OnClickListener()
					{
						@Override
						public void onClick(DialogInterface dialog, int which)
						{
							dialog.dismiss();
						}
					});
				}
				break;
			case R.id.ivCalendar:
				// Opens the picker; picking a date runs the filter set up in afterOnCreate.
				datePick.showDatePicker();
				break;
		}
	}

	ArrayList<ResponseWorkHistory.Datum> filterData = new ArrayList<>();

	/**
	 * One intent reused for every purchase redirect; putExtra overwrites the same key each time.
	 */
	private Intent redirectionData = new Intent();
	/**
	 * Typed name and phone, kept across dialog rebuilds and cleared only after a successful add.
	 */
	String nameFieldInDialog = "";
	String numberFieldInDialog = "";

	private void showContactAddDialog()
	{
		BottomDialog dialog = new BottomDialog(mActivity);
		// A fresh view is inflated on every call, so the saved bitmap and text are copied back
		// into it below.
		View view = getLayoutInflater().inflate(R.layout.layout_contact_add, null);


		CircleImageView profileImage = (CircleImageView) view.findViewById(R.id.civProfile);
		EditText etName = (EditText) view.findViewById(R.id.etName);
		EditText etPhoneNo = (EditText) view.findViewById(R.id.etPhoneNo);


		if (selectedBitmapInDialog != null)
			profileImage.setImageBitmap(selectedBitmapInDialog);

		if (U.isNotNullOrEmpty(nameFieldInDialog))
			etName.setText(nameFieldInDialog);
		else
			etName.setText("");
		if (U.isNotNullOrEmpty(numberFieldInDialog))
			etPhoneNo.setText(numberFieldInDialog);
		else
			etPhoneNo.setText("");


		view.findViewById(R.id.tvCancel).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				dialog.dismiss();
			}
		});
		view.findViewById(R.id.llAddPhoto).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// The dialog closes before picking; the crop callback reopens it through
				// showContactAddDialog.
				dialog.dismiss();
				pickImage();
			}
		});
		view.findViewById(R.id.tvAddMoney).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Saves the text before validating, so a failed check keeps it for the next time
				// the dialog opens.
				nameFieldInDialog = etName.getText().toString();
				numberFieldInDialog = etPhoneNo.getText().toString();

				// The map is keyed by field value with the hint as label. The phone is checked
				// only after the empty-field check passes, and the dialog stays open on failure.
				if (U.hasNotEmptyField(mActivity, new HashMap<String, String>()
				{
					{
						put(numberFieldInDialog, "" + etPhoneNo.getHint().toString());
						put(nameFieldInDialog, "" + etName.getHint().toString());
					}
				}) && U.isValidPhone(mActivity, numberFieldInDialog))
				{
					dialog.dismiss();
					// With a bitmap, it is written to a file for upload. Without one, any leftover
					// file is deleted and the reference nulled so an earlier photo is not sent.
					if (selectedBitmapInDialog != null)
						tempImageFile = new File(AppSpecific.storeGroupImageAndGetPath(mActivity, selectedBitmapInDialog));
					else
					{
						if (tempImageFile != null)
							tempImageFile.delete();
						tempImageFile = null;
					}

					API.callAPI(mActivity, new API.workerAddMarketingContect(nameFieldInDialog, numberFieldInDialog, tempImageFile), APIF.workerAddMarketingContect);
				}
			}
		});


		dialog.setCView(view);
		// With cancelling and outside touches off, the dialog closes only through Cancel, Add
		// Photo or a valid submit.
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}

	/**
	 * Only triggerPermissionRetry does anything, restarting pickImage; the other callbacks are
	 * empty.
	 */
	PermissionBomb.PermissionListener permissionListener = new PermissionBomb.PermissionListener()
	{
		@Override
		public void triggerPermissionRetry()
		{
			pickImage();
		}

		@Override
		public void onDisplayDialog()
		{
		}

		@Override
		public void onCloseDialog()
		{

		}

		@Override
		public void onPermissionsDeniedAction()
		{

		}

		@Override
		public void onPermissionRequestRejectedAction()
		{

		}
	};

	public void pickImage()
	{
		// check permissions and its result
		if (PermissionBomb.hasPermissions(mActivity, U.getPermissionListForImageCaptureTake()))
		{
			// On a finished crop, the bitmap is stored and the dialog rebuilt with it.
			AndroidImagePicker.getInstance().pickAndCrop(mActivity, true, 400, new AndroidImagePicker.OnImageCropCompleteListener()
			{
				@Override
				public void onImageCropComplete(Bitmap bmp, float ratio)
				{
					selectedBitmapInDialog = bmp;
					showContactAddDialog();
				}
			});
		} else
		{
			// Without the capture permissions, PermissionBomb asks for them, and a retry comes
			// back through permissionListener.
			PermissionBomb.requestPermissions(mActivity, permissionListener, "Camera permission is necessary. Proceed further?", "Yes", "No", "Cancel", U.getPermissionListForImageCaptureTake());
		}

	}

	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
		U.animateExit(mActivity);
	}

	@Override
	protected void onDestroy()
	{
		// Releases the shared picker instance before the activity is torn down.
		AndroidImagePicker.getInstance().onDestroy();
		super.onDestroy();
	}

	@Override
	public void onCancelRequest(APIF apif)
	{
		// Every request's cancel or time-out deletes the temp upload file.
		if (tempImageFile != null)
			tempImageFile.delete();

		switch (apif)
		{
			case workerWorkHistory:
				// When the history request is cancelled, the screen has nothing to show and
				// closes.
				onBackPressed();
				break;
		}
	}

	@Override
	public void onRequestTimeOut(APIF apif)
	{
		if (tempImageFile != null)
			tempImageFile.delete();

		switch (apif)
		{
			case workerWorkHistory:
				onBackPressed();
				break;
		}
	}

	@Override
	public void onRequestComplete(APIF apif, Response response)
	{
		if (tempImageFile != null)
			tempImageFile.delete();

		switch (apif)
		{
			case workerWorkHistory:
				ResponseWorkHistory responseWorkHistory = (ResponseWorkHistory) response.body();
				// Status 1 appends the rows to both lists rather than replacing them; any other
				// status shows the server message.
				if (responseWorkHistory.getStatus() == 1)
				{
					dummy.addAll(responseWorkHistory.getData());
					dummy2.addAll(responseWorkHistory.getData());
					adapter.notifyDataSetChanged();
				} else
				{
					U.showTost(mActivity, "" + responseWorkHistory.getMessage());
				}
				break;
			case workerAddMarketingContect:
				ResponseBody mResponse = (ResponseBody) response.body();
				try
				{
					// The body is read as raw text and parsed. string() consumes it, so it is read
					// once, and a parse or read error is only printed.
					JSONObject jsonObject = new JSONObject(mResponse.string());
					U.showTost(mActivity, jsonObject.getString(K.message));
					// Clears the form state so the next dialog opens empty, then refreshes the
					// limits the add check uses.
					numberFieldInDialog = "";
					nameFieldInDialog = "";
					selectedBitmapInDialog = null;
					callServiceLimitApi();
				} catch (JSONException e)
				{
					e.printStackTrace();
				} catch (IOException e)
				{
					e.printStackTrace();
				}

				break;
			case setWorkerServiceValidation:
				ResponseBody responseWorkDetails = (ResponseBody) response.body();
				try
				{
					parseData(new JSONObject(responseWorkDetails.string()));
				} catch (JSONException e)
				{
					e.printStackTrace();
				} catch (IOException e)
				{
					e.printStackTrace();
				}

				break;

		}
	}

	/**
	 * Status 0 shows the server message. Status 1 copies each limit present under K.data into
	 * App.user as a string, and an absent key leaves the old value.
	 */
	private void parseData(JSONObject object) throws JSONException
	{
		if (object.has(K.status))
		{
			if (object.getInt(K.status) == 0)
			{
				U.showTost(mActivity, object.getString(K.message));
			} else if (object.getInt(K.status) == 1)
			{
				if (object.has(K.data))
				{
					JSONObject dataObject = object.getJSONObject(K.data);
					if (dataObject.has(K.sms))
					{
						App.user.setSmsLimit(dataObject.getString(K.sms));
					}
					if (dataObject.has(K.pushNotification))
					{
						App.user.setPushNotificationLimit(dataObject.getString(K.pushNotification));
					}
					if (dataObject.has(K.starRatting))
					{
						App.user.setStarRatingLimit(dataObject.getString(K.starRatting));
					}
					if (dataObject.has(K.location))
					{
						App.user.setLocationLimit(dataObject.getString(K.location));
					}
					if (dataObject.has(K.photo))
					{
						App.user.setWorkPhotoLimit(dataObject.getString(K.photo));
					}

					if (dataObject.has(K.marketing))
					{
						App.user.setMarketingLimit(dataObject.getString(K.marketing));
					}
				}
			}
		}
	}


	/**
	 * Row action codes, sent to the row-click listener as ordinals; Add is ordinal 0.
	 */
	public enum RowClick
	{
		Add
	}
}
