/*
 * Shows laboratories in a RecyclerView, binding each Laboratory directly as the row's data-binding
 * view model. Tapping a row opens StoreDetailsFragment in laboratories mode. The fragment gets the
 * lab as a StoreBranch and as its own JSON, along with the home-flow flag, the cart response and
 * the module callback. setCartResponse and setModuleCallback must be called before a tap for their
 * values to reach the fragment, because openStoreDetails reads the fields only when it builds the
 * fragment.
 */
package com.app.farmaciasdelahorro.adapter.laboratory;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.farmaciasdelahorro.binding.MessageItemBinding;
import com.app.farmaciasdelahorro.model.StoreBranch;
import com.app.farmaciasdelahorro.model.laboratory.Laboratory;
import com.app.farmaciasdelahorro.ui.callback.ModuleCallback;
import com.app.farmaciasdelahorro.ui.fragment.StoreDetailsFragment;
import com.google.gson.Gson;
import com.pelraro.uiutils.FragmentCallbacks;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.Serializable;
import java.util.List;

import mx.com.fahorro2.R;

@Instrumented
public class LabListAdapter extends RecyclerView.Adapter<LabListAdapter.LabViewHolder> {

    /**
     * Held by reference, not copied, so later changes by the caller show up here; getItemCount
     * treats a null list as empty.
     */
    private final List<Laboratory> labs;
    private final Context context;
    private boolean fromHomeFlow;
    private ModuleCallback moduleCallback;
    private Serializable cartResponse;

    public LabListAdapter(Context context, List<Laboratory> labs, boolean isLabFromHomeFlow) {
        this.labs = labs;
        this.context = context;
        this.fromHomeFlow = isLabFromHomeFlow;
    }

    /**
     * Copies lab fields onto a new StoreBranch for the details screen. The client laboratory id
     * becomes the branch code: "123" gives 123, a null or empty id gives 0, and a non-numeric id
     * makes Long.parseLong throw NumberFormatException. A null lab yields a StoreBranch with no
     * fields set.
     */
    private StoreBranch buildStoreDetails(Laboratory lab) {
        StoreBranch c = new StoreBranch();
        if (lab != null) {
            c.setFilalCode(Long.parseLong(!TextUtils.isEmpty(lab.getClientLaboratoryId()) ?  lab.getClientLaboratoryId() : "0"));
            c.setBranchOffice(lab.getName());
            c.setStreet(lab.getAddress());
            c.setMunicipality(lab.getMunicipality());
            c.setState(lab.getState());
            c.setPincode(lab.getZipCode());
            c.setLatitude(lab.getLatitude());
            c.setLongitude(lab.getLongitude());
        }
        return c;
    }

    private void openStoreDetails(int position) {
        StoreDetailsFragment fragment = new StoreDetailsFragment();
        Bundle args = new Bundle();
        // Both JSON strings are produced through New Relic's instrumented Gson call, so the
        // fragment receives plain JSON text rather than objects.
        args.putString("STORE_SEDATILS_KEY", GsonInstrumentation.toJson(new Gson(), buildStoreDetails(labs.get(position))));
        args.putBoolean("IS_ANTIGEN_STORE", false);
        args.putBoolean("IS_LABORATORIES_MODE", true);
        // The "MY_" coordinate keys receive the tapped laboratory's own coordinates.
        args.putDouble("MY_LATITUDE_KEY", labs.get(position).getLatitude());
        args.putDouble("MY_LONGITUDE_KEY", labs.get(position).getLongitude());
        args.putBoolean("IS_GOING_TO_LAB_FROM_HOME_FLOW_KEY", fromHomeFlow);
        args.putString("LABORATORY_MODEL_KEY", GsonInstrumentation.toJson(new Gson(), labs.get(position)));
        // cartResponse is stored as is, including null when setCartResponse was never called.
        args.putSerializable("CART_RESPONSE", cartResponse);
        fragment.setModuleCallback(moduleCallback);
        fragment.setArguments(args);
        FragmentCallbacks.getActivityFragmentCallback().openFragment(fragment, context.getString(R.string.details_title), true);
    }

    private void onLabClicked(int pos, View view) {
        openStoreDetails(pos);
    }

    @Override
    public void onBindViewHolder(@NonNull LabViewHolder holder, int position) {
        Laboratory lab = labs.get(position);
        holder.binding.setViewModel(lab);
        holder.binding.executePendingBindings();
        // The listener captures the position at bind time, so any change to the list must be
        // followed by a notify call that rebinds rows, or taps would open the wrong lab.
        holder.binding.getRoot().setOnClickListener(v -> onLabClicked(position, v));
    }

    @NonNull
    @Override
    public LabViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MessageItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_lab, parent, false);
        return new LabViewHolder(binding);
    }

    public void setCartResponse(Serializable cartResponse) {
        this.cartResponse = cartResponse;
    }

    public void setModuleCallback(ModuleCallback moduleCallback) {
        this.moduleCallback = moduleCallback;
    }

    @Override
    public int getItemCount() {
        return labs != null ? labs.size() : 0;
    }

    protected static class LabViewHolder extends RecyclerView.ViewHolder {

        private final MessageItemBinding binding;

        public LabViewHolder(@NonNull MessageItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
