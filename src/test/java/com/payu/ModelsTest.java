/*
 * Checks the payment library's model classes. Builders must produce request JSON holding only the
 * sections that were set. A transaction request must refuse to serialize when a field its product
 * type needs is missing. Parcelable models must survive a write and a read through one shared
 * Parcel. Results are read back with org.json and compared field by field rather than as whole
 * strings.
 */
package com.payu;

import static org.junit.Assert.*;

import android.os.Parcel;

import com.payu.india.Model.MobileDetails;
import com.payu.india.Model.OrderDetails;
import com.payu.india.Model.PaymentOptionsRequest;
import com.payu.india.Model.PaymentRequest;
import com.payu.india.Model.TransactionAmount;
import com.payu.india.Model.TransactionRequest;
import com.payu.india.Model.TransactionResponse;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** PayU's request JSON builders. */
@RunWith(RobolectricTestRunner.class)
public class ModelsTest {

    @Test
    public void paymentRequestJsonHoldsTheSectionsSet() throws Exception {
        // Only three sections are set; the builder adds a digits-only requestId of its own, which
        // is checked below.
        JSONObject json = new JSONObject(new PaymentRequest.PaymentRequestBuilder()
                .setTransactionDetails(new TransactionAmount.TransactionAmountBuilder().setAmount(249.5).build())
                .setCustomerDetails(new MobileDetails.MobileDetailsBuilder().setMobile("9876543210").build())
                .setFilters(new PaymentOptionsRequest.PaymentOptionsBuilder().setPaymentGroup("cards")
                        .setPaymentMode("type").setPaymentValue("credit").build())
                .build().toJson());
        assertEquals(249.5, json.getJSONObject("transactionDetails").getDouble("amount"), 0);
        assertEquals("9876543210", json.getJSONObject("customerDetails").getString("mobile"));
        // The filter's group, mode and value nest as filters, then paymentOptions, then cards,
        // with type set to credit.
        assertEquals("credit", json.getJSONObject("filters").getJSONObject("paymentOptions").getJSONObject("cards").getString("type"));
        // A section that was not set is left out of the JSON rather than written as null.
        assertFalse(json.has("useCase"));
        assertTrue(json.getString("requestId").matches("\\d+"));
    }

    @Test
    public void transactionRequestJsonRefusesAMissingField() throws Exception {
        // One builder is reused throughout, so each later build starts from every field set here
        // plus the changes made since.
        TransactionRequest.TransactionRequestBuilder builder = new TransactionRequest.TransactionRequestBuilder()
                .setMerchantAccessKey("MAK1").setAmount("100.00").setCurrency("INR").setMerchantOrderId("O1")
                .setSignature("sig").setProductType(TransactionRequest.ProductType.MCP);
        JSONObject json = new JSONObject(builder.build().toJsonString());
        assertEquals("INR", json.getJSONObject("baseAmount").getString("currency"));
        assertEquals("MCP", json.getString("productType"));
        assertFalse(json.has("cardBin"));  // only DCC needs the card BIN
        try {
            // Switching to DCC without a card BIN must fail with exactly this message.
            builder.setProductType(TransactionRequest.ProductType.DCC).build().toJsonString();
            fail();
        } catch (RuntimeException e) {
            assertEquals("Invalid cardBin", e.getMessage());
        }
        // With the BIN set, the same builder now serializes and carries it.
        assertEquals("411111", new JSONObject(builder.setCardBin("411111").build().toJsonString()).getString("cardBin"));
        try {
            // Back on MCP, cardBin no longer matters, but an empty merchantOrderId is refused.
            builder.setProductType(TransactionRequest.ProductType.MCP).setMerchantOrderId("").build().toJsonString();
            fail();
        } catch (RuntimeException e) {
            assertEquals("Invalid merchantOrderId", e.getMessage());
        }
    }

    @Test
    public void parcelledModelsKeepTheirFlagsAndTakeUnsetOnes() {
        TransactionResponse response = new TransactionResponse();
        response.setSuccess(true); // the other flags never set
        // Both objects are written one after the other into a single parcel, so they must be read
        // back in the same order after rewinding.
        Parcel parcel = Parcel.obtain();
        response.writeToParcel(parcel, 0);
        new OrderDetails().writeToParcel(parcel, 0);
        // Rewinds to the start; otherwise reads would begin after the last written byte.
        parcel.setDataPosition(0);
        TransactionResponse received = TransactionResponse.CREATOR.createFromParcel(parcel);
        assertTrue(received.getSuccess());
        // A flag that was never set reads back as false.
        assertFalse(received.getVerified());
        // This read is second, so it starts where the TransactionResponse read stopped; a name
        // that was never set comes back null.
        assertNull(OrderDetails.CREATOR.createFromParcel(parcel).getName());
        parcel.recycle();
    }
}
