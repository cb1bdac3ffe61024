/*
 * Parcels an offer check's result. Key, validity flag, discount and failure reason are written in
 * that order, and CREATOR reads them back in the same order through the constructor. A Parcel
 * holds no field names, so both orders must match.
 */
package com.payu.india.Model.validateOffer;

import android.os.Parcel;
import android.os.Parcelable;

/** Result of an offer validation: whether the offer applies, its discount, or why it does not. */
public class ValidateOfferDetails implements Parcelable {
    private final String offerKey;
    private final boolean isValid;
    private final double discount;
    private final String failureReason;

    public ValidateOfferDetails(String offerKey, boolean isValid, double discount, String failureReason) {
        this.offerKey = offerKey;
        this.isValid = isValid;
        this.discount = discount;
        this.failureReason = failureReason;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(offerKey);
        dest.writeBoolean(isValid);
        dest.writeDouble(discount);
        dest.writeString(failureReason);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ValidateOfferDetails> CREATOR = new Creator<ValidateOfferDetails>() {
        @Override
        public ValidateOfferDetails createFromParcel(Parcel in) {
            // Arguments are read left to right, matching the write order. A null key or reason
            // comes back as null.
            return new ValidateOfferDetails(in.readString(), in.readBoolean(), in.readDouble(), in.readString());
        }

        @Override
        public ValidateOfferDetails[] newArray(int size) {
            return new ValidateOfferDetails[size];
        }
    };
}
