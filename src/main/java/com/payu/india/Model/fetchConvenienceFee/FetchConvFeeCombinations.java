/*
 * A Parcelable pair of a convenience fee and its tax. writeToParcel writes the fee and then the
 * tax, and CREATOR reads them back in that order, so the two must stay in step.
 */
package com.payu.india.Model.fetchConvenienceFee;

import android.os.Parcel;
import android.os.Parcelable;

/** Convenience fee of one payment mode and the tax on it. */
public class FetchConvFeeCombinations implements Parcelable {
    private final double convenienceFee;
    private final double tax;

    public FetchConvFeeCombinations(double convenienceFee, double tax) {
        this.convenienceFee = convenienceFee;
        this.tax = tax;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(convenienceFee);
        dest.writeDouble(tax);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FetchConvFeeCombinations> CREATOR = new Creator<FetchConvFeeCombinations>() {
        @Override
        public FetchConvFeeCombinations createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the first readDouble is the fee, as it
            // was written first.
            return new FetchConvFeeCombinations(in.readDouble(), in.readDouble());
        }

        @Override
        public FetchConvFeeCombinations[] newArray(int size) {
            return new FetchConvFeeCombinations[size];
        }
    };
}
