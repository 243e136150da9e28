package app.appointment.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.app.farmaciasdelahorro.model.PatientBooking;
import com.welrorel.protection.android.ProtectionTestTokens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.appointment.model.AppointmentRequest;
import app.appointment.model.AppointmentResponse;
import app.appointment.model.AppointmentUserArrayResponse;
import app.model.appointments.AppointmentModifyRequest;
import app.model.appointments.AppointmentUpdateRequest;
import app.network.api.RetrofitProvider;
import app.user.api.UserApi;
import app.user.model.RegistrationRequest;
import retrofit2.Response;
import stubs.backend.BackendServer;

/**
 * The lab and antigen booking endpoints (AppointmentApi) through the app's Retrofit client and
 * models, against the backend stand-in: booking patients into a branch's slots, the saved
 * patients the form offers again, and cancel/reschedule per patient.
 */
@RunWith(RobolectricTestRunner.class)
public class LabBookingEndpointsTest {

    private BackendServer server;
    private AppointmentApi appointments;
    private UserApi users;

    @Before
    public void startBackend() {
        server = BackendServer.start();
        System.setProperty("backend.url", server.url());
        RetrofitProvider.setBaseUrl("https://prodapi.pharmacy.example");
        appointments = RetrofitProvider.getRetrofit().create(AppointmentApi.class);
        users = RetrofitProvider.getRetrofit().create(UserApi.class);
    }

    @After
    public void stopBackend() {
        System.clearProperty("backend.url");
        server.stop();
    }

    @Test
    public void bookedPatientsAreKeptAndOfferedAgain() throws Exception {
        Map<String, String> ana = session("ana@example.com", "5511111111");

        AppointmentResponse booked = appointments.createAppointment(ana,
                request(101, patient("Luis", "10/02/2027", "09:00"), patient("Eva", "10/02/2027", "09:30"))).execute().body();
        assertEquals("BOOKED", booked.getStatus());
        assertEquals(2, booked.getAppointmentUsers().size());
        assertNotNull(booked.getAppointmentUsers().get(0).getFolioId());

        AppointmentResponse detail = appointments.getAppointment(ana, booked.getAppointmentId()).execute().body();
        assertEquals(101, detail.getFilalCode());
        assertEquals("09:30", detail.getAppointmentUsers().get(1).getSlot());

        AppointmentUserArrayResponse saved = appointments.getAppointmentUserAddresses(ana).execute().body();
        assertEquals(2, saved.getRecords().size());
        assertEquals("Luis", saved.getRecords().get(0).getFirstName());

        // Someone else's appointment is not found for this user.
        Map<String, String> bob = session("bob@example.com", "5522222222");
        assertEquals(404, appointments.getAppointment(bob, booked.getAppointmentId()).execute().code());
    }

    @Test
    public void aHeldSlotIsRefusedUntilItsPatientCancels() throws Exception {
        Map<String, String> ana = session("ana@example.com", "5511111111");
        Map<String, String> bob = session("bob@example.com", "5522222222");
        AppointmentResponse first = appointments.createAppointment(ana, request(101, patient("Luis", "10/02/2027", "09:00"))).execute().body();

        Response<AppointmentResponse> taken = appointments.createAppointment(bob, request(101, patient("Beto", "10/02/2027", "09:00"))).execute();
        assertEquals(400, taken.code());
        assertTrue(taken.errorBody().string().contains("appointment.slot_taken"));
        // The same time at another branch is free.
        assertEquals(200, appointments.createAppointment(bob, request(102, patient("Beto", "10/02/2027", "09:00"))).execute().code());

        AppointmentModifyRequest cancel = modify(first, "CANCEL", first.getAppointmentUsers().get(0).getFolioId(), null, null);
        AppointmentResponse cancelled = appointments.modifyAppointment(ana, cancel).execute().body();
        assertEquals("CANCELED", cancelled.getStatus());
        assertFalse(cancelled.getAppointmentUsers().get(0).isAllowReschedule());

        assertEquals(200, appointments.createAppointment(bob, request(101, patient("Beto", "10/02/2027", "09:00"))).execute().code());
        // A cancelled appointment can't be changed again.
        assertEquals(400, appointments.modifyAppointment(ana, cancel).execute().code());
    }

