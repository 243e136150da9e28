package app.appointment.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.welrorel.protection.android.ProtectionTestTokens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import app.appointment.model.LaboratoryResponse;
import app.appointment.model.StoreAvailability;
import app.network.api.RetrofitProvider;
import com.app.farmaciasdelahorro.model.SlotsForDate;
import com.app.farmaciasdelahorro.model.TimeSlot;
import retrofit2.Response;
import stubs.backend.BackendServer;

/**
 * Choosing a laboratory branch and its appointment slots through the app's
 * AppointmentApi and models, against the backend stand-in started here.
 */
@RunWith(RobolectricTestRunner.class)
public class LaboratorySlotsEndpointsTest {

    private BackendServer server;
    private AppointmentApi api;

    @Before
    public void startBackend() {
        server = BackendServer.start();
        System.setProperty("backend.url", server.url());
        RetrofitProvider.setBaseUrl("https://prodapi.pharmacy.example");
        api = RetrofitProvider.getRetrofit().create(AppointmentApi.class);
    }

    @After
    public void stopBackend() {
        System.clearProperty("backend.url");
        server.stop();
    }

    @Test
    public void laboratoriesComeNearestFirstPageByPage() throws Exception {
        // Standing at the Condesa branch.
        LaboratoryResponse first = api.listAppointmentLaboratories(headers(), "LABORATORIES", 0, 19.4122, -99.1702, "2", "0").execute().body();

        assertEquals(2, first.getRecords().size());
        assertEquals("Condesa", first.getRecords().get(0).getName());
        assertTrue(first.getRecords().get(0).getDistance() <= first.getRecords().get(1).getDistance());
        long total = first.getPagination().getTotalRecords();

        LaboratoryResponse rest = api.listAppointmentLaboratories(headers(), "LABORATORIES", 0, 19.4122, -99.1702, "30", "2").execute().body();
        assertEquals(total - 2, rest.getRecords().size());
        assertTrue(first.getRecords().get(1).getDistance() <= rest.getRecords().get(0).getDistance());
    }

    @Test
    public void searchNarrowsTheLaboratories() throws Exception {
        LaboratoryResponse found = api.searchAppointmentLaboratories(headers(), "LABORATORIES", 0, 19.4122, -99.1702, "30", "0", "polanco").execute().body();

        assertEquals(1, found.getRecords().size());
        assertEquals("Polanco", found.getRecords().get(0).getName());
    }

    @Test
    public void aSlotHeldByAnAppointmentIsOfferedAsBooked() throws Exception {
        StoreAvailability free = api.getAppointmentSlots(headers(), "101", "LABORATORIES").execute().body();
        SlotsForDate day = free.getAvailableSlots().get(0);
        TimeSlot slot = day.getSlots().get(0);
        assertFalse(slot.isBooked());
        assertTrue(free.getTimerSeconds() > 0);

        server.state.appointments.put("9001", appointment(101, day.getDate(), slot.getSlot()));

        StoreAvailability after = api.getAppointmentSlots(headers(), "101", "LABORATORIES").execute().body();
        assertTrue(after.getAvailableSlots().get(0).getSlots().get(0).isBooked());
        assertFalse(after.getAvailableSlots().get(0).getSlots().get(1).isBooked());
        // Another branch keeps the same time free.
        StoreAvailability other = api.getAppointmentSlots(headers(), "102", "LABORATORIES").execute().body();
        assertFalse(other.getAvailableSlots().get(0).getSlots().get(0).isBooked());
    }

    @Test
    public void unknownBranchHasNoSlots() throws Exception {
        Response<StoreAvailability> answer = api.getAppointmentSlots(headers(), "999", "LABORATORIES").execute();

        assertEquals(404, answer.code());
    }

    /** An appointment as the bookings side keeps it: one booked patient in one slot. */
    private static JsonObject appointment(long filalCode, String date, String slot) {
        JsonObject patient = new JsonObject();
        patient.addProperty("folioId", "F-1");
        patient.addProperty("status", "BOOKED");
        patient.addProperty("date", date);
        patient.addProperty("slot", slot);
        JsonArray patients = new JsonArray();
        patients.add(patient);
        JsonObject appointment = new JsonObject();
        appointment.addProperty("status", "BOOKED");
        appointment.addProperty("filalCode", filalCode);
        appointment.add("appointmentUsers", patients);
        return appointment;
    }

    private Map<String, String> headers() throws Exception {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        headers.put("Accept-Language", "es");
        headers.put("X-D-Token", ProtectionTestTokens.issuedToken(server.url()));
        return headers;
    }
}
