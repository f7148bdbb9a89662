/*
 * A card form that either edits a saved card or collects a new one, depending on the PayOption
 * passed to setData. Every text change and every focus gain re-runs validateInputs, which colours
 * titles and field backgrounds and enables Save only when all fields pass. Save copies the field
 * values into the option's Card and hands the option to the CardActionListener. Delete passes the
 * current card number without dashes.
 */
package com.belnoza.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belnoza.ColorIds;
import com.belnoza.DrawableRes;
import com.belnoza.LayoutIds;
import com.belnoza.StringResourceIds;
import com.belnoza.ViewIds;
import com.belnoza.handler.BelnoZaDispatcher;
import com.belnoza.handler.BelnoZaManager;
import com.belnoza.model.Card;
import com.belnoza.model.PayOption;

import java.util.Calendar;

/**
 * 被选中是 详情 界面
 */
public class CardDetailView extends FrameLayout implements View.OnClickListener, TextWatcher, View.OnFocusChangeListener {

    public TextView cardNumberTitle, cardExpiryTitle, cvvTitle;
    public EditText cardNameEdit, cvvEdit;
    public CardNumberEditView cardNumberEdit;
    public CardExpiryEditView cardExpiryEdit;

    public Button saveButton, deleteButton;

    public CardActionListener cardListener;
    public PayOption payOption;//由option 是否为空 来决定 为添加或者展示详细信息

    public CardDetailView(Context context) {
        super(context);
        initViews(context);
    }

    public CardDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public CardDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public CardDetailView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    /**
     * Called from every constructor; the inflated layout must hold all these ids with matching
     * view types, as the fields are used without null checks.
     */
    public final void initViews(Context context){
        LayoutInflater.from(context).inflate(LayoutIds.view_card_detail, this, true);

        cardNumberTitle = findViewById(ViewIds.pay_tv_card_number_title);
        cardExpiryTitle = findViewById(ViewIds.pay_tv_card_expiry_title);
        cvvTitle = findViewById(ViewIds.pay_tv_card_cvv_title);

        cardNameEdit = findViewById(ViewIds.pay_et_card_name);
        cardNumberEdit = findViewById(ViewIds.pay_et_card_number);
        cardExpiryEdit = findViewById(ViewIds.pay_et_card_expiry);
        cvvEdit = findViewById(ViewIds.pay_et_card_cvv);

        saveButton = findViewById(ViewIds.pay_btn_card_save);
        deleteButton = findViewById(ViewIds.pay_btn_card_delete);

        saveButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);

        //输入变化时重新校验表单
        cardNumberEdit.addTextChangedListener(this);
        cardExpiryEdit.addTextChangedListener(this);
        cvvEdit.addTextChangedListener(this);
        cardNameEdit.addTextChangedListener(this);

