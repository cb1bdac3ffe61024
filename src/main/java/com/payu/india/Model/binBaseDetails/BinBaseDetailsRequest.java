/*
 * Builds the JSON body that sends a card number along with amount, charges, transaction and
 * merchant identifiers, and pricing and standing-instruction flags. An optional offer-validation
 * request and SI details are serialized through their own methods. The Builder takes the card
 * number in its constructor and everything else through chained setters, and build copies every
 * value into the final fields. getJson always writes a fixed set of keys and adds the optional
 * ones only when they are present.
 */
package com.payu.india.Model.binBaseDetails;

import androidx.media3.exoplayer.hls.u;

import com.payu.india.Model.validateOffer.ValidateOfferRequest;
import com.payu.paymentparamhelper.V2ApiBase;
import com.payu.paymentparamhelper.siparams.SIParamsDetails;

import org.json.JSONException;
import org.json.JSONObject;

public class BinBaseDetailsRequest extends V2ApiBase {
    private final String cardNumber;
    private final String amount;
    private final String additionalCharges;
    private final String percentageAdditionalCharges;
    private final String txnId;
    private final String merchantKey;
    private final ValidateOfferRequest validateOfferRequest;
    private final boolean isPricingCFEnable;
    private final String source;
    private final boolean isSiTxn;
    /**
     * Boxed here, but the Builder stores a primitive, so after build this is never null and
     * defaults to false.
     */
    private final Boolean disableConvFeeCompounding;
    private final String compoundingPercentage;
    private final SIParamsDetails siDetails;
    private final Boolean freeTrial;

    @Override
    public String getJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cardNumber",cardNumber);
            // Amount and charge values are passed on as strings without parsing. A null one is
            // left out by put.
            jsonObject.put("amount",amount);
            jsonObject.put("additionalCharges", additionalCharges);
            jsonObject.put("percentageAdditionalCharges", percentageAdditionalCharges);
            jsonObject.put("txnId",txnId);
            jsonObject.put("merchantKey",merchantKey);
            // Added only when an offer request was set; the nested value comes from its
            // getJsonValue.
            if(validateOfferRequest != null) {
                jsonObject.put("validateOfferRequest",validateOfferRequest.getJsonValue());
            }
            // Both booleans are always written and are false when never set.
            jsonObject.put("isPricingCFEnable", isPricingCFEnable);
            // source has no default and must be set. toUpperCase on null throws a
            // NullPointerException, which the JSONException catch does not handle, so getJson
            // throws instead of returning. For example, "app" is sent as "APP".
            jsonObject.put("source",source.toUpperCase());
            jsonObject.put("isSITxn", isSiTxn);
            jsonObject.put("disableConvFeeCompounding", disableConvFeeCompounding);
            // An empty string is treated like null, so "" leaves the key out rather than sending
            // an empty value.
            if(compoundingPercentage != null && !compoundingPercentage.isEmpty()){
                jsonObject.put("compoundingPercentage", compoundingPercentage);
            }
            if(siDetails != null){
                // Written under the snake-case key si_details from the SI object's own JSON
                // builder, and only when it was set.
                jsonObject.put("si_details", siDetails.prepareSIParamsJson());
            }
            if(freeTrial != null) {
                // Three states: null leaves the key out, true sends 1 and false sends 0.
                jsonObject.put("freeTrial", freeTrial ? 1 : 0);
            }
        } catch (JSONException e) {
            u.s(e, new StringBuilder("Exception "), "BinBaseDetailsRequest");
        }
        return jsonObject.toString();
    }


    private BinBaseDetailsRequest(Builder builder){
        this.cardNumber = builder.cardNumber;
        this.amount = builder.amount;
        this.additionalCharges = builder.additionalCharges;
        this.percentageAdditionalCharges = builder.percentageAdditionalCharges;
        this.txnId = builder.txnId;
        this.merchantKey = builder.merchantKey;
        this.validateOfferRequest = builder.validateOfferRequest;
        this.isPricingCFEnable = builder.isPricingCFEnable;
        this.source = builder.source;
        this.isSiTxn = builder.isSiTxn;
        this.disableConvFeeCompounding = builder.disableConvFeeCompounding;
        this.compoundingPercentage = builder.compoundingPercentage;
        this.siDetails = builder.siDetails;
        this.freeTrial = builder.freeTrial;
    }

    public static class Builder{
        private final String cardNumber;
        private String amount;
        private String additionalCharges;
        private String percentageAdditionalCharges;
        private String txnId;
        private String merchantKey;
        private ValidateOfferRequest validateOfferRequest;
        private boolean isPricingCFEnable;
        private String source;
        private boolean isSiTxn;
        /**
         * Primitive, so passing null to setDisableConvFeeCompounding throws when the Boolean is
         * unboxed.
         */
        private boolean disableConvFeeCompounding;
        private String compoundingPercentage;
        private SIParamsDetails siDetails;
        private Boolean freeTrial;

        /**
         * The card number is fixed when the builder is created, and no setter changes it.
         */
        public Builder(String cardNumber) {
            this.cardNumber = cardNumber;
        }

        public BinBaseDetailsRequest build() {return new BinBaseDetailsRequest(this);}

        public Builder setAdditionalCharges(String additionalCharges) {
            this.additionalCharges = additionalCharges;
            return this;
        }
        public Builder setAmount(String amount) {
            this.amount = amount;
            return this;
        }

        public Builder setCompoundingPercentage(String compoundingPercentage) {
            this.compoundingPercentage = compoundingPercentage;
            return this;
        }

        public Builder setDisableConvFeeCompounding(Boolean disableConvFeeCompounding) {
            this.disableConvFeeCompounding = disableConvFeeCompounding;
            return this;
        }

        public Builder setFreeTrial(Boolean freeTrial) {
            this.freeTrial = freeTrial;
            return this;
        }

        public Builder setIsSITxn(boolean siTxn) {
            isSiTxn = siTxn;
            return this;
        }

        public Builder setMerchantKey(String merchantKey) {
            this.merchantKey = merchantKey;
            return this;
        }

        public Builder setPercentageAdditionalCharges(String percentageAdditionalCharges) {
            this.percentageAdditionalCharges = percentageAdditionalCharges;
            return this;
        }

        public Builder setPricingCFEnable(boolean pricingCFEnable) {
            isPricingCFEnable = pricingCFEnable;
            return this;
        }

        public Builder setSiDetails(SIParamsDetails siDetails) {
            this.siDetails = siDetails;
            return this;
        }

        public Builder setSource(String source) {
            this.source = source;
            return this;
        }

        public Builder setTxnId(String txnId) {
            this.txnId = txnId;
            return this;
        }

        public Builder setValidateOfferRequest(ValidateOfferRequest validateOfferRequest) {
            this.validateOfferRequest = validateOfferRequest;
            return this;
        }
    }
}
