package com.payu.ui.model.models;

public final class WalletCardData {
}
