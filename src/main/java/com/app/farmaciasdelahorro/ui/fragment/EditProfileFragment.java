/*
 * Edits the signed-in user's profile: first, last and mother's last name, gender, date of birth
 * and profile picture. editProfileModel is the presenter's store and holds the profile that fills
 * the form, takes the saved names and is handed to EditEmailAndMobileFragment, which does the
 * email and mobile changes. onCreateView sets mActivity before initUI, which creates both
 * presenters. On resume the form is filled first from the locally stored profile and then again
 * when the account repository returns a fresh profile and image. Saves and photo uploads go
 * through ProfilePresenter, and its callbacks update the store or the picture.
 */
package com.app.farmaciasdelahorro.ui.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.databinding.DataBindingUtil;

import com.app.farmaciasdelahorro.ui.listener.ImagePickListener;
import com.app.farmaciasdelahorro.callbacks.AccountActionListener;
import com.app.farmaciasdelahorro.callbacks.ProfileEditListener;
import com.app.farmaciasdelahorro.callbacks.model.CartEntry;
import com.app.farmaciasdelahorro.binding.RegistrationFormBinding4;
import com.app.farmaciasdelahorro.dao.UserDao;
import com.app.farmaciasdelahorro.model.GenderItem;
import com.app.farmaciasdelahorro.presenter.AccountRepository;
import com.app.farmaciasdelahorro.presenter.ProfilePresenter;
import com.app.farmaciasdelahorro.bottomsheet.SettingsBottomSheet;
import com.app.farmaciasdelahorro.bottomsheet.DatePickerHelper;
import com.app.farmaciasdelahorro.bottomsheet.ChooseImageSheet;
import com.app.farmaciasdelahorro.util.SessionStatus;
import com.app.farmaciasdelahorro.util.CatalogUtils;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;
import com.pelraro.uiutils.BaseActivity;
import com.pelraro.uiutils.BaseFragment;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import app.user.model.AccountDeletionWarnings;
import app.remote.user.model.UserProfile;
import app.network.model.ApiErrorResponse;
import app.storage.Preferences;
import app.dialog.ToastUtils;
import app.date.DateHelper;
import app.device.DeviceUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import mx.com.fahorro2.R;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.MediaType;

@Instrumented
public class EditProfileFragment extends BaseFragment implements ProfileEditListener, View.OnClickListener, AccountActionListener {

    private RegistrationFormBinding4 binding;
    private MainActivity mActivity;
    private ProfilePresenter mPresenter;
    private CartEntry editProfileModel;
    private AccountRepository mAccountPresenter;

    /**
     * First name is checked before last name, and the first failure sets its error and returns
     * false. Mother's last name is optional and not checked.
     */
    private boolean doValidations() {
        if (TextUtils.isEmpty(binding.etFirstName.getText().toString().trim())) {
            binding.tilFirstName.setError(getString(R.string.empty_error_for_first_name));
            return false;
        }
        if (binding.etFirstName.getText().toString().trim().length() < 1) {
            binding.tilFirstName.setError(getString(R.string.invalid_first_name));
            return false;
        }
        if (TextUtils.isEmpty(binding.etLastName.getText().toString().trim())) {
            binding.tilLastName.setError(getString(R.string.empty_error_for_last_name));
            return false;
        }
        if (binding.etLastName.getText().toString().trim().length() < 1) {
            binding.tilLastName.setError(getString(R.string.invalid_last_name));
            return false;
        }
        return true;
    }

    /**
     * Spinner position maps to a code: 1 gives "M", 2 gives "F", and position 0 or any other
     * position gives "O".
     */
    private String getSelectedGenderValue() {
        String value = "O";
        if (binding.spinnerGender.getSelectedItemPosition() != 0) {
            if (binding.spinnerGender.getSelectedItemPosition() == 1) {
                value = "M";
            } else if (binding.spinnerGender.getSelectedItemPosition() == 2) {
                value = "F";
            }
        }
        return value;
    }

