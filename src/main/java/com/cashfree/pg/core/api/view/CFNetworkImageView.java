package com.cashfree.pg.core.api.view;

import android.content.Context;
import android.widget.ImageView;

public final class CFNetworkImageView extends ImageView {
    public CFNetworkImageView(Context context) {
        super(context);
    }

    public static void c(CFNetworkImageView view) {
    }
}
