/*
 * Singleton client for reminder data. Two methods fetch pages of reminders or of user reminder
 * statuses, and two post lists of either back. Every public method captures its arguments in a
 * lambda that builds a ReminderApi Call, then passes that lambda with the callback to the shared
 * ApiRequester, so all requests take that one path. Both post methods report through an
 * ApiErrorResponse callback.
 */
package app.reminder;

import android.content.Context;

import app.network.api.ApiRequester;
import app.network.api.BaseApiService;
import app.network.api.ResultCallback;
import app.network.model.ApiErrorResponse;
import app.reminder.api.ReminderApi;
import app.reminder.model.ReminderListResponse;
import app.reminder.model.ReminderStatusResponse;
import com.app.farmaciasdelahorro.model.Reminder;
import com.app.farmaciasdelahorro.model.UserReminder;

import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class ReminderService extends BaseApiService {

    private static ReminderService instance;

    private ReminderService(String... url) {
        super(url);
    }

    /**
     * Synchronized, so only one instance is built. The url passed on the first call fixes it, and
     * later arguments are ignored.
     */
    public static synchronized ReminderService getInstance(String... url){
        if(instance == null){
            instance = new ReminderService(url);
        }
        return instance;
    }

    /**
     * Each private builder asks the inherited api for a fresh ReminderApi and returns an
     * unexecuted Call.
     */
    private Call callReminders(Map headers, String updatedAt, String userId, String limit, String offset){
        return this.api.create(ReminderApi.class).getReminders(headers, updatedAt, userId, limit, offset);
    }

    private Call callReminderStatus(Map headers, String updatedAt, String limit, String offset){
        return this.api.create(ReminderApi.class).getReminderStatus(headers, updatedAt, limit, offset);
    }

    private Call callSendReminderStatus(Map headers, List<UserReminder> userReminders){
        return this.api.create(ReminderApi.class).postReminderStatus(headers, userReminders);
    }

    private Call callSendReminders(Map headers, List<Reminder> reminders){
        return this.api.create(ReminderApi.class).postReminders(headers, reminders);
    }

    /**
     * userId narrows this request. loadReminderStatus has no userId and sends only updatedAt,
     * limit and offset, all forwarded as strings.
     */
    public void loadReminders(Context context,
                              final Map<String,String> headers,
                              final String updatedAt, final String userId, final String limit,
                              final String offset,
                              final ResultCallback<ReminderListResponse> resultCallback)
    {
        ApiRequester.getInstance().execute(context, () -> callReminders(headers, updatedAt, userId
        , limit, offset), resultCallback);
    }

    public void loadReminderStatus(Context context,
                              final Map<String,String> headers,
                              final String updatedAt, final String limit,
                              final String offset,
                              final ResultCallback<ReminderStatusResponse> resultCallback){
        ApiRequester.getInstance().execute(context, () -> callReminderStatus(headers, updatedAt, limit
        , offset), resultCallback);

    }

    /**
     * Posts UserReminder entries to the path loadReminderStatus reads, and sendReminders does the
     * same for Reminder entries. Both callbacks receive ApiErrorResponse rather than records.
     */
    public void sendReminderStatus(Context context,
                                   final Map<String,String> headers,
                                   final List<UserReminder> userReminders,
                                   final ResultCallback<ApiErrorResponse> resultCallback){
        ApiRequester.getInstance().execute(context, () -> callSendReminderStatus(headers, userReminders), resultCallback);
    }

    public void sendReminders(Context context,
                                   final Map<String,String> headers,
                                   final List<Reminder> reminders,
                                   final ResultCallback<ApiErrorResponse> resultCallback){
        ApiRequester.getInstance().execute(context, () -> callSendReminders(headers, reminders), resultCallback);
    }
}
