package com.app.farmaciasdelahorro.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pelraro.application.ApplicationController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.checkout.order.Order;
import app.checkout.order.OrderDetail;
import mx.com.fahorro2.R;

/** The order outcome page as an intent with the failed order opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ApplicationController.class)
public class OrderResponseActivityTest {

    @Test
    public void failedOrderShowsItsPaymentMethodAndTryAgainCloses() {
        Order failed = new Order();
        failed.setPaymentMethod("PAYPAL");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderResponseActivity.class)
                .putExtra("ORDER_FAILED", (android.os.Parcelable) failed);
        OrderResponseActivity page = Robolectric.buildActivity(OrderResponseActivity.class, intent).setup().get();

        assertEquals(page.getString(R.string.order_failed_msg), ((TextView) page.findViewById(R.id.txt_message)).getText().toString());
        assertEquals("PAYPAL", ((TextView) page.findViewById(R.id.txt_transaction_mode)).getText().toString());
        TextView tryAgain = page.findViewById(R.id.txt_keep_shopping);
        assertEquals(page.getString(R.string.try_again), tryAgain.getText().toString());

        tryAgain.performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void paypalOrderShowsItsSuccessPage() {
        // Paid with PayPal: no card transaction comes with the order.
        OrderDetail placed = new Gson().fromJson(
                "{\"orderPayment\":{\"paymentMethod\":\"paypal\",\"totalAmount\":120.5}}", OrderDetail.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderResponseActivity.class)
                .putExtra("ORDER_SUCCESS", (android.os.Parcelable) placed);
        OrderResponseActivity page = Robolectric.buildActivity(OrderResponseActivity.class, intent).setup().get();

        assertEquals(page.getString(R.string.order_success_msg), ((TextView) page.findViewById(R.id.txt_message)).getText().toString());
        assertEquals("paypal", ((TextView) page.findViewById(R.id.txt_transaction_mode)).getText().toString());
    }
}