    /**
     * The cached profile and the mode flag go under "user-profile" and "update_email", the keys
     * that EditEmailAndMobileFragment.setDataForBundle reads.
     */
    private void openUpdateEmailOrMobileNumberFragment(Boolean isEmailIcon) {
        EditEmailAndMobileFragment fragment = new EditEmailAndMobileFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("user-profile", editProfileModel.getStore());
        bundle.putBoolean("update_email", isEmailIcon);
        fragment.setArguments(bundle);
        activityFragmentCallback.openFragment(fragment, EditEmailAndMobileFragment.class.getName(), true);

    }

    /**
     * Labels come from CatalogUtils in catalog order. English labels are used only when the locale
     * code equals "en-US", ignoring case, and Spanish labels otherwise. The listener does nothing;
     * the selection is read only when saving.
     */
    private void setGenderList() {
        List<String> options = new ArrayList<>();
        for (GenderItem item : CatalogUtils.getGenderOptions()) {
            if (DeviceUtil.getLocaleCode().equalsIgnoreCase("en-US")) {
                options.add(item.getEnglishLabel());
            }else {
                options.add(item.getSpanishLabel());
            }
        }
        ArrayAdapter<String> spinnerDataAdapter=new ArrayAdapter<String>(mActivity,R.layout.item_country_spinner,R.id.txt_country_code, options);
        binding.spinnerGender.setAdapter(spinnerDataAdapter);
        binding.spinnerGender.setSelection(0);
        binding.spinnerGender.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    private void setListener() {
        binding.viewDobClick.setOnClickListener(v -> DatePickerHelper.showDatePicker(getActivity(), null, 18));
        // The picked date is written as "yyyy-MM-dd", so 5 March 1990 becomes "1990-03-05", the
        // format sent as dob on save.
        DatePickerHelper.setCallback(datetime -> {
            binding.etDob.setText(DateHelper.formatWithPattern(datetime.getTime(), "yyyy-MM-dd"));
        });
    }

    /**
     * Does nothing while the fragment is detached or the store is null. Missing values become
     * empty fields. The gender spinner moves to the index whose catalog code equals the profile's
     * gender; with no match the current selection stays, and if several match the last one wins.
     */
    private void setProfileData() {
        if (isAdded()) {
            if (editProfileModel.getStore() != null) {
                binding.etFirstName.setText(!TextUtils.isEmpty(editProfileModel.getStore().getFirstName()) ? editProfileModel.getStore().getFirstName() : "");
                binding.etLastName.setText(!TextUtils.isEmpty(editProfileModel.getStore().getLastName()) ? editProfileModel.getStore().getLastName() : "");
                binding.etMotherLastName.setText(!TextUtils.isEmpty(editProfileModel.getStore().getMotherLastName()) ? editProfileModel.getStore().getMotherLastName() : "");
                binding.etDob.setText(!TextUtils.isEmpty(editProfileModel.getStore().getDob()) ? editProfileModel.getStore().getDob() : "");
                binding.etEmail.setText(!TextUtils.isEmpty(editProfileModel.getStore().getEmail()) ? editProfileModel.getStore().getEmail() : "");
                setTextForEtMobileNumber();
                List<GenderItem> genders = CatalogUtils.getGenderOptions();
                for (int i = 0; i < genders.size(); i++) {
                    if (genders.get(i).getCode().equals(editProfileModel.getStore().getGender())) {
                        binding.spinnerGender.setSelection(i);
                    }
                }
            }
        }
    }

    /**
     * With country code "+52" and number "5512345678" the field shows "+52 5512345678"; with no
     * country code it shows just the number, or an empty field.
     */
    private void setTextForEtMobileNumber() {
        if (!TextUtils.isEmpty(editProfileModel.getStore().getCountryCode())) {
            binding.etMobileNumber.setText((!TextUtils.isEmpty(editProfileModel.getStore().getCountryCode()) ? editProfileModel.getStore().getCountryCode() : "").concat(" ").concat(!TextUtils.isEmpty(editProfileModel.getStore().getMobileNumber()) ? editProfileModel.getStore().getMobileNumber() : ""));
        } else {
            binding.etMobileNumber.setText(!TextUtils.isEmpty(editProfileModel.getStore().getMobileNumber()) ? editProfileModel.getStore().getMobileNumber() : "");
        }
    }

    @Override
    public void initUI() {
        mActivity.getWindow().setSoftInputMode(20);
        mPresenter = new ProfilePresenter(mActivity, this);
        mAccountPresenter = new AccountRepository(mActivity, this);
        // The store is taken from the presenter after it is built; later reads and writes go
        // through this same object.
        editProfileModel = mPresenter.getStore();
        binding.txtSaveButton.setOnClickListener(this);
        binding.viewEmailClick.setOnClickListener(this);
        binding.viewMobileClick.setOnClickListener(this);
        binding.imgUploadPhoto.setOnClickListener(this);
        setGenderList();
        setListener();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.txt_save_button) {
            hideKeyboard(v);
            if (doValidations()) {
                // The request carries the trimmed names, the gender code from the spinner and the
                // dob text, with the loyalty card set to null. The loading state shown here is
                // cleared by the success or failure callback.
                UserProfile request = new UserProfile();
                request.setFirstName(binding.etFirstName.getText().toString().trim());
                request.setLastName(binding.etLastName.getText().toString().trim());
                request.setMotherLastName(binding.etMotherLastName.getText().toString().trim());
                request.setGender(getSelectedGenderValue());
                request.setDob(binding.etDob.getText().toString().trim());
                request.setUserLoyaltyCard(null);
                mActivity.showLoading(getString(R.string.loading));
                mPresenter.updateProfile(request);
            }
        } else if (id == R.id.view_email_click) {
            openUpdateEmailOrMobileNumberFragment(true);
        } else if (id == R.id.view_mobile_click) {
            openUpdateEmailOrMobileNumberFragment(false);
        } else if (id == R.id.img_upload_photo) {

            // The pick listener is registered with the activity before the chooser sheet is shown
            // below.
            mActivity.dataProvider(new ImagePickListener() {
                @Override
                public void pickImageCallback(File file, Bitmap bitmap) {
                    // Only images up to 2 MB are uploaded
                    if (file.length() <= 2L * 1024 * 1024) {
                        // Compared in bytes, so any file larger than 2 MiB is rejected.
                        RequestBody requestFile = RequestBody.create(MediaType.parse("image"), file);
                        // The image is sent as the multipart form field "file", keeping the picked
                        // file's name.
                        okhttp3.MultipartBody.Part body = okhttp3.MultipartBody.Part.createFormData("file", file.getName(), requestFile);
                        mActivity.showLoading(getString(R.string.loading));
                        mPresenter.uploadProfileImage(body);
                    } else {
                        // An oversized file is not uploaded; only the toast is shown.
                        ToastUtils.showToast(mActivity, getString(R.string.image_size_less_than_2_mb));
                    }
                }

                @Override
                public void pickImageFailedOrCancelCallback() {

                }
            });

            ChooseImageSheet sheet = ChooseImageSheet.newInstance();
            Bundle bundle = new Bundle();
            bundle.putString("TITLE_KEY", getString(R.string.add_your_profile_picture));
            sheet.setArguments(bundle);
            // The sheet is shown only when the fragment has an activity callback.
            if (activityFragmentCallback != null)
                activityFragmentCallback.showBottomSheet(sheet);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // mActivity must be set before initUI, which uses it for the window, both presenters and
        // the adapter.
        super.onCreateView(inflater, container, savedInstanceState);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_edit_profile, container, false);
        mActivity = (MainActivity) getActivity();
        ((BaseActivity) requireActivity()).getNavigator().replaceFragment("edit_profile", EditProfileFragment.class.getName(), SessionStatus.getSessionStatus(mActivity));
        initUI();
        return binding.getRoot();
    }

