/*
 * Reads the saved card list from SharedPreferences, stored as Gson JSON under the "dog_cards" key.
 * The preferences field must be assigned before loadCards is called.
 */
package com.belnoza.util;

import android.content.SharedPreferences;

import com.belnoza.handler.BelnoZaDispatcher;
import com.belnoza.model.Card;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class CardStorage {

    public static SharedPreferences preferences;

    /**
     * load card list, null when it cannot be read
     */
    public static List<Card> loadCards() {
        // Stays null on any failure, including unset preferences or malformed JSON, so callers
        // must null-check the result.
        List<Card> cardList = null;
        try {
            String json = preferences.getString("dog_cards", "");
            cardList = new Gson().fromJson(json, new TypeToken<List<Card>>() {
            }.getType());
        } catch (Exception e) {
            BelnoZaDispatcher.logException(e);
        }
        return cardList;
    }

}
