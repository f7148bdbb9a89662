package com.payu.ui.view.fragments;

import androidx.lifecycle.Observer;

import com.payu.ui.model.models.NavigationEvent;
import com.payu.ui.viewmodel.ActivityViewModel;

/**
 * In saved-option mode only shows the progress indicator; otherwise true shows progress and
 * replaces this screen with AddCardFragment.
 */
public final class PaymentStateObserver<T> implements Observer {
    public final PaymentSavedCardsFragment fragment;

    public PaymentStateObserver(PaymentSavedCardsFragment paymentSavedCardsFragment) {
        this.fragment = paymentSavedCardsFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Boolean value = (Boolean) obj;
        // Saved-option mode ignores the value entirely, so it may even be null there.
        if (this.fragment.isSavedOption) {
            ActivityViewModel activityViewModel = this.fragment.activityViewModel;
            androidx.lifecycle.q<Boolean> progressLiveData;
            if (activityViewModel != null) {
                progressLiveData = activityViewModel.progressLiveData;
                if (progressLiveData != null) {
                    progressLiveData.b(Boolean.TRUE);
                }
            }
            activityViewModel = this.fragment.activityViewModel;
            if (activityViewModel != null) {
                progressLiveData = activityViewModel.progressLiveData;
                if (progressLiveData != null) {
                    progressLiveData.b(Boolean.TRUE);
                }
            }
        } else if (value.booleanValue()) {
            ActivityViewModel activityViewModel = this.fragment.activityViewModel;
            if (activityViewModel != null) {
                androidx.lifecycle.q<Boolean> progressLiveData = activityViewModel.progressLiveData;
                if (progressLiveData != null) {
                    progressLiveData.b(Boolean.TRUE);
                }
            }
            activityViewModel = this.fragment.activityViewModel;
            if (activityViewModel != null) {
                androidx.lifecycle.q<NavigationEvent> navigationLiveData = activityViewModel.navigationLiveData;
                if (navigationLiveData != null) {
                    NavigationEvent event = new NavigationEvent();
                    event.destination = new AddCardFragment();
                    // Off the back stack, so Back does not return to the saved cards screen.
                    event.addToBackStack = false;
                    event.tag = "ReplacedFragment";
                    navigationLiveData.b(event);
                }
            }
        }
    }
}
