/*
 * Shows a star-rating dialog for one order, with a comment box and an optional tip. initUI reads
 * the order ids, payment type and tip flag from the arguments. It starts tipAmount from a stored
 * default and builds the tip chips and the custom-amount field. Star taps set selectedStars, and
 * submit sends the rating through the presenter, which answers on onSuccessResult or
 * onFailureResponse. On success, a positive tip with SHOW_TIP_2 set opens the payment screen.
 * Otherwise the rating is reported to the analytics tracker and to ratingCallback. tipAmount is
 * shared by the chips, the text watcher, setTips and both exits.
 */
package com.app.farmaciasdelahorro.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.farmaciasdelahorro.binding.SearchFormBinding4;
import com.app.farmaciasdelahorro.callbacks.SimpleResultListener;
import com.app.farmaciasdelahorro.cart.adapters.TipChipAdapter;
import com.app.farmaciasdelahorro.ui.listener.PaymentSuccessListener;
import com.app.farmaciasdelahorro.ui.listener.SubmitListener;
import com.app.farmaciasdelahorro.listener.response.MedicineSearchListener;
import com.app.farmaciasdelahorro.model.RatingOption;
import com.app.farmaciasdelahorro.presenter.LocationUpdatePresenter;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;
import com.app.farmaciasdelahorro.ui.fragment.ProcessForPaymentFragment;
import com.app.farmaciasdelahorro.util.CatalogUtils;
import com.pelraro.uiutils.SafeDialogFragment;

import app.network.model.ApiErrorResponse;
import app.storage.Preferences;
import app.text.StringUtils;
import app.dialog.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import mx.com.fahorro2.R;

/**
 * Acts as the presenter's result listener and as the single click handler, telling views apart by
 * id.
 */