        // Focus changes also revalidate, because which field has focus decides whether a short
        // entry is shown in red.
        cardNumberEdit.setOnFocusChangeListener(this);
        cardExpiryEdit.setOnFocusChangeListener(this);
        cvvEdit.setOnFocusChangeListener(this);
        cardNameEdit.setOnFocusChangeListener(this);
    }

    /**
     * savePayOption receives the same PayOption given to setData, updated in place, or a newly
     * built one for a new card.
     */
    public interface CardActionListener{
        void savePayOption(PayOption option);
        void deleteCard(String cardNo);
    }

    @Override public void onClick(View v) {
        // Taps that isDoubleClick reports as repeats are dropped before either button is handled.
        if (BelnoZaDispatcher.isDoubleClick()) return;
        if(v == saveButton){
            if(cardListener != null){
                if(payOption == null){//添加新卡
                    // A new option gets its id from findOptionId("card") and the type "card". It
                    // is kept in payOption, so a later Save overwrites the same object.
                    payOption = new PayOption();
                    payOption.setId(BelnoZaManager.findOptionId("card"));
                    payOption.setOption("card");
                }
                // The card is overwritten from the inputs each time: the number without dashes,
                // the year as the pay_card_year string from getYear, and the month as two digits.
                if(payOption.getCardData() == null)payOption.setCardData(new Card());
                payOption.getCardData().setCardHolder(cardNameEdit.getText().toString());
                payOption.getCardData().setCardNumber(cardNumberEdit.getTextTrim());
                payOption.getCardData().setCardYYYY(cardExpiryEdit.getYear());
                payOption.getCardData().setCardMM(cardExpiryEdit.getMonth());
                payOption.getCardData().setCardCVV(cvvEdit.getText().toString());

                cardListener.savePayOption(payOption);
            }
        }else if(v == deleteButton){

            // Deletion is keyed by the number currently typed, dash-free, not by the stored card,
            // so editing the number changes which card is named.
            if(cardListener != null)cardListener.deleteCard(cardNumberEdit.getTextTrim());

        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Also fires for the setText calls made by setData and by the formatters.
     */
    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        validateInputs();
    }

    @Override public void afterTextChanged(Editable s) {

    }

    /**
     * 当前获得焦点的组件
     * 正在编辑的 edittext 不标红
     */
    public View focusedView;
    /**
     * Only focus gain is tracked, so focusedView keeps the last field that gained focus until
     * another field gains it.
     */
    @Override public void onFocusChange(View v, boolean hasFocus) {
        if(hasFocus){
            focusedView = v;
            validateInputs();
        }
    }

    public void setData(PayOption option){
        this.payOption = option;

        //展示 card 详细信息
        if(payOption != null && payOption.getCardData() != null){
            deleteButton.setVisibility(View.VISIBLE);

            if(!TextUtils.isEmpty(payOption.getCardData().getCardHolder()))cardNameEdit.setText(payOption.getCardData().getCardHolder());
            if(!TextUtils.isEmpty(payOption.getCardData().getCardNumber()))cardNumberEdit.setText(payOption.getCardData().getCardNumber());

            // Month "07" and year "2027" give "0727", which the expiry formatter shows as "07/27".
            // The stored year must have at least two characters, or substring throws.
            if(!TextUtils.isEmpty(payOption.getCardData().getCardMM()) && !TextUtils.isEmpty(payOption.getCardData().getCardYYYY())){
                cardExpiryEdit.setText(payOption.getCardData().getCardMM()+payOption.getCardData().getCardYYYY().substring(2));
            }

            // CVV is never restored, so a saved card opens with Save disabled until at least three
            // CVV characters are typed.
            cvvEdit.setText("");

        }else{

            //空数据 field
            deleteButton.setVisibility(View.GONE);
            // Also taken when the option exists but has no Card; payOption is still kept, so Save
            // fills a new Card into it.
            cardNameEdit.setText("");
            cardNumberEdit.setText("");
            cardExpiryEdit.setText("");
            cvvEdit.setText("");
        }

        // Runs once more so the button and colours match the final state even when no setText
        // changed any text.
        validateInputs();
    }

    public void setOnCardListener(CardActionListener listener){
        this.cardListener = listener;
    }

    /**
     * 表单验证
     */
    public final void validateInputs(){
        // Save is enabled only if the name is non-empty, the number has 13 or more digits, the CVV
        // has 3 or more characters and the expiry passes the date check. Short non-empty fields
        // get the error style unless focused; the name field is never marked.
        boolean isReady = true;
        String name = cardNameEdit.getText().toString();
        String number = cardNumberEdit.getTextTrim();
        String year = cardExpiryEdit.getYear();
        String month = cardExpiryEdit.getMonth();
        String cvv = cvvEdit.getText().toString();

        if(name.length() == 0){
            isReady = false;
        }

        //卡号
        if(number.length() < 13){
            // A 12-digit number shows the error title and background while another field has
            // focus, but keeps the normal look while it is itself focused.
            if(number.length() > 0){
                cardNumberTitle.setTextColor((focusedView == cardNumberEdit)?getContext().getResources().getColor(ColorIds.black):getContext().getResources().getColor(ColorIds.color_error));
                cardNumberTitle.setText((focusedView == cardNumberEdit)?getContext().getString(StringResourceIds.pay_card_number_title):getContext().getString(StringResourceIds.pay_card_number_title_error));
                cardNumberEdit.setBackgroundResource((focusedView == cardNumberEdit)?DrawableRes.pay_card_bg_edittext_normal:DrawableRes.pay_card_bg_edittext_error);
            }else{
                cardNumberTitle.setTextColor(getContext().getResources().getColor(ColorIds.black));
                cardNumberTitle.setText(getContext().getString(StringResourceIds.pay_card_number_title));
                cardNumberEdit.setBackgroundResource(DrawableRes.pay_card_bg_edittext_normal);
            }
            isReady = false;
        }else{//正常
            cardNumberTitle.setTextColor(getContext().getResources().getColor(ColorIds.black));
            cardNumberTitle.setText(getContext().getString(StringResourceIds.pay_card_number_title));
            cardNumberEdit.setBackgroundResource(DrawableRes.pay_card_bg_edittext_normal);
        }


        //匹配cvv
        if(cvv.length() < 3){
            if(cvv.length() > 0){
                cvvTitle.setTextColor((focusedView == cvvEdit)?getContext().getResources().getColor(ColorIds.black):getContext().getResources().getColor(ColorIds.color_error));
                cvvEdit.setBackgroundResource((focusedView == cvvEdit)?DrawableRes.pay_card_bg_edittext_normal:DrawableRes.pay_card_bg_edittext_error);
            }else{
                cvvTitle.setTextColor(getContext().getResources().getColor(ColorIds.black));
                cvvEdit.setBackgroundResource(DrawableRes.pay_card_bg_edittext_normal);
            }
            isReady = false;
        }else{//正常
            cvvTitle.setTextColor(getContext().getResources().getColor(ColorIds.black));
            cvvEdit.setBackgroundResource(DrawableRes.pay_card_bg_edittext_normal);
        }

        // inTime stays false for a missing month or year, or for any parse failure, including a
        // non-numeric pay_card_year string.
        boolean inTime = false;
        if(TextUtils.isEmpty(month) || TextUtils.isEmpty(year)){
        }else{
            try {
                Calendar calendar = Calendar.getInstance();
                // Calendar.MONTH counts from 0 while inM is the typed 1-based month. In March (pM
                // = 2), input 03 with the current year passes as 3 > 2, so the current month is
                // accepted and the previous one is not.
                int pM = calendar.get(Calendar.MONTH);
                int pY = calendar.get(Calendar.YEAR);

                int inY = Integer.parseInt(year);
                int inM = Integer.parseInt(month);
                if(inM <= 12 && (inY > pY || (inY == pY && inM > pM)))inTime = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //日期
        if(inTime == false){
            // The error style keys off the raw text, so a partial entry such as "1" or "12/" turns
            // red while another field has focus.
            if(cardExpiryEdit.getText().toString().length() > 0){
                cardExpiryTitle.setTextColor((focusedView == cardExpiryEdit)?getContext().getResources().getColor(ColorIds.black):getContext().getResources().getColor(ColorIds.color_error));
                cardExpiryEdit.setBackgroundResource((focusedView == cardExpiryEdit)?DrawableRes.pay_card_bg_edittext_normal:DrawableRes.pay_card_bg_edittext_error);
            }else{
                cardExpiryTitle.setTextColor(getContext().getResources().getColor(ColorIds.black));
                cardExpiryEdit.setBackgroundResource(DrawableRes.pay_card_bg_edittext_normal);
            }
            isReady = false;
        }else{//正常
            cardExpiryTitle.setTextColor(getContext().getResources().getColor(ColorIds.black));
            cardExpiryEdit.setBackgroundResource(DrawableRes.pay_card_bg_edittext_normal);
        }

        saveButton.setEnabled(isReady);
    }
}