    @Test
    public void reschedulingMovesOnePatientToAFreeSlot() throws Exception {
        Map<String, String> ana = session("ana@example.com", "5511111111");
        AppointmentResponse booked = appointments.createAppointment(ana,
                request(101, patient("Luis", "10/02/2027", "09:00"), patient("Eva", "10/02/2027", "09:30"))).execute().body();
        String luis = booked.getAppointmentUsers().get(0).getFolioId();

        // Eva's own slot is held, so Luis can't take it.
        Response<AppointmentResponse> clash = appointments.modifyAppointment(ana,
                modify(booked, "RESCHEDULE", luis, "10/02/2027", "09:30")).execute();
        assertEquals(400, clash.code());

        AppointmentResponse moved = appointments.modifyAppointment(ana,
                modify(booked, "RESCHEDULE", luis, "11/02/2027", "12:00")).execute().body();
        assertEquals("11/02/2027", moved.getAppointmentUsers().get(0).getDate());
        assertEquals("09:30", moved.getAppointmentUsers().get(1).getSlot());

        // A lab appointment may move to another branch (filalCode in the query), all its patients
        // with it.
        assertEquals(400, appointments.modifyAppointmentLaboratory(ana, 201,
                modify(booked, "RESCHEDULE", luis, "12/02/2027", "08:00")).execute().code());
        AppointmentResponse single = appointments.createAppointment(ana, request(101, patient("Sol", "13/02/2027", "10:00"))).execute().body();
        AppointmentResponse otherBranch = appointments.modifyAppointmentLaboratory(ana, 201,
                modify(single, "RESCHEDULE", single.getAppointmentUsers().get(0).getFolioId(), "14/02/2027", "08:00")).execute().body();
        assertEquals(201, otherBranch.getFilalCode());
        assertEquals("14/02/2027", otherBranch.getAppointmentUsers().get(0).getDate());
    }

    @Test
    public void incompletePatientOrWrongCountIsRefused() throws Exception {
        Map<String, String> ana = session("ana@example.com", "5511111111");
        PatientBooking noEmail = patient("Luis", "10/02/2027", "09:00");
        noEmail.setEmail(null);
        Response<AppointmentResponse> incomplete = appointments.createAppointment(ana, request(101, noEmail)).execute();
        assertEquals(400, incomplete.code());
        assertTrue(incomplete.errorBody().string().contains("appointment.patient_incomplete"));

        AppointmentRequest wrongCount = request(101, patient("Luis", "10/02/2027", "09:00"));
        wrongCount.setTotalAppointment(2);
        assertEquals(400, appointments.createAppointment(ana, wrongCount).execute().code());
        // Without a session there is no booking.
        assertEquals(401, appointments.createAppointment(headers(null), request(101, patient("Luis", "10/02/2027", "09:00"))).execute().code());
    }

    private Map<String, String> session(String email, String mobile) throws Exception {
        RegistrationRequest registration = new RegistrationRequest();
        registration.setFirstName("Ana");
        registration.setLastName("López");
        registration.setEmail(email);
        registration.setCountryCode("+52");
        registration.setMobileNumber(mobile);
        registration.setPassword("s3creta");
        return headers(users.register(headers(null), registration).execute().body().getSessionKey());
    }

    /** The headers HeaderFactory.withToken builds, with a token the stand-in's token service issued. */
    private Map<String, String> headers(String session) throws Exception {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        headers.put("X-D-Token", ProtectionTestTokens.issuedToken(server.url()));
        if (session != null) headers.put("Authorization", "Bearer " + session);
        return headers;
    }

    private static AppointmentRequest request(long filalCode, PatientBooking... patients) {
        AppointmentRequest request = new AppointmentRequest();
        request.setModule("LABORATORY");
        request.setFilalCode(filalCode);
        request.setConsultantId(7);
        request.setTotalAppointment(patients.length);
        request.setAppointmentUsers(new ArrayList<>(Arrays.asList(patients)));
        request.setAmount(350.0 * patients.length);
        request.setPaymentMethod("ADYEN");
        return request;
    }

    private static PatientBooking patient(String firstName, String date, String slot) {
        PatientBooking patient = new PatientBooking();
        patient.setFirstName(firstName);
        patient.setLastName("Pérez");
        patient.setGender("M");
        patient.setDob("01/01/1990");
        patient.setEmail(firstName.toLowerCase() + "@example.com");
        patient.setCountryCode("+52");
        patient.setMobileNumber("5533333333");
        patient.setDate(date);
        patient.setSlot(slot);
        return patient;
    }

    private static AppointmentModifyRequest modify(AppointmentResponse appointment, String action, String folioId, String date, String slot) {
        AppointmentModifyRequest request = new AppointmentModifyRequest();
        request.setAppointmentId(appointment.getAppointmentId());
        request.setFilalCode(appointment.getFilalCode());
        request.setModifyAction(action);
        AppointmentUpdateRequest change = new AppointmentUpdateRequest();
        change.setFolioId(folioId);
        change.setDate(date);
        change.setSlot(slot);
        List<AppointmentUpdateRequest> changes = Collections.singletonList(change);
        request.setAppointmentUsers(changes);
        return request;
    }
}