    @Override
    public void onFailureEditProfileResponse(String errorMessage) {
        // Failure callbacks act only while attached, so no toast or view change happens after the
        // user has left.
        if (isAdded()) {
            ToastUtils.showToast(getContext(), errorMessage);
            mActivity.hideLoading();
        }
    }

    @Override
    public void onFailureProfileUploadResponse(String errorMessage) {
        if (isAdded()) {
            ToastUtils.showToast(getContext(), errorMessage);
            mActivity.hideLoading();
        }
    }

    @Override
    public void onFailureUserProfileImageResponse(String errorMessage) {
        if (isAdded()) {
            // A failed image load only hides the spinner and leaves the current picture.
            binding.progressProfileImage.setVisibility(View.GONE);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Both the profile and the picture are requested again on every resume; the spinner stays
        // until an image callback hides it.
        mAccountPresenter.loadUserProfile();
        binding.progressProfileImage.setVisibility(View.VISIBLE);
        mAccountPresenter.loadUserProfileImage();

    }

    @Override
    public void onResumeCallback() {
        super.onResumeCallback();
        // Reads the profile saved locally for the user id kept in preferences, with an empty id as
        // the default, so the form can fill before the network profile arrives.
        editProfileModel.setStore(UserDao.getInstance(mActivity).findByUserId(Preferences.getString(mActivity, "userId", "")));
        if (editProfileModel.getStore() != null)
            setProfileData();
    }

    @Override
    public void onSuccessEditProfileResponse() {
        if (isAdded()) {
            ToastUtils.showToast(getContext(), getString(R.string.user_profile_update_success_msg));
            // Only the three names are copied into the cached profile; gender and date of birth
            // are not copied.
            editProfileModel.getStore().setFirstName(binding.etFirstName.getText().toString().trim());
            editProfileModel.getStore().setLastName(binding.etLastName.getText().toString().trim());
            editProfileModel.getStore().setMotherLastName(Objects.requireNonNull(binding.etMotherLastName.getText()).toString().trim());
            // AccountFragment is refreshed only when an instance exists, before the screen closes
            // with a back press.
            if (AccountFragment.getInstance() != null)
                AccountFragment.getInstance().setUserData();
            mActivity.hideLoading();
            mActivity.onBackPressed();
        }
    }

    @Override
    public void onSuccessProfileUploadResponse(ApiErrorResponse apiErrorResponse) {
        if (isAdded()) {
            ToastUtils.showToast(getContext(), apiErrorResponse.getMessage());
            mActivity.hideLoading();
            binding.progressProfileImage.setVisibility(View.VISIBLE);
            // After an upload the picture is fetched again, so the screen shows what the server
            // stored.
            mAccountPresenter.loadUserProfileImage();
        }
    }

    @Override
    public void onSuccessUserProfileImageResponse(ResponseBody response) {
        if (response != null && isAdded()) {
            // The response bytes are decoded into a bitmap and shown as a circular drawable. A
            // null response, or one that arrives while detached, sets no picture.
            Bitmap bitmap = BitmapFactoryInstrumentation.decodeStream(response.byteStream());
            RoundedBitmapDrawable dra = RoundedBitmapDrawableFactory.create(getResources(), bitmap);
            dra.setCircular(true);
            binding.progressProfileImage.setVisibility(View.GONE);
            binding.imgProfile.setImageDrawable(dra);
        } else if (isAdded()) {
            binding.progressProfileImage.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSuccessUserProfileResponse() {
        if (isAdded()) {
            // The fresh profile replaces the store, so later saves and the email or mobile handoff
            // use server data.
            editProfileModel.setStore(mAccountPresenter.getProfileStore().getCustomer());
            setProfileData();
        }

    }

    @Override
    public void onToolbarClick(int id, View v) {
        if (id == R.id.img_settings) {
            SettingsBottomSheet settingsBottomSheet = new SettingsBottomSheet();
            activityFragmentCallback.showBottomSheet(settingsBottomSheet);
        }
    }

    @Override
    public void onFailureAccountDeleteError(String errorMessage) {}

    @Override
    public void onFailureAccountDeletionWarningResponse(String errorMessage) {}

    @Override
    public void onFailureLogoutResponse(String errorMessage) {}

    @Override
    public void onFailureUserProfileResponse(String errorMessage) {}

    @Override
    public void onSuccessAccountDeletionWarningResponse(AccountDeletionWarnings response) {}

    @Override
    public void onSuccessLogoutResponse(ApiErrorResponse apiErrorResponse) {}


}
