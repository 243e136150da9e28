/*
 * Lists notifications in pages, marks them all as read, and deletes selected ones or all of them.
 * All state sits in the NotificationListModel store held by NotificationRepository: the shown
 * list, the delete request and the read request. Requests go through the presenter, and the
 * listener callbacks update the list and the adapter. Paging appends a null placeholder row that
 * the next response removes. The first page that arrives starts a location lookup, and the
 * read-all request is sent with the result.
 */
package com.app.farmaciasdelahorro.ui.fragment;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.farmaciasdelahorro.adapter.NotificationsAdapter;
import com.app.farmaciasdelahorro.ui.listener.ToolbarClickListener;
import com.app.farmaciasdelahorro.listener.dialog.NotificationActionListener;
import com.app.farmaciasdelahorro.callbacks.NotificationListListener;
import com.app.farmaciasdelahorro.callbacks.ResponseCallback;
import com.app.farmaciasdelahorro.callbacks.model.NotificationListModel;
import com.app.farmaciasdelahorro.binding.ListWithIncludeBinding;
import com.app.farmaciasdelahorro.model.Notification2;
import com.app.farmaciasdelahorro.presenter.NotificationRepository;
import com.app.farmaciasdelahorro.bottomsheet.DeleteBottomSheet;
import com.app.farmaciasdelahorro.util.LocationHelper;
import com.app.farmaciasdelahorro.util.LocationUtils;
import com.app.farmaciasdelahorro.util.SessionStatus;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;
import com.google.android.gms.maps.model.LatLng;
import com.pelraro.uiutils.BaseActivity;
import com.pelraro.uiutils.BaseFragment;

import app.network.model.ApiErrorResponse;
import app.dialog.ToastUtils;

import app.storage.Preferences;

import java.util.ArrayList;
import java.util.List;

import mx.com.fahorro2.R;

public class NotificationFragment extends BaseFragment implements ToolbarClickListener, NotificationListListener, NotificationActionListener {

    private ListWithIncludeBinding binding;
    /**
     * Typed as ResponseCallback but built as NotificationRepository, which is also where the store
     * comes from.
     */
    private ResponseCallback presenter;

    private MainActivity mActivity;
    private LocationHelper fusedLocation;
    private NotificationsAdapter notificationAdapter;
    /**
     * Shared store; the adapter is built on its notification list, so changes must be followed by
     * adapter notifications.
     */
    private NotificationListModel model;

    public NotificationFragment() {
        // Required empty public constructor
    }


    @Override
    public void initUI() {
        super.initUI();
        // The adapter is attached before the first request so that the response callbacks always
        // find it.
        mActivity.showLoader(getString(R.string.loading));
        setAdapter();
        getNotificationList();

        // Fills the included empty-state header that shows when no notifications exist.
        binding.includedHeader.iconView.setImageResource(R.drawable.no_notification);
        binding.includedHeader.valueText.setVisibility(View.GONE);
        binding.includedHeader.titleText.setText(getString(R.string.no_notifications));
        binding.includedHeader.subtitleText.setText(getString(R.string.you_have_no_notifications_yet));
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = (ListWithIncludeBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_notification, container, false);
        presenter = new NotificationRepository(getContext(), this);
        // presenter and model must be set before initUI, because setAdapter and
        // getNotificationList use both.
        model = ((NotificationRepository) presenter).getNotificationStore();
        mActivity = (MainActivity) getActivity();
        ((BaseActivity) requireActivity()).getAnalyticsManager().logScreenView("notifications", NotificationFragment.class.getName(), SessionStatus.getSessionStatus(mActivity));
        initUI();
        return binding.getRoot();
    }


    private void getNotificationList() {
        // Requests the first page with "30" and an offset of "0".
        presenter.onFailureResponse("30","0");
    }

    @Override
    public void onToolbarClick(int callFrom, View view) {
        // Both toolbar ids start a clear-all; an empty list is passed because delete-all needs no
        // ids.
        if (callFrom == R.id.txt_clear_all || callFrom == R.id.img_notification_menu) {
            model.getDeleteRequest().setDeleteAll(true);
            clearAllNotification(new ArrayList<>(0), getString(R.string.remove_all_notifications));
        }
    }


