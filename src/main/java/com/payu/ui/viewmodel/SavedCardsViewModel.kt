package com.payu.ui.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.payu.base.listeners.OnDeleteSavedOptionListener
import com.payu.base.models.ErrorResponse
import com.payu.base.models.PaymentMode
import com.payu.base.models.SavedCardOption
import com.payu.ui.StringIds

/**
 * The saved cards (or all saved options): the first three, or all of them after "view more"; in
 * manage mode each can be deleted through the api layer. With none left the card form takes over.
 */
class SavedCardsViewModel(application: Application, data: Map<String, Any?>) : AndroidViewModel(application),
    OnDeleteSavedOptionListener {
    @Suppress("UNCHECKED_CAST")
    @JvmField val cards = ArrayList(data["PayUSavedCards"] as ArrayList<PaymentMode>? ?: ArrayList())
    var selectedCard: SavedCardOption? = null
    /**
     * -1 means nothing is selected.
     */
    var selectedIndex = -1
    private var expanded = false
    /** The list's height once it is laid out. */
    @JvmField var layoutId: Int? = null

    /** Manage mode: the add card row and the saved cards' header give way to the manage header, rows can be deleted. */
    @JvmField val addCardHidden = MutableLiveData<Boolean>()
    @JvmField val manageOptionsVisible = MutableLiveData<Boolean>()
    @JvmField val manageMode = MutableLiveData<Boolean>()
    @JvmField val headerHidden = MutableLiveData<Boolean>()
    @JvmField val adapterList = MutableLiveData<ArrayList<PaymentMode>>()
    /** No card left: the card form replaces the list. */
    @JvmField val noCardsLeft = MutableLiveData<Boolean>()
    /** The merchant's note on card payments. */
    @JvmField val message = MutableLiveData<String?>()
    @JvmField val dismissDialog = MutableLiveData<Boolean>()
    @JvmField val progressVisible = MutableLiveData<Boolean>()
    @JvmField val errorToast = MutableLiveData<ErrorResponse>()
    @JvmField val layoutChanged = MutableLiveData<Boolean>()
    /** The list's title. */
    @JvmField val summaryText = MutableLiveData<String>()
    /** The view more (less) row and its text. */
    @JvmField val panelVisible = MutableLiveData<Boolean>()
    @JvmField val retryTrigger = MutableLiveData<Boolean>()
    @JvmField val labelText = MutableLiveData<String>()
    @JvmField val savedCardsLoaded = MutableLiveData<Boolean>()

    init {
        showCards()
    }

    private fun showCards() {
        // With no cards, the list is not updated; the card form replaces it.
        if (cards.isEmpty()) {
            noCardsLeft.value = true
            return
        }
        // A new list each time, so observers see a change even when its contents repeat.
        // Collapsed, it holds at most the first three.
        adapterList.value = ArrayList(if (expanded) cards else cards.take(3))
        // The view more row shows only with more than three cards.
        panelVisible.value = cards.size > 3
        labelText.value = getApplication<Application>().getString(if (expanded) StringIds.payu_view_less_cards else StringIds.payu_view_more_cards)
    }

    /** The view more row, showing this text, was tapped. */
    fun toggleViewMore(text: String) {
        // The row's current text decides: "view more" expands, any other text collapses.
        expanded = text == getApplication<Application>().getString(StringIds.payu_view_more_cards)
        showCards()
    }

    /** The list's area is laid out: the screen is loaded. */
    fun setLayoutHeight(height: Int) {
        // Only the first positive height counts, so savedCardsLoaded fires once; zero or negative
        // heights before layout are ignored.
        if (height <= 0 || layoutId != null) return
        layoutId = height
        savedCardsLoaded.value = true
    }

    /** The list keeps this height (a later screen of saved cards lays out at the first one's). */
    fun selectLayout(height: Int) {
        // This overwrites any height, and after it setLayoutHeight does nothing.
        layoutId = height
    }

    override fun onDeletedSuccessfully() {
        // Every saved mode holding the selected option is removed, matched by identity rather than
        // equals.
        cards.removeAll { mode -> mode.optionDetail?.any { it === selectedCard } == true }
        selectedCard = null
        selectedIndex = -1
        showCards()
    }

    override fun onError(errorResponse: ErrorResponse) {
        errorToast.value = errorResponse
    }

    override fun showProgressDialog(showDialog: Boolean) {
        progressVisible.value = showDialog
    }
}
