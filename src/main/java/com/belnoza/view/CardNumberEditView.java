/*
 * An EditText that groups card digits in fours separated by dashes. Its TextWatcher computes the
 * cursor target in onTextChanged. afterTextChanged then reformats with formatNumber, records
 * lastFormatted, places the cursor and passes the formatted text to the NumberListener.
 * getTextTrim gives the digits without dashes.
 */
package com.belnoza.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

//添加 card 格式化 代理
public class CardNumberEditView extends AppCompatEditText {

    /**
     * lastFormatted is used to spot deletions that removed only a dash.
     */
    public String lastFormatted;
    /**
     * cursorPos is the selection set after reformatting.
     */
    public int cursorPos;
    public NumberListener listener;

    public CardNumberEditView(Context context) {
        super(context);
        addFormatter();
    }

    public CardNumberEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addFormatter();
    }

    public CardNumberEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addFormatter();
    }

    public interface NumberListener{
        void onNumberChanged(String newValue);
    }

    public String getTextTrim()
    {
        Editable e = getText();
        // Returns an empty string rather than null when there is no text, so callers can test
        // length directly.
        return (e != null) ? e.toString().replaceAll("-", ""):"";
    }

    public void setTextChangeListener(NumberListener listener)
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
                if (start == 0 && (count > 1 && getSelectionStart() == 0)) {
                    // 在开头一次输入多个字符时不处理
                } else {
                    // 计算格式化后的光标位置
                    String text = getTextTrim();
                    if (TextUtils.isEmpty(text)) {
                        return;
                    }
                    // When a deletion leaves the same digits as before, only a dash was removed,
                    // so the digit before it goes too. Deleting the dash in "1234-5" (start 4)
                    // rebuilds it as "123-5", which then reformats to "1235".
                    if (before > 0 && count == 0) {
                        //删除了字符
                        cursorPos = start;
                        if (TextUtils.isEmpty(lastFormatted)) {
                            return;
                        }
                        if (text.equals((lastFormatted.replaceAll("-", "")))) {
                            StringBuilder textBuilder = new StringBuilder(lastFormatted);
                            textBuilder.deleteCharAt(start - 1);
                            cursorPos = start - 1;
                            setText(textBuilder.toString());
                        }
                    } else {
                        // A dash follows each group of four, so an insertion ending at 5, 10 or 15
                        // moves the cursor one further. Typing the fifth digit into "1234" (start
                        // 4, count 1) targets 6, the end of "1234-5".
                        int intervalLength = start + count;
                        if (intervalLength % 5 == 0) {
                            cursorPos = intervalLength + 1;
                        } else {
                            cursorPos = intervalLength;
                        }
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if(getText() != null){
                    String text = getText().toString();
                    if(TextUtils.isEmpty(text)){
                        if(listener != null)listener.onNumberChanged("");
                    }else{
                        String formatted = formatNumber(CardNumberEditView.this, text);
                        lastFormatted = formatted;
                        // Only changed text is set back; the re-entered callback finds it already
                        // formatted and stops, which ends the recursion.
                        if(!formatted.equals(text)){
                            setText(formatted);
                            CardNumberEditView.this.setSelection(Math.min(cursorPos,formatted.length()));
                        }

                        if(listener != null)listener.onNumberChanged(formatted);
                    }
                }
            }
        });
    }

    /**
     * A dash goes after every fourth digit except the final one, with no length limit. So
     * "12345678" gives "1234-5678" and "12345" gives "1234-5".
     */
    public static String formatNumber(CardNumberEditView v, String inText) {
        String output = "";
        if (TextUtils.isEmpty(inText)) {
            return output;
        } else {
            String text = inText.replaceAll("-", "");
            if (TextUtils.isEmpty(text)) {
                return "";
            } else {
                int length = text.length();
                StringBuilder builder = new StringBuilder();
                for (int i = 1; i <= length; i++) {
                    if (i % 4 == 0 && i != length) {
                        builder.append(text.charAt(i - 1)).append("-");
                    } else {
                        builder.append(text.charAt(i - 1));
                    }
                }
                return builder.toString();
            }
        }
    }
}