    @Override
    public void deleteNotifications(List<Notification2> notifications) {
        // Fills the ids and clears the delete-all flag now, although the sheet's confirm rebuilds
        // both.
        model.getDeleteRequest().setDeleteAll(false);
        requestForDeleteNotification(notifications);
        clearAllNotification(notifications, getString(R.string.notifications));
    }


    private void clearAllNotification(List<Notification2> notifications, String title) {
        DeleteBottomSheet bottomSheet = new DeleteBottomSheet();
        // The sheet's title decides the mode: only the remove-all title turns on delete-all.
        final boolean deleteAll = getString(R.string.remove_all_notifications).equals(title);
        bottomSheet.setDeleteListener(() -> {
            // The ids and the delete-all flag are rebuilt on confirm, because the delete request is
            // shared model state. Another sheet or a clear-all may have changed it after this sheet opened.
            model.getDeleteRequest().setDeleteAll(deleteAll);
            requestForDeleteNotification(notifications);
            activityFragmentCallback.showLoader(getString(R.string.loading));
            presenter.onSuccessReceipt(model.getDeleteRequest());
        });
        // Nothing is sent until the sheet's delete listener runs.
        activityFragmentCallback.openBottomSheet(bottomSheet, title, "");
    }


    private void requestForDeleteNotification(List<Notification2> notifications) {
        // Clears earlier ids first, so the request holds only the given notifications; an empty
        // list leaves no ids.
        model.getDeleteRequest().getNotificationIds().clear();
        for (Notification2 notification : notifications) {
            model.getDeleteRequest().getNotificationIds().add(notification.getNotificationId());
        }
    }

    private void setAdapter() {
        notificationAdapter = new NotificationsAdapter(model.getNotifications(), mActivity, binding.itemList);
        notificationAdapter.setNotificationListener(this);
        binding.itemList.setAdapter(notificationAdapter);
        binding.itemList.setLayoutManager(new LinearLayoutManager(mActivity));
        notificationAdapter.setLoadMoreListener(() -> {
                    // The offset is the list size before the placeholder is added, e.g. 30 loaded
                    // items give offset "30".
                    presenter.onFailureResponse("30",String.valueOf(model.getNotifications().size()));
                    if (model.getNotifications() != null && !model.getNotifications().isEmpty()) {
                        // The null placeholder is added only to a non-empty list;
                        // setNotificationListData and removeLoader remove it later.
                        model.getNotifications().add(null);
                    }
                }
        );
    }

    /*
     * sends the read-all request with the current user location lat and long, when known
     * */
    void updateLocation(LatLng mUserLatLng) {
        // Without a location, the read request keeps whatever coordinates it already had.
        if (mUserLatLng != null) {
            model.getReadRequest().setLatitude(String.valueOf(mUserLatLng.latitude));
            model.getReadRequest().setLongitude(String.valueOf(mUserLatLng.longitude));
        }
        presenter.onSuccessResponse(model.getReadRequest());
    }

    /*
     * api response for load notification
     * */
    @Override
    public void onSuccessNotificationListResponse() {
        // Responses can arrive after the fragment is detached, so they are dropped then.
        if (!isAdded()) return;

        mActivity.hideLoader();
        NotificationManager nMgr = (NotificationManager) mActivity.getSystemService(Context.NOTIFICATION_SERVICE);
        // Removes all of this app's notifications from the status bar.
        nMgr.cancelAll();
        if (activityFragmentCallback == null) return;
        if (model.getNotificationListResponse() != null && model.getNotificationListResponse().getRecords() != null && !model.getNotificationListResponse().getRecords().isEmpty()) {
            setNotificationListData();
        } else {
            // An empty list means there are no notifications, so the list and toolbar actions are
            // hidden; otherwise the end was reached and only the placeholder is removed.
            if (activityFragmentCallback != null && (model.getNotifications() == null || model.getNotifications().isEmpty())) {
                activityFragmentCallback.setToolbarMenuVisible(false);
                binding.itemList.setVisibility(View.GONE);
                activityFragmentCallback.setToolbarActionVisibility(View.GONE);
            } else removeLoader();
        }
    }


