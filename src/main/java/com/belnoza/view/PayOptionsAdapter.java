/*
 * Binds a list of payment options to a RecyclerView, with section title rows (view type 1) and
 * clickable option rows. Each option row takes its icon from a resource id, a Base64 image, an
 * image URL, or a built-in drawable picked by option key and name. Rows for Google Pay, PhonePe
 * and UPI intent are shown or collapsed on each bind. Google Pay's state comes from an
 * asynchronous Cashfree readiness check started in the constructor, and a change in that result
 * triggers a full rebind. Clicks go to listener with the bound position and option.
 */
package com.belnoza.view;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cashfree.pg.CFPaymentService;
import com.belnoza.DrawableIds;
import com.belnoza.LayoutIds;
import com.belnoza.ViewIds;
import com.belnoza.handler.BelnoZaManager;
import com.belnoza.model.PayOption;

import java.util.ArrayList;
import java.util.List;

public class PayOptionsAdapter extends RecyclerView.Adapter {
    /**
     * Starts false, so Google Pay rows stay collapsed until the readiness callback reports true.
     */
    public boolean gpayReady = false;//是否支持Gpay
    /**
     * Owned by the adapter. setOptions replaces its contents but never the list object itself.
     */
    public List<PayOption> options = new ArrayList<>();
    public OptionClickListener listener;

    public PayOptionsAdapter(Context context) {
        initGpayListener(context);
    }

    @Override
    public int getItemCount() {
        return options == null ? 0 : options.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns 0 for out-of-range or null entries, and onCreateViewHolder treats 0 as an option
        // row.
        return options != null && options.size() > position && options.get(position) != null ? options.get(position).getItemType() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A null entry is skipped, so a recycled holder at that position keeps whatever it showed
        // before.
        if (options == null || options.get(position) == null) {
            return;
        }
        int iconType = 1;
        final PayOption payOption = options.get(position);
        // Type 1 holders were created as TitleViewHolder in onCreateViewHolder, so this cast
        // matches.
        if (getItemViewType(position) == 1) {
            TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
            titleViewHolder.titleView.setText(payOption.getName());
            return;
        }
        OptionViewHolder viewHolder = (OptionViewHolder) holder;
        // Holders are recycled, so visibility is reset before the per-option rules below. Without
        // this, a row collapsed for one option would stay collapsed when reused for another.
        setItemVisible(true, viewHolder.itemView);
        if ("googlepay".equals(payOption.getOption())) {
            setItemVisible(gpayReady, viewHolder.itemView);
        } else if ("phonepe".equals(payOption.getOption())) {
            // Checks on every bind whether the PhonePe app is present, using the "PROD"
            // environment string.
            setItemVisible(CFPaymentService.getCFPaymentServiceInstance().doesPhonePeExist(holder.itemView.getContext(), "PROD"), viewHolder.itemView);
        } else if ("upi_intent".equals(payOption.getOption())) {
            // Hide the UPI intent entry when there is exactly one UPI option
            List<PayOption> upiOptions = BelnoZaManager.upiOptions;
            // The upi_intent row is hidden only when BelnoZaManager.upiOptions holds exactly one
            // entry. It stays visible when the list is null or empty.
            setItemVisible(!(upiOptions != null && upiOptions.size() == 1), viewHolder.itemView);
        }

        viewHolder.nameView.setText(payOption.getName());

        ImageView imageView = viewHolder.iconView;
        // Icon sources are tried in order: resource id, Base64 image, URL, then the built-in
        // fallback below. The first one that is set wins.
        if (payOption.getImgRes() > 0) {
            imageView.setImageResource(payOption.getImgRes());
        } else if (!TextUtils.isEmpty(payOption.getBitmapBase())) {
            // Decoded on the main thread on every bind of this row.
            byte[] imageBytes = Base64.decode(payOption.getBitmapBase(), Base64.DEFAULT);
            imageView.setImageBitmap(BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length));
        } else if (!TextUtils.isEmpty(payOption.getImgUrl())) {
            Glide.with(imageView.getContext()).load(payOption.getImgUrl()).into(imageView);
        } else {
            //根据type展示图片
            switch (payOption.getOption()) {
                case "upi_intent"://upi
                    iconType = 1;
                    break;
                case "payu"://payu
                    iconType = 8;
                    break;
                case "phonepe"://phonepe
                    iconType = 6;
                    break;
                case "paytm"://paytm
                    iconType = 0;
                    break;
                case "googlepay"://gpay
                    iconType = 5;
                    break;
                case "wallet":
                    iconType = 2;
                    break;
                case "card":
                    iconType = 4;
                    break;
                case "nb":
                    iconType = 3;
                    break;
                case "razorpay":
                    iconType = 7;
                    break;
                default:
                    iconType = -1;
                    break;
            }
            // Second step of the lookup: iconType to drawable. For example, option "nb" named
            // "Axis Bank" gives iconType 3 and the Axis drawable. An unknown key such as "xyz"
            // gives -1 and lands in default, which shows the card drawable.
            switch (iconType) {
                case 0:
                    imageView.setImageResource(DrawableIds.belnoza_ic_pay_native_paytm);
                    break;
                case 1:
                    imageView.setImageResource(DrawableIds.belnoza_ic_pay_native_upi);
                    break;
                case 2:
                    // Wallet rows refine the icon by display name. The match is exact and
                    // case-sensitive, so "Paytm" would get the generic wallets icon.
                    if ("PayTM".equals(payOption.getName())) {
                        imageView.setImageResource(DrawableIds.belnoza_ic_pay_native_paytm);
                    } else if ("PhonePe".equals(payOption.getName())) {
                        imageView.setImageResource(DrawableIds.belnoza_ic_pay_native_phone_pe);
                    } else {
                        imageView.setImageResource(DrawableIds.belnoza_ic_pay_native_wallets);
                    }
                    break;
                case 3:
                    if ("State Bank Of India".equals(payOption.getName())) {
                        imageView.setImageResource(DrawableIds.belnoza_ic_pay_native_state);
                    } else if ("Axis Bank".equals(payOption.getName())) {
                        imageView.setImageResource(DrawableIds.belnoza_ic_pay_native_axis);
                    } else if ("ICICI Bank".equals(payOption.getName())) {
                        imageView.setImageResource(DrawableIds.belnoza_ic_pay_native_icici);
                    } else if ("IDBI Bank".equals(payOption.getName())) {
                        imageView.setImageResource(DrawableIds.belnoza_ic_pay_native_idbi);
                    } else if ("Kotak Mahindra Bank".equals(payOption.getName())) {
                        imageView.setImageResource(DrawableIds.belnoza_ic_pay_native_kotak);
                    } else if ("Standard Chartered Bank".equals(payOption.getName())) {
                        imageView.setImageResource(DrawableIds.belnoza_ic_pay_native_standard);
                    } else if ("Punjab National Bank".equals(payOption.getName())) {
                        imageView.setImageResource(DrawableIds.belnoza_ic_pay_native_national);
                    } else {
                        imageView.setImageResource(DrawableIds.belnoza_ic_pay_native_net_banking);
                    }
                    break;
                case 4:
                    imageView.setImageResource(DrawableIds.belnoza_ic_pay_native_card);
                    break;
                case 5:
                    imageView.setImageResource(DrawableIds.belnoza_ic_pay_native_gpay);
                    break;
                case 6:
                    imageView.setImageResource(DrawableIds.belnoza_ic_pay_native_phone_pe);
                    break;
                case 7:
                    imageView.setImageResource(DrawableIds.belnoza_ic_pay_native_rzp);
                    break;
                case 8:
                    imageView.setImageResource(DrawableIds.belnoza_ic_pay_native_payu);
                    break;
                default:
                    imageView.setImageResource(DrawableIds.belnoza_ic_pay_native_card);
                    break;
            }
        }

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // position is the value captured at bind time, not the holder's current
                    // adapter position.
                    listener.onOptionClick(position, payOption);
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Every type other than 1 gets the option layout, which matches the 0 that getItemViewType
        // returns as its fallback.
        if (viewType == 1) {
            View view = layoutInflater.inflate(LayoutIds.adapter_belnoza_item_title, parent, false);
            return new TitleViewHolder(view);
        } else {
            View view = layoutInflater.inflate(LayoutIds.adapter_belnoza_item_option, parent, false);
            return new OptionViewHolder(view);
        }
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list are
     * not seen. A null argument throws.
     */
    public void setOptions(List<PayOption> options) {
        this.options.clear();
        this.options.addAll(options);
        notifyDataSetChanged();
    }

