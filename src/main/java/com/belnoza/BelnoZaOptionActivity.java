/*
 * Runs the payment method screen for one order and switches a single window among three panels:
 * the option list, the card detail form and the result view. The pair selectedKey and flowState
 * records which panel is showing. A tap goes through selectOption, which either moves between list
 * levels and returns true, or returns false so that startPayment creates a server order and hands
 * the response to the channel chosen by the option key. Channel outcomes come back through the
 * listener callbacks or onActivityResult, and most of them lead to checkPaymentStatus polling the
 * server before showResult fixes the final panel. The result is stored in
 * BelnoZaDispatcher.payResult and posted from onDestroy.
 */
package com.belnoza;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnoza.result.OptionsCallback;
import com.belnoza.result.PaymentResultHandler;
import com.belnoza.handler.BelnoZaDispatcher;
import com.belnoza.handler.BelnoZaManager;
import com.belnoza.model.Card;
import com.belnoza.model.BelnoZaOrder;
import com.belnoza.model.OrderStatus;
import com.belnoza.model.PayError;
import com.belnoza.model.PayOption;
import com.belnoza.model.PayOrderResp;
import com.belnoza.model.PayResult;
import com.belnoza.network.SignedResponseCallback;
import com.belnoza.razorpay.PaymentCheckoutTask;
import com.belnoza.razorpay.RzpPay;
import com.belnoza.util.CardStorage;
import com.belnoza.view.CardDetailView;
import com.belnoza.view.LoadingDialog;
import com.belnoza.view.PayOptionsAdapter;
import com.belnoza.view.PayResultView;
import com.google.gson.Gson;
import com.razorpay.PaymentResultListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Call;

/** Activity that shows the list of available payment methods
 *  and allows the user to select one of them to complete the payment process. */