    @Override
    public void onFailureNotificationListResponse() {
        if (!isAdded()) return;
        mActivity.hideLoader();
        removeLoader();
    }

    /*
     * set notification data on the  loadNotificationList api success
     * */
    private void setNotificationListData() {
        // Shows the toolbar menu, which is hidden when no notifications exist.
        activityFragmentCallback.setToolbarMenuVisible(true);

        // An empty list means a first page, which also triggers read-all; otherwise the trailing
        // null placeholder is replaced by the new records.
        if (model.getNotifications().isEmpty()) {
            model.getNotifications().addAll(model.getNotificationListResponse().getRecords());
            notificationAdapter.notifyDataSetChanged();
            readAllNotifications();
        } else {
            notificationAdapter.setLoading(false);
            // Example: 30 items plus the placeholder gives 31 entries; the placeholder at 30 is
            // removed and 30 new rows are reported as inserted starting at 30.
            int startInserting = model.getNotifications().size() - 1;
            model.getNotifications().remove(model.getNotifications().size() - 1);
            notificationAdapter.notifyItemRemoved(model.getNotifications().size());
            model.getNotifications().addAll(model.getNotificationListResponse().getRecords());
            notificationAdapter.notifyItemRangeInserted(startInserting, model.getNotificationListResponse().getRecords().size());
        }
    }

    private void removeLoader() {
        // Removes the last entry only when it is the null placeholder.
        if (model.getNotifications() != null && !model.getNotifications().isEmpty() && model.getNotifications().get(model.getNotifications().size() - 1) == null) {
            int startInserting = model.getNotifications().size() - 1;
            model.getNotifications().remove(model.getNotifications().size() - 1);
            notificationAdapter.notifyItemRemoved(startInserting);
        }
    }

    /*
     * read all notification; make the read notification flag to 1
     * */
    private void readAllNotifications() {
        model.getReadRequest().setReadAll(true);
        // Read-all is sent with an empty id list.
        model.getReadRequest().setNotificationIds(new ArrayList<>(0));
        // Closes any earlier location helper before starting a new lookup, whose callback
        // updateLocation sends the read request.
        LocationUtils.closeSafely(fusedLocation);
        fusedLocation = new LocationHelper(mActivity, this::updateLocation);
    }

    /*
     * api response for reading all notifications
     * */
    @Override
    public void onSuccessReadAllNotificationsResponse(ApiErrorResponse apiErrorResponse) {
        if (!isAdded()) return;
        if (apiErrorResponse != null && apiErrorResponse.getMessage() != null) {
            // The unread count and badge are reset only when the response carries a message.
            Preferences.putInt(getContext(), "UNREAD_NOTIFICATION_COUNT", 0);
            mActivity.updateNotificationBadge();
        }
    }


    /*
     * api response for clear all notifications
     * */
    @Override
    public void onSuccessClearAllNotifications(ApiErrorResponse apiErrorResponse) {
        if (!isAdded()) return;
        if (apiErrorResponse != null && apiErrorResponse.getMessage() != null) {
            ToastUtils.showToast(getContext(), apiErrorResponse.getMessage());
            Preferences.putInt(getContext(), "UNREAD_NOTIFICATION_COUNT", 0);
            mActivity.updateNotificationBadge();
            // Empties the list so that the reload with offset "0" takes the first-page path in
            // setNotificationListData.
            model.getNotifications().clear();
            getNotificationList();
        }
    }


    @Override
    public void onFailNotificationDeletes(String response) {
        // Hides the loader shown when a delete was confirmed.
        if (isAdded()) activityFragmentCallback.hideLoader();
    }

    @Override
    public void onDestroy() {
        // Closes the location helper so its callback does not outlive the fragment.
        LocationUtils.closeSafely(fusedLocation);
        fusedLocation = null;
        super.onDestroy();
    }

}
