/*
 * Carries a card's bin details between Android components as a Parcelable. writeToParcel writes
 * the three strings and then the two flags. CREATOR reads them back in that same order into the
 * constructor, so adding or reordering a field means changing both together.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

/** What a card's bin tells: scheme, type (CC or DC), bank, whether domestic and whether standing instructions work. */
public class CardInformation implements Parcelable {
    private final String cardScheme;
    private final String cardType;
    private final String issuingBank;
    private final boolean isDomestic;
    private final boolean isSiSupported;

    public CardInformation(String cardScheme, String cardType, String issuingBank, boolean isDomestic, boolean isSiSupported) {
        this.cardScheme = cardScheme;
        this.cardType = cardType;
        this.issuingBank = issuingBank;
        this.isDomestic = isDomestic;
        this.isSiSupported = isSiSupported;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cardScheme);
        dest.writeString(cardType);
        dest.writeString(issuingBank);
        // Parcel.writeBoolean and readBoolean need API level 29 or later.
        dest.writeBoolean(isDomestic);
        dest.writeBoolean(isSiSupported);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CardInformation> CREATOR = new Creator<CardInformation>() {
        @Override
        public CardInformation createFromParcel(Parcel in) {
            return new CardInformation(in.readString(), in.readString(), in.readString(), in.readBoolean(), in.readBoolean());
        }

        @Override
        public CardInformation[] newArray(int size) {
            return new CardInformation[size];
        }
    };
}
