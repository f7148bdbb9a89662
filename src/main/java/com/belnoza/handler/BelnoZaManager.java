/*
 * Static helpers shared by the payment flow: they post signed JSON requests that create an order,
 * query its status or fetch a hash, hold the payment option list and the UPI option list in static
 * fields, and remove saved cards from SharedPreferences. loadMenu flattens the menu groups into
 * optionList, which findOptionId then searches, so loadUpiOptions looks up its option id only
 * after a menu has been loaded; before that it gets 0. initPreferences has to run before
 * removeCard, because removeCard writes through CardStorage.preferences. When building or sending
 * a request throws, the exception is only logged and the callback is never called.
 */
package com.belnoza.handler;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.belnoza.result.OptionsCallback;
import com.belnoza.network.ApiClient;
import com.belnoza.network.SignedResponseCallback;
import com.belnoza.model.Card;
import com.belnoza.model.BelnoZaOrder;
import com.belnoza.model.MenuList;
import com.belnoza.model.PayOption;
import com.belnoza.util.CardStorage;
import com.belnoza.util.OptionLoader;
import com.belnoza.view.LoadingDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class BelnoZaManager {

    /**
     * Set by whoever shows the dialog; dismissLoading sets it back to null, so a repeated dismiss
     * does nothing.
     */
    public static LoadingDialog loadingDialog;

    /**
     * 支付菜单选项
     */
    public static List<PayOption> optionList = new ArrayList<>();

    /**
     * 初始化SharedPreferences
     */
    public static void initPreferences(Context context) {
        // Created only once, so a later context passed in is ignored; mode 0 is
        // Context.MODE_PRIVATE.
        if (CardStorage.preferences == null) {
            CardStorage.preferences = context.getSharedPreferences("sp_belnoza", 0);
        }
    }

    /**
     * 获取PayUHash
     */
    public static void requestPayUHash(String orderId, String payUData, SignedResponseCallback callback) {
        // The JSON body is passed through signPayload before posting, and the callback receives
        // the signed response.
        ApiClient apiClient = ApiClient.getInstance();
        try {
            String requestBody = new JSONObject()
                    .put("orderId", orderId)
                    .put("data", payUData)
                    .toString();
            String url = ApiClient.baseUrl + "/pay/getPayUHash";
            apiClient.post(url, apiClient.signPayload(requestBody), callback);
        } catch (Exception e) {
            BelnoZaDispatcher.logException(e);
        }
    }

    /**
     * 查询订单状态
     */
    public static void queryOrderStatus(String orderId, SignedResponseCallback callback) {
        ApiClient apiClient = ApiClient.getInstance();
        try {
            // The body carries the order id plus a fixed version field.
            String requestBody = new JSONObject()
                    .put("orderId", orderId)
                    .put("version", "1.0.3")
                    .toString();
            String url = ApiClient.baseUrl + "/pay/getOrderStatus";
            apiClient.post(url, apiClient.signPayload(requestBody), callback);
        } catch (Exception e) {
            BelnoZaDispatcher.logException(e);
        }
    }

    /**
     * 创建订单
     */
    public static void createOrder(BelnoZaOrder order, SignedResponseCallback callback) {
        ApiClient apiClient = ApiClient.getInstance();
        try {
            // Gson serialises the order, and the result is parsed back into a JSONObject so a
            // version field can be added; put replaces any version field the order already had.
            String json = new Gson().toJson(order);
            String requestBody = new JSONObject(json)
                    .put("version", "1.0.3")
                    .toString();
            String url = ApiClient.baseUrl + "/pay/order";
            apiClient.post(url, apiClient.signPayload(requestBody), callback);
        } catch (Exception e) {
            BelnoZaDispatcher.logException(e);
        }
    }

    /**
     * Linear search of the flattened optionList that returns the id of the first entry whose
     * option code matches, and 0 when none matches; a null optionCode throws on the first non-null
     * entry, which is logged and also yields 0.
     */
    public static int findOptionId(String optionCode) {
        try {
            for (PayOption option: BelnoZaManager.optionList) {
                if (option != null && optionCode.equals(option.getOption())) {
                    return option.getId();
                }
            }
        } catch (Exception e) {
            BelnoZaDispatcher.logException(e);
        }
        return 0;
    }

    /**
     * 加载选项列表
     */
    public static void loadMenu(MenuList menuList) {
        try {
            // Cleared first, so each load replaces the previous menu instead of appending to it; a
            // null menuList leaves the list empty.
            BelnoZaManager.optionList.clear();
            if (menuList != null && menuList.getList() != null) {
                for (MenuList.MenuGroup menuGroup: menuList.getList()) {
                    if (menuGroup == null) {
                        continue;
                    }
                    // 分组标题
                    PayOption title = new PayOption();
                    // Each group adds a title entry with item type 1 ahead of its options; for
                    // example, groups of 3 and 2 options give 7 entries: title, 3 options, title,
                    // 2 options.
                    title.setItemType(1);
                    title.setName(menuGroup.getTitle());
                    BelnoZaManager.optionList.add(title);
                    // 选项
                    if (menuGroup.getList() == null) {
                        // A group with no option list still keeps its title entry.
                        continue;
                    }
                    for (PayOption option : menuGroup.getList()) {
                        if (option == null) {
                            continue;
                        }
                        // 子选项排序
                        if (option.getChildList() != null) {
                            // Child lists are sorted in place in ascending sort order.
                            Collections.sort(option.getChildList(), new PayOptionSortComparator());
                        }
                        BelnoZaManager.optionList.add(option);
                    }
                }
            }
        } catch (Exception e) {
            BelnoZaDispatcher.logException(e);
        }
    }

    /**
     * 关闭Loading
     */
    public static void dismissLoading() {
        if (BelnoZaManager.loadingDialog != null) {
            BelnoZaManager.loadingDialog.dismiss();
            BelnoZaManager.loadingDialog = null;
        }
    }

    /**
     * 移除卡信息
     */
    public static void removeCard(String cardNumber) {
        try {
            if (cardNumber != null) {
                // A missing stored list is treated as empty, so the save below then writes an
                // empty list.
                List<Card> cards = CardStorage.loadCards();
                cards = cards == null ? new ArrayList<Card>() : cards;
                Iterator<Card> iterator = cards.iterator();
                while (iterator.hasNext()) {
                    Card card = iterator.next();
                    // Entries that are null or have an empty number are dropped along with the
                    // match; for example, removing A from [null, A, B] stores [B].
                    if (card == null || TextUtils.isEmpty(card.getCardNumber())) {
                        iterator.remove();
                    } else if (card.getCardNumber().equals(cardNumber)) {
                        iterator.remove();
                    }
                }
                String json = new Gson().toJson(cards);
                // Overwrites the stored list under "dog_cards" even when nothing matched; apply
                // writes asynchronously.
                CardStorage.preferences.edit().putString("dog_cards", json).apply();
            }
        } catch (Exception e) {
            BelnoZaDispatcher.logException(e);
        }
    }

    /**
     * 清空选项
     */
    public static void clearOptions(List<PayOption> options) {
        // Works depth first: nested child lists are emptied and detached, card data is dropped,
        // and then the passed list itself is cleared, so that list must be mutable.
        if (options != null) {
            for (PayOption option: options) {
                if (option != null) {
                    if (option.getChildList() != null) {
                        clearOptions(option.getChildList());
                        option.getChildList().clear();
                        option.setChildList(null);
                    }
                    if (option.getCardData() != null) {
                        option.setCardData(null);
                    }
                }
            }
            options.clear();
        }
    }

    /********************* upi option manager ************************/
    public static List<PayOption> upiOptions;
    /**
     * 加载UPI选项
     */
    public static void loadUpiOptions(Context context, final OptionsCallback callback) {
        // The first finished load is cached; while one is still running upiOptions stays null, so
        // a second call starts another load.
        if (upiOptions == null) {
            // Relies on optionList already being filled by loadMenu; otherwise 0 is passed to the
            // loader.
            final int optionId = findOptionId("upi_intent");
            OptionsCallback optionsCallback = new OptionsCallback() {
                @Override
                public void onOptionsLoaded(final List<PayOption> options) {
                    PayOption title = new PayOption();
                    title.setItemType(1);
                    // Runs on the loader's thread and inserts a title at index 0, so the list it
                    // gets must be mutable; an empty result becomes a single title entry.
                    title.setName(options.size() > 0 ? "UPI" : "No UPI App found in your device");
                    options.add(0, title);
                    // Posted to the main handler so that replacing the cache and calling back both
                    // happen on the main thread.
                    BelnoZaDispatcher.getMainHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            // The old list is cleared before it is replaced, so anyone still
                            // holding it sees it empty.
                            if (upiOptions != null) {
                                upiOptions.clear();
                            }
                            upiOptions = options;
                            if (callback != null) {
                                callback.onOptionsLoaded(upiOptions);
                            }
                        }
                    });
                }
            };
            // AsyncTask.execute runs the loader on AsyncTask's default serial background executor.
            AsyncTask.execute(new OptionLoader(context, optionId, optionsCallback));
        } else if (callback != null) {
            // On a cache hit the callback runs synchronously on the caller's thread.
            callback.onOptionsLoaded(upiOptions);
        }
    }
}
