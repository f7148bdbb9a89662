package com.payu;

import static org.junit.Assert.*;

import android.os.Parcel;
import android.os.Parcelable;

import com.payu.india.Model.CardInfo;
import com.payu.india.Model.CollectionEntry;
import com.payu.india.Model.EntryCollection;
import com.payu.india.Model.MobileDetails;
import com.payu.india.Model.OptionEntry;
import com.payu.india.Model.OptionItem;
import com.payu.india.Model.OrderDetails;
import com.payu.india.Model.PaymentOptionsRequest;
import com.payu.india.Model.PaymentRequest;
import com.payu.india.Model.Section;
import com.payu.india.Model.SectionList;
import com.payu.india.Model.TransactionAmount;
import com.payu.india.Model.TransactionRequest;
import com.payu.india.Model.TransactionResponse;
import com.payu.paymentparamhelper.PaymentResponse;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** PayU's request JSON builders and parcelable models. */
@RunWith(RobolectricTestRunner.class)
public class ModelsTest {

    private static <T> T roundTrip(Parcelable model, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        model.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        T copy = creator.createFromParcel(parcel);
        assertEquals("all read back", parcel.dataSize(), parcel.dataPosition());
        parcel.recycle();
        return copy;
    }

    @Test
    public void paymentRequestJsonHoldsTheSectionsSet() throws Exception {
        JSONObject json = new JSONObject(new PaymentRequest.PaymentRequestBuilder()
                .setTransactionDetails(new TransactionAmount.TransactionAmountBuilder().setAmount(249.5).build())
                .setCustomerDetails(new MobileDetails.MobileDetailsBuilder().setMobile("9876543210").build())
                .setFilters(new PaymentOptionsRequest.PaymentOptionsBuilder().setPaymentGroup("cards")
                        .setPaymentMode("type").setPaymentValue("credit").build())
                .build().toJson());
        assertEquals(249.5, json.getJSONObject("transactionDetails").getDouble("amount"), 0);
        assertEquals("9876543210", json.getJSONObject("customerDetails").getString("mobile"));
        assertEquals("credit", json.getJSONObject("filters").getJSONObject("paymentOptions").getJSONObject("cards").getString("type"));
        assertFalse(json.has("useCase"));
        assertTrue(json.getString("requestId").matches("\\d+"));
    }

    @Test
    public void transactionRequestJsonRefusesAMissingField() throws Exception {
        TransactionRequest.TransactionRequestBuilder builder = new TransactionRequest.TransactionRequestBuilder()
                .setMerchantAccessKey("MAK1").setAmount("100.00").setCurrency("INR").setMerchantOrderId("O1")
                .setSignature("sig").setProductType(TransactionRequest.ProductType.MCP);
        JSONObject json = new JSONObject(builder.build().toJsonString());
        assertEquals("INR", json.getJSONObject("baseAmount").getString("currency"));
        assertEquals("MCP", json.getString("productType"));
        assertFalse(json.has("cardBin"));  // only DCC needs the card BIN
        try {
            builder.setProductType(TransactionRequest.ProductType.DCC).build().toJsonString();
            fail();
        } catch (RuntimeException e) {
            assertEquals("Invalid cardBin", e.getMessage());
        }
        try {
            builder.setProductType(TransactionRequest.ProductType.MCP).setMerchantOrderId("").build().toJsonString();
            fail();
        } catch (RuntimeException e) {
            assertEquals("Invalid merchantOrderId", e.getMessage());
        }
    }

    @Test
    public void parcelablesRoundTrip() {
        OptionItem product = new OptionItem();
        product.setCode("P1");
        product.setOptions(new ArrayList<>(List.of(new OptionEntry(), new OptionEntry())));
        product.setNote("gift");
        OrderDetails order = new OrderDetails();
        order.setName("Asha");
        order.setZipCode("560001");
        order.setProducts(new ArrayList<>(List.of(product)));
        order.setActive(true);
        OrderDetails orderCopy = roundTrip(order, OrderDetails.CREATOR);
        assertEquals("560001", orderCopy.getZipCode());
        OptionItem productCopy = orderCopy.getProducts().get(0);
        assertNull(productCopy.getVerified());  // null survives, unlike a primitive flag
        assertEquals("P1", productCopy.getCode());

        CardInfo card = new CardInfo();
        card.setScheme("VISA");
        card.setSupported(true);
        card.setVariants(new ArrayList<>(List.of(new OptionEntry())));
        card.setCodes(new ArrayList<>(List.of("HDFC", "ICICI")));
        CardInfo cardCopy = roundTrip(card, CardInfo.CREATOR);
        assertTrue(cardCopy.isSupported());
        assertEquals(List.of("HDFC", "ICICI"), cardCopy.getCodes());

        EntryCollection collection = new EntryCollection();
        collection.setTags(new ArrayList<>(List.of("upi")));
        collection.setEntries(new ArrayList<>(List.of(new CollectionEntry())));
        assertEquals(1, roundTrip(collection, EntryCollection.CREATOR).getEntries().size());
        SectionList sections = new SectionList();
        sections.setSections(new ArrayList<>(List.of(new Section())));
        assertNull(roundTrip(sections, SectionList.CREATOR).getEntries());

        TransactionResponse transaction = new TransactionResponse();
        transaction.setTransactionId("T400");
        transaction.setVerified(true);
        transaction.setCancelled(false);
        transaction.setPending(false);
        transaction.setRetry(false);
        TransactionResponse transactionCopy = roundTrip(transaction, TransactionResponse.CREATOR);
        assertEquals("T400", transactionCopy.getTransactionId());
        assertTrue(transactionCopy.getVerified());

        PaymentResponse response = new PaymentResponse();
        response.setStatus("success");
        response.setResult("key=k&txnid=T400");
        response.setCode(200);
        PaymentResponse responseCopy = roundTrip(response, PaymentResponse.CREATOR);
        assertEquals("key=k&txnid=T400", responseCopy.getResult());
        assertEquals(200, responseCopy.getCode());
    }
}