public class BelnoZaOptionActivity extends AppCompatActivity implements
        PayOptionsAdapter.OptionClickListener,
        CardDetailView.CardActionListener,
        BelnoZaResultListener,
        PaymentResultListener,
        OptionsCallback {

    /**
     * Holds the key of the first-level option the user has entered, such as card or upi_intent,
     * and is null while the top list shows. Together with flowState it decides where selectOption
     * and handleBack lead.
     */
    public String selectedKey;
    /**
     * Once showResult sets STEP_FINAL, selectOption ignores every tap and handleBack closes the
     * screen instead of stepping back.
     */
    public int flowState = STEP_DEFAULT; //当前页面状态. 0:选项列表;2:卡详情页;1:支付结果页;

    public BelnoZaOrder order;
    /**
     * Holds the id returned by the server in startPayment. checkPaymentStatus queries with this
     * value, so it stays null until an order has been created.
     */
    public String orderId;

    private static final int STEP_DEFAULT = 0;
    private static final int STEP_FINAL = 1;
    private static final int STEP_CHILD = 2;

    public FrameLayout optionContainer;
    public CardDetailView cardDetailView;
    public PayResultView resultView;
    public ImageView backButton;
    public TextView titleText;
    public TextView amountText;

    public RecyclerView optionList;
    public RelativeLayout loadingLayout;
    public PayOptionsAdapter optionAdapter;
    public LoadingDialog checkingDialog;
    /**
     * rootOptions holds the first-level list. displayedOptions is reused for every second-level
     * list, and the adapter is pointed at one list or the other.
     */
    public List<PayOption> rootOptions = new ArrayList<>();
    public List<PayOption> displayedOptions = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (null != window) {
            //防止截屏
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }

        // Screen capture stays blocked until showResult clears the flag, so only the result panel
        // can be captured.
        setContentView(R.layout.activity_belnoza_option);

        // The order arrives as a Parcelable extra under the key payOrder.
        order = getIntent().getParcelableExtra("payOrder");
        if (order == null) {
            finish();
        }

        optionContainer = findViewById(R.id.fl_option);
        cardDetailView = findViewById(R.id.fl_card_detail);
        resultView = findViewById(R.id.fl_result);
        backButton = findViewById(R.id.iv_back);
        titleText = findViewById(R.id.tv_title);
        amountText = findViewById(R.id.tv_amount);
        optionList = findViewById(R.id.rv_options);
        loadingLayout = findViewById(R.id.rl_pay_loading);
        loadingLayout.setVisibility(View.GONE);

        // Only the option panel starts visible. selectOption, showCardOptions and showResult later
        // swap the panels by toggling these three views.
        optionContainer.setVisibility(View.VISIBLE);
        cardDetailView.setVisibility(View.GONE);
        resultView.setVisibility(View.GONE);

        optionList.setLayoutManager(new LinearLayoutManager(this));
        optionAdapter = new PayOptionsAdapter(this);
        optionAdapter.listener = this;
        optionList.setAdapter(optionAdapter);

        backButton.setOnClickListener(v -> handleBack());
        cardDetailView.setOnCardListener(this);

        // The amount is passed as text into a formatted string resource.
        amountText.setText(order != null ? getString(R.string.value_amount, String.valueOf(order.getAmount())) : "");

        // The first-level list is copied from the one BelnoZaManager already holds. If it is null
        // the adapter keeps no rows here.
        List<PayOption> payOptions = BelnoZaManager.optionList;
        if (payOptions != null) {
            rootOptions.clear();
            rootOptions.addAll(payOptions);
            optionAdapter.setOptions(rootOptions);
        }

        // Registers this screen to receive channel results as a BelnoZaResultListener, then
        // requests UPI apps. onOptionsLoaded replaces the visible list only while upi_intent is
        // selected.
        BelnoZaDispatcher.innerListener = this;
        BelnoZaManager.loadUpiOptions(this,this);
    }

    @Override
    public void onOptionClick(int position, PayOption option) {
        if (option == null) {
            return;
        }

        // Rapid repeated taps are dropped so one option cannot start two orders.
        if (BelnoZaDispatcher.isDoubleClick()){
            return;
        }

        // A true result means the tap only changed the view. A false result means the option is a
        // leaf, such as a UPI app or a channel without children, and payment starts.
        if (!selectOption(option.getOption(), option)) {
            startPayment(option);
        }
    }

    //选中选项
    public final boolean selectOption(String key, PayOption option) {
        // After the result is shown every tap is consumed here, so a tap on the list cannot start
        // another payment.
        if (flowState == STEP_FINAL) {
            return true;
        }

        // 恢复一级页: 从card确认页退回二级列表;从二级列表退回一级页
        if (key == null) {
            // A null key means back. From the card form (card selected and STEP_CHILD) it returns
            // to the saved card list; in any other state it resets to the top list.
            if ("card".equals(selectedKey) && flowState == STEP_CHILD) {
                showCardOptions(); // 从卡详情返回 → 回到卡列表
                return true;
            }
            selectedKey = null;
            flowState = STEP_DEFAULT;
            titleText.setText(getString(R.string.title_payment_options));
            resultView.setVisibility(View.GONE);
            optionContainer.setVisibility(View.VISIBLE);
            cardDetailView.setVisibility(View.GONE);
            optionAdapter.setOptions(rootOptions);
            BelnoZaDispatcher.hideKeyboard(this);
            return true;
        }
        //Upi
        if (selectedKey == null && "upi_intent".equals(key)) {
            selectedKey = key;
            flowState = STEP_DEFAULT;
            titleText.setText(getString(R.string.title_payment_options));
            resultView.setVisibility(View.GONE);
            optionContainer.setVisibility(View.VISIBLE);
            cardDetailView.setVisibility(View.GONE);
            BelnoZaDispatcher.hideKeyboard(this);

            BelnoZaManager.loadUpiOptions(this, this);
            return true;
        }
        //二级页 列表选项(包含Add Card进入card 确认页)
        if (selectedKey == null && "card".equals(key)) {
            selectedKey = key;
            showCardOptions();
            return true;
        }

        // 卡 列表页选项进card确认页
        if ("card".equals(selectedKey) && "card".equals(key)) {
            flowState = STEP_CHILD;
            titleText.setText(getString(R.string.pay_new_card_title));
            resultView.setVisibility(View.GONE);
            optionContainer.setVisibility(View.GONE);
            cardDetailView.setVisibility(View.VISIBLE);
            cardDetailView.setData(option);
            BelnoZaDispatcher.hideKeyboard(this);
            return true;
        }

        // 一级页选项进二级页列表
        if (selectedKey == null && option != null && option.getChildList() != null && option.getChildList().size() > 0) {
            selectedKey = key;
            String title = option.getName();
            List<PayOption> childList = option.getChildList();

            flowState = STEP_DEFAULT;
            titleText.setText(getString(R.string.title_payment_options));
            resultView.setVisibility(View.GONE);
            optionContainer.setVisibility(View.VISIBLE);
            cardDetailView.setVisibility(View.GONE);
            BelnoZaDispatcher.hideKeyboard(this);
            if (childList != null) {
                // The header is an item of type 1 that carries the parent name. It is placed at
                // position 0, before the children.
                PayOption header = new PayOption();
                header.setItemType(1);
                header.setName(title);
                displayedOptions.clear();
                displayedOptions.add(header);
                displayedOptions.addAll(childList);
                //更新列表数据
                optionAdapter.setOptions(displayedOptions);
            }
            return true;
        }

        // Reaching here means the option is payable, including a UPI app tapped while upi_intent
        // is selected.
        return false;
    }

    /**
     * Shows the loading layout, tags the order with the chosen menu id and asks the server to
     * create an order. On success the response is filled with the buyer details and the option
     * code, then it is either opened as a web page when payType is link, or passed to the channel
     * named by the option key.
     */
    public final void startPayment(PayOption payOption) {
        loadingLayout.setVisibility(View.VISIBLE);
        // showResult later uses this menu id to find the option name for its title.
        order.setMenuId(payOption.getId());
        BelnoZaManager.createOrder(order,new SignedResponseCallback(){

            @Override
            public void onSuccess(String result) {
                try {
                    Gson gson = new Gson();
                    PayOrderResp orderResp = gson.fromJson(result, PayOrderResp.class);
                    if (orderResp != null) {
                        // Keeps the server order id, which the status queries need.
                        orderId = orderResp.getOrderId();
                        orderResp.setName(order.getName());
                        orderResp.setProductInfo(order.getProductInfo());
                        orderResp.setEmail(order.getEmail());
                        orderResp.setCode(payOption.getCode());

                        // The link pay type overrides the option key: every option whose response
                        // is a link opens in a web view.
                        if ("link".equals(orderResp.getPayType())){
                            BelnoZaDispatcher.openWebView(BelnoZaOptionActivity.this,
                                    orderResp.getUrl(),
                                    getString(R.string.pay_complete_title, payOption.getName()),
                                    "get","");
                            BelnoZaManager.dismissLoading();
                            loadingLayout.setVisibility(View.GONE);
                            return;
                        }
                        // The switch is on the option key, not on the server pay type. For
                        // example, a upi_intent option also passes the package name of the chosen
                        // UPI app. Keys not listed fall back to opening the response URL.
                        switch (payOption.getOption()) {
                            case "razorpay":
                                // 通过主线程 Handler 启动
                                BelnoZaDispatcher.getMainHandler().post(new PaymentCheckoutTask(
                                        BelnoZaOptionActivity.this,
                                        orderResp
                                ));
                                break;
                            case "card":
                                BelnoZaDispatcher.startCashfreeCard(BelnoZaOptionActivity.this,orderResp,payOption.getCardData());
                                break;
                            case "upi_intent":
                                orderResp.setPackageName(payOption.getPackageName());
                                BelnoZaDispatcher.startPaymentByChannel(BelnoZaOptionActivity.this,orderResp);
                                break;
                            case "wallet":
                                BelnoZaDispatcher.startCashfreeWallet(BelnoZaOptionActivity.this,orderResp);
                                break;
                            case "nb":
                                BelnoZaDispatcher.startCashfreeNetBanking(BelnoZaOptionActivity.this,orderResp);
                                break;
                            case "phonepe":
                                BelnoZaDispatcher.startCashfreePhonePe(BelnoZaOptionActivity.this,orderResp);
                                break;
                            case "googlepay":
                                BelnoZaDispatcher.startCashfreeGooglePay(BelnoZaOptionActivity.this,orderResp);
                                break;
                            case "paypal":
                                BelnoZaDispatcher.startCashfreeUpi(BelnoZaOptionActivity.this,orderResp);
                                break;
                            case "amazonpay":
                                BelnoZaDispatcher.startCashfreeNative(BelnoZaOptionActivity.this,orderResp);
                                break;
                            case "paytm":
                                BelnoZaDispatcher.startPaytm(BelnoZaOptionActivity.this,orderResp);
                                break;
                            case "payu":
                                BelnoZaDispatcher.startPayUCheckout(BelnoZaOptionActivity.this,orderResp);
                                break;
                            default:
                                BelnoZaDispatcher.openWebView(BelnoZaOptionActivity.this,
                                        orderResp.getUrl(),
                                        getString(R.string.pay_complete_title, payOption.getName()),
                                        "get","");
                                break;
                        }
                    }

                } catch (Exception exception){
                    // Any parse error, or a null option key, ends here as a failed result with
                    // UNKNOWN_ERROR, because switching on a null String throws.
                    BelnoZaDispatcher.logException(exception);
                    showResult(order, PayResult.STATUS_FAILED,
                            new PayError(PayError.UNKNOWN_ERROR,exception.getMessage()));
                }
                // Loading is hidden both after a dispatch and after the failure path.
                BelnoZaManager.dismissLoading();
                loadingLayout.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // OkHttp reports a failure on its own thread: the views change on the main thread.
                runOnUiThread(() -> {
                    // The view changes happen inside runOnUiThread, because OkHttp reports this
                    // failure on its own thread.
                    loadingLayout.setVisibility(View.GONE);
                    showResult(order, PayResult.STATUS_FAILED,
                            new PayError(PayError.NETWORK_ERROR,e.getMessage()));
                });
                BelnoZaManager.dismissLoading();
            }

            @Override
            public void onError(long code, String message) {
                // When the server rejects the order, the screen shows a failed result that carries
                // the server message under SERVER_ERROR.
                BelnoZaManager.dismissLoading();
                loadingLayout.setVisibility(View.GONE);
                showResult(order, PayResult.STATUS_FAILED,
                        new PayError(PayError.SERVER_ERROR,message));
            }
        });
    }

    /**
     * Counts answered status queries and is never reset. The first answer that is neither success
     * nor failure schedules one retry after five seconds, and the next such answer shows pending.
     */
    public int pollCount = 0;

    @Override
    public void onPaySuccess(String orderId){
        // A reported success or pending state is checked against the server order status before
        // any result is shown.
        checkPaymentStatus();
    }

    @Override
    public void onTranPending(String orderId){
        checkPaymentStatus();
    }

    @Override
    public void onPayError(String orderId,PayError payError){
        // A channel error is shown as failed at once, without a status query.
        showResult(order, PayResult.STATUS_FAILED,payError);
    }

    @Override
    public void onBackPressedCancel(String orderId) {
        // A cancel is shown with no error object attached.
        showResult(order,PayResult.STATUS_CANCEL,null);
    }

    @Override
    public void onPaymentSuccess(String paymentId){
        // Razorpay reports through this activity, and both of its callbacks are forwarded to
        // RzpPay.
        RzpPay.onPaymentSuccess(paymentId);
    }

    @Override
    public void onPaymentError(int code, String response) {
        RzpPay.onPaymentError(code,response);
    }

    public final void checkPaymentStatus(){
        if (order != null) {
            // Once a result exists no further query is sent, so a later callback or activity
            // result cannot replace the shown outcome.
            if (BelnoZaDispatcher.payResult != null) {
                return;
            }
            // The checking dialog is created once and reused by the retry, which calls this method
            // again.
            if (checkingDialog == null) {
                checkingDialog = new LoadingDialog(BelnoZaOptionActivity.this);
                checkingDialog.message = getString(R.string.title_checking_result);
            }
            checkingDialog.show();
            BelnoZaManager.queryOrderStatus(orderId,new SignedResponseCallback(){

                @Override
                public void onSuccess(String result) {
                    try {
                        pollCount++;
                        Gson gson = new Gson();
                        OrderStatus status = gson.fromJson(result, OrderStatus.class);
                        if (status != null){
                            // Status 1 means success and 2 means failure with the server message
                            // under TRAN_FAIL. Any other value is still open. Example: the first
                            // open answer raises pollCount to 1 and schedules a retry; the retry
                            // raises it to 2 and shows pending.
                            if (status.getStatus() == 1){
                                showResult(order,PayResult.STATUS_SUCCESS,null);
                            } else if (status.getStatus() == 2){
                                showResult(order,PayResult.STATUS_FAILED,
                                        new PayError(PayError.TRAN_FAIL,status.getMessage()));
                            } else if (pollCount > 1) {
                                showResult(order,PayResult.STATUS_PENDING,null);
                            } else {
                                // 延迟5秒后重新检查
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // "支付中"，5秒后再次请求查询接口
                                        BelnoZaOptionActivity.recheckStatus(BelnoZaOptionActivity.this);
                                    }
                                }, 5000);
                            }
                        }
                    } catch (Exception exception){
                        BelnoZaDispatcher.logException(exception);
                        // An answer that cannot be parsed is shown as pending rather than failed,
                        // because the payment may still complete.
                        showResult(order,PayResult.STATUS_PENDING,null);
                    }
                }

                @Override
                public void onFailure(Call call, IOException e) {
                    // A network failure while polling also means pending. OkHttp calls this on its
                    // own thread, so the view work moves to the UI thread.
                    runOnUiThread(() -> showResult(order,PayResult.STATUS_PENDING,null));
                }

                @Override
                public void onError(long code,String message) {
                    showResult(order,PayResult.STATUS_PENDING,null);
                }
            });

        } else {
            // Without an order there is nothing to query, so the screen closes.
            finish();
        }
    }

    /**
     * Static entry used by the delayed retry to poll again on this activity.
     */
    public static void recheckStatus(BelnoZaOptionActivity activity){
        activity.checkPaymentStatus();
    }

    public final void showResult(BelnoZaOrder payOrder,int state, PayError error) {
        if (isDestroyed()) {
            return; // an answer that arrives after the screen is gone has nothing to show
        }
        // Dismisses the polling dialog, if one was shown, before the result panel appears.
        if (checkingDialog != null) {
            checkingDialog.dismiss();
        }
        // Setting STEP_FINAL and payResult makes selectOption ignore taps, handleBack finish the
        // screen and checkPaymentStatus stop querying. onDestroy posts the stored result.
        flowState = STEP_FINAL;
        BelnoZaDispatcher.payResult = new PayResult(state, payOrder.getOrderId(),error);
        String optionName = "";
        // Finds the title by menu id. A top-level match gives its own name, and a child match
        // gives its parent's name: if menu id 7 is a child under a parent named Wallet, the title
        // uses Wallet. With no match the name stays empty.
        int targetId = payOrder.getMenuId();
        try {
            outer:
            for (PayOption option : rootOptions) {
                if (option.getId() == targetId) {
                    optionName  = option.getName();
                    break;
                }
                if (option.getChildList() != null) {
                    for (PayOption child : option.getChildList()) {
                        if (child.getId() == targetId) {
                            optionName  = option.getName(); // 返回父级名称
                            break outer;
                        }
                    }
                }
            }
        } catch (Exception e) {
            BelnoZaDispatcher.logException(e);
        }
        titleText.setText(getString(R.string.pay_complete_title,optionName));

        resultView.setVisibility(View.VISIBLE);
        optionContainer.setVisibility(View.GONE);
        cardDetailView.setVisibility(View.GONE);

        resultView.setData(payOrder,state);
        BelnoZaDispatcher.hideKeyboard(this);

        Window window = getWindow();
        if (null != window) {
            // Screen capture is allowed again only now that the result panel is showing.
            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }

    }

    /** 系统回退 */
    @Override
    public void onBackPressed() {
        handleBack();
    }

    /**
     * Inside a selected branch and before the result, back goes up one level through selectOption
     * with a null key. Otherwise it finishes, and onDestroy then posts the result.
     */
    public final void handleBack(){
        // 在二级页面或卡详情页：退回上一级；否则关闭页面
        if (selectedKey != null && flowState != STEP_FINAL) {
            selectOption(null,null);
        } else {
            finish();
        }
    }

    /** 删除卡片后返回上一级 */
    @Override
    public void deleteCard(String cardId) {
        // After removal, handleBack in the card form state rebuilds the saved card list through
        // showCardOptions.
        BelnoZaManager.removeCard(cardId);
        handleBack();
    }

    /** 显示二级列表使用的数据（ADD CARD + 已保存的卡） */
    public final void showCardOptions(){
        // Rebuilds the card list from storage on every call, so it reflects the latest saves and
        // removals.
        flowState = STEP_DEFAULT;
        titleText.setText(getString(R.string.title_payment_options));
        resultView.setVisibility(View.GONE);
        optionContainer.setVisibility(View.VISIBLE);
        cardDetailView.setVisibility(View.GONE);

        // 回二级页：数据 = ADD CARD + 已保存的卡
        displayedOptions.clear();
        List<PayOption> childOptions = new ArrayList<>();
        // 第一项 ADD CARD
        int optionId = BelnoZaManager.findOptionId("card");
        PayOption add = new PayOption();
        add.setId(optionId);
        add.setOption("card");
        add.setName("ADD CARD");
        add.setImgRes(R.drawable.belnoza_ic_pay_native_add_card);
        childOptions.add(add);
        // 以后项为已保存的卡（卡号每4位以“-”分隔显示）
        List<Card> cards = CardStorage.loadCards();
        if (cards != null) {
            for (Card c : cards) {
                PayOption cardOption = new PayOption();
                cardOption.setId(optionId);
                cardOption.setOption("card");
                StringBuilder maskedNumber = new StringBuilder();
                // Inserts a dash after every fourth digit except the last one. Example:
                // 1234567812345678 becomes 1234-5678-1234-5678, and a 10-digit number becomes
                // 1234-5678-90.
                for (int j = 0; c.getCardNumber() != null && j < c.getCardNumber().length(); j++) {
                    maskedNumber.append(c.getCardNumber().charAt(j));
                    if (j % 4 == 3 && j != c.getCardNumber().length() - 1) {
                        maskedNumber.append("-");
                    }
                }
                cardOption.setName(maskedNumber.toString());
                cardOption.setImgRes(R.drawable.belnoza_ic_pay_native_card);
                cardOption.setCardData(c);
                childOptions.add(cardOption);
            }
        }
        displayedOptions.addAll(childOptions);
        optionAdapter.setOptions(displayedOptions);
        BelnoZaDispatcher.hideKeyboard(this);
    }


    /**
     * 1. 本地写入/更新该卡信息
     * 2. 启动支付流程
     */
    @Override
    public void savePayOption (PayOption option){
        // Replaces any shared loading dialog with a new one, so only one is ever held in
        // BelnoZaManager.loadingDialog.
        LoadingDialog loadingDialog = BelnoZaManager.loadingDialog;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            BelnoZaManager.loadingDialog = null;
        }
        (BelnoZaManager.loadingDialog = new LoadingDialog(this)).show();

        Card card = option.getCardData();
        if (card != null) {
            try {
                List<Card> cards = CardStorage.loadCards();

                if (cards == null) {
                    cards = new ArrayList<>();
                }

                // Drops null or empty entries and any earlier copy of the same card number, so
                // each number is stored once.
                Iterator<Card> iterator = cards.iterator();
                while (iterator.hasNext()) {
                    Card next = iterator.next();

                    if (next == null || TextUtils.isEmpty(next.getCardNumber())) {
                        iterator.remove();
                        continue;
                    }
                    if (next.getCardNumber().equals(card.getCardNumber())) {
                        iterator.remove();
                    }
                }

                // The card just used goes first, and the whole list is written as JSON under the
                // key dog_cards.
                cards.add(0, card);
                CardStorage.preferences.edit()
                        .putString("dog_cards", new Gson().toJson(cards)).apply();
            } catch (Exception e) {
                BelnoZaDispatcher.logException(e);
            }
        }
        // Payment starts even when the card has no data or saving threw, because the catch only
        // logs.
        startPayment(option);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        boolean isNativeResult = false;
        try {
            // When a channel returns no data, the outcome is taken from the server status.
            if (data == null) {
                checkPaymentStatus();
                return;
            }

            // Paytm 返回结果
            if (requestCode == 10120) {
                BelnoZaDispatcher.notifyPending(null);
                isNativeResult = true;
            }

            // Other results go to PaymentResultHandler. When it reports that it did not handle
            // them, the server status is polled.
            if (!isNativeResult && !PaymentResultHandler.handleActivityResult(requestCode, data)) {
                checkPaymentStatus();
            }
        } catch (Exception e) {
            BelnoZaDispatcher.logException(e);
            // Any exception while reading the result also falls back to the status query.
            checkPaymentStatus();
        }
    }

    @Override
    public void onOptionsLoaded(List<PayOption> options) {
        // UPI apps replace the visible list only while the UPI branch is selected, so a late reply
        // cannot overwrite another branch.
        if ("upi_intent".equals(selectedKey)) {
            titleText.setText(getString(R.string.title_payment_options));
            displayedOptions.clear();
            displayedOptions.addAll(options);
            optionAdapter.setOptions(displayedOptions);
        } else {
            // At the top level with at most one option loaded, the current rows are only redrawn.
            if (selectedKey == null && options.size() <= 1) {
                optionAdapter.notifyDataSetChanged();
            }
        }
    }

    //回退
    public static void goBack(BelnoZaOptionActivity activity) {
        // Static back entry that goes through the same rules as the back button.
        activity.handleBack();
    }

    @Override
    public void onDestroy() {
        // References to views, adapter, lists and dialog are released here. Any exception is
        // logged, so the result is still posted.
        super.onDestroy();
        try {
            optionContainer = null;
            resultView = null;
            cardDetailView = null;
            backButton = null;
            titleText = null;
            amountText = null;
            if (optionList != null) {
                optionList.setAdapter(null);
                optionList = null;
            }
            if (optionAdapter != null) {
                PayOptionsAdapter adapter = optionAdapter;
                List<PayOption> adapterOptions = adapter.options;
                if (adapterOptions != null) {
                    adapterOptions.clear();
                    adapter.options = null;
                }
                if (adapter.listener != null) {
                    adapter.listener = null;
                }
                optionAdapter = null;
            }
            order = null;
            if (rootOptions != null) {
                // Both option lists are cleared through BelnoZaManager before their references are
                // dropped.
                BelnoZaManager.clearOptions(rootOptions);
                rootOptions = null;
            }
            if (displayedOptions != null) {
                BelnoZaManager.clearOptions(displayedOptions);
                displayedOptions = null;
            }
            if (checkingDialog != null) {
                checkingDialog.dismiss();
                checkingDialog = null;
            }
        } catch (Exception e) {
            BelnoZaDispatcher.logException(e);
        }

        // Posting happens last, after cleanup, so the caller gets the result once this screen is
        // gone.
        BelnoZaDispatcher.postPayResult();
    }
}
