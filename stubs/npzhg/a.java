/* Stand-in for the payment-app intent SDK's UPI app launcher: its app-list dialog. */
package npzhg;

import android.app.*;
import android.widget.*;

import com.cashfree.pg.ui.hidden.checkout.subview.payment.PaymentClickListener;

import java.util.*;

public final class a {
    public final Activity a_3;
    public final Map<String, Object> b_2;
    public final Dialog d;
    public final krrvc.b e;

    public a(Activity activity, krrvc.b analytics, Map<String, Object> response, List<rmqfk.c> apps) {
        a_3 = activity;
        e = analytics;
        b_2 = response;
        d = new Dialog(activity);
        LinearLayout rows = new LinearLayout(activity);
        rows.setOrientation(LinearLayout.VERTICAL);
        for (rmqfk.c app : apps) {
            TextView row = new TextView(activity);
            row.setText((String) app.get("appName"));
            row.setOnClickListener(new PaymentClickListener(28, this, app));
            rows.addView(row);
        }
        d.setContentView(rows);
        d.show();
    }
}
