/*
 * Binds the fragment_change_mpin layout: a FrameLayout root holding a ConstraintLayout, two
 * Buttons, and three EditText fields each paired with a TextView. Both inflate overloads inflate
 * the layout and pass the root to bind. bind searches the root's descendants for nine IDs in a
 * fixed order. bind returns a binding only when every view is found. Otherwise it throws a
 * NullPointerException naming the first absent ID. Fields are final and assigned once in the
 * private constructor, which only bind calls.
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

public final class FragmentChangeMpinBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button cancelChangeMpinButton;

  @NonNull
  public final Button changeMpinButton;

  @NonNull
  public final ConstraintLayout changeMpinLayout;

  @NonNull
  public final EditText confirmMpinET;

  @NonNull
  public final TextView confirmMpinLabel;

  @NonNull
  public final EditText newMpinET;

  @NonNull
  public final TextView newMpinLabel;

  @NonNull
  public final EditText otpET;

  @NonNull
  public final TextView otpLabel;

  /**
   * Receives only non-null views, because bind reaches the constructor call only after all nine
   * lookups succeed.
   */
  private FragmentChangeMpinBinding(@NonNull FrameLayout rootView,
      @NonNull Button cancelChangeMpinButton, @NonNull Button changeMpinButton,
      @NonNull ConstraintLayout changeMpinLayout, @NonNull EditText confirmMpinET,
      @NonNull TextView confirmMpinLabel, @NonNull EditText newMpinET,
      @NonNull TextView newMpinLabel, @NonNull EditText otpET, @NonNull TextView otpLabel) {
    this.rootView = rootView;
    this.cancelChangeMpinButton = cancelChangeMpinButton;
    this.changeMpinButton = changeMpinButton;
    this.changeMpinLayout = changeMpinLayout;
    this.confirmMpinET = confirmMpinET;
    this.confirmMpinLabel = confirmMpinLabel;
    this.newMpinET = newMpinET;
    this.newMpinLabel = newMpinLabel;
    this.otpET = otpET;
    this.otpLabel = otpLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeMpinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeMpinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params. The manual addView
    // below throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.fragment_change_mpin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeMpinBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // The labelled block is left either by the return at its end or by a break with id still set
    // to the failing lookup. For example, if both buttons and changeMpinLayout exist but
    // confirmMpinET does not, the block exits with id equal to R.id.confirmMpinET. The remaining
    // five lookups are skipped.
    missingId: {
      // Lookups follow the field order, so when several views are absent only the earliest one
      // here is reported.
      id = R.id.cancelChangeMpinButton;
      Button cancelChangeMpinButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelChangeMpinButton == null) {
        break missingId;
      }

      id = R.id.changeMpinButton;
      Button changeMpinButton = ViewBindings.findChildViewById(rootView, id);
      if (changeMpinButton == null) {
        break missingId;
      }

      id = R.id.changeMpinLayout;
      ConstraintLayout changeMpinLayout = ViewBindings.findChildViewById(rootView, id);
      if (changeMpinLayout == null) {
        break missingId;
      }

      id = R.id.confirmMpinET;
      EditText confirmMpinET = ViewBindings.findChildViewById(rootView, id);
      if (confirmMpinET == null) {
        break missingId;
      }

      id = R.id.confirmMpinLabel;
      TextView confirmMpinLabel = ViewBindings.findChildViewById(rootView, id);
      if (confirmMpinLabel == null) {
        break missingId;
      }

      id = R.id.newMpinET;
      EditText newMpinET = ViewBindings.findChildViewById(rootView, id);
      if (newMpinET == null) {
        break missingId;
      }

      id = R.id.newMpinLabel;
      TextView newMpinLabel = ViewBindings.findChildViewById(rootView, id);
      if (newMpinLabel == null) {
        break missingId;
      }

      id = R.id.otpET;
      EditText otpET = ViewBindings.findChildViewById(rootView, id);
      if (otpET == null) {
        break missingId;
      }

      id = R.id.otpLabel;
      TextView otpLabel = ViewBindings.findChildViewById(rootView, id);
      if (otpLabel == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only at this point, so a root of another type passes all
      // lookups and then throws ClassCastException.
      return new FragmentChangeMpinBinding((FrameLayout) rootView, cancelChangeMpinButton,
          changeMpinButton, changeMpinLayout, confirmMpinET, confirmMpinLabel, newMpinET,
          newMpinLabel, otpET, otpLabel);
    }
    // getResourceName converts the stored numeric ID into its full resource name, making the
    // exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
