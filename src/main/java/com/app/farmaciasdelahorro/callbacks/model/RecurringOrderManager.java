/*
 * Edits and reads the locally stored medication reminders of the user whose id is kept under the
 * userId preference, and arranges them for display. updateSchedule and processCancellation split a
 * reminder around today: the existing record is closed, retired or rewritten, today's UserReminder
 * status records move onto a reminder record covering today, and any remaining span is inserted
 * again from today or tomorrow, with every write going through UserReminderDao or
 * UserReminderStatusDao. loadActiveSchedules and loadSchedules query reminders for a date, keep
 * one per reference id and test each against its recurrence rule. buildOrderItems expands
 * reminders into one entry per dose time and groups them by time into ReminderGroup objects, using
 * the schedules, schedulesByGroup, itemsByGroup and groupLabels fields, which it resets on each
 * call.
 */
package com.app.farmaciasdelahorro.callbacks.model;

import android.content.Context;

import com.app.farmaciasdelahorro.dao.UserReminderDao;
import com.app.farmaciasdelahorro.dao.UserReminderStatusDao;
import com.app.farmaciasdelahorro.model.CartSummary;
import com.app.farmaciasdelahorro.model.Reminder;
import com.app.farmaciasdelahorro.model.ReminderGroup;
import com.app.farmaciasdelahorro.model.SyncCheckpoint;
import com.app.farmaciasdelahorro.model.UserReminder;
import com.app.farmaciasdelahorro.service.SyncScheduler;
import com.app.farmaciasdelahorro.util.ScheduleUtils;
import com.pelraro.application.ApplicationController;

