package com.payu.ui.model.models;

import com.payu.base.models.SodexoCardOption;

/** A meal card as the wallet screen lists it. */
public final class WalletCardData {
    public final SodexoCardOption card;

    public WalletCardData(SodexoCardOption card) {
        this.card = card;
    }
}
