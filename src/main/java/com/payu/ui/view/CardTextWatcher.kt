/*
 * Reformats an EditText as the user types. The expiry field gets a month check and a slash after
 * two characters. Other fields get their digits regrouped with a separator, and the cursor is kept
 * beside the edit. beforeTextChanged records the old length, which lets afterTextChanged tell a
 * deletion from an insertion. Before calling setText, the watcher removes itself and then re-adds
 * itself, so its own edits don't re-enter it. Every path reports the final text and the field id
 * to the listener.
 */
package com.payu.ui.view

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText
import com.payu.ui.ViewIds
import com.payu.ui.view.fragments.CardFormListener

class CardTextWatcher(
        private var editText: EditText?,
        private val groupSize: Int,
        private val separator: Char,
        private var listener: CardFormListener?

) : TextWatcher {


    /**
     * Length of the last grouped text; comparing it with the new length shows whether the edit
     * added or removed characters near the cursor.
     */
    private var previousLength = 0
    /**
     * Numbers starting 34 or 37 switch grouping to separators after the 4th and 10th digits.
     */
    private val amexPattern = "^3[47][\\d]+"
    /**
     * Set by beforeTextChanged to the length before the current edit.
     */
    private var beforeLength = 0

    private var isAmex = false



    override fun afterTextChanged(editable: Editable) {
            if (editText?.id == ViewIds.etExpiry) {
                editText?.removeTextChangedListener(this)
                // On a deletion, e.g. removing the slash from "12/25", formatExpiry turns "1225"
                // back into "12/25".
                if (beforeLength > 0 && beforeLength>editable.length) {
                    formatExpiry(editable)
                }

                else if (editable.length == 5) {
                    // For example, "13/25" fails the month check, so its first two characters are
                    // removed.
                    if (!isValidMonth(editable.subSequence(0, 2).toString())) {
                        editable.replace(0, 2, "")

                    }
                } else if (editable.length == 3) {

                    // For example, "123" passes the check on "12" and becomes "12/3" with the
                    // cursor at the end, while "133" is cleared.
                    if (isValidMonth(editable.subSequence(0, 2).toString())) {
                        val formattedExpiry = insertSlashes(editable.toString())
                        editText?.setText(formattedExpiry)
                        editText?.setSelection(formattedExpiry.length)
                    } else editText?.text?.clear()

                } else if (editable.length < 3) {
                    // "1" is kept, while "2" and "13" clear the field.
                    if (!isValidMonth(editable.toString())) {
                        editText?.text?.clear()

                    }
                }
                listener?.onItemSelected(editText?.text.toString(), editText?.id)
                editText?.addTextChangedListener(this)

            } else if (editable.length > 0) {
                // A zero separator turns grouping off, and the raw text is passed on.
                if (separator != 0.toChar()) {

                    // Strips old separators and any non-digits before regrouping.
                    val clean = editable.toString().replace("[^0-9]".toRegex(), "")
                     if (editText?.id == ViewIds.et_add_card) {
                        // Only the card number field updates this flag; other fields keep its last
                        // value.
                        isAmex = amexPattern.toRegex().matches(clean)
                    }

                    val input = groupDigits(clean)
                    // Read before setText, which moves the cursor.
                    var index = editText?.selectionStart
                    editText?.removeTextChangedListener(this)
                    editText?.setText(input)
                    val separatorIndex = input.length
                    if (index == separatorIndex || separatorIndex <= 0) {
                        editText?.let { editText ->
                            editText.setSelection(
                                editText.text.length
                            )
                        }
                    } else {
                        // At 5 or 12, the cursor steps one past or back over a separator,
                        // following whether the text grew or shrank; at 15 it goes to the end.
                        if (isAmex) {
                            when (index) {
                                5, 12 -> if (separatorIndex > previousLength) {
                                    index = index?.plus(1)
                                } else if (separatorIndex < previousLength) {
                                    index = index?.minus(1)
                                }
                                15 -> index = separatorIndex
                            }
                        } else if (index!! > 0 && index % groupSize == 0) {
                            if (separatorIndex > previousLength) {
                                index = index.plus(1)
                            } else if (separatorIndex < previousLength) {
                                index = index.minus(1)
                            }
                        }
                        editText?.setSelection(index!!)
                    }
                    editText?.addTextChangedListener(this)
                    previousLength = separatorIndex

                    listener?.onItemSelected(input, editText?.id)
                } else {
                    listener?.onItemSelected(editable.toString(), editText?.id)
                }
            } else {
                // Empty text resets the length used for cursor moves.
                previousLength = 0
                listener?.onItemSelected(editable.toString(), editText?.id)
            }
    }
    /**
     * One digit accepts 0 or 1 as a month prefix; two digits accept 01 to 12. Anything that is not
     * a number, such as "1/", is no month.
     */
    private fun isValidMonth(month: String): Boolean {
        return if (month.length == 1)
            (month.toIntOrNull() ?: 2) < 2
        else if (month.length == 2)
            (month.toIntOrNull() ?: 0) in 1..12
        else false
    }

    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
        beforeLength = charSequence?.length ?:0
    }

    override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

    }

    /**
     * Acts only when the text has no slash and is longer than two characters; an invalid month
     * clears the field.
     */
    fun formatExpiry(editable: Editable) {
        if (editable.indexOf("/", 0, true) == -1 && editable.length > 2) {
            if (isValidMonth(editable.subSequence(0, 2).toString())) {
                val formattedExpiry = insertSlashes(editable.toString())
                editText?.setText(formattedExpiry)
                editText?.setSelection(formattedExpiry.length)
            } else editText?.text?.clear()
        }
    }
    /**
     * Inserts "/" only before the third character, e.g. "1225" becomes "12/25"; input of two
     * characters or fewer comes back unchanged.
     */
    fun insertSlashes(expiry: String): String {
        var count = 0
        val formattedExpiry = StringBuilder()
        for (character in expiry) {
            if (count == 2) {
                formattedExpiry.append("/")
            }
            formattedExpiry.append(character)
            count++
        }
        return formattedExpiry.toString()
    }


    private fun groupDigits(input: CharSequence?): String {

        // Returns an empty string for empty input or input that already contains the separator.
        if (TextUtils.isEmpty(input) || input.toString().contains(separator.toString(), true)) return ""

        val length = input!!.length
        val stringBuilder = StringBuilder()
        var index = 0
        while (index < length) {
            val character = input[index]
            stringBuilder.append(character)
            val i = index + 1
            if (isAmex){
                // For example, "371234567812345" becomes "3712 345678 12345"; no separator is
                // added after the last digit.
                if ((i == 4 || i == 10) && i != length) {

                    stringBuilder.append(separator)
                }
            }
            else{
                // A separator follows every groupSize - 1 digits, e.g. groupSize 5 turns
                // "12345678" into "1234 5678".
                if (i % (groupSize - 1) == 0 && i != length) {
                    stringBuilder.append(separator)
                }
            }

            index = i
        }

        return stringBuilder.toString()
    }

}