import app.storage.Preferences;
import app.storage.UniqueIdGenerator;
import app.date.DateHelper;
import app.search.model.SuggestionsResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public class RecurringOrderManager {

    private long lastTimestamp;
    private Reminder lastSchedule;
    private Reminder currentSchedule;
    private List<SyncCheckpoint> timeSlots;
    private int quantity;
    private int offsetDays;
    private long scheduleTimestamp;
    private int endDay;
    private int startDay;
    private String observations;
    private String medicineNames;
    private int dosesPerDay;
    private String dosageText;
    private String instructions;
    private String recurrenceRule;
    private SuggestionsResponse subscriptionPlan;
    private CartSummary productInfo;
    private String patientId;
    private boolean active;
    /**
     * Keyed by the trimmed dose time; for one key, the list here and the list in itemsByGroup are
     * filled in step by groupByMedicine, so index i of each refers to the same expanded schedule.
     */
    HashMap<String, List<Reminder>> schedulesByGroup;
    HashMap<String, List<UserReminder>> itemsByGroup;
    /**
     * One entry per dose time, appended by expandSchedules and read by groupByMedicine;
     * buildOrderItems replaces it with a fresh list first.
     */
    List<Reminder> schedules;
    /**
     * Used for the userId preference and for SyncScheduler; the DAOs are built from
     * ApplicationController.getAppContext() instead.
     */
    Context context;
    /**
     * Maps 0, 1, 2 and so on to each distinct trimmed time in first-seen order; buildOrderItems
     * walks it by index to keep that order.
     */
    Map<Integer,String> groupLabels;

    public RecurringOrderManager(Context context) {
        productInfo=null;
        schedulesByGroup= new HashMap<>();
        itemsByGroup= new HashMap<>();
        groupLabels= new HashMap<>();
        this.schedules= new ArrayList<>();
        this.context=context;
        // Default recurrence in iCalendar RRULE syntax: once every day.
        this.recurrenceRule="FREQ=DAILY;INTERVAL=1";
        this.timeSlots= new ArrayList<>();
        this.quantity=0;
        this.offsetDays=0;
        lastTimestamp=0;
        active=true;

    }

    /**
     * Stores, under the same user reminder id, a copy with active false, deleted false and the
     * original createdAt, dates and times, then returns the argument itself rather than the copy,
     * so the caller's object keeps its old flags.
     */
    private Reminder saveCopy(Reminder currentSchedule){
        long endDate= currentSchedule.getEndDate();
        Reminder newSchedule= copySchedule(currentSchedule,currentSchedule.getStartDate(),endDate,currentSchedule.getUserReminderId(),currentSchedule.getTimes(),String.valueOf(currentSchedule.getReminderReferenceId()),false);
        new UserReminderDao(ApplicationController.getAppContext()).update(newSchedule);
        return currentSchedule;
    }

    /**
     * Inserts an active copy of schedule under a fresh id that starts at the UTC day start a given
     * number of days from now and keeps the original end date; days 0 starts today, days 1 starts
     * tomorrow.
     */
    private Reminder scheduleAfterDays(Reminder schedule,  int days) {
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        cal.add(Calendar.DAY_OF_YEAR, days);
        Date today = cal.getTime();;
        today= DateHelper.toUtcDayStart(today);
        Reminder newSchedule= copySchedule(schedule,today.getTime(),schedule.getEndDate(),UniqueIdGenerator.generate(), schedule.getTimes(),String.valueOf(schedule.getReminderReferenceId()),true);
        new UserReminderDao(ApplicationController.getAppContext()).insert(newSchedule,false);
        return newSchedule;
    }

    private Reminder mergeWithExisting(Reminder schedule, List<UserReminder> statuses) {
        Date today = new Date();
        today= DateHelper.toUtcDayStart(today);
        String mereferenceId;
        String[] newTimes = schedule.getTimes().split(",");
        for (int i = 0; i < newTimes.length; i++) newTimes[i] = newTimes[i].trim();
        List<String> todaysTimes = Arrays.asList(newTimes);
        // resolveStatus and the if below test the same condition, so the id given to the statuses
        // is always the id of the record written below: the schedule's own id when it already
        // spans only today, otherwise the new copy's id.
        mereferenceId= resolveStatus(schedule,today);
        // Status times come first, then the schedule's: statuses at 08:00 and 20:00 with schedule
        // times "09:00, 20:00" give "08:00,09:00,20:00", since 20:00 is already among the
        // schedule's times.
        String allTimes= joinMedicineNames(statuses,mereferenceId,newTimes,"",todaysTimes);

        // A record that starts and ends today is rewritten in place with the merged times.
        if(schedule.getEndDate()==today.getTime() && schedule.getStartDate()==today.getTime()){
            schedule.setUpdatedAt(System.currentTimeMillis());
            schedule.setTimes(allTimes);
            new UserReminderDao(ApplicationController.getAppContext()).update(schedule);
        }else{
            // Otherwise the old record is retired as deleted, inactive and unsynced, and a one-day
            // active copy for today is inserted; copySchedule copies syncStatus, so the copy is
            // also written unsynced.
            schedule.setUpdatedAt(System.currentTimeMillis());
            schedule.setDeleted(true);
            schedule.setActive(false);
            schedule.setSyncStatus(false);
            new UserReminderDao(ApplicationController.getAppContext()).update(schedule);
            Reminder newSchedule= copySchedule(schedule,today.getTime(),today.getTime(),mereferenceId,allTimes,String.valueOf(schedule.getReminderReferenceId()),true);
            new UserReminderDao(ApplicationController.getAppContext()).insert(newSchedule,false);
        }
        return schedule;
    }

   /**
    * Builds a new Reminder from currentSchedule with the given id, times, dates, reference id and
    * active flag. deleted always ends false because the later setDeleted(false) overrides the
    * copied value. updatedAt is now, both creator fields take the userId preference (empty when
    * unset), and createdAt is reset to now only for active copies.
    */
   private Reminder copySchedule(Reminder currentSchedule,long start,long endDate,String referenceId,String allTimes,String rRuleId,boolean active){

        Reminder data= new Reminder();
        data.setDeleted(currentSchedule.isDeleted());
        data.setUserReminderId(referenceId);
        data.setUserId(currentSchedule.getUserId());
        data.setProductId(currentSchedule.getProductId());
        data.setProductName(currentSchedule.getProductName());
        data.setReminderTypeId(currentSchedule.getReminderTypeId());
        data.setNoOfDosesPerDay(currentSchedule.getNoOfDosesPerDay());
        data.setRRule(currentSchedule.getRRule());
        data.setTimes(allTimes);
        data.setIntervalHours(currentSchedule.getIntervalHours());
        data.setDuration(currentSchedule.getDuration());
        data.setTimeZone(currentSchedule.getTimeZone());
        data.setSyncStatus(currentSchedule.isSyncStatus());
        data.setActive(active);
        data.setStartDate(start);
        data.setEndDate(endDate);
        data.setReminderNotification(currentSchedule.isReminderNotification());
        data.setReminderReferenceId(rRuleId);
        data.setFileName(currentSchedule.getFileName());
        data.setDeleted(false);
        data.setCreatedAt(currentSchedule.getCreatedAt());
        data.setUpdatedAt(System.currentTimeMillis());
        data.setCreatedBy(Preferences.getString(context, "userId", ""));
        data.setUpdatedBy(Preferences.getString(context,"userId",""));
        if(active)
            data.setCreatedAt(System.currentTimeMillis());
        // singleTime is trimmed only when present; a null stays null.
        if(currentSchedule.getSingleTime()!=null)
            data.setSingleTime(currentSchedule.getSingleTime().trim());
        return data;

    }

    /**
     * Acts only when the reference id has exactly one stored record, which is retired if it starts
     * after today; with zero or several records nothing changes.
     */
    private void expireSchedules(List<Reminder> schedules, Date today) {
        if(schedules.size()==1)
            for (Reminder schedule : schedules) {
                if(schedule.getStartDate()>today.getTime()) {
                    schedule.setActive(false);
                    schedule.setDeleted(true);
                    schedule.setUpdatedAt(System.currentTimeMillis());
                    new UserReminderDao(ApplicationController.getAppContext()).update(schedule);
                }
            }
    }

    /**
     * Returns the status times missing from todaysTimes, followed by every entry of allTimes,
     * comma-separated; times seeds the builder and is empty at the one call here. Each status is
     * also re-pointed to referenceId and saved, whether or not its time was added.
     */
    private String joinMedicineNames(List<UserReminder> statuses,String referenceId,String[] allTimes,String times,List<String> todaysTimes) {
        StringBuilder alltimes=new StringBuilder(times);
        for(UserReminder status : statuses){
            // Matching is on trimmed text, so " 08:00" and "08:00" count as the same time; two
            // statuses with the same missing time are both added.
            if(!todaysTimes.contains(status.getReminderTime().trim())){
                if(alltimes.toString().equals(""))
                    alltimes=new StringBuilder(status.getReminderTime().trim());
                else{
                    alltimes.append(",");
                    alltimes.append(status.getReminderTime().trim());
                }
            }

            status.setUserReminderId(referenceId);
            status.setUpdatedAt(System.currentTimeMillis());
            new UserReminderStatusDao(ApplicationController.getAppContext()).update(status);
        }

        String timeString=alltimes.toString();
        // The schedule's own times are appended without any check, so duplicates within them are
        // kept.
        for (String time : allTimes) {
            if(timeString.equals("")){
                alltimes.append(time.trim());
                timeString=alltimes.toString();
            }
            else{
                alltimes.append(",");
                alltimes.append(time.trim());
                timeString=alltimes.toString();
            }
        }
        return timeString;
    }


    /**
     * Reuses the schedule's id only when it starts and ends exactly at today's day start; any
     * other span gets a new id from UniqueIdGenerator.
     */
    private String resolveStatus(Reminder schedule, Date today) {
        String referenceId;
        if(schedule.getEndDate()==today.getTime() && schedule.getStartDate()==today.getTime()) {
            referenceId = schedule.getUserReminderId();
        }else {
            referenceId = UniqueIdGenerator.generate();
        }
        return referenceId;
    }

    public String getMedicineNames() {
        return medicineNames;
    }

    public CartSummary getProductInfo() {
        return productInfo;
    }

    public String getRecurrenceRule() {
        return recurrenceRule;
    }

    public boolean isActive() {
        return active;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public void setDosesPerDay(int dosesPerDay) {
        this.dosesPerDay = dosesPerDay;
    }

    public void setOffsetDays(int timeGap) {
        this.offsetDays=timeGap;
    }

    public void setDosageText(String dosageText) {
        this.dosageText=dosageText;
    }

    public void setObservations(String observations) {
        this.observations=observations;
    }

    public void setInstructions(String instruction) {
        this.instructions=instruction;
    }

    public void setSuggestions(SuggestionsResponse subscription) {
        this.subscriptionPlan=subscription;
    }

    /**
     * Appends to the schedules field one copy per comma-separated time, with that raw time as
     * singleTime: "08:00, 20:00" yields "08:00" and " 20:00". The field is not cleared here, so
     * repeated direct calls accumulate.
     */
    public void expandSchedules(List<Reminder> scheduleData){
        for(Reminder schedule : scheduleData){
            if(schedule.getTimes()!=null){
                String[] times = schedule.getTimes().split(",");
                for(String time : times){
                    // Only an element equal to a single space is skipped; empty elements such as
                    // those from ",," are kept.
                    if(time.equals(" "))
                        continue;
                    // Only the fields set below are copied; interval hours, duration, time zone,
                    // active, sync and audit fields keep what new Reminder() gives them.
                    Reminder data= new Reminder();
                    data.setDeleted(schedule.isDeleted());
                    data.setUserReminderId(schedule.getUserReminderId());
                    data.setUserId(schedule.getUserId());
                    data.setProductId(schedule.getProductId());
                    data.setProductName(schedule.getProductName());
                    data.setReminderTypeId(schedule.getReminderTypeId());
                    data.setNoOfDosesPerDay(schedule.getNoOfDosesPerDay());
                    data.setRRule(schedule.getRRule());
                    data.setTimes(schedule.getTimes());
                    data.setStartDate(schedule.getStartDate());
                    data.setEndDate(schedule.getEndDate());
                    data.setReminderNotification(schedule.isReminderNotification());
                    data.setReminderReferenceId(schedule.getReminderReferenceId());
                    data.setFileName(schedule.getFileName());
                    data.setSingleTime(time);
                    schedules.add(data);
                }
            }
        }
    }

    public void setCurrentSchedule(Reminder schedule) {
        this.currentSchedule=schedule;
    }

    public void setLastTimestamp(long timestamp) {
        this.lastTimestamp=timestamp;
    }

    public void setTimeSlots(List<SyncCheckpoint> timeSlots) {
        this.timeSlots=timeSlots;
    }

    public void setQuantity(int quantity) {
        this.quantity=quantity;
    }

    public void setScheduleTimestamp(long timestamp) {
        this.scheduleTimestamp=timestamp;
    }

    public void setStartDay(int startDay) {
        this.startDay=startDay;
    }

    public void setEndDay(int endDay) {
        this.endDay=endDay;
    }

    public void setLastSchedule(Reminder schedule) {
        this.lastSchedule=schedule;
    }

    public void setActive(boolean active) {
        this.active=active;
    }

    public void setMedicineNames(String medicineNames) {
        this.medicineNames=medicineNames;
    }

    public void setProductInfo(CartSummary cartSummary) {
        this.productInfo=cartSummary;
    }

    /**
     * Replaces the stored reminder referenceId with newSchedule from today on. That reminder must
     * exist, since its fields are read at once and a null result would throw.
     */
    public void updateSchedule(String referenceId,Reminder newSchedule,long timestamp){
        Date today = new Date();
        today= DateHelper.toUtcDayStart(today);
        Reminder reminder= new UserReminderDao(ApplicationController.getAppContext()).getById(referenceId);
        List<Reminder> schedules= new UserReminderDao(ApplicationController.getAppContext()).getByReferenceId(String.valueOf(reminder.getReminderReferenceId()));
        expireSchedules(schedules,today);
        List<UserReminder> statuses= new UserReminderStatusDao(ApplicationController.getAppContext())
                .findByReminderAndDate(String.valueOf(reminder.getUserReminderId()), today.getTime());
        // Statuses recorded today for the old reminder decide the path: with statuses, today gets
        // a merged one-day record and the rest of the span restarts tomorrow; without them,
        // newSchedule replaces or follows the old reminder.
        if(!statuses.isEmpty()){
            mergeWithExisting(newSchedule,statuses);
            // The copy starting tomorrow is inserted only when the old or the new reminder runs
            // past today; it copies newSchedule as mergeWithExisting left it, but copySchedule
            // makes it active and not deleted.
            if(reminder.getEndDate()>today.getTime() || newSchedule.getEndDate()>today.getTime()){
                scheduleAfterDays(newSchedule,1);
            }
        }else{
            // A reminder that began today is overwritten by newSchedule directly.
            if(reminder.getStartDate()==today.getTime()) {
                newSchedule.setUpdatedAt(System.currentTimeMillis());
                new UserReminderDao(ApplicationController.getAppContext()).update(newSchedule);
            }else if(reminder.getStartDate()<=today.getTime()){
                saveCopy(reminder);
                if(reminder.getEndDate()>=today.getTime()){
                    scheduleAfterDays(newSchedule,0);
                }
            }
        }
    }

    /**
     * Ends a reminder as of today. With no statuses today it is soft-deleted; otherwise its record
     * is closed at yesterday, today's statuses move to a new one-day record holding only their
     * times, and a reference id with a single stored record has that record soft-deleted too. A
     * reminder sync is requested in both cases.
     */
    public void processCancellation(Reminder schedule,Date today){
        // today is recomputed here from the current time, so the value passed in is not used.
        today= DateHelper.toUtcDayStart(new Date());
        List<UserReminder> statuses= new UserReminderStatusDao(ApplicationController.getAppContext())
                .findByReminderAndDate(String.valueOf(schedule.getUserReminderId()), today.getTime());
        List<Reminder> schedules= new UserReminderDao(ApplicationController.getAppContext()).getByReferenceId(String.valueOf(schedule.getReminderReferenceId()));
        // Yesterday's UTC day start, used as the end date of the closed record.
        long yesterday= DateHelper.addDaysUtcMillis(today.getTime(), -1);
        if(statuses.isEmpty()){
            UserReminderDao.getInstance(ApplicationController.getAppContext()).softDelete(schedule);
        }else{
            StringBuilder referenceId= null;
            String newSchedule= UniqueIdGenerator.generate();
            // Times are joined untrimmed in status order, so 08:00 and 20:00 give "08:00,20:00";
            // referenceId is non-null after the loop because statuses is non-empty on this branch.
            for(UserReminder status : statuses) {
                if(referenceId==null)
                    referenceId= new StringBuilder(status.getReminderTime());
                else {
                    referenceId.append(",");
                    referenceId.append(status.getReminderTime());
                }
                status.setUserReminderId(newSchedule);
                status.setUpdatedAt(DateHelper.getCurrentMillis());
                UserReminderStatusDao.getInstance(ApplicationController.getAppContext()).update(status);
            }
            // Keeps the original id, so this update closes that record at yesterday and marks it
            // inactive.
            Reminder closedSchedule=copySchedule(schedule,schedule.getStartDate(),yesterday,schedule.getUserReminderId(),schedule.getTimes(),String.valueOf(schedule.getReminderReferenceId()),false);
            UserReminderDao.getInstance(ApplicationController.getAppContext()).update(closedSchedule);
            Reminder data=copySchedule(schedule,today.getTime(),today.getTime(),newSchedule,referenceId.toString(),String.valueOf(schedule.getReminderReferenceId()),true);
            UserReminderDao.getInstance(ApplicationController.getAppContext()).insert(data,false);
            // schedules was loaded before the insert above, so a size of one means the reference
            // id had one stored record before cancelling.
            if(schedules.size()==1){
                UserReminderDao.getInstance(ApplicationController.getAppContext()).softDelete(schedules.get(0));
            }
        }
        SyncScheduler.syncReminders(context);
    }

    /**
     * Returns the user's reminders for the date that pass the recurrence test, at most one per
     * reference id.
     */
    public List<Reminder> loadActiveSchedules(long timestamp) {
        List<Reminder> schedules= new UserReminderDao(ApplicationController.getAppContext())
                .getForUserOnDate(timestamp,Preferences.getString(context, "userId", ""));
        List<Reminder> filtered= new ArrayList<>();
        List<Reminder> allSchedules= new ArrayList<>();
        Map<String,List<Reminder>> map= new HashMap<>();
        Map<Integer,String> dataMap= new HashMap<>();
        int count=0;
        // keeps the first schedule of each reference id, in order of appearance
        for(Reminder schedule : schedules){
            if(map.get(schedule.getReminderReferenceId())==null){
                List<Reminder> tempSchedules= new ArrayList<>();
                tempSchedules.add(schedule);
                map.put(schedule.getReminderReferenceId(),tempSchedules);
                dataMap.put(count,schedule.getReminderReferenceId());
                count++;
            }
        }
        // dataMap maps 0 to count-1 onto keys in arrival order, so reading it by index replays
        // that order, which HashMap iteration would not.
        for (int i = 0; i < dataMap.size(); i++) {
            allSchedules.addAll(map.get(dataMap.get(i)));
        }
        for (Reminder schedule : allSchedules) {
            // The one-per-reference-id step runs before this test, so when the kept record of a
            // reference id fails it, later records of that id are not considered.
            if (ScheduleUtils.occursOnDate(new Date(timestamp), schedule.getRRule(), schedule.getStartDate(), schedule.getEndDate()))
                filtered.add(schedule);
        }
        return filtered;
    }

    /**
     * Applies the same one-per-reference-id step and recurrence filter as loadActiveSchedules to
     * the DAO's notifiable reminders for the user and date.
     */
    public List<Reminder> loadSchedules(long timestamp) {
        List<Reminder> schedules= new UserReminderDao(ApplicationController.getAppContext())
                .getNotifiableForUserOnDate(timestamp,Preferences.getString(context, "userId", ""));
        List<Reminder> filtered= new ArrayList<>();
        List<Reminder> allSchedules= new ArrayList<>();
        Map<String,List<Reminder>> map= new HashMap<>();
        Map<Integer,String> dataMap= new HashMap<>();
        int count=0;
        for(Reminder schedule : schedules){
            if(map.get(schedule.getReminderReferenceId())==null){
                List<Reminder> tempSchedules= new ArrayList<>();
                tempSchedules.add(schedule);
                map.put(schedule.getReminderReferenceId(),tempSchedules);
                dataMap.put(count,schedule.getReminderReferenceId());
                count++;
            }
        }
        for (int i = 0; i < dataMap.size(); i++) {
            allSchedules.addAll(map.get(dataMap.get(i)));
        }
        for (Reminder schedule : allSchedules) {
            if (ScheduleUtils.occursOnDate(new Date(timestamp), schedule.getRRule(), schedule.getStartDate(), schedule.getEndDate()))
                filtered.add(schedule);
        }
        return filtered;
    }

    public String  getPatientId() {
        return patientId;
    }

    public int getDosesPerDay() {
        return dosesPerDay;
    }

    public int getOffsetDays() {
        return offsetDays;
    }

    public String getDosageText() {
        return dosageText;
    }

    /**
     * Turns reminders into one ReminderGroup per distinct dose time, in first-seen order.
     * expandSchedules and groupByMedicine work on shared fields, so each is reset here first and
     * this call overwrites whatever a previous call left in them.
     */
    public List<ReminderGroup> buildOrderItems(long currentTimestamp, List<Reminder> schedules) {
        this.schedules=new ArrayList<>();
        List<ReminderGroup> items= new ArrayList<>();
        expandSchedules(schedules);
        groupLabels= new HashMap<>();
        schedulesByGroup= new HashMap<>();
        itemsByGroup= new HashMap<>();
        groupByMedicine(currentTimestamp);

        for(int i=0;i<groupLabels.size();i++){
           String name= groupLabels.get(i).trim();
           String[] timeParts= name.split(" ");
           // Only labels of exactly two space-separated parts form a group: "8:30 pm" becomes
           // "08:30" and "PM", while a label without a space, such as "20:00", produces no group.
           if(timeParts.length==2){
               // A four-character hour part such as "8:30" is padded to five characters.
               if(timeParts[0].trim().length()==4){
                   timeParts[0]="0"+timeParts[0];
               }
               ReminderGroup group= new ReminderGroup(currentTimestamp,timeParts[0],timeParts[1].toUpperCase(),schedulesByGroup.get(name),itemsByGroup.get(name));
               items.add(group);
           }
        }
        return items;
    }



    public String getObservations() {
        return observations;
    }

    public String getInstructions() {
        return instructions;
    }

    public SuggestionsResponse getSearchResponse() {
        return subscriptionPlan;
    }

    /**
     * Groups the schedules field by trimmed singleTime, which must be non-null; expandSchedules
     * always sets it. Each entry has the status that findLatest returns for its reminder id, time
     * and currentTimestamp added beside it, so the two lists of a group always have the same
     * length.
     */
    public void groupByMedicine( long currentTimestamp){
        String time;
        int count=0;
        for(Reminder schedule : schedules){
            if(schedulesByGroup.get(schedule.getSingleTime().trim())==null){
                List<Reminder> data= new ArrayList<>();
                data.add(schedule);
                UserReminder statuses= new UserReminderStatusDao(ApplicationController.getAppContext()).findLatest(String.valueOf(schedule.getUserReminderId()),schedule.getSingleTime().trim(),currentTimestamp);
                time=schedule.getSingleTime().trim();
                schedulesByGroup.put(time,data);
                // count gives each new time the next index, which buildOrderItems walks in order.
                groupLabels.put(count,schedule.getSingleTime().trim());
                if(itemsByGroup.get(schedule.getSingleTime().trim())==null){
                    List<UserReminder> items= new ArrayList<>();
                    items.add(statuses);
                    itemsByGroup.put(schedule.getSingleTime().trim(),items);
                }else{
                    itemsByGroup.get(schedule.getSingleTime().trim()).add(statuses);
                }
               count++;
            }else{
                UserReminder statuses= new UserReminderStatusDao(ApplicationController.getAppContext()).findLatest(String.valueOf(schedule.getUserReminderId()),schedule.getSingleTime().trim(),currentTimestamp);
                itemsByGroup.get(schedule.getSingleTime().trim()).add(statuses);
                schedulesByGroup.get(schedule.getSingleTime().trim()).add(schedule);
            }
        }

    }

    public Reminder getCurrentSchedule() {
        return currentSchedule;
    }

    public long getLastTimestamp() {
        return lastTimestamp;
    }

    public List<SyncCheckpoint> getTimeSlots() {
        return timeSlots;
    }

    public int getQuantity() {
        return quantity;
    }

    public long getScheduleTimestamp() {
        return scheduleTimestamp;
    }

    public int getStartDay() {
        return startDay;
    }

    public int getEndDay() {
        return endDay;
    }

    public Reminder getLastSchedule() {
        return lastSchedule;
    }



}
