/*
 * Binds the fragment_mobile_verification layout: a FrameLayout root holding a ConstraintLayout,
 * two TextViews, the mobileNumberET EditText and the getOtpButton Button. Both inflate overloads
 * inflate the layout and pass its root to bind. bind looks up five IDs in a fixed order and builds
 * the binding only when all are found. Otherwise bind throws with the first absent ID's name.
 */
package tech.zendetia.carddetailslibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.zendetia.carddetailslibrary.R;

public final class FragmentMobileVerificationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button getOtpButton;

  @NonNull
  public final TextView headingText;

  @NonNull
  public final EditText mobileNumberET;

  @NonNull
  public final TextView mobileTextLabel;

  @NonNull
  public final ConstraintLayout mobileVerificationlayout;

  private FragmentMobileVerificationBinding(@NonNull FrameLayout rootView,
      @NonNull Button getOtpButton, @NonNull TextView headingText,
      @NonNull EditText mobileNumberET, @NonNull TextView mobileTextLabel,
      @NonNull ConstraintLayout mobileVerificationlayout) {
    this.rootView = rootView;
    this.getOtpButton = getOtpButton;
    this.headingText = headingText;
    this.mobileNumberET = mobileNumberET;
    this.mobileTextLabel = mobileTextLabel;
    this.mobileVerificationlayout = mobileVerificationlayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMobileVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMobileVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. parent only shapes layout params, and the addView below
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_mobile_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMobileVerificationBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the first absent view. For
    // example, if getOtpButton and headingText exist but mobileNumberET does not, the block exits
    // with id equal to R.id.mobileNumberET. The last two lookups never run.
    missingId: {
      id = R.id.getOtpButton;
      Button getOtpButton = ViewBindings.findChildViewById(rootView, id);
      if (getOtpButton == null) {
        break missingId;
      }

      id = R.id.headingText;
      TextView headingText = ViewBindings.findChildViewById(rootView, id);
      if (headingText == null) {
        break missingId;
      }

      id = R.id.mobileNumberET;
      EditText mobileNumberET = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberET == null) {
        break missingId;
      }

      id = R.id.mobileTextLabel;
      TextView mobileTextLabel = ViewBindings.findChildViewById(rootView, id);
      if (mobileTextLabel == null) {
        break missingId;
      }

      id = R.id.mobileVerificationlayout;
      ConstraintLayout mobileVerificationlayout = ViewBindings.findChildViewById(rootView, id);
      if (mobileVerificationlayout == null) {
        break missingId;
      }

      // The cast to FrameLayout happens only after all five lookups succeed, so a root of another
      // type throws ClassCastException here instead of the missing-view error.
      return new FragmentMobileVerificationBinding((FrameLayout) rootView, getOtpButton,
          headingText, mobileNumberET, mobileTextLabel, mobileVerificationlayout);
    }
    // getResourceName maps the numeric ID to its package:type/entry name so the message identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
