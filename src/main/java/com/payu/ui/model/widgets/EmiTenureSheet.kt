package com.payu.ui.model.widgets

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A bottom sheet showing the layout of its "layoutId" argument (the EMI tenures, the saved card to
 * delete): its listener binds the layout's views, and hears when the sheet closes.
 */
class EmiTenureSheet : BottomSheetDialogFragment() {
    private var listener: SheetDismissListener? = null

    /**
     * setupEmiSheet has to bind the sheet's views; onEmiSheetClosed does nothing by default, so
     * implementers override it only to hear closings.
     */
    interface SheetDismissListener {
        fun setupEmiSheet(view: View, sheet: EmiTenureSheet)

        fun onEmiSheetClosed() {}
    }

    fun setDismissListener(listener: SheetDismissListener) {
        this.listener = listener
    }

    /**
     * requireArguments throws when the sheet has no arguments; a missing "layoutId" reads as 0.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(requireArguments().getInt("layoutId"), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // With no listener set, the layout is shown with none of its views bound.
        listener?.setupEmiSheet(view, this)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onEmiSheetClosed()
    }
}
