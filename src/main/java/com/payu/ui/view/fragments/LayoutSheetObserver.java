/*
 * Opens an EMI tenure bottom sheet on the add-card fragment for each layout id emitted by
 * LiveData. The id reaches the sheet in its arguments under the key "layoutId". The new sheet
 * replaces the fragment's emiTenureSheet field, and after the sheet is shown the fragment becomes
 * its dismiss listener.
 */
package com.payu.ui.view.fragments;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.payu.ui.model.widgets.EmiTenureSheet;

public final class LayoutSheetObserver implements Observer {
    public final AddCardFragment fragment;

    public LayoutSheetObserver(AddCardFragment addCardFragment) {
        this.fragment = addCardFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int intValue = ((Integer) obj).intValue();
        // Nothing is shown when the fragment has no activity, or when its activity is finishing or
        // destroyed. This keeps a dialog from being added to an activity that is going away.
        if (this.fragment.getActivity() != null) {
            if (!this.fragment.getActivity().isFinishing()) {
                if (!this.fragment.getActivity().isDestroyed()) {
                    EmiTenureSheet emiTenureSheet = new EmiTenureSheet();
                    Bundle bundle = new Bundle();
                    bundle.putInt("layoutId", intValue);
                    emiTenureSheet.setArguments(bundle);
                    this.fragment.emiTenureSheet = emiTenureSheet;
                    FragmentManager supportFragmentManager = this.fragment.getActivity().getSupportFragmentManager();
                    Fragment sheetFragment = this.fragment.emiTenureSheet;
                    // Before show() adds the new sheet, it has no tag, so this passes null as the
                    // tag.
                    emiTenureSheet.show(supportFragmentManager, sheetFragment != null ? sheetFragment.getTag() : null);
                    EmiTenureSheet currentSheet = this.fragment.emiTenureSheet;
                    if (currentSheet != null) {
                        currentSheet.setDismissListener(this.fragment);
                    }
                }
            }
        }
    }
}
