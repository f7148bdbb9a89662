/*
 * Shows the outcome of a payment as an icon, a colored title and one section that depends on the
 * status. Each constructor inflates the shared frame layout into this view and caches the icon and
 * title views. setData then fills them and inflates the ViewStub for the given status, adding the
 * amount or the order id from the order. Any exception in setData is logged instead of thrown.
 */
package com.belnoza.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.belnoza.ColorIds;
import com.belnoza.DrawableIds;
import com.belnoza.LayoutIds;
import com.belnoza.StringResourceIds;
import com.belnoza.ViewIds;
import com.belnoza.handler.BelnoZaDispatcher;
import com.belnoza.model.BelnoZaOrder;
import com.belnoza.model.PayResult;

public class PayResultView extends FrameLayout {
    public ImageView iconView;
    public TextView titleView;

    public PayResultView(Context context) {
        super(context);
        initViews(context);
    }

    public PayResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public PayResultView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public PayResultView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    public final void initViews(Context context) {
        // attachToRoot true puts the inflated views directly under this FrameLayout, so the
        // findViewById calls below can reach them.
        LayoutInflater.from(context).inflate(LayoutIds.view_belnoza_complete_frm, this, true);
        iconView = findViewById(ViewIds.pay_complete_iv_icon);
        titleView = findViewById(ViewIds.pay_complete_tv_title);
    }

    /**
     * status 1 is success, 2 is pending, 4 shows the fail2 layout, and every other value shows the
     * fail layout. A ViewStub leaves the tree once it is inflated, so a second call that reaches
     * the same stub gets null from findViewById. The exception that follows is caught and logged
     * below.
     */
    public void setData(BelnoZaOrder order, int status) {
        try {
            switch (status) {
                case PayResult.STATUS_SUCCESS:
                    iconView.setImageResource(DrawableIds.belnoza_ic_pay_complete_success);
                    titleView.setText(StringResourceIds.pay_complete_success_title);
                    titleView.setTextColor(getResources().getColor(ColorIds.pay_native_complete_success_title_color));
                    // inflate() swaps the stub for its layout and returns that layout's root, so
                    // the amount text is looked up inside the returned view.
                    View successView = ((ViewStub) findViewById(ViewIds.pay_complete_layout_success)).inflate();
                    TextView tvMoney = successView.findViewById(ViewIds.pay_native_complete_success_text);
                    // The amount's own string form is used unformatted, after a dollar sign.
                    tvMoney.setText("$" + order.getAmount());
                    break;
                case PayResult.STATUS_PENDING:
                    iconView.setImageResource(DrawableIds.belnoza_ic_pay_complete_pending);
                    titleView.setText(StringResourceIds.pay_complete_pending_title);
                    titleView.setTextColor(getResources().getColor(ColorIds.pay_native_complete_pending_title_color));
                    View pendingView = ((ViewStub) findViewById(ViewIds.pay_complete_layout_pending)).inflate();
                    TextView tvPendingOrderId = pendingView.findViewById(ViewIds.pay_complete_tv_orderid);
                    tvPendingOrderId.setText(order.getOrderId());
                    break;
                case PayResult.STATUS_FAILED:
                case PayResult.STATUS_FAILED2:
                    // Status 4 shows only the fail2 section; status 3 runs on into the default.
                    if (status == PayResult.STATUS_FAILED2) {
                        iconView.setImageResource(DrawableIds.belnoza_ic_pay_complete_fail);
                        titleView.setText(StringResourceIds.pay_complete_fail_title);
                        titleView.setTextColor(getResources().getColor(ColorIds.pay_native_complete_fail_title_color));
                        ((ViewStub) findViewById(ViewIds.pay_complete_layout_fail2)).inflate();
                        break;
                    }
                // Case 5 shares the default path. Status 3 also ends up here, because its branch
                // above only breaks for status 4.
                case 5:
                default:
                    iconView.setImageResource(DrawableIds.belnoza_ic_pay_complete_fail);
                    titleView.setText(StringResourceIds.pay_complete_fail_title);
                    titleView.setTextColor(getResources().getColor(ColorIds.pay_native_complete_fail_title_color));
                    View failView = ((ViewStub) findViewById(ViewIds.pay_complete_layout_fail)).inflate();
                    TextView tvOrderId = failView.findViewById(ViewIds.pay_complete_tv_orderid);
                    tvOrderId.setText(order.getOrderId());
                    break;
            }
        } catch (Exception e) {
            // A reused stub, a missing view or a null order all end here, and whatever was set
            // before the failure stays on screen.
            BelnoZaDispatcher.logException(e);
        }
    }
}
