package com.payu.ui.model.widgets;

public final class RoundedCornerBottomSheet {
}
