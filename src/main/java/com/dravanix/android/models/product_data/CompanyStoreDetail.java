/*
 * Holds the detail reply of one brand or store and moves it between screens as a Parcelable. Gson
 * fills ten string fields by their JSON keys. The Parcel constructor and writeToParcel copy the
 * same ten in the same order, from id to PDF path, and the getters only return what was filled.
 * None of the values is checked or converted here.
 */
package com.dravanix.android.models.product_data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The details of one brand or store: name, logo, contact numbers, address and its catalogue PDF.
 * The detail screen compares the PDF name and path with "" without a null check, so a brand
 * without a catalogue must carry empty strings.
 */
public class CompanyStoreDetail implements Parcelable {

    @SerializedName("id")
    private String id;
    @SerializedName("company_store_name")
    private String companyStoreName;
    @SerializedName("company_brand_logo_path")
    private String companyBrandLogoPath;
    @SerializedName("address")
    private String address;
    /**
     * The mobile, landline, fax and customer-care numbers are kept apart as they arrive,
     * unformatted and null when absent.
     */
    @SerializedName("mobile_no")
    private String mobileNo;
    @SerializedName("landline_no")
    private String landlineNo;
    @SerializedName("fax")
    private String fax;
    @SerializedName("customer_care_no")
    private String customerCareNo;
    /**
     * A key missing from the reply leaves these fields null, not "", and a parcel round trip keeps
     * that null, so the empty-string rule must be met by the reply itself.
     */
    @SerializedName("company_pdf_name")
    private String companyPdfName;
    @SerializedName("company_pdf_path")
    private String companyPdfPath;

    public CompanyStoreDetail() {
    }

    /**
     * Reads in the order writeToParcel writes.
     */
    protected CompanyStoreDetail(Parcel in) {
        id = in.readString();
        companyStoreName = in.readString();
        companyBrandLogoPath = in.readString();
        address = in.readString();
        mobileNo = in.readString();
        landlineNo = in.readString();
        fax = in.readString();
        customerCareNo = in.readString();
        companyPdfName = in.readString();
        // Reading one string fewer, or in another order than writeToParcel, shifts every later
        // value into the wrong field; for example, swapping the last two reads would put the PDF
        // path into the name.
        companyPdfPath = in.readString();
    }

    public static final Creator<CompanyStoreDetail> CREATOR = new Creator<CompanyStoreDetail>() {
        @Override
        public CompanyStoreDetail createFromParcel(Parcel in) {
            return new CompanyStoreDetail(in);
        }

        @Override
        public CompanyStoreDetail[] newArray(int size) {
            return new CompanyStoreDetail[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getCompanyStoreName() {
        return companyStoreName;
    }

    public String getCompanyBrandLogoPath() {
        return companyBrandLogoPath;
    }

    public String getAddress() {
        return address;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getLandlineNo() {
        return landlineNo;
    }

    public String getFax() {
        return fax;
    }

    public String getCustomerCareNo() {
        return customerCareNo;
    }

    public String getCompanyPdfName() {
        return companyPdfName;
    }

    public String getCompanyPdfPath() {
        return companyPdfPath;
    }

    @Override
    public int describeContents() {
        // No field holds a file descriptor, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(companyStoreName);
        dest.writeString(companyBrandLogoPath);
        dest.writeString(address);
        dest.writeString(mobileNo);
        dest.writeString(landlineNo);
        dest.writeString(fax);
        dest.writeString(customerCareNo);
        dest.writeString(companyPdfName);
        dest.writeString(companyPdfPath);
    }
}
