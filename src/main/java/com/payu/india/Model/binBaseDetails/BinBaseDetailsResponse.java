/*
 * Holds card information, offer validation details and two maps of convenience-fee combinations
 * keyed by string, one for regular charges and one for SI charges. It implements Parcelable so
 * Android can flatten it and rebuild it. writeToParcel and the Parcel constructor must use the
 * same field order, and the platform uses CREATOR to recreate instances.
 */
package com.payu.india.Model.binBaseDetails;

import android.os.Parcel;
import android.os.Parcelable;

import com.payu.india.Model.CardInformation;
import com.payu.india.Model.fetchConvenienceFee.FetchConvFeeCombinations;
import com.payu.india.Model.validateOffer.ValidateOfferDetails;

import java.util.HashMap;
import java.util.Map;

public class BinBaseDetailsResponse implements Parcelable {
    private CardInformation cardInformation;
    private HashMap<String, FetchConvFeeCombinations> convFeeChargesMap;
    private HashMap<String, FetchConvFeeCombinations> convFeeSIChargesMap;
    private ValidateOfferDetails validateOfferDetails;

    /**
     * Leaves every field null. Both maps must be set before writeToParcel, because it calls size
     * on them.
     */
    public BinBaseDetailsResponse() {

    }

    public CardInformation getCardInformation() {
        return cardInformation;
    }

    public HashMap<String, FetchConvFeeCombinations> getConvFeeChargesMap() {
        return convFeeChargesMap;
    }

    public HashMap<String, FetchConvFeeCombinations> getConvFeeSIChargesMap() {
        return convFeeSIChargesMap;
    }

    public ValidateOfferDetails getValidateOfferDetails() {
        return validateOfferDetails;
    }

    public void setCardInformation(CardInformation cardInformation) {
        this.cardInformation = cardInformation;
    }

    public void setConvFeeChargesMap(HashMap<String, FetchConvFeeCombinations> convFeeChargesMap) {
        this.convFeeChargesMap = convFeeChargesMap;
    }

    public void setConvFeeSIChargesMap(HashMap<String, FetchConvFeeCombinations> convFeeSIChargesMap) {
        this.convFeeSIChargesMap = convFeeSIChargesMap;
    }

    public void setValidateOfferDetails(ValidateOfferDetails validateOfferDetails) {
        this.validateOfferDetails = validateOfferDetails;
    }

    @Override
    public int describeContents() {
        // Returns 0, meaning the flattened data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the wire format: card info, offer details, then for each map its size
        // followed by key/value pairs. The Parcel constructor reads in exactly this order, so any
        // change has to be made in both places.
        dest.writeParcelable(this.cardInformation, flags);
        dest.writeParcelable(this.validateOfferDetails, flags);
        // A null map throws a NullPointerException here. An empty map writes 0 and no entries.
        dest.writeInt(this.convFeeChargesMap.size());
        for (Map.Entry<String, FetchConvFeeCombinations> entry : this.convFeeChargesMap.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeParcelable(entry.getValue(), flags);
        }
        dest.writeInt(this.convFeeSIChargesMap.size());
        for (Map.Entry<String, FetchConvFeeCombinations> entry : this.convFeeSIChargesMap.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeParcelable(entry.getValue(), flags);
        }
    }

    public BinBaseDetailsResponse(Parcel in) {
        // Each nested object is read with its own class loader so the platform can find its
        // CREATOR.
        this.cardInformation = in.readParcelable(CardInformation.class.getClassLoader());
        this.validateOfferDetails = in.readParcelable(ValidateOfferDetails.class.getClassLoader());
        int convFeeChargesSize = in.readInt();
        // The size read first serves as both the initial HashMap capacity and the loop count. For
        // example, 2 means two key/value pairs follow.
        this.convFeeChargesMap = new HashMap<String, FetchConvFeeCombinations>(convFeeChargesSize);
        for (int i = 0; i < convFeeChargesSize; i++) {
            String key = in.readString();
            this.convFeeChargesMap.put(key, in.readParcelable(FetchConvFeeCombinations.class.getClassLoader()));
        }
        int convFeeSIChargesSize = in.readInt();
        // Same layout as the first map, read right after it because writeToParcel writes it
        // second.
        this.convFeeSIChargesMap = new HashMap<String, FetchConvFeeCombinations>(convFeeSIChargesSize);
        for (int i = 0; i < convFeeSIChargesSize; i++) {
            String key = in.readString();
            this.convFeeSIChargesMap.put(key, in.readParcelable(FetchConvFeeCombinations.class.getClassLoader()));
        }
    }

    /**
     * Required by Parcelable. createFromParcel delegates to the Parcel constructor, and newArray
     * returns an array of the given length with null slots.
     */
    public static final Parcelable.Creator<BinBaseDetailsResponse> CREATOR = new Parcelable.Creator<BinBaseDetailsResponse>() {
        @Override
        public BinBaseDetailsResponse createFromParcel(Parcel source) {
            return new BinBaseDetailsResponse(source);
        }

        @Override
        public BinBaseDetailsResponse[] newArray(int size) {
            return new BinBaseDetailsResponse[size];
        }
    };
}
