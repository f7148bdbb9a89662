/*
 * Responds to the saved-cards fragment's no-cards signal through the shared activity view model.
 * It posts a progress flag. When the fragment allows adding a card and the signal is true, it also
 * posts a navigation event that replaces the screen with a new AddCardFragment. Each step reads
 * the fragment's view model again and skips its work when the model or its LiveData is null.
 */
package com.payu.ui.view.fragments;

import androidx.lifecycle.Observer;

import com.payu.ui.model.models.NavigationEvent;
import com.payu.ui.viewmodel.ActivityViewModel;

public final class NoCardsObserver implements Observer {
    public final PaymentSavedCardsFragment fragment;

    public NoCardsObserver(PaymentSavedCardsFragment paymentSavedCardsFragment) {
        this.fragment = paymentSavedCardsFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Boolean value = (Boolean) obj;
        // When the fragment hides the add-card entry, the Boolean value is not consulted and no
        // navigation happens; only the progress flag is set.
        if (this.fragment.shouldHideAddCard) {
            ActivityViewModel activityViewModel = this.fragment.viewModel;
            androidx.lifecycle.MutableLiveData<Boolean> progressLiveData;
            if (activityViewModel != null) {
                progressLiveData = activityViewModel.progressLiveData;
                if (progressLiveData != null) {
                    progressLiveData.setValue(Boolean.TRUE);
                }
            }
            activityViewModel = this.fragment.viewModel;
            if (activityViewModel != null) {
                progressLiveData = activityViewModel.progressLiveData;
                if (progressLiveData != null) {
                    progressLiveData.setValue(Boolean.TRUE);
                }
            }
        } else if (value.booleanValue()) {
            ActivityViewModel activityViewModel = this.fragment.viewModel;
            if (activityViewModel != null) {
                androidx.lifecycle.MutableLiveData<Boolean> progressLiveData = activityViewModel.progressLiveData;
                if (progressLiveData != null) {
                    progressLiveData.setValue(Boolean.TRUE);
                }
            }
            activityViewModel = this.fragment.viewModel;
            if (activityViewModel != null) {
                androidx.lifecycle.MutableLiveData<NavigationEvent> navigationLiveData = activityViewModel.navigation;
                if (navigationLiveData != null) {
                    // The event asks for no back-stack entry and carries the tag
                    // "ReplacedFragment" for whatever handles navigation.
                    NavigationEvent event = new NavigationEvent();
                    event.fragment = new AddCardFragment();
                    event.addToBackStack = false;
                    event.tag = "ReplacedFragment";
                    navigationLiveData.setValue(event);
                }
            }
        }
    }
}