public class OrderRatingFragment extends SafeDialogFragment
    implements SimpleResultListener, View.OnClickListener {

  /**
   * Assigned in onCreateView before initUI runs. Every helper reads it, so none of them may run
   * before inflation.
   */
  private SearchFormBinding4 binding;

  /**
   * Ranges over 0 to 5, where 0 means no star is chosen. While it is 0, the submit view stays
   * disabled.
   */
  private int selectedStars = 0;
  private MainActivity activity;
  private TipChipAdapter tipAdapter;
  /**
   * Set from the stored default in initUI, then overwritten by chip taps and the custom field.
   * setTips reads it once to pick the starting chip.
   */
  private double tipAmount = 0d;
  private LocationUpdatePresenter ratingPresenter;
  /**
   * Both ids start empty. Submit shows an error toast if both are still empty when it is tapped.
   */
  private String orderId = "";
  private String magentoOrderId = "";
  private String paymentType = "";

  /**
   * Set only by the two-argument constructor. A fragment the system rebuilds through the empty
   * constructor has both callbacks null. ratingCallback is null-checked, while tipPaymentCallback
   * is passed on as is.
   */
  private SubmitListener ratingCallback;
  private PaymentSuccessListener tipPaymentCallback;

  public OrderRatingFragment() {
  }

  public OrderRatingFragment(SubmitListener ratingCallback,
                             PaymentSuccessListener paymentSuccessListener) {
    this.ratingCallback = ratingCallback;
    this.tipPaymentCallback = paymentSuccessListener;
  }

  /**
   * Keeps tipAmount in step with the custom field while the user types. An amount above 300 is
   * replaced by StringUtils.removeLastChar's result and the cursor is moved to the end. The
   * setText call fires this watcher again with the new text before the outer call finishes.
   * Double.parseDouble throws NumberFormatException on text it can't read.
   */
  private void addTipTextWatcher() {
    binding.customEditText1.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // do nothing
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Empty text resets tipAmount to zero, so clearing the field clears the tip.
        if (!TextUtils.isEmpty(charSequence.toString().trim())) {
          // Custom tips above 300 are cut back
          if (Double.parseDouble(charSequence.toString().trim()) > 300) {
            charSequence = StringUtils.removeLastChar(charSequence.toString());
            binding.customEditText1.setText(charSequence);
            binding.customEditText1.setSelection(charSequence.length());
          }
          // Parses the possibly shortened text, so the stored tip matches what the field now
          // shows.
          tipAmount = Double.parseDouble(charSequence.toString());
        } else {
          tipAmount = 0d;
        }

      }

      @Override
      public void afterTextChanged(Editable s) {
        // do nothing
      }
    });
  }

  /**
   * The list order fixes the chip positions that setTips uses: 0 for $0, 1 for $10, 2 for $15, 3
   * for $30 and 4 for Other. Only the Other chip has no icon.
   */
  private List<RatingOption> buildTipOptions() {
    List<RatingOption> list = new ArrayList<>();
    list.add(new RatingOption("$0", R.drawable.ic_emoji_crying));
    list.add(new RatingOption("$10", R.drawable.ic_emoji_3));
    list.add(new RatingOption("$15", R.drawable.ic_emoji_4));
    list.add(new RatingOption("$30", R.drawable.ic_emoji_5));
    list.add(new RatingOption("Other", 0));
    return list;
  }

  /**
   * Normalises the order's own payment type to "ADYEN" or "OPENPAY", ignoring case. Any other
   * value, such as "cash" or an empty type, falls back to CatalogUtils.getPaymentProvider.
   */
  private String getPaymentGateway() {
    if (!TextUtils.isEmpty(paymentType)) {
      if (paymentType.equalsIgnoreCase("ADYEN")) {
        return "ADYEN";
      } else if (paymentType.equalsIgnoreCase("OPENPAY")) {
        return "OPENPAY";
      }
    }
    return CatalogUtils.getPaymentProvider(activity);
  }

  /**
   * Opens the payment screen to charge only the tip. tipAmount goes in as CART_TIP, and the
   * toolbar subtitle shows it as a double, so a tip of 15 appears as 15.0 after the total label
   * and dollar symbol.
   */
  private void showTipPaymentScreen() {
    ProcessForPaymentFragment processForPaymentFragment = new ProcessForPaymentFragment();
    Bundle bundle = new Bundle();
    bundle.putBoolean("SHOW_MANAGE_PAYMENT_METHODS", false);
    bundle.putBoolean("FROM_RATING_FLOW", true);
    bundle.putString("ORDER_ID", orderId);
    bundle.putString("MAGENTO_ORDER_ID", magentoOrderId);
    bundle.putDouble("CART_TIP", tipAmount);
    bundle.putString("PAYMENT_GATEWAY_TYPE", getPaymentGateway());
    // The tip-payment callback is handed over before the fragment is loaded, so it is in place
    // when the payment finishes.
    processForPaymentFragment.setRatingTipPaymentCallback(tipPaymentCallback);
    processForPaymentFragment.setArguments(bundle);
    ((MainActivity) Objects.requireNonNull(getContext())).loadFragment(processForPaymentFragment,
        getString(R.string.payment_method), true);

    ((MainActivity) Objects.requireNonNull(getContext()))
        .setToolbarSubtitle(getContext().getResources().getString(R.string.total).concat(": ").concat(getActivity().getString(R.string.dollar_symbol)) + tipAmount);
  }

  /**
   * A present but empty or null MAGENTO_ORDER_ID hides the order label instead of showing a bare
   * prefix. TextUtils.isEmpty covers both cases.
   */
  private void readOrderArguments() {
    if (getArguments().containsKey("MAGENTO_ORDER_ID")) {
      magentoOrderId = getArguments().getString("MAGENTO_ORDER_ID");
      if (!TextUtils.isEmpty(magentoOrderId)) {
        binding.textView3.setText(
            getContext().getResources().getString(R.string.order_id_with_colon).concat(" ").concat(magentoOrderId));
      } else {
        binding.textView3.setVisibility(View.GONE);
      }
    }

    if (getArguments().containsKey("ORDER_ID")) {
      orderId = getArguments().getString("ORDER_ID");
    }
  }

  /**
   * A CASH order, matched ignoring case, hides the tip heading and chip list. tipAmount is left as
   * it was.
   */
  private void readPaymentTypeArgument() {
    if (getArguments().containsKey("ORDER_PAYMENT_TYPE")) {
      paymentType = getArguments().getString("ORDER_PAYMENT_TYPE");
      if (paymentType.equalsIgnoreCase("CASH")) {
        binding.textView6.setVisibility(View.GONE);
        binding.recyclerView1.setVisibility(View.GONE);
      }
    }
  }

  /**
   * Only an explicit false hides the tip section. When the key is absent, the chips stay visible,
   * but onSuccessResult still needs the key to be true before it opens the payment screen.
   */
  private void readShowTipArgument() {
    if (getArguments().containsKey("SHOW_TIP_2")) {
      boolean showTips = getArguments().getBoolean("SHOW_TIP_2");
      if (!showTips) {
        binding.textView6.setVisibility(View.GONE);
        binding.recyclerView1.setVisibility(View.GONE);
      }
    }
  }

  /**
   * Picks the starting chip from tipAmount. For example, 10 selects position 1 and 30 selects 3. A
   * value such as 12.5 is written into the custom field, which is shown, and position 4 (Other) is
   * selected. Zero, or no stored default, keeps position 0.
   */
  private void setTips() {
    int position = 0;
    if (tipAmount == 10) {
      position = 1;
    } else if (tipAmount == 15) {
      position = 2;
    } else if (tipAmount == 30) {
      position = 3;
    } else if (tipAmount != 0) {
      binding.customEditText1.setText(String.valueOf(tipAmount));
      binding.inputLayout1.setVisibility(View.VISIBLE);
      position = 4;
    }
    tipAdapter.setSelectedPosition(position, true);
  }

  /**
   * The adapter reports a tapped chip's label through searchData. "Other" reveals the custom field
   * and reuses any amount already typed there. Any other label hides and clears the field. That
   * clear fires the watcher and sets tipAmount to 0, and then the label's own amount is stored.
   */
  private void setTipUi() {
    tipAdapter = new TipChipAdapter(getContext(), buildTipOptions(), new MedicineSearchListener() {
      @Override
      public void searchData(String data) {
        binding.recyclerView1.requestFocus();
        if (data.equals("Other")) {
          binding.inputLayout1.setVisibility(View.VISIBLE);
          if (!TextUtils.isEmpty(binding.customEditText1.getText().toString().trim())) {
            tipAmount = Double.parseDouble(binding.customEditText1.getText().toString().trim());
          }
        } else {
          binding.inputLayout1.setVisibility(View.GONE);
          binding.customEditText1.getText().clear();
          // Parses the label after removing the dollar_symbol string. For "$10" this gives 10.0,
          // provided that string matches the prefix used in buildTipOptions, or parseDouble fails.
          tipAmount =
              Double.parseDouble(data.replace(getContext().getResources().getString(R.string.dollar_symbol), ""));
        }
      }

      @Override
      public void imeOptionClick(String data) {
        // do nothing
      }
    });
    binding.recyclerView1.setLayoutManager(new LinearLayoutManager(getContext(),
        LinearLayoutManager.HORIZONTAL, false));
    binding.recyclerView1.setAdapter(tipAdapter);
  }

  /**
   * Called after every star change and once in initUI, so submit starts disabled until a star is
   * picked.
   */
  private void updateSubmitState() {
    binding.textView5.setEnabled(selectedStars > 0);
  }

  /**
   * Reports the finished rating. The activity's analytics tracker logs it with magentoOrderId, while
   * ratingCallback gets orderId together with the tip.
   */
  private void handleBackNavigation() {
    ((MainActivity) Objects.requireNonNull(getContext())).hideLoader();
    ((MainActivity) Objects.requireNonNull(getContext())).getAnalyticsTracker().logOrderRatingFeedback(magentoOrderId,
        String.valueOf(selectedStars), binding.editText1.getText().toString().trim());
    // When the callback is null, only the analytics log and the dismissal happen.
    if (ratingCallback != null) {
      ratingCallback.onSubmit(selectedStars,
          binding.editText1.getText().toString().trim(), tipAmount, orderId);
    }
    // Dismisses after reporting, so the callback runs while the dialog is still attached.
    dismiss();
  }

  private void initUI() {
    activity = (MainActivity) getActivity();
    ratingPresenter = new LocationUpdatePresenter(getContext(), this);
    // The stored default tip replaces the field's initial 0 before any argument can hide the tip
    // section.
    tipAmount = Preferences.getDouble(getContext(), "KEY_DEFAULT_TIP2_VALUE", 0.0);
    // Without arguments, both ids stay empty, so any submit only shows the error toast.
    if (getArguments() != null) {
      readOrderArguments();
      readPaymentTypeArgument();
      readShowTipArgument();
    }
    // In onClick the stars fill in this order: imageView5, imageView7, imageView6, imageView4,
    // then imageView3. textView5 is submit and imageView1 is close.
    binding.imageView5.setOnClickListener(this);
    binding.imageView7.setOnClickListener(this);
    binding.imageView6.setOnClickListener(this);
    binding.imageView4.setOnClickListener(this);
    binding.imageView3.setOnClickListener(this);
    binding.textView5.setOnClickListener(this);
    binding.imageView1.setOnClickListener(this);

    // Order matters here. The adapter must exist before setTips selects a position. The watcher is
    // added last, so when setTips writes an amount such as 12.5 into the field, it does not pass
    // through the watcher's parse.
    setTipUi();
    setTips();
    updateSubmitState();
    addTipTextWatcher();
  }

  /**
   * Each star branch turns the chosen star and every star before it yellow and greys the rest. For
   * example, star_three colours the first three yellow, greys the last two and sets selectedStars
   * to 3.
   */
  @Override
  public void onClick(View view) {
    if (view.getId() == R.id.star_one) {
      binding.imageView5.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.star_ratings_yellow));
      binding.imageView5.setBackground(ContextCompat.getDrawable(getContext(),
          R.drawable.background_rounded_border_ratings_yellow));
      binding.imageView7.setImageDrawable(ContextCompat.getDrawable(getContext(),
          R.drawable.star_rating_grey));
      binding.imageView7.setBackground(ContextCompat.getDrawable(getContext(),
          R.drawable.background_rounded_border_rating_grey));
      binding.imageView6.setImageDrawable(ContextCompat.getDrawable(getContext(),
          R.drawable.star_rating_grey));
      binding.imageView6.setBackground(ContextCompat.getDrawable(getContext(),
          R.drawable.background_rounded_border_rating_grey));
      binding.imageView4.setImageDrawable(ContextCompat.getDrawable(getContext(),
          R.drawable.star_rating_grey));
      binding.imageView4.setBackground(ContextCompat.getDrawable(getContext(),
          R.drawable.background_rounded_border_rating_grey));
      binding.imageView3.setImageDrawable(ContextCompat.getDrawable(getContext(),
          R.drawable.star_rating_grey));
      binding.imageView3.setBackground(ContextCompat.getDrawable(getContext(),
          R.drawable.background_rounded_border_rating_grey));
      selectedStars = 1;
      updateSubmitState();
    } else if (view.getId() == R.id.star_two) {
      binding.imageView5.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.star_ratings_yellow));
      binding.imageView5.setBackground(ContextCompat.getDrawable(getContext(),
          R.drawable.background_rounded_border_ratings_yellow));
      binding.imageView7.setImageDrawable(ContextCompat.getDrawable(getContext(),
          R.drawable.star_ratings_yellow));
      binding.imageView7.setBackground(ContextCompat.getDrawable(getContext(),
          R.drawable.background_rounded_border_ratings_yellow));
      binding.imageView6.setImageDrawable(ContextCompat.getDrawable(getContext(),
          R.drawable.star_rating_grey));
      binding.imageView6.setBackground(ContextCompat.getDrawable(getContext(),
          R.drawable.background_rounded_border_rating_grey));
      binding.imageView4.setImageDrawable(ContextCompat.getDrawable(getContext(),
          R.drawable.star_rating_grey));
      binding.imageView4.setBackground(ContextCompat.getDrawable(getContext(),
          R.drawable.background_rounded_border_rating_grey));
      binding.imageView3.setImageDrawable(ContextCompat.getDrawable(getContext(),
          R.drawable.star_rating_grey));
      binding.imageView3.setBackground(ContextCompat.getDrawable(getContext(),
          R.drawable.background_rounded_border_rating_grey));
      selectedStars = 2;
      updateSubmitState();
    } else if (view.getId() == R.id.star_three) {
      binding.imageView5.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.star_ratings_yellow));
      binding.imageView5.setBackground(ContextCompat.getDrawable(getContext(),
          R.drawable.background_rounded_border_ratings_yellow));
      binding.imageView7.setImageDrawable(ContextCompat.getDrawable(getContext(),
          R.drawable.star_ratings_yellow));
      binding.imageView7.setBackground(ContextCompat.getDrawable(getContext(),
          R.drawable.background_rounded_border_ratings_yellow));
      binding.imageView6.setImageDrawable(ContextCompat.getDrawable(getContext(),
          R.drawable.star_ratings_yellow));
      binding.imageView6.setBackground(ContextCompat.getDrawable(getContext(),
          R.drawable.background_rounded_border_ratings_yellow));
      binding.imageView4.setImageDrawable(ContextCompat.getDrawable(getContext(),
          R.drawable.star_rating_grey));
      binding.imageView4.setBackground(ContextCompat.getDrawable(getContext(),
          R.drawable.background_rounded_border_rating_grey));
      binding.imageView3.setImageDrawable(ContextCompat.getDrawable(getContext(),
          R.drawable.star_rating_grey));
      binding.imageView3.setBackground(ContextCompat.getDrawable(getContext(),
          R.drawable.background_rounded_border_rating_grey));
      selectedStars = 3;
      updateSubmitState();
    } else if (view.getId() == R.id.star_four) {
      binding.imageView5.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.star_ratings_yellow));
      binding.imageView5.setBackground(ContextCompat.getDrawable(getContext(),
          R.drawable.background_rounded_border_ratings_yellow));
      binding.imageView7.setImageDrawable(ContextCompat.getDrawable(getContext(),
          R.drawable.star_ratings_yellow));
      binding.imageView7.setBackground(ContextCompat.getDrawable(getContext(),
          R.drawable.background_rounded_border_ratings_yellow));
      binding.imageView6.setImageDrawable(ContextCompat.getDrawable(getContext(),
          R.drawable.star_ratings_yellow));
      binding.imageView6.setBackground(ContextCompat.getDrawable(getContext(),
          R.drawable.background_rounded_border_ratings_yellow));
      binding.imageView4.setImageDrawable(ContextCompat.getDrawable(getContext(),
          R.drawable.star_ratings_yellow));
      binding.imageView4.setBackground(ContextCompat.getDrawable(getContext(),
          R.drawable.background_rounded_border_ratings_yellow));
      binding.imageView3.setImageDrawable(ContextCompat.getDrawable(getContext(),
          R.drawable.star_rating_grey));
      binding.imageView3.setBackground(ContextCompat.getDrawable(getContext(),
          R.drawable.background_rounded_border_rating_grey));
      selectedStars = 4;
      updateSubmitState();
    } else if (view.getId() == R.id.star_five) {
      binding.imageView5.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.star_ratings_yellow));
      binding.imageView5.setBackground(ContextCompat.getDrawable(getContext(),
          R.drawable.background_rounded_border_ratings_yellow));
      binding.imageView7.setImageDrawable(ContextCompat.getDrawable(getContext(),
          R.drawable.star_ratings_yellow));
      binding.imageView7.setBackground(ContextCompat.getDrawable(getContext(),
          R.drawable.background_rounded_border_ratings_yellow));
      binding.imageView6.setImageDrawable(ContextCompat.getDrawable(getContext(),
          R.drawable.star_ratings_yellow));
      binding.imageView6.setBackground(ContextCompat.getDrawable(getContext(),
          R.drawable.background_rounded_border_ratings_yellow));
      binding.imageView4.setImageDrawable(ContextCompat.getDrawable(getContext(),
          R.drawable.star_ratings_yellow));
      binding.imageView4.setBackground(ContextCompat.getDrawable(getContext(),
          R.drawable.background_rounded_border_ratings_yellow));
      binding.imageView3.setImageDrawable(ContextCompat.getDrawable(getContext(),
          R.drawable.star_ratings_yellow));
      binding.imageView3.setBackground(ContextCompat.getDrawable(getContext(),
          R.drawable.background_rounded_border_ratings_yellow));
      selectedStars = 5;
      updateSubmitState();
    } else if (view.getId() == R.id.txt_submit) {
      if (TextUtils.isEmpty(orderId) && TextUtils.isEmpty(magentoOrderId)) {
        ToastUtils.showToast(getContext(), getResources().getString(R.string.something_went_wrong));
      } else {
        if (selectedStars > 0) {
          ((MainActivity) Objects.requireNonNull(getContext())).showLoader(getContext().getString(R.string.loading));
          // Sends orderId, not magentoOrderId, with the star count as a string and the trimmed
          // comment. The answer comes back to this fragment as a SimpleResultListener.
          ratingPresenter.updateLocation(orderId, String.valueOf(selectedStars),
              binding.editText1.getText().toString().trim());
        }
      }
    } else if (view.getId() == R.id.img_close) {
      // Closing this way reports nothing to the callbacks or to analytics.
      dismiss();
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The binding has to exist before initUI, which reads and wires its views.
    binding = DataBindingUtil.inflate(inflater, R.layout.dialog_order_rating_fragment, container, false);
    initUI();
    return binding.getRoot();
  }

  /**
   * The dialog stays open after a failure, so the user can submit again.
   */
  @Override
  public void onFailureResponse(String errorMessage) {
    ((MainActivity) Objects.requireNonNull(getContext())).hideLoader();
    ToastUtils.showToast(getContext(), errorMessage);
  }

  /**
   * With both cancel flags off, only the close image or a successful submit ends the dialog.
   */
  @Override
  public void onResume() {
    super.onResume();
    WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
    params.width = WindowManager.LayoutParams.MATCH_PARENT;
    getDialog().getWindow().setAttributes(params);
    getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    getDialog().setCanceledOnTouchOutside(false);
    getDialog().setCancelable(false);
  }

  /**
   * The tip is paid only when it is above zero and SHOW_TIP_2 is present and true. That path
   * dismisses without calling ratingCallback. Any other case, such as a zero tip, reports through
   * handleBackNavigation.
   */
  @Override
  public void onSuccessResult(ApiErrorResponse successModel) {
    if (tipAmount > 0 && getArguments() != null &&
        getArguments().containsKey("SHOW_TIP_2") && getArguments().getBoolean("SHOW_TIP_2")) {
      showTipPaymentScreen();
      dismiss();
    } else {
      handleBackNavigation();
    }
  }

}