    public final void setItemVisible(boolean visible, View itemView) {
        // Assumes itemView was inflated with a RecyclerView parent, so its params are
        // RecyclerView.LayoutParams.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        if (visible) {
            itemView.setVisibility(View.VISIBLE);
            params.height = RecyclerView.LayoutParams.WRAP_CONTENT;
        } else {
            itemView.setVisibility(View.GONE);
            // GONE together with height 0 collapses the row, so it takes no space in the list.
            params.height = 0;
        }
        itemView.setLayoutParams(params);
    }

    public final void initGpayListener(Context context) {
        com.cashfree.pg.ui.gpay.GooglePayStatusListener gPayListener = new com.cashfree.pg.ui.gpay.GooglePayStatusListener() {
            @Override
            public void isReady() {
                // Rebinds only when the state actually changes, so a repeated callback causes no
                // extra full refresh.
                if (!gpayReady) {
                    gpayReady = true;
                    notifyDataSetChanged();
                }
            }

            @Override
            public void isNotReady() {
                if (gpayReady) {
                    gpayReady = false;
                    notifyDataSetChanged();
                }
            }
        };
        // The result arrives later through gPayListener. Rows bound before then use gpayReady
        // false.
        CFPaymentService.getCFPaymentServiceInstance().isGPayReadyForPayment(context, gPayListener);
    }

    public class TitleViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;

        public TitleViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(ViewIds.tv_title);
        }
    }

    public class OptionViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconView;
        public TextView nameView;

        public OptionViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(ViewIds.iv_img);
            nameView = itemView.findViewById(ViewIds.tv_name);
        }
    }

    public interface OptionClickListener {
        void onOptionClick(int position, PayOption option);
    }
}
