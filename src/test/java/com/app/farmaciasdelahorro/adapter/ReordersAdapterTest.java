package com.app.farmaciasdelahorro.adapter;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.farmaciasdelahorro.model.OrderPrescription;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import mx.com.fahorro2.R;

/**
 * The reorder list: each past prescription order shows its number, date, items, doctor and
 * amount, and one order is chosen at a time, the first one to start with.
 */
@RunWith(RobolectricTestRunner.class)
public class ReordersAdapterTest {

    private RecyclerView list;
    private ReordersAdapter adapter;

    @Before
    public void showTwoOrders() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        Gson gson = new Gson();
        List<OrderPrescription> orders = Arrays.asList(
                gson.fromJson("{\"orderId\":\"o1\",\"magentoOrderIncrementId\":\"500087\",\"prescriptionDate\":\"28-04-2024\","
                        + "\"totalItemCount\":2,\"medicFirstName\":\"Laura\",\"medicFirstLastName\":\"Méndez\",\"medicSecondLastName\":\"\","
                        + "\"orderAmount\":\"247.00\",\"orderPayment\":{\"subtotal\":198.0,\"tax\":27.31,\"shipping\":49}}", OrderPrescription.class),
                gson.fromJson("{\"orderId\":\"o2\",\"magentoOrderIncrementId\":\"500064\",\"orderAmount\":\"39.00\"}", OrderPrescription.class));
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new ReordersAdapter(activity, orders);
        list.setAdapter(adapter);
        FrameLayout root = new FrameLayout(activity);
        root.addView(list);
        activity.setContentView(root);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
    }

    @Test
    public void rowsShowTheOrderAndItsDoctorAndAmount() {
        assertEquals("500087", text(0, R.id.txt_order_number));
        assertEquals("28-04-2024", text(0, R.id.txt_date));
        assertEquals("2", text(0, R.id.txt_items));
        assertEquals("Laura Méndez", text(0, R.id.txt_doctor_name));
        // With the payment known, the amount is its subtotal, tax and shipping; without it, the order amount.
        assertEquals("$" + (198.0 + 27.31 + 49), text(0, R.id.txt_amount));
        assertEquals("$39.00", text(1, R.id.txt_amount));
    }

    @Test
    public void oneOrderIsChosenAtATime() {
        assertEquals(0, adapter.getSelectedPosition());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(1, adapter.getSelectedPosition());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(1, adapter.getSelectedPosition());
    }

    private String text(int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }
}
