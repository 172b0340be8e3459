/*
 * Binds the fragment_authentication layout: a FrameLayout root holding a ConstraintLayout, two
 * TextViews, the otpET EditText and two Buttons. Both inflate overloads inflate the layout and
 * pass the root to bind. bind looks up each required ID among the root's descendants in a fixed
 * order and builds the binding only when all six are found. Every field is final and set once in
 * the private constructor, so instances come only from bind, and no field is left unset.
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

public final class FragmentAuthenticationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout AuthenticationLayout;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextView forgotMpinText;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final EditText otpET;

  @NonNull
  public final Button submitButton;

  private FragmentAuthenticationBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout AuthenticationLayout, @NonNull Button cancelButton,
      @NonNull TextView forgotMpinText, @NonNull TextView headerText, @NonNull EditText otpET,
      @NonNull Button submitButton) {
    this.rootView = rootView;
    this.AuthenticationLayout = AuthenticationLayout;
    this.cancelButton = cancelButton;
    this.forgotMpinText = forgotMpinText;
    this.headerText = headerText;
    this.otpET = otpET;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create matching layout params. Attaching is done
    // on the next lines, which throw if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.fragment_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthenticationBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Each successful lookup falls through towards the return, and any null jumps past it to the
    // error path. For example, if the layout, cancelButton and forgotMpinText exist but headerText
    // does not, the block exits with id equal to R.id.headerText. The later otpET and submitButton
    // lookups never run.
    missingId: {
      id = R.id.AuthenticationLayout;
      ConstraintLayout AuthenticationLayout = ViewBindings.findChildViewById(rootView, id);
      if (AuthenticationLayout == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.forgotMpinText;
      TextView forgotMpinText = ViewBindings.findChildViewById(rootView, id);
      if (forgotMpinText == null) {
        break missingId;
      }

      id = R.id.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.otpET;
      EditText otpET = ViewBindings.findChildViewById(rootView, id);
      if (otpET == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a FrameLayout passes every lookup and
      // then throws ClassCastException.
      return new FragmentAuthenticationBinding((FrameLayout) rootView, AuthenticationLayout,
          cancelButton, forgotMpinText, headerText, otpET, submitButton);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // names the absent view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
