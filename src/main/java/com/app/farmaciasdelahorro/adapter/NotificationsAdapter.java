package com.app.farmaciasdelahorro.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.farmaciasdelahorro.binding.ItemDetailBinding2;
import com.app.farmaciasdelahorro.binding.LoadingBinding;
import com.app.farmaciasdelahorro.model.Notification2;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;
import com.app.farmaciasdelahorro.listener.dialog.NotificationActionListener;
import com.app.farmaciasdelahorro.ui.listener.VoidCallbackD;
import app.date.DateHelper;
import app.dialog.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import mx.com.fahorro2.R;

/**
 * Each null entry in the list is drawn as a loading row, view type 1. Non-null entries are
 * notification rows, view type 0.
 */
public class NotificationsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<Notification2> notifications;
    private final MainActivity activity;
    private NotificationActionListener notificationListener;
    private VoidCallbackD loadMoreListener;
    private boolean loading;

    /**
     * Instantiates a new Notifications adapter.
     *
     * @param notifications  the notifications
     * @param activity       the activity
     * @param notificationsR the notifications recycler view
     */
    public NotificationsAdapter(List<Notification2> notifications, MainActivity activity, RecyclerView notificationsR) {
        this.activity = activity;
        this.notifications = notifications;
        // The RecyclerView must use a LinearLayoutManager, or this cast throws. The listener is
        // registered once here, against the view passed to the constructor.
        notificationsR.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                final LinearLayoutManager mLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Paging runs only while loading is false and findLastCompletelyVisibleItemPosition() equals the last index of the
                // list. Once it fires, the owner must call setLoading(false) before another page
                // can be requested.
                if (!loading && mLayoutManager != null && mLayoutManager.findLastCompletelyVisibleItemPosition() == notifications.size() - 1) {
                    if (loadMoreListener != null) {
                        loadMoreListener.run();
                    }
                    // loading is set even when no listener is registered. This blocks further
                    // triggers until setLoading(false) is called.
                    loading = true;
                }
            }
        });
    }

    /**
     * Delete notification.
     *
     * @param i the position
     * @param v the clicked view
     */
    private void deleteNotification(int i, View v) {
        // The delete callback always receives a one-element list. The tap does nothing when no
        // listener is set.
        final List<Notification2> notificationsList = new ArrayList<>(1);
        notificationsList.add(notifications.get(i));
        if (notificationListener != null) {
            notificationListener.deleteNotifications(notificationsList);
        }
    }

    /**
     * On notification click.
     *
     * @param i the position
     * @param v the clicked view
     */
    private void onNotificationClick(int i, View v) {
        showNotificationAction(i);
    }


    /**
     * Show notification action.
     *
     * @param i the position
     */
    private void showNotificationAction(int i) {
        // payload fields are separated by '~', the first one is the notification type
        final String[] messageArray = notifications.get(i).getPayload().split("~");
        if(messageArray.length > 0) {
            if (messageArray[0] != null) {
                final String notificationType = messageArray[0];
                final Bundle bundle = new Bundle();
                bundle.putString("NOTIFICATION_TYPE", notificationType);
                bundle.putString("MESSAGE", notifications.get(i).getMsg());
                // Types match case-sensitively, and unknown types do nothing. ORDER needs at least
                // two '~' fields, and LOYALTY_CARD_TRANSACTION_APPROVAL needs three. Fewer fields
                // throw ArrayIndexOutOfBoundsException. For example, "ORDER~123" opens order 123 (an empty title would open the account tab instead).
                switch (notificationType) {
                    case "ORDER":
                        activity.getSearchController().showOrderDetails(messageArray[1], messageArray[1]);
                        break;
                    case "BULK":
                        activity.getSearchController().showMessageWithTime(notifications.get(i).getMsg(), notifications.get(i).getTimestamp());
                        break;
                    case "LOYALTY_CARD_TRANSACTION_APPROVAL":
                        // A loyalty approval is acted on only within two minutes of the
                        // notification timestamp. After that, the user gets an expiry toast
                        // instead.
                        if (DateHelper.isWithinTwoMinutes(notifications.get(i).getTimestamp(), DateHelper.getCurrentMillis())) {
                            activity.getSearchController().showLoyaltyCardDialog(notifications.get(i).getMsg(), messageArray[1], messageArray[2]);
                        } else {
                            ToastUtils.showToast(activity, activity.getString(R.string.notification_expired));
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Sets notification listener.
     *
     * @param notificationListener the notification listener
     */
    public void setNotificationListener(NotificationActionListener notificationListener) {
        this.notificationListener = notificationListener;
    }

    /**
     * Sets loading.
     *
     * @param loading the loading
     */
    public void setLoading(boolean loading) {
        // This must be reset to false after each page finishes, or the scroll listener never
        // requests the next page.
        this.loading = loading;
    }

    /**
     * Sets load more listener.
     *
     * @param loadMoreListener the load more listener
     */
    public void setLoadMoreListener(VoidCallbackD loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    @Override
    public int getItemCount() {
        return notifications != null ? notifications.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry yields type 1, and any other entry yields type 0. These are the only types
        // onCreateViewHolder builds.
        return notifications.get(position) != null ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Loading rows carry no data, so only notification rows are bound.
        if (holder instanceof NotificationViewHolder) {
            final NotificationViewHolder viewHolder = (NotificationViewHolder) holder;
            viewHolder.binding.setItem(notifications.get(position));
            // The relative time is computed at bind time against the current clock. It changes
            // only when the row is bound again.
            viewHolder.binding.titleText.setText(DateHelper.getTimeAgo(notifications.get(position).getTimestamp(), DateHelper.getCurrentMillis(), activity));
            viewHolder.binding.iconView.setOnClickListener(v -> deleteNotification(position, v));
            viewHolder.binding.getRoot().setOnClickListener(v -> onNotificationClick(position, v));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == 0) {
            final ItemDetailBinding2 mNotificationItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_notification, parent, false);
            holder = new NotificationViewHolder(mNotificationItemBinding);
        } else if (viewType == 1) {
            final LoadingBinding loadingBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_loading, parent, false);
            holder = new LoadingViewHolder(loadingBinding);
        }
        return holder;
    }

    /**
     * The type Loading view holder.
     */
    private static class LoadingViewHolder extends RecyclerView.ViewHolder {
        /**
         * Instantiates a new Loading view holder.
         *
         * @param binding the binding
         */
        public LoadingViewHolder(LoadingBinding binding) {
            super(binding.getRoot());
        }
    }

    /**
     * The type Notification view holder.
     */
    protected static class NotificationViewHolder extends RecyclerView.ViewHolder {
        private final ItemDetailBinding2 binding;

        /**
         * Instantiates a new Notification view holder.
         *
         * @param binding the binding
         */
        public NotificationViewHolder(ItemDetailBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
