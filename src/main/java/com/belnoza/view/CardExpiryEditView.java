/*
 * An EditText that keeps expiry input in MM/YY form. Its own TextWatcher works out in
 * onTextChanged where the cursor should land. afterTextChanged then reformats the text with
 * formatExpiry, stores it in lastFormatted, restores the cursor and notifies the ExpiryListener.
 * getMonth and getYear read the two-digit parts back out of the formatted text.
 */
package com.belnoza.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.belnoza.StringResourceIds;

//添加 日期格式化 代理
public class CardExpiryEditView extends AppCompatEditText {

    /**
     * lastFormatted holds the previous formatted text and is used to tell when a deletion removed
     * only a slash.
     */
    public String lastFormatted;
    /**
     * cursorPos holds the selection that afterTextChanged applies after reformatting.
     */
    public int cursorPos;
    public ExpiryListener listener;

    public CardExpiryEditView(Context context) {
        super(context);
        addFormatter();
    }

    public CardExpiryEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addFormatter();
    }

    public CardExpiryEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addFormatter();
    }

    public interface ExpiryListener{
        void onExpiryChanged(String newValue);
    }

    /**
     * 获取月份
     */
    public String getMonth()
    {
        // Java's split drops trailing empty strings, so "12/" yields one part and no month. A
        // month is returned only once the year has started: "12/2" gives "12".
        String parts[] = splitText();
        return (parts != null && parts.length > 1 && parts[0] != null && parts[0].length() == 2) ? parts[0] : null;
    }

    /**
     * 获取剔除掉分割符的字符串
     */
    public String getTextTrim()
    {
        // Returns null rather than an empty string when there is no text.
        return (getText() != null) ? getText().toString().replaceAll("/", "") : null;
    }

    /**
     * 获取年份
     */
    public String getYear()
    {
        String parts[] = splitText();
        // Only a complete two-digit year is returned, passed through the pay_card_year string
        // resource; "12/2" gives null.
        return parts != null && parts.length > 1 && parts[1] != null && parts[1].length() == 2 ? getResources().getString(StringResourceIds.pay_card_year,parts[1]) : null;
    }

    /**
     * 根据分割符，将该文本分割
     */
    private String[] splitText()
    {
        String str = null;
        if(super.getText() != null)
        {
            str = super.getText().toString();
        }
        if(TextUtils.isEmpty(str))
        {
            return null;
        }
        else
        {
            return str.split("/");
        }
    }

    public void setTextChangeListener(ExpiryListener listener)
    {
        this.listener = listener;
    }


    public final void addFormatter(){
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A multi-character insert at position 0, with the cursor still at 0, leaves
                // cursorPos as the last edit set it.
                if (start == 0 && (count > 1 && getSelectionStart() == 0)) {
                    // 在开头一次输入多个字符时不处理
                } else {
                    // 计算格式化后的光标位置
                    String text = getTextTrim();
                    if (TextUtils.isEmpty(text)) {
                        return;
                    }
                    // If the digits left after a deletion equal the last formatted digits, only a
                    // slash went, so the digit before it is removed too. From "12/", deleting "/"
                    // at start 2 sets "1/", which reformats to "1".
                    if (before > 0 && count == 0) {
                        //删除了字符
                        cursorPos = start;
                        if (TextUtils.isEmpty(lastFormatted)) {
                            return;
                        }
                        if (text.equals((lastFormatted.replaceAll("/", "")))) {
                            StringBuilder textBuilder = new StringBuilder(lastFormatted);
                            textBuilder.deleteCharAt(start - 1);
                            cursorPos = start - 1;
                            setText(textBuilder.toString());
                        }
                    } else {
                        // A slash follows every second digit, so an insertion ending at an even
                        // position moves the cursor past it. Typing the second digit (start 1,
                        // count 1) targets 3, after "12/".
                        int intervalLength = start + count;
                        if (intervalLength % 2 == 0) {
                            cursorPos = intervalLength + 1;
                        } else {
                            cursorPos = intervalLength;
                        }
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = null;
                if(getText() != null) {
                    text = getText().toString();
                }
                if(TextUtils.isEmpty(text)){
                    if(listener != null)listener.onExpiryChanged("");
                }else{
                    String formatted = formatExpiry(CardExpiryEditView.this, text);
                    lastFormatted = formatted;
                    // setText runs only when formatting changed the text; the re-entered callback
                    // then finds the text already formatted and stops.
                    if(!formatted.equals(text)){
                        setText(formatted);
                        // Clamped so a stale cursorPos cannot point past the end of the new text.
                        CardExpiryEditView.this.setSelection(Math.min(cursorPos,formatted.length()));
                    }

                    if(listener != null)listener.onExpiryChanged(formatted);
                }
            }
        });
    }

    /**
     * A slash is appended after every second character, then the result is cut to five characters.
     * So "12" gives "12/", "122" gives "12/2", and "123456" gives "12/34".
     */
    public static String formatExpiry(CardExpiryEditView v,String inText){
        String expiry = "";
        if (TextUtils.isEmpty(inText)) {
            return expiry;
        } else {
            inText = inText.replaceAll("/", "");
            if (TextUtils.isEmpty(inText)) {
                return "";
            } else {
                int length = inText.length();
                StringBuilder builder = new StringBuilder();
                for (int i = 1; i <= length; i++) {
                    if (i % 2 == 0) {
                        builder.append(inText.charAt(i - 1)).append("/");
                    } else {
                        builder.append(inText.charAt(i - 1));
                    }
                }
                length = builder.length();
                if (length <= 5) {
                    return builder.toString();
                } else {
                    return builder.substring(0, 5);
                }
            }
        }
    }

}
